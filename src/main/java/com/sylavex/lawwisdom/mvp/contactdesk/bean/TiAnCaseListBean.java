package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of deputy proposals (/pub/exnpcjianyitian/getMyJianyiTian).
 */
public class TiAnCaseListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String current;
        private String pages;
        private String total;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String laiwentimu;
            private String niandu;
            private String tianhao;
            private String laiwenriqiTxt;
            private String chengbandanwei;

            public String getId() {
                return id;
            }

            public String getLaiwentimu() {
                return laiwentimu;
            }

            public String getNiandu() {
                return niandu;
            }

            public String getTianhao() {
                return tianhao;
            }

            public String getLaiwenriqiTxt() {
                return laiwenriqiTxt;
            }

            public String getChengbandanwei() {
                return chengbandanwei;
            }
        }
    }
}
