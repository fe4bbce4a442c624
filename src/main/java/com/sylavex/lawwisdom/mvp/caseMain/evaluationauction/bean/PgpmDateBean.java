package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.bean;

/**
 * Dates already recorded for an evaluation/auction target, which bound the dates the next steps may take: pre-evaluation (YspgDate), evaluation result (PgjgDate), auction ruling (PmcdrqDate) and auction result (PmjgDate).
 */
public class PgpmDateBean {
    public String YspgDate;
    public String PgjgDate;
    public String PmcdrqDate;
    public String PmjgDate;
}
