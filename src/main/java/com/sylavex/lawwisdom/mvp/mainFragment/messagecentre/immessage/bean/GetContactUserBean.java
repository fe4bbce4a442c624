package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Answer of Constants.GET_MYCOMMON_USERLIST: the ids of the user's common contacts.
 */
public class GetContactUserBean extends GetBaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
