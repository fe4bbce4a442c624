package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of the news focus tree (/pubnews/newsFocus/focusTree/{court}): courts one level below a court, with the user's follow state.
 */
public class MFNewsBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ExcueMFContactsBean.DataBean {
    }
}
