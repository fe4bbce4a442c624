package com.sylavex.lawwisdom.beans;

import java.util.List;

/**
 * One page of a paged list reply: count rows in all, pageIndex of last pages.
 */
public class PageBean<T> {

    public int count;
    public int pageIndex;
    public int last;
    public List<T> list;
}
