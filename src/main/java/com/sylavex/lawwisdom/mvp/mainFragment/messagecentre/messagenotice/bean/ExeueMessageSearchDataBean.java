/*
 * Parsed result of a court search by name: the outer bean wraps a data part with the total page
 * count and one page of records. Each record holds a court's code, name and numeric type. It also
 * holds checked and enabled, the only fields with setters, which a picker can flip as the user
 * ticks rows.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /admin/addressListController/getCourtListPage: one page of courts found by name.
 */
public class ExeueMessageSearchDataBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String codeX;
            private String name;
            private int type;
            private boolean checked;
            /**
             * Starts true, so every record can be ticked until setEnabled(false) marks it
             * otherwise.
             */
            private boolean enabled = true;

            public String getCodeX() {
                return codeX;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }
        }
    }
}
