package com.sylavex.lawwisdom.mvp.command.myassist.grid;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply with one page of the user's grid-worker assistance requests.
 */
public class GetAllGridAssistBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        /** all requests of the state */
        public String count;
        /** last page */
        public int last;
        public int pageIndex;
        public List<AllGridAssistBean> list;
    }
}
