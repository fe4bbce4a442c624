package com.sylavex.lawwisdom.mvp.mainFragment.messagelist;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.services.TheGetMessageBean;

import java.util.List;

/**
 * A page of chat messages as the chat socket sends them (older list form).
 */
public class GetMessageListBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public int pageIndex;
        public int last;
        public List<TheGetMessageBean> list;
    }
}
