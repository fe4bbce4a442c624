/*
 * Holds one page of property registrations: data gives the page count and the records, and each
 * record carries three strings plus three lists of nested beans. RecordsBean and its three nested
 * types implement Parcelable, while the outer reply and DataBean do not, so a single record and
 * everything under it can be put in a Parcel. Each Parcelable type writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in the same order, and nested lists
 * go through the element type's CREATOR.
 */
package com.sylavex.lawwisdom.execute.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the property registrations of a case, one page.
 */
public class PropertyregistrationBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Number of pages in the whole listing; records holds only the rows of this one.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /** Parcelable: a registration is handed to its detail screen in an Intent. */
        public static class RecordsBean implements Parcelable {

            /**
             * Only these six fields cross a Parcel; a field added later is lost on the way unless
             * both the constructor and writeToParcel handle it.
             */
            private String id;
            private String anhao;
            private String chengbanrenmingcheng;
            private List<SqrBean> sqr;
            private List<ZhixingzhutiBean> zhixingzhuti;
            private List<CaiChanDengJisBean> caiChanDengJis;

            /**
             * Declaring only this constructor removes the implicit no-argument one. Reads must
             * follow writeToParcel exactly: the strings id, anhao, chengbanrenmingcheng, then the
             * sqr, zhixingzhuti and caiChanDengJis lists; swapping two reads shifts every later
             * value.
             */
            protected RecordsBean(Parcel in) {
                id = in.readString();
                anhao = in.readString();
                chengbanrenmingcheng = in.readString();
                // Each list is rebuilt through its element CREATOR; a list written as null reads
                // back as null, not as an empty list.
                sqr = in.createTypedArrayList(SqrBean.CREATOR);
                zhixingzhuti = in.createTypedArrayList(ZhixingzhutiBean.CREATOR);
                caiChanDengJis = in.createTypedArrayList(CaiChanDengJisBean.CREATOR);
            }

            /**
             * flags is ignored; the same bytes are written for every flag value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(anhao);
                dest.writeString(chengbanrenmingcheng);
                // writeTypedList writes the size and then each element through its own
                // writeToParcel, or -1 for a null list.
                dest.writeTypedList(sqr);
                dest.writeTypedList(zhixingzhuti);
                dest.writeTypedList(caiChanDengJis);
            }

            /**
             * 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks the creator up by this exact public static final name when
             * unparceling, so renaming it breaks reading.
             */
            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel in) {
                    return new RecordsBean(in);
                }

                // Returns an array of the given size filled with nulls.
                @Override
                public RecordsBean[] newArray(int size) {
                    return new RecordsBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public String getAnhao() {
                return anhao;
            }

            public String getChengbanrenmingcheng() {
                return chengbanrenmingcheng;
            }

            public List<SqrBean> getSqr() {
                return sqr;
            }

            public List<ZhixingzhutiBean> getZhixingzhuti() {
                return zhixingzhuti;
            }

            public List<CaiChanDengJisBean> getCaiChanDengJis() {
                return caiChanDengJis;
            }

            /**
             * Its Parcel form is a single string, so it must be read with SqrBean.CREATOR,
             * matching the writeTypedList call in RecordsBean.
             */
            public static class SqrBean implements Parcelable {

                private String mingcheng;

                protected SqrBean(Parcel in) {
                    mingcheng = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(mingcheng);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<SqrBean> CREATOR = new Creator<SqrBean>() {
                    @Override
                    public SqrBean createFromParcel(Parcel in) {
                        return new SqrBean(in);
                    }

                    @Override
                    public SqrBean[] newArray(int size) {
                        return new SqrBean[size];
                    }
                };

                public String getMingcheng() {
                    return mingcheng;
                }
            }

            /**
             * Same layout as SqrBean but a separate type with its own CREATOR; swapping the two
             * creators in RecordsBean would leave each list holding the wrong element type.
             */
            public static class ZhixingzhutiBean implements Parcelable {

                private String mingcheng;

                protected ZhixingzhutiBean(Parcel in) {
                    mingcheng = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(mingcheng);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<ZhixingzhutiBean> CREATOR = new Creator<ZhixingzhutiBean>() {
                    @Override
                    public ZhixingzhutiBean createFromParcel(Parcel in) {
                        return new ZhixingzhutiBean(in);
                    }

                    @Override
                    public ZhixingzhutiBean[] newArray(int size) {
                        return new ZhixingzhutiBean[size];
                    }
                };

                public String getMingcheng() {
                    return mingcheng;
                }
            }

            public static class CaiChanDengJisBean implements Parcelable {

                private String sourceId;
                private String anjianbiaoshi;
                private String caichanleixing;
                private String caichanleixingname;
                private String suoyouren;
                private String newIcon;

                /**
                 * Six string reads in the order writeToParcel uses: sourceId, anjianbiaoshi,
                 * caichanleixing, caichanleixingname, suoyouren, newIcon.
                 */
                protected CaiChanDengJisBean(Parcel in) {
                    sourceId = in.readString();
                    anjianbiaoshi = in.readString();
                    caichanleixing = in.readString();
                    caichanleixingname = in.readString();
                    suoyouren = in.readString();
                    newIcon = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Any change to this order must be made in the constructor above too.
                    dest.writeString(sourceId);
                    dest.writeString(anjianbiaoshi);
                    dest.writeString(caichanleixing);
                    dest.writeString(caichanleixingname);
                    dest.writeString(suoyouren);
                    dest.writeString(newIcon);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<CaiChanDengJisBean> CREATOR = new Creator<CaiChanDengJisBean>() {
                    @Override
                    public CaiChanDengJisBean createFromParcel(Parcel in) {
                        return new CaiChanDengJisBean(in);
                    }

                    @Override
                    public CaiChanDengJisBean[] newArray(int size) {
                        return new CaiChanDengJisBean[size];
                    }
                };

                public String getSourceId() {
                    return sourceId;
                }

                public String getAnjianbiaoshi() {
                    return anjianbiaoshi;
                }

                public String getCaichanleixing() {
                    return caichanleixing;
                }

                public String getCaichanleixingname() {
                    return caichanleixingname;
                }

                public String getSuoyouren() {
                    return suoyouren;
                }

                public String getNewIcon() {
                    return newIcon;
                }
            }
        }
    }
}
