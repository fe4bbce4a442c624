/*
 * One row model for a multi-type list: getItemType, from the MultiItemEntity interface of the
 * BaseRecyclerViewAdapterHelper library, reports the itemType field, and the remaining fields are
 * payload slots of different kinds held side by side. Each field is set and read independently
 * through its own accessor pair, and nothing in the class links a slot to a particular itemType or
 * checks that a slot is filled. Lists start as null, and getters hand back the stored reference
 * itself, so a caller that edits a returned list edits the list this bean holds.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;

import java.util.List;

public class LayoutBean implements MultiItemEntity{
    /**
     * Starts at 0, so a bean whose type is never set reports type 0.
     */
    private int itemType = 0;
    private List<FunctionIconNameBean> functionIconNameBeans;
    private List<FunctionIconNameBean> evidenceBeans;
    /**
     * Defaults to true, unlike isOpenOutWork, which starts false.
     */
    private boolean isSelected = true;
    private List<RealTimeDataBean.DataBean> realTimeList;
    private List<DynamicBean.DataBean> dynamicBeanList;
    private List<WorkBenchCaseBean.DataBean> caseBeanList;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private List<WorkTeamBean.DataBean> teamList;
    private boolean isOpenOutWork = false;
    /**
     * Plain string defaulting to "MONTH"; setScope stores any value, including null, without
     * checking it.
     */
    private String scope = "MONTH";
    private ExecuteUsageBean executeUsageBean;

    public AnKuanDataBean.DataBean getAnkuan() {
        return Ankuan;
    }

    /**
     * The field is spelled with a capital A, so the parameter ankuan differs from it by case and
     * the assignment needs no this.
     */
    public void setAnkuan(AnKuanDataBean.DataBean ankuan) {
        Ankuan = ankuan;
    }

    private AnKuanDataBean.DataBean Ankuan;

    public boolean isOpenOutWork() {
        return isOpenOutWork;
    }

    public void setOpenOutWork(boolean openOutWork) {
        isOpenOutWork = openOutWork;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    private ExexutiveMeasureBean.DataBean incidentType;

    public ExexutiveMeasureBean.DataBean getIncidentType() {
        return incidentType;
    }

    public void setIncidentType(ExexutiveMeasureBean.DataBean incidentType) {
        this.incidentType = incidentType;
    }

    public ExecuteCaseListBean.DataBean.RecordsBean getCaseBean() {
        return caseBean;
    }

    public void setCaseBean(ExecuteCaseListBean.DataBean.RecordsBean caseBean) {
        this.caseBean = caseBean;
    }

    public List<DynamicBean.DataBean> getDynamicBeanList() {
        return dynamicBeanList;
    }

    public void setDynamicBeanList(List<DynamicBean.DataBean> dynamicBeanList) {
        this.dynamicBeanList = dynamicBeanList;
    }

    public List<RealTimeDataBean.DataBean> getRealTimeList() {
        return realTimeList;
    }

    public void setRealTimeList(List<RealTimeDataBean.DataBean> realTimeList) {
        this.realTimeList = realTimeList;
    }

    public List<WorkBenchCaseBean.DataBean> getCaseBeanList() {
        return caseBeanList;
    }

    public void setCaseBeanList(List<WorkBenchCaseBean.DataBean> caseBeanList) {
        this.caseBeanList = caseBeanList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<FunctionIconNameBean> getEvidenceBeans() {
        return evidenceBeans;
    }

    public void setEvidenceBeans(List<FunctionIconNameBean> evidenceBeans) {
        this.evidenceBeans = evidenceBeans;
    }

    public List<FunctionIconNameBean> getFunctionIconNameBeans() {
        return functionIconNameBeans;
    }

    public void setFunctionIconNameBeans(List<FunctionIconNameBean> functionIconNameBeans) {
        this.functionIconNameBeans = functionIconNameBeans;
    }

    /**
     * Overrides MultiItemEntity and returns whatever setItemType last stored, with no range check.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<WorkTeamBean.DataBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<WorkTeamBean.DataBean> teamList) {
        this.teamList = teamList;
    }

    public ExecuteUsageBean getExecuteUsageBean() {
        return executeUsageBean;
    }

    public void setExecuteUsageBean(ExecuteUsageBean executeUsageBean) {
        this.executeUsageBean = executeUsageBean;
    }
}
