/*
 * Response bean that adds one DataBean describing a single case record to what ExecuteBaseBean
 * holds. DataBean holds String fields, one DangshirenBean object and a list of DsrListBean
 * entries; the two nested party types share the same ten field names but differ in which fields
 * are typed. Nothing here converts or validates values; callers read the raw fields through the
 * getters and must handle nulls and the Object-typed fields themselves.
 */
package com.sylavex.lawwisdom.Base;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Adds only the data field; everything else comes from ExecuteBaseBean.
 */
public class GetCorrelativeCaseDetailBean extends ExecuteBaseBean {

    /**
     * Null until setData is called or the bean is filled, so a chain like getData().getAnhao()
     * needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder with no logic; the getters and setters come in a different order from the
     * fields, but each pair only reads or writes its own field.
     */
    public static class DataBean {

        /**
         * Every scalar field in DataBean is a String, so any arithmetic, sorting or comparison
         * beyond text needs parsing by the caller, with null or malformed text handled there.
         */
        private String ajbs;
        private String anjianleixingdaizi;
        private String anjianleixing;
        private String bdzl;
        private String zbsy;
        private String type;
        private String anhao;
        private String lianriqi;
        private String anjianleixingdaima;
        private String jieanriqi;
        private String chengbanrenmingcheng;
        /**
         * A single party object kept beside dsrList; its type is DangshirenBean, whose fields
         * other than mingcheng are Object, so it cannot be passed where a DsrListBean is expected.
         */
        private DangshirenBean dangshiren;
        private String jingbanfayuan;
        private String yzxbdje;
        private String shijidaoweijine;
        private String jieanbiaodijine;
        private String newIcon;
        private String chengbanren;
        private String liananyoumiaoshu;
        private String liananyou;
        /**
         * Null rather than empty when never set, so check it before iterating.
         */
        private List<DsrListBean> dsrList;

        public String getChengbanrenmingcheng() {
            return chengbanrenmingcheng;
        }

        public void setChengbanrenmingcheng(String chengbanrenmingcheng) {
            this.chengbanrenmingcheng = chengbanrenmingcheng;
        }

        public String getChengbanren() {
            return chengbanren;
        }

        public void setChengbanren(String chengbanren) {
            this.chengbanren = chengbanren;
        }

        public String getJingbanfayuan() {
            return jingbanfayuan;
        }

        public void setJingbanfayuan(String jingbanfayuan) {
            this.jingbanfayuan = jingbanfayuan;
        }

        public String getNewIcon() {
            return newIcon;
        }

        public void setNewIcon(String newIcon) {
            this.newIcon = newIcon;
        }

        public String getLiananyoumiaoshu() {
            return liananyoumiaoshu;
        }

        public void setLiananyoumiaoshu(String liananyoumiaoshu) {
            this.liananyoumiaoshu = liananyoumiaoshu;
        }

        public String getLiananyou() {
            return liananyou;
        }

        public void setLiananyou(String liananyou) {
            this.liananyou = liananyou;
        }

        public String getYzxbdje() {
            return yzxbdje;
        }

        public void setYzxbdje(String yzxbdje) {
            this.yzxbdje = yzxbdje;
        }

        public String getShijidaoweijine() {
            return shijidaoweijine;
        }

        public void setShijidaoweijine(String shijidaoweijine) {
            this.shijidaoweijine = shijidaoweijine;
        }

        public String getJieanbiaodijine() {
            return jieanbiaodijine;
        }

        public void setJieanbiaodijine(String jieanbiaodijine) {
            this.jieanbiaodijine = jieanbiaodijine;
        }

        /**
         * Returns the stored reference itself, so changes made through it are seen by every later
         * caller of getDangshiren.
         */
        public DangshirenBean getDangshiren() {
            return dangshiren;
        }

        public void setDangshiren(DangshirenBean dangshiren) {
            this.dangshiren = dangshiren;
        }

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public String getAnjianleixingdaizi() {
            return anjianleixingdaizi;
        }

        public void setAnjianleixingdaizi(String anjianleixingdaizi) {
            this.anjianleixingdaizi = anjianleixingdaizi;
        }

        public String getAnjianleixing() {
            return anjianleixing;
        }

        public void setAnjianleixing(String anjianleixing) {
            this.anjianleixing = anjianleixing;
        }

        public String getBdzl() {
            return bdzl;
        }

        public void setBdzl(String bdzl) {
            this.bdzl = bdzl;
        }

        public String getZbsy() {
            return zbsy;
        }

        public void setZbsy(String zbsy) {
            this.zbsy = zbsy;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAnhao() {
            return anhao;
        }

        public void setAnhao(String anhao) {
            this.anhao = anhao;
        }

        public String getLianriqi() {
            return lianriqi;
        }

        public void setLianriqi(String lianriqi) {
            this.lianriqi = lianriqi;
        }

        public String getAnjianleixingdaima() {
            return anjianleixingdaima;
        }

        public void setAnjianleixingdaima(String anjianleixingdaima) {
            this.anjianleixingdaima = anjianleixingdaima;
        }

        public String getJieanriqi() {
            return jieanriqi;
        }

        public void setJieanriqi(String jieanriqi) {
            this.jieanriqi = jieanriqi;
        }


        /**
         * Returns the list as stored; adding to it or clearing it changes this bean's own list.
         */
        public List<DsrListBean> getDsrList() {
            return dsrList;
        }

        /**
         * Stores the given list without copying it, so later changes the caller makes to that list
         * show through getDsrList.
         */
        public void setDsrList(List<DsrListBean> dsrList) {
            this.dsrList = dsrList;
        }

        /**
         * Only mingcheng is a String here; the other nine fields are Object, so their runtime type
         * depends on whatever filled them and must be checked before casting.
         */
        public static class DangshirenBean {

            private String mingcheng;
            /**
             * falvdiwei and falvdiweiStr are both Object in this type, while in DsrListBean
             * falvdiwei is a String.
             */
            private Object falvdiwei;
            private Object falvdiweiStr;
            private Object leixing;
            private Object dizhi;
            private Object lxdh;
            private Object tyshxydm;
            private Object shenfenzhenghaoma;
            /**
             * id is Object in both party types, so ids must be compared with equals, since == only
             * compares references.
             */
            private Object id;
            private Object fadingdaibiaoren;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            /**
             * mingcheng is the one field typed as String in this class, so it is the only one that
             * can be shown without a type check.
             */
            public String getMingcheng() {
                return mingcheng;
            }

            public void setMingcheng(String mingcheng) {
                this.mingcheng = mingcheng;
            }

            public Object getFalvdiwei() {
                return falvdiwei;
            }

            public void setFalvdiwei(Object falvdiwei) {
                this.falvdiwei = falvdiwei;
            }

            public Object getFalvdiweiStr() {
                return falvdiweiStr;
            }

            public void setFalvdiweiStr(Object falvdiweiStr) {
                this.falvdiweiStr = falvdiweiStr;
            }

            public Object getLeixing() {
                return leixing;
            }

            public void setLeixing(Object leixing) {
                this.leixing = leixing;
            }

            public Object getDizhi() {
                return dizhi;
            }

            public void setDizhi(Object dizhi) {
                this.dizhi = dizhi;
            }

            public Object getLxdh() {
                return lxdh;
            }

            public void setLxdh(Object lxdh) {
                this.lxdh = lxdh;
            }

            public Object getShenfenzhenghaoma() {
                return shenfenzhenghaoma;
            }

            public void setShenfenzhenghaoma(Object shenfenzhenghaoma) {
                this.shenfenzhenghaoma = shenfenzhenghaoma;
            }

            public Object getTyshxydm() {
                return tyshxydm;
            }

            public void setTyshxydm(Object tyshxydm) {
                this.tyshxydm = tyshxydm;
            }

            public Object getFadingdaibiaoren() {
                return fadingdaibiaoren;
            }

            public void setFadingdaibiaoren(Object fadingdaibiaoren) {
                this.fadingdaibiaoren = fadingdaibiaoren;
            }
        }

        /**
         * Element type of dsrList; unlike DangshirenBean, leixing and falvdiwei here are String
         * while the other id-like fields stay Object, so code copying values between the two types
         * must convert those fields.
         */
        public static class DsrListBean {

            private String mingcheng;
            /**
             * String in this type but Object in DangshirenBean.
             */
            private String leixing;
            private Object id;
            private Object lxdh;
            private Object tyshxydm;
            private Object shenfenzhenghaoma;
            /**
             * A String here, while its companion falvdiweiStr stays Object.
             */
            private String falvdiwei;
            private Object falvdiweiStr;
            private Object dizhi;
            private Object fadingdaibiaoren;
            /**
             * Like every accessor in this class, it only returns the stored field, null if it was
             * never set.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }
            public String getMingcheng() {
                return mingcheng;
            }

            public void setMingcheng(String mingcheng) {
                this.mingcheng = mingcheng;
            }

            /**
             * Returns the String field directly; null is possible when the value was never set.
             */
            public String getFalvdiwei() {
                return falvdiwei;
            }

            public void setFalvdiwei(String falvdiwei) {
                this.falvdiwei = falvdiwei;
            }

            public Object getFalvdiweiStr() {
                return falvdiweiStr;
            }

            public void setFalvdiweiStr(Object falvdiweiStr) {
                this.falvdiweiStr = falvdiweiStr;
            }

            /**
             * Returns the typed leixing; in DangshirenBean the same name returns Object.
             */
            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public Object getDizhi() {
                return dizhi;
            }

            public void setDizhi(Object dizhi) {
                this.dizhi = dizhi;
            }

            public Object getLxdh() {
                return lxdh;
            }

            public void setLxdh(Object lxdh) {
                this.lxdh = lxdh;
            }

            /**
             * Returns the raw Object; its runtime type depends on whatever set it, so callers must
             * check before casting.
             */
            public Object getShenfenzhenghaoma() {
                return shenfenzhenghaoma;
            }

            public void setShenfenzhenghaoma(Object shenfenzhenghaoma) {
                this.shenfenzhenghaoma = shenfenzhenghaoma;
            }

            public Object getTyshxydm() {
                return tyshxydm;
            }

            public void setTyshxydm(Object tyshxydm) {
                this.tyshxydm = tyshxydm;
            }
            /**
             * Object like most fields here, so callers must check its type before use.
             */
            public Object getFadingdaibiaoren() {
                return fadingdaibiaoren;
            }

            public void setFadingdaibiaoren(Object fadingdaibiaoren) {
                this.fadingdaibiaoren = fadingdaibiaoren;
            }

        }
    }
}
