/*
 * Carries a server reply whose data is a list of question categories, each holding a numeric id
 * and a directory name, with getters only and no setters.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 问题分类：一层分类（名称形如 "一、执行程序"），子分类按 pkClassId 查询
 */
public class QuestionBean extends ExecuteBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int pkClassId;
        private String dirName;

        public int getPkClassId() {
            return pkClassId;
        }

        public String getDirName() {
            return dirName;
        }
    }
}
