package com.sylavex.lawwisdom.mvp.command.myassist.grid.details;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of GET_LIST_DATA_NUMBYUSERID: how many grid assistance requests the user has per state.
 */
public class GetAllGridAssistCountBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 0 waiting for feedback, 1 answered, 3 checked, 4 sent back */
        private int STATE;
        /** count */
        private int COOLGRIDNUM;

        public int getSTATE() {
            return STATE;
        }

        public int getCOOLGRIDNUM() {
            return COOLGRIDNUM;
        }
    }
}
