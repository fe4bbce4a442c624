/*
 * Maps one page of cases, holding total and pages as text and a list of RecordsBean. Each
 * RecordsBean extends CaseBean and writes itself to a Parcel: CaseBean's part first, then this
 * class's strings, then the two party lists and the selected flag. It reads them back in the same
 * order. The party beans write and read only their name, and each party type brings its own
 * CREATOR so the typed lists can be rebuilt.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of cases (案件列表) of the case search, the jurisdiction and the case pickers. A
 * RecordsBean is the case itself and travels between screens as a Parcelable (extras "caseInfo",
 * "caseBean", "caseInfoList"); its id is the case identifier (ajbs).
 */
public class ExecuteCaseListBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both counts are kept as text, so a caller parses them before doing arithmetic; a missing
         * value stays null.
         */
        private String total;
        private String pages;
        private List<RecordsBean> records;

        public String getTotal() {
            return total;
        }

        public String getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends CaseBean {
            private String id;
            private String anhao;
            private String lianriqi;
            /** "1" for a case entered by hand. */
            private String manual;
            private String chengbanren;
            private String chengbanrenmingcheng;
            private String chengbanbumenbiaoshi;
            private String anjianleixingdaima;
            private String anjianjinzhanjieduan;
            private List<SqrBean> sqr;
            private List<ZhixingzhutiBean> zhixingzhuti;
            /** Ticked in a picker; not part of the server's answer. */
            private boolean selected;

            /**
             * Passes null for both of CaseBean's values; the fields here stay null until they are
             * filled.
             */
            public RecordsBean() {
                super(null, null);
            }

            public RecordsBean(String id, String anhao) {
                // Passes anhao first and id second to CaseBean, the reverse of this constructor's
                // own order, and also keeps both values here for this class's getters.
                super(anhao, id);
                this.id = id;
                this.anhao = anhao;
            }

            protected RecordsBean(Parcel in) {
                // Must read in exactly the order writeToParcel writes: CaseBean's part first, then
                // each field. Adding a field means inserting its read and its write at the same
                // position, or every later value shifts.
                super(in);
                id = in.readString();
                anhao = in.readString();
                lianriqi = in.readString();
                manual = in.readString();
                chengbanren = in.readString();
                chengbanrenmingcheng = in.readString();
                chengbanbumenbiaoshi = in.readString();
                anjianleixingdaima = in.readString();
                anjianjinzhanjieduan = in.readString();
                // Returns null when a null list was written, because writeTypedList marks null
                // with -1; a written empty list comes back empty.
                sqr = in.createTypedArrayList(SqrBean.CREATOR);
                zhixingzhuti = in.createTypedArrayList(ZhixingzhutiBean.CREATOR);
                // The tick travels with the parcel, so a case picked on one screen arrives still
                // picked.
                selected = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes CaseBean's part first because the Parcel constructor hands the stream to
                // super before reading its own fields.
                super.writeToParcel(dest, flags);
                dest.writeString(id);
                dest.writeString(anhao);
                dest.writeString(lianriqi);
                dest.writeString(manual);
                dest.writeString(chengbanren);
                dest.writeString(chengbanrenmingcheng);
                dest.writeString(chengbanbumenbiaoshi);
                dest.writeString(anjianleixingdaima);
                dest.writeString(anjianjinzhanjieduan);
                dest.writeTypedList(sqr);
                dest.writeTypedList(zhixingzhuti);
                // One byte holds the flag, 1 for true and 0 for false; any non-zero byte reads
                // back as true.
                dest.writeByte((byte) (selected ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcelable requires this static field named CREATOR to rebuild a RecordsBean from a
             * parcel, for example from the caseInfoList extra.
             */
            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel in) {
                    return new RecordsBean(in);
                }

                @Override
                public RecordsBean[] newArray(int size) {
                    return new RecordsBean[size];
                }
            };

            @Override
            public String getId() {
                return id;
            }

            public String getAnhao() {
                return anhao;
            }

            public String getLianriqi() {
                return lianriqi;
            }

            public String getManual() {
                return manual;
            }

            public String getChengbanren() {
                return chengbanren;
            }

            public String getChengbanrenmingcheng() {
                return chengbanrenmingcheng;
            }

            public String getChengbanbumenbiaoshi() {
                return chengbanbumenbiaoshi;
            }

            public String getAnjianleixingdaima() {
                return anjianleixingdaima;
            }

            public String getAnjianjinzhanjieduan() {
                return anjianjinzhanjieduan;
            }

            public List<SqrBean> getSqr() {
                return sqr;
            }

            public List<ZhixingzhutiBean> getZhixingzhuti() {
                return zhixingzhuti;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /** An applicant (申请人) of the case. */
            public static class SqrBean extends PartyBean {
                public static final Creator<SqrBean> CREATOR = new Creator<SqrBean>() {
                    @Override
                    public SqrBean createFromParcel(Parcel in) {
                        // Reads only the name, matching PartyBean.writeToParcel, which writes only
                        // mingcheng. A field added to PartyBean must also be read here and in
                        // ZhixingzhutiBean's CREATOR.
                        SqrBean bean = new SqrBean();
                        bean.mingcheng = in.readString();
                        return bean;
                    }

                    @Override
                    public SqrBean[] newArray(int size) {
                        return new SqrBean[size];
                    }
                };
            }

            /** A respondent (被执行人) of the case. */
            public static class ZhixingzhutiBean extends PartyBean {
                public static final Creator<ZhixingzhutiBean> CREATOR = new Creator<ZhixingzhutiBean>() {
                    @Override
                    public ZhixingzhutiBean createFromParcel(Parcel in) {
                        ZhixingzhutiBean bean = new ZhixingzhutiBean();
                        bean.mingcheng = in.readString();
                        return bean;
                    }

                    @Override
                    public ZhixingzhutiBean[] newArray(int size) {
                        return new ZhixingzhutiBean[size];
                    }
                };
            }

            /**
             * Holds the name that both party types share. Because it is abstract it has no
             * CREATOR, so each subclass supplies one that reads the single string written here.
             */
            abstract static class PartyBean implements Parcelable {
                String mingcheng;

                public String getMingcheng() {
                    return mingcheng;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(mingcheng);
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
}
