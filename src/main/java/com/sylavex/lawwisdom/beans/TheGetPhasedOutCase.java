/*
 * Carries one page of overdue cases in the shared PageBean wrapper; every field of an entry is a
 * string, including the day count cqts.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * 超期案件（全案超期或阶段超期）的一页：案号、承办人、立案日期、所处阶段、超期天数
 */
public class TheGetPhasedOutCase extends GetBaseBean {

    public PageBean<PhasedOutCase> data;

    public static class PhasedOutCase {
        public String ah;
        public String ajbs;
        public String cbr;
        public String larq;
        public String jdmc;
        public String cqts;
    }
}
