package com.sylavex.lawwisdom.db;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Answer with the categories below one law category.
 */
public class TheClassicalBeanItem extends GetBaseBean {
    public List<ClassicalBeanItem> data;
}
