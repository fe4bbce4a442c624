/*
 * Carries the log reply as a list of entries whose four public string fields are read directly;
 * the operation time is kept as a string and is not parsed here.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * 案件的执行日志：每条为操作时间、操作人、操作类型与内容
 */
public class TheGetExecutiveLogBean extends GetBaseBean {

    public List<ExecutiveLogBean> data;

    public static class ExecutiveLogBean {
        public String czsj;
        public String czr;
        public String czlx;
        public String cznr;
    }
}
