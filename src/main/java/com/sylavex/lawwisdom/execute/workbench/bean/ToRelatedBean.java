/*
 * Carries one page of records along with pages and total counts. Each record mixes read-only
 * fields (path, anhao, ajbs, lat, lng, position, id, createTime) with three that code can change
 * after receipt: caseBean, selected and label.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;

import java.util.List;

/**
 * 待关联（已上传、尚未关联案件和执行措施）的取证文件，分页
 */
public class ToRelatedBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pages and total are ints and read 0 when never assigned, so a missing count cannot be
         * told apart from a real 0.
         */
        private int pages;
        private int total;
        /**
         * Null rather than empty if never filled; callers must check it before iterating.
         */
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
            /**
             * A list of case records that is null until setCaseBean is called; a caller can attach
             * several cases to one file record.
             */
            private List<ExecuteCaseListBean.DataBean.RecordsBean> caseBean;
            private String path;
            /**
             * Defaults to false; unlike most fields it has a setter, so code can toggle it on a
             * record it has already received.
             */
            private boolean selected;
            private String anhao;
            private String ajbs;
            private String lat;
            private String lng;
            private String position;
            private String id;
            private String createTime;
            /**
             * Also has a setter, so the displayed label can be replaced after the record arrives.
             */
            private String label;

            public List<ExecuteCaseListBean.DataBean.RecordsBean> getCaseBean() {
                return caseBean;
            }

            public void setCaseBean(List<ExecuteCaseListBean.DataBean.RecordsBean> caseBean) {
                this.caseBean = caseBean;
            }

            public String getPath() {
                return path;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getAnhao() {
                return anhao;
            }

            public String getAjbs() {
                return ajbs;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getPosition() {
                return position;
            }

            public String getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
