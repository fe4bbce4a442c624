package com.sylavex.lawwisdom.mvp.command.myassist.grid.details.feedabckDetail;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * A grid-worker assistance request with the grid workers' feedback.
 */
public class GridAssistFeedbackDetailBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public String id;
        public String ah;
        public String bzxr;
        /** what was asked */
        public String neirong;
        public String griderName;
        public String griderMobile;
        /** the grid */
        public String address;
        /** 0 waiting for feedback, 1 answered, 3 checked, 4 sent back */
        public int state;
        public String createtime;
        /** feedback */
        public String fankuineirong;
        /** feedback time */
        public String fankuishijian;
        /** feedback pictures */
        public List<String> fankuitupian;
    }
}
