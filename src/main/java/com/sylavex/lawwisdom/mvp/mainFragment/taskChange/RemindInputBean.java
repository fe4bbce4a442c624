/*
 * RemindTaskActivity fills every field of this request body and Gson turns it into the JSON it
 * posts to the remind endpoint.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

public class RemindInputBean {

    public String sourceId;
    public String cbnr;
    public String bcbrxm;
    public String cbly;
    public String bcbrid;
    public String cblx;
    public String ah;
    public String cuosi;
    public String blzt;

    public String issend;
}
