/*
 * Carries four string parameters, each with a plain getter and setter, and builds a readable text
 * form of them in toString.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

/**
 * @desc 质押保金月同比率,质押保金月环比率
 */

public class AnKuanBean {
    private String zybm ;//执行依据编码
    private String fyid ;  //法院代码
    private String time_dimension ;//时间维度 1-本年度 2-本季度 3-本月度 4-周度
    private String statistics_Range;//统计范围 1-全省 2-全市 3-全区

    public String getZybm() {
        return zybm;
    }

    public void setZybm(String zybm) {
        this.zybm = zybm;
    }

    public String getFyid() {
        return fyid;
    }

    public void setFyid(String fyid) {
        this.fyid = fyid;
    }

    public String getTime_dimension() {
        return time_dimension;
    }

    public void setTime_dimension(String time_dimension) {
        this.time_dimension = time_dimension;
    }

    public String getStatistics_Range() {
        return statistics_Range;
    }

    public void setStatistics_Range(String statistics_Range) {
        this.statistics_Range = statistics_Range;
    }


    /**
     * Builds a single line naming each field with its value wrapped in single quotes; a null field
     * prints as the word null inside the quotes, because string concatenation turns null into that
     * text.
     */
    @Override
    public String toString() {
        return "AnKuanBean{" +
                "zybm='" + zybm + '\'' +
                ", fyid='" + fyid + '\'' +
                ", time_dimension='" + time_dimension + '\'' +
                ", statistics_Range='" + statistics_Range + '\'' +
                '}';
    }
}
