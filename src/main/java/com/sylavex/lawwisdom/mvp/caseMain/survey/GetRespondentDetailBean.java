package com.sylavex.lawwisdom.mvp.caseMain.survey;

/**
 * A party of a case (name, role fldw such as 申请人/被执行人/案外人, id number); isChecked marks the one picked in a list.
 */
public class GetRespondentDetailBean {
    public String xingming;
    public String fldw;
    public String haoma;
    public String dizhi;
    public String xuhao;
    public boolean isChecked;
}
