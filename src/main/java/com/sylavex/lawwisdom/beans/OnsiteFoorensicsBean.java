/*
 * Plain holder; forensicRecordBody is the list of the record's files, null until assigned.
 */
package com.sylavex.lawwisdom.beans;

import java.util.ArrayList;

/**
 * 一次现场取证记录：案号、取证人、取证时间及其文件
 */
public class OnsiteFoorensicsBean {
    public String pkforensicrecord;
    public String ah;
    public String ccreatorname;
    public String tcreatetime;
    public ArrayList<OnsiteForensicRecordBodyBean> forensicRecordBody;
}
