/*
 * Holds a response whose data carries only an id, together with three fields that code sets: the
 * open flag, the chosen case record and the chosen measure. The no-argument constructor leaves
 * open false, while JudgeBean(true) builds an object that already reports open.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;

/**
 * 开启外勤（执法记录）的应答，同时作为 EventBus 事件：外勤已开启 / 需要刷新，带所选案件与执行措施
 */
public class JudgeBean extends ExecuteBaseBean {
    /**
     * Has no setter, so the code shown never assigns it and getData returns null unless something
     * writes the private field directly.
     */
    private DataBean data;
    private boolean open;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Stays null until setIncidentType is called; nothing here links it to caseBean.
     */
    private ExexutiveMeasureBean.DataBean incidentType;

    public JudgeBean() {
    }

    public JudgeBean(boolean open) {
        this.open = open;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public ExecuteCaseListBean.DataBean.RecordsBean getCaseBean() {
        return caseBean;
    }

    public void setCaseBean(ExecuteCaseListBean.DataBean.RecordsBean caseBean) {
        this.caseBean = caseBean;
    }

    public ExexutiveMeasureBean.DataBean getIncidentType() {
        return incidentType;
    }

    public void setIncidentType(ExexutiveMeasureBean.DataBean incidentType) {
        this.incidentType = incidentType;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
