package com.sylavex.lawwisdom.execute.cocheck.bean;

import java.util.List;

public class CocheckCaseListBean {
    public static class DataBean {
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String ajbs;
            private String bh;
            private String ifExamine;
            private boolean select;

            public String getAjbs() {
                return ajbs;
            }

            public String getBh() {
                return bh;
            }

            public void setIfExamine(String ifExamine) {
                this.ifExamine = ifExamine;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
