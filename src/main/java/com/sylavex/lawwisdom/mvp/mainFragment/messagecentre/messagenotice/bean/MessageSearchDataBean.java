/*
 * Parsed page of a court search for the follow screen: a data part with the page count and one
 * page of records. Each record has the court's id, name, follow flag and type as text. It also has
 * checked and enabled flags that the screen sets while the user ticks courts.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of courts found by name, with the user's follow state (isFocus "1").
 */
public class MessageSearchDataBean extends ExecuteBaseBean {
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
            private String courtId;
            private String courtName;
            /**
             * Held as text, not as a boolean, so callers compare it to a string.
             */
            private String isFocus;
            private String type;
            private boolean checked;
            /**
             * Starts true, so each court stays tickable until setEnabled(false) is called on it.
             */
            private boolean enabled = true;

            public String getCourtId() {
                return courtId;
            }

            public String getCourtName() {
                return courtName;
            }

            public String getIsFocus() {
                return isFocus;
            }

            public String getType() {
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
