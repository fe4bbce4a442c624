/*
 * Models the detail of one case as three nested beans: the top object extends ExecuteBaseBean and
 * adds data, data holds caseInfo, and caseInfo holds the case fields. Callers reach a value
 * through getData().getCaseInfo() and then a field getter, and either level may be null if it was
 * never set. Every field is a String with a plain getter and setter, so nothing here converts,
 * validates or cross-checks values.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class AttentionCaseDetail extends ExecuteBaseBean {
    /**
     * Stays null until setData is called, so check it before calling getCaseInfo on it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Middle level whose only content is caseInfo; its own getter can also return null.
     */
    public static class DataBean {
        private CaseInfoBean caseInfo;

        public CaseInfoBean getCaseInfo() {
            return caseInfo;
        }

        public void setCaseInfo(CaseInfoBean caseInfo) {
            this.caseInfo = caseInfo;
        }

        /**
         * All fields are Strings, including dates such as lianriqi and amounts such as bdse,
         * sqzxze and zxdwze. Any date comparison or arithmetic therefore needs the caller to parse
         * them and to handle null or malformed text.
         */
        public static class CaseInfoBean {
            /**
             * Like every field below, starts as null and is returned exactly as last set.
             */
            private String ajbs;
            //立案日期
            private String lianriqi;

            private String anhao;
            //申请人
            private String sqr;
            //被执行人
            private String bzxr;
            //承办人id
            private String chengbanrenid;
            //承办人姓名
            private String chengbanrenname;
            private String jieanriqi;
            private String zxyj;
            //当事人
            private String dangshiren;
            //当事人列表
            private String dsrList;
            //标识
            private String type;
            private String ajjzjd;
            //案类型编码
            private String anjianleixingdaima;
            private String anjianleixing;
            //案由
            private String anyou;
            //案由描述
            private String anyoumiaoshu;
            //标的物资料
            private String bdzl;
            //标的物金额
            private String bdse;
            //申请执行总额
            private String sqzxze;
            //执行达成总额
            private String zxdwze;
            //经办法院
            private String jingbanfayuan;
            private String zbsy;
            //案件类型字典项
            private String anjianleixingdaizi;

            public String getAjbs() {
                return ajbs;
            }

            public void setAjbs(String ajbs) {
                this.ajbs = ajbs;
            }

            public String getLianriqi() {
                return lianriqi;
            }

            public void setLianriqi(String lianriqi) {
                this.lianriqi = lianriqi;
            }

            public String getAnhao() {
                return anhao;
            }

            public void setAnhao(String anhao) {
                this.anhao = anhao;
            }

            /**
             * anjianleixingdaizi, anjianleixingdaima and anjianleixing are three independent
             * fields; setting one does not update the others, so keeping them consistent is up to
             * whoever fills the bean.
             */
            public String getAnjianleixingdaizi() {
                return anjianleixingdaizi;
            }

            public void setAnjianleixingdaizi(String anjianleixingdaizi) {
                this.anjianleixingdaizi = anjianleixingdaizi;
            }

            public String getAnjianleixingdaima() {
                return anjianleixingdaima;
            }

            public void setAnjianleixingdaima(String anjianleixingdaima) {
                this.anjianleixingdaima = anjianleixingdaima;
            }

            public String getAnjianleixing() {
                return anjianleixing;
            }

            public void setAnjianleixing(String anjianleixing) {
                this.anjianleixing = anjianleixing;
            }

            public String getAnyou() {
                return anyou;
            }

            public void setAnyou(String anyou) {
                this.anyou = anyou;
            }

            public String getAnyoumiaoshu() {
                return anyoumiaoshu;
            }

            public void setAnyoumiaoshu(String anyoumiaoshu) {
                this.anyoumiaoshu = anyoumiaoshu;
            }

            public String getBdzl() {
                return bdzl;
            }

            public void setBdzl(String bdzl) {
                this.bdzl = bdzl;
            }

            public String getBdse() {
                return bdse;
            }

            public void setBdse(String bdse) {
                this.bdse = bdse;
            }

            public String getSqzxze() {
                return sqzxze;
            }

            public void setSqzxze(String sqzxze) {
                this.sqzxze = sqzxze;
            }

            /**
             * Returns the amount as text, so comparing it with getSqzxze as strings gives wrong
             * answers: "900" compares greater than "1000". Parse both to numbers first.
             */
            public String getZxdwze() {
                return zxdwze;
            }

            public void setZxdwze(String zxdwze) {
                this.zxdwze = zxdwze;
            }

            public String getJingbanfayuan() {
                return jingbanfayuan;
            }

            public void setJingbanfayuan(String jingbanfayuan) {
                this.jingbanfayuan = jingbanfayuan;
            }

            /**
             * The handler id and getChengbanrenname are separate fields with no link enforced;
             * changing one leaves the other as it was.
             */
            public String getChengbanrenid() {
                return chengbanrenid;
            }

            public void setChengbanrenid(String chengbanrenid) {
                this.chengbanrenid = chengbanrenid;
            }

            public String getChengbanrenname() {
                return chengbanrenname;
            }

            public void setChengbanrenname(String chengbanrenname) {
                this.chengbanrenname = chengbanrenname;
            }

            public String getZbsy() {
                return zbsy;
            }

            public void setZbsy(String zbsy) {
                this.zbsy = zbsy;
            }

            /**
             * Date held as text like lianriqi, with no format enforced; null when never set.
             */
            public String getJieanriqi() {
                return jieanriqi;
            }

            public void setJieanriqi(String jieanriqi) {
                this.jieanriqi = jieanriqi;
            }

            public String getZxyj() {
                return zxyj;
            }

            public void setZxyj(String zxyj) {
                this.zxyj = zxyj;
            }

            public String getDangshiren() {
                return dangshiren;
            }

            public void setDangshiren(String dangshiren) {
                this.dangshiren = dangshiren;
            }

            /**
             * Despite the list comment on the field, returns one String. A caller needing separate
             * entries must split it, and no separator is defined here.
             */
            public String getDsrList() {
                return dsrList;
            }

            public void setDsrList(String dsrList) {
                this.dsrList = dsrList;
            }

            /**
             * Returned as stored; no set of allowed values is checked here.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAjjzjd() {
                return ajjzjd;
            }

            public void setAjjzjd(String ajjzjd) {
                this.ajjzjd = ajjzjd;
            }

            /**
             * getSqr and getBzxr each return one String, separate from dangshiren; nothing here
             * keeps them in step with it.
             */
            public String getSqr() {
                return sqr;
            }

            public void setSqr(String sqr) {
                this.sqr = sqr;
            }

            public String getBzxr() {
                return bzxr;
            }

            public void setBzxr(String bzxr) {
                this.bzxr = bzxr;
            }
        }
    }
}
