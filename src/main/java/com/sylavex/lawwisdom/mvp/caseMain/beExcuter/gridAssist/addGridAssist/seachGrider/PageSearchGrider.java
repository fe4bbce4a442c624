package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;

import java.util.List;

/**
 * A page of the grid-worker search: the workers, the page number and the last page.
 */
public class PageSearchGrider {
    public List<GriderBean> list;
    public int pageIndex;
    public int last;
    public int total;
}
