package com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail;

import java.util.List;

/**
 * One entrusted matter: case, state (type "0" done, "1" handler named, "2" in hand), kinds, dates, both
 * courts and their handlers, attachments (fujian: comma-separated JSON objects of file paths) and the
 * handling results (affers).
 */
public class CommissionedDetailBean {
    public String ah;
    public String ajbs;
    public String type;
    public String entrustedTypeBank;
    public String entrustedTypeImmovables;
    public String entrustedTypeOther;
    public String createTime;
    public String endTime;
    public String entrustedFayuanName;
    public String undertraker;
    public String undertrakerName;
    public String undertakerPhone;
    public String content;
    public String beEntrustedFayuanName;
    public String beEntrustedUserName;
    public String beEntrustedPhone;
    public String fujian;
    public List<AffersBean> affers;

    /**
     * One handling result as DealWithResultActivity posts it.
     */
    public static class AffersBean {
        public String transactorName;
        public String content;
        public String createTime;
        public String position;
    }
}
