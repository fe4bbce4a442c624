package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import java.util.List;

/**
 * A page of the people search of the address book, grouped by court; last is the last page.
 */
public class BSearchExpertBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int last;
        private List<ListBeanX> list;

        public int getLast() {
            return last;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String courtId;
            private String courtName;
            private List<ListBean> list;

            public String getCourtId() {
                return courtId;
            }

            public String getCourtName() {
                return courtName;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String name;
                private String loginName;
                private boolean online;
                private boolean selected;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getLoginName() {
                    return loginName;
                }

                public boolean isOnline() {
                    return online;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
