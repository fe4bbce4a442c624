package com.sylavex.lawwisdom.mvp.mainFragment.overdueCase;

/**
 * A unit (court) with its overdue cases: all (total), whole-case overdue (qacq) and stage overdue
 * (jdcq). The summary row has no companyId.
 */
public class OverdueCaseUnitListBean {
    private String companyId;
    private String companyName;
    private int total;
    private int qacq;
    private int jdcq;

    public OverdueCaseUnitListBean(String companyId, String companyName, int total, int qacq, int jdcq) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.total = total;
        this.qacq = qacq;
        this.jdcq = jdcq;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getTotal() {
        return total;
    }

    public int getQacq() {
        return qacq;
    }

    public int getJdcq() {
        return jdcq;
    }
}
