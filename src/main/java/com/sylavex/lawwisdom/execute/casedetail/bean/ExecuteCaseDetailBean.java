/*
 * Carries a single case-detail payload in a DataBean that can be written to and rebuilt from an
 * Android Parcel. writeToParcel emits the fields in a fixed order and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together. The outer class is not Parcelable, so only the inner DataBean can cross a Parcel.
 */
package com.sylavex.lawwisdom.execute.casedetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Only data is declared here; other response fields come from ExecuteBaseBean, and they do not
 * travel through a Parcel because only DataBean implements Parcelable.
 */
public class ExecuteCaseDetailBean extends ExecuteBaseBean {
    /**
     * Null until setData is called; getData returns the stored reference itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only the twenty strings read in the Parcel constructor and guanliananjian go through the
     * parcel. zhixingzhutiDTOList is not written, so after a parcel round trip it is null.
     */
    public static class DataBean implements Parcelable {

        /**
         * Declaration order is not parcel order: jingbanfayuan and suoshugaoyuan are declared
         * after zhixingzhutiDTOList but are written sixth and seventh, so only writeToParcel and
         * the Parcel constructor define the layout.
         */
        private String anjianbiaoshi;
        private String anhao;
        private String anjianleixingdaima;
        private String anjianleixingdaimamingcheng;
        private String chengbanren;
        private String chengbanrenId;
        private String liananyou;//例案由
        private String liananyoumiaoshu;//例案由描述
        private String jieanbiaodijine;
        private String applicant;
        private String executedPerson;
        private String assistantExecutive;
        private String assistantExecutiveIds;
        private String zxyjwswh;
        private Object zhixingzhutiDTOList;
        private String jingbanfayuan;
        private String suoshugaoyuan;
        /**
         * Primitive int, so it reads 0 when unset; it is the only non-String field that is
         * parceled, and it goes last, after all twenty strings.
         */
        private int guanliananjian;
        private String jieanfangshi;
        private String jieanriqi;
        private String anjianjinzhanjieduan;
        private String yzxbdje;

        public String getAnjianjinzhanjieduan() {
            return anjianjinzhanjieduan;
        }

        public void setAnjianjinzhanjieduan(String anjianjinzhanjieduan) {
            this.anjianjinzhanjieduan = anjianjinzhanjieduan;
        }

        public int getGuanliananjian() {
            return guanliananjian;
        }

        public void setGuanliananjian(int guanliananjian) {
            this.guanliananjian = guanliananjian;
        }

        public String getJieanfangshi() {
            return jieanfangshi;
        }

        public void setJieanfangshi(String jieanfangshi) {
            this.jieanfangshi = jieanfangshi;
        }

        public String getJieanriqi() {
            return jieanriqi;
        }

        public void setJieanriqi(String jieanriqi) {
            this.jieanriqi = jieanriqi;
        }

        /**
         * Returns the same object as the CREATOR field below; the static field is what the Android
         * Parcelable machinery looks up, so this getter is only a convenience.
         */
        public static Creator<DataBean> getCREATOR() {
            return CREATOR;
        }

        public String getYzxbdje() {
            return yzxbdje;
        }

        public void setYzxbdje(String yzxbdje) {
            this.yzxbdje = yzxbdje;
        }

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, so this explicit
         * constructor is what lets code create an empty bean, with every String null,
         * zhixingzhutiDTOList null and guanliananjian 0.
         */
        public DataBean() {

        }

        /**
         * Reads values by position, with no field names in the Parcel, so each readString must
         * line up with the writeString at the same position. If, for example, anhao and
         * anjianbiaoshi were swapped here but not in writeToParcel, each would silently receive
         * the other's value; moving readInt away from the end would misread the data instead.
         */
        protected DataBean(Parcel in) {
            anjianbiaoshi = in.readString();
            anhao = in.readString();
            anjianleixingdaima = in.readString();
            anjianleixingdaimamingcheng = in.readString();
            chengbanren = in.readString();
            // Read sixth and seventh, right after chengbanren, mirroring writeToParcel rather than
            // the declaration order.
            jingbanfayuan = in.readString();
            suoshugaoyuan = in.readString();
            chengbanrenId = in.readString();
            liananyou = in.readString();
            liananyoumiaoshu = in.readString();
            jieanbiaodijine = in.readString();
            applicant = in.readString();
            executedPerson = in.readString();
            assistantExecutive = in.readString();
            assistantExecutiveIds = in.readString();
            zxyjwswh = in.readString();
            jieanfangshi = in.readString();
            jieanriqi = in.readString();
            anjianjinzhanjieduan = in.readString();
            yzxbdje = in.readString();
            // Must stay the last read because writeInt is the last write; a String written as null
            // comes back as null from readString, but an int has no null form and always arrives
            // as a number.
            guanliananjian = in.readInt();
        }

        public String getJingbanfayuan() {
            return jingbanfayuan;
        }

        public void setJingbanfayuan(String jingbanfayuan) {
            this.jingbanfayuan = jingbanfayuan;
        }

        public String getSuoshugaoyuan() {
            return suoshugaoyuan;
        }

        public void setSuoshugaoyuan(String suoshugaoyuan) {
            this.suoshugaoyuan = suoshugaoyuan;
        }

        public String getChengbanrenId() {
            return chengbanrenId;
        }

        public void setChengbanrenId(String chengbanrenId) {
            this.chengbanrenId = chengbanrenId;
        }

        public String getAssistantExecutiveIds() {
            return assistantExecutiveIds;
        }

        public void setAssistantExecutiveIds(String assistantExecutiveIds) {
            this.assistantExecutiveIds = assistantExecutiveIds;
        }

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

        public String getAnjianleixingdaima() {
            return anjianleixingdaima;
        }

        public void setAnjianleixingdaima(String anjianleixingdaima) {
            this.anjianleixingdaima = anjianleixingdaima;
        }

        public String getAnjianleixingdaimamingcheng() {
            return anjianleixingdaimamingcheng;
        }

        public void setAnjianleixingdaimamingcheng(String anjianleixingdaimamingcheng) {
            this.anjianleixingdaimamingcheng = anjianleixingdaimamingcheng;
        }

        public String getChengbanren() {
            return chengbanren;
        }

        public void setChengbanren(String chengbanren) {
            this.chengbanren = chengbanren;
        }


        public String getLiananyou() {
            return liananyou;
        }

        public void setLiananyou(String liananyou) {
            this.liananyou = liananyou;
        }

        public String getLiananyoumiaoshu() {
            return liananyoumiaoshu;
        }

        public void setLiananyoumiaoshu(String liananyoumiaoshu) {
            this.liananyoumiaoshu = liananyoumiaoshu;
        }

        public String getJieanbiaodijine() {
            return jieanbiaodijine;
        }

        public void setJieanbiaodijine(String jieanbiaodijine) {
            this.jieanbiaodijine = jieanbiaodijine;
        }

        public String getApplicant() {
            return applicant;
        }

        public void setApplicant(String applicant) {
            this.applicant = applicant;
        }

        public String getExecutedPerson() {
            return executedPerson;
        }

        public void setExecutedPerson(String executedPerson) {
            this.executedPerson = executedPerson;
        }

        public String getAssistantExecutive() {
            return assistantExecutive;
        }

        public void setAssistantExecutive(String assistantExecutive) {
            this.assistantExecutive = assistantExecutive;
        }

        public String getZxyjwswh() {
            return zxyjwswh;
        }

        public void setZxyjwswh(String zxyjwswh) {
            this.zxyjwswh = zxyjwswh;
        }

        public Object getZhixingzhutiDTOList() {
            return zhixingzhutiDTOList;
        }

        public void setZhixingzhutiDTOList(Object zhixingzhutiDTOList) {
            this.zhixingzhutiDTOList = zhixingzhutiDTOList;
        }

        /**
         * Returns 0 because none of the parceled values is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(anjianbiaoshi);
            dest.writeString(anhao);
            dest.writeString(anjianleixingdaima);
            dest.writeString(anjianleixingdaimamingcheng);
            dest.writeString(chengbanren);
            dest.writeString(jingbanfayuan);
            dest.writeString(suoshugaoyuan);
            dest.writeString(chengbanrenId);
            dest.writeString(liananyou);
            dest.writeString(liananyoumiaoshu);
            dest.writeString(jieanbiaodijine);
            dest.writeString(applicant);
            dest.writeString(executedPerson);
            dest.writeString(assistantExecutive);
            dest.writeString(assistantExecutiveIds);
            dest.writeString(zxyjwswh);
            dest.writeString(jieanfangshi);
            dest.writeString(jieanriqi);
            dest.writeString(anjianjinzhanjieduan);
            dest.writeString(yzxbdje);
            dest.writeInt(guanliananjian);
        }

        /**
         * Rebuilds a DataBean by handing the Parcel to the protected constructor, which consumes
         * the values in the order writeToParcel produced them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }
            @Override
            public DataBean[] newArray(int size) {
                // Allocates an array of the requested size whose elements are all null.
                return new DataBean[size];
            }
        };
    }
}
