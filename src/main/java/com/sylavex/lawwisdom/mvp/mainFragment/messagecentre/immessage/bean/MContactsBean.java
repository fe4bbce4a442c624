package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of Constants.GET_COMMON_USER_TREE on the legacy server: the people on duty of the user's
 * court as a header node (name, online / total).
 */
public class MContactsBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ExcueMContactsBean.DataBean {
    }
}
