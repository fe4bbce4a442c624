package com.sylavex.lawwisdom.mvp.utilFragment;

/**
 * One row of a calculator's result list: the period, the amount, the days and how it was computed.
 */
public class Calculation {
    private String calTime;
    private String calValues;
    private String calDays;
    private String calCom;

    public Calculation(String calTime, String calValues, String calDays, String calCom) {
        this.calTime = calTime;
        this.calValues = calValues;
        this.calDays = calDays;
        this.calCom = calCom;
    }

    public String getCalTime() {
        return calTime;
    }

    public String getCalValues() {
        return calValues;
    }

    public String getCalDays() {
        return calDays;
    }

    public String getCalCom() {
        return calCom;
    }
}
