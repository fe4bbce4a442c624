/*
 * Immutable holder for the search conditions: the status, the end and start dates, the page
 * number, the grade, the status, the region and the court. Values are set once through the
 * constructor and only read through getters, since the class has no setters.
 */
package net.melvono.yq.message;

/**
 * The conditions chosen on the search-condition screen.
 */
public class YuQSearchConditionMessage {
    private String yqstatus;
    private String eDate;
    private String sDate;
    private int pageNum;
    private String grade;
    private String status;
    private String region;
    private String court;

    /**
     * The end date comes before the start date in the parameter list, so callers must pass them in
     * that order or the two dates are swapped.
     */
    public YuQSearchConditionMessage(String yqstatus, String eDate, String sDate, int pageNum, String grade,
                                     String status, String region, String court) {
        this.yqstatus = yqstatus;
        this.eDate = eDate;
        this.sDate = sDate;
        this.pageNum = pageNum;
        this.grade = grade;
        this.status = status;
        this.region = region;
        this.court = court;
    }

    public String getYqstatus() {
        return yqstatus;
    }

    public String geteDate() {
        return eDate;
    }

    public String getsDate() {
        return sDate;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getGrade() {
        return grade;
    }

    public String getStatus() {
        return status;
    }

    public String getRegion() {
        return region;
    }

    public String getCourt() {
        return court;
    }
}
