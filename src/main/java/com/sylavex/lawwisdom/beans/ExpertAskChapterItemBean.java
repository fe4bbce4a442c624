/*
 * Reply holding a list of chapter entries, each an id and a name read through getters.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 专家问答的分类（章节）
 */
public class ExpertAskChapterItemBean extends ExecuteBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Entries have no setters; getData returns the list as stored, which may be null.
     */
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
