/*
 * Plain holder for one page of survey results: paging counters, total count, an html string, and
 * ShanghaiSurveyBean rows.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey;

import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiSurveyBean;

import java.util.ArrayList;

public class SurveyListBean {

    public String html;
    public int count;
    public int firstResult;
    public int last;
    public int maxResults;
    public int pageIndex;
    public int pageSize;

    public ArrayList<ShanghaiSurveyBean> list;

}
