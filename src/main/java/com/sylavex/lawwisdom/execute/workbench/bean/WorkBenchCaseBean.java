/*
 * Wraps a list of DataBean records above ExecuteBaseBean. Each DataBean is a plain holder of two
 * String fields and ten Object fields. Every getter returns the stored reference and every setter
 * replaces it, with no validation, conversion or derived values. Unlike the respondent DataBean
 * classes, this DataBean is not Parcelable, so it cannot be written to a Parcel as it stands.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 请求工作台数据--案件信息
 */
public class WorkBenchCaseBean extends ExecuteBaseBean {

    /**
     * Null until setData is called. getData returns the stored list itself, so changes through it
     * alter this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A new DataBean starts with all twelve fields null.
     */
    public static class DataBean {
        /**
         * Declared String, like the field of the same name in the respondent DataBean classes;
         * nothing here converts or links between them.
         */
        private String anjianbiaoshi;
        private String anhao;
        /**
         * The Object fields carry no static type. A getter returns exactly what its setter stored,
         * so callers must handle null and check the runtime type before casting.
         */
        private Object anjianleixingdaima;
        private Object chengbanren;
        private Object liananyou;
        private Object liananyoumiaoshu;
        private Object jieanbiaodijine;
        private Object applicant;
        private Object executedPerson;
        private Object assistantExecutive;
        private Object zxyjwswh;
        /**
         * Though the name ends in List, the field is declared Object, so list operations need a
         * type check and cast first.
         */
        private Object zhixingzhutiDTOList;

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public String getAnhao() {
            return anhao;
        }

        public void setAnhao(String anhao) {
            this.anhao = anhao;
        }

        public Object getAnjianleixingdaima() {
            return anjianleixingdaima;
        }

        public void setAnjianleixingdaima(Object anjianleixingdaima) {
            this.anjianleixingdaima = anjianleixingdaima;
        }

        public Object getChengbanren() {
            return chengbanren;
        }

        public void setChengbanren(Object chengbanren) {
            this.chengbanren = chengbanren;
        }

        public Object getLiananyou() {
            return liananyou;
        }

        public void setLiananyou(Object liananyou) {
            this.liananyou = liananyou;
        }

        public Object getLiananyoumiaoshu() {
            return liananyoumiaoshu;
        }

        public void setLiananyoumiaoshu(Object liananyoumiaoshu) {
            this.liananyoumiaoshu = liananyoumiaoshu;
        }

        public Object getJieanbiaodijine() {
            return jieanbiaodijine;
        }

        public void setJieanbiaodijine(Object jieanbiaodijine) {
            this.jieanbiaodijine = jieanbiaodijine;
        }

        public Object getApplicant() {
            return applicant;
        }

        public void setApplicant(Object applicant) {
            this.applicant = applicant;
        }

        public Object getExecutedPerson() {
            return executedPerson;
        }

        public void setExecutedPerson(Object executedPerson) {
            this.executedPerson = executedPerson;
        }

        public Object getAssistantExecutive() {
            return assistantExecutive;
        }

        public void setAssistantExecutive(Object assistantExecutive) {
            this.assistantExecutive = assistantExecutive;
        }

        public Object getZxyjwswh() {
            return zxyjwswh;
        }

        public void setZxyjwswh(Object zxyjwswh) {
            this.zxyjwswh = zxyjwswh;
        }

        public Object getZhixingzhutiDTOList() {
            return zhixingzhutiDTOList;
        }

        public void setZhixingzhutiDTOList(Object zhixingzhutiDTOList) {
            this.zhixingzhutiDTOList = zhixingzhutiDTOList;
        }
    }
}
