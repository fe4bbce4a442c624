package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of {@code Constants.GETGRIDAREALIST} for a court code: the organisation path of the
 * court's area from the top (province, city, county).
 */
public class GetGridAreaListBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public List<GridAreaListBean> organizations;
    }
}
