package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /ss/search/getCasesDevelop: the steps of a case, oldest first.
 */
public class CaseDevBean extends ExecuteBaseBean {
    private List<CaseDev> data;

    public List<CaseDev> getData() {
        return data;
    }

    /**
     * One step: when it happened, what it is, and the case number it belongs to.
     */
    public static class CaseDev {
        private String time;
        private String title;
        private String content;
        private String anhao;

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAnhao() {
            return anhao;
        }
    }
}
