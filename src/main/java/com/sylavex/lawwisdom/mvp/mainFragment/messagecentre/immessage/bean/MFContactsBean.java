package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Answer of Constants.GET_EXNEWSFOCUS_TREEBYIDFORAPP: courts one level below a court, with the user's follow state.
 */
public class MFContactsBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ExcueMFContactsBean.DataBean {
    }
}
