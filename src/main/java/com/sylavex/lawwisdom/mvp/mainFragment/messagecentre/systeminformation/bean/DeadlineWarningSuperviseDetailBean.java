package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Cases with interaction messages not answered in time, per kind (type 0 message, 1 clue, 2 suggestion) with their number.
 */
public class DeadlineWarningSuperviseDetailBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private int num;
        private String anhao;
        private String sendTime;

        public int getType() {
            return type;
        }

        public int getNum() {
            return num;
        }

        public String getAnhao() {
            return anhao;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
