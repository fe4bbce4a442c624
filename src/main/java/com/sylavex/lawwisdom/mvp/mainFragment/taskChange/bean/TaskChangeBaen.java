/*
 * Wraps one page of task records under data: pages gives the page count as text, and records holds
 * the rows of that page. Each RecordsBean implements Parcelable, so it can go into an Intent or
 * Bundle. Instead of writing its fields one by one, it writes its whole JSON form as a single
 * string and reads it back with Gson. The nested FjBean and LcBean need no Parcelable code of
 * their own, because Gson serializes them inside that string. Only readnumber has a setter, so it
 * is the one record value the app changes after loading.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of flow tasks (任务流转) of a list: to assign, to handle, handled or launched by the user.
 */
public class TaskChangeBaen extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text, not a number: TaskCompletedFragment turns it into lastPage with Integer.valueOf. A
         * value such as "3" lets it load pages 2 and 3, and anything non-numeric throws there.
         */
        private String pages;
        /**
         * Null when never filled; getRecords returns this stored list itself, not a copy.
         */
        private List<RecordsBean> records;

        public String getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A task: the case, what to do (rwms) by when (wcqx), state (rwzt, "4" done), its result (bljg "1" success) and the latest flow step (lc). It travels between the task screens as a Parcelable.
         */
        public static class RecordsBean implements Parcelable {
            private String id;
            private String anhao;
            private String cbrid;
            private String cbrxm;
            private String fbrId;
            private String fbrxm;
            private String fbsj;
            private String rwms;
            private String rwzt;
            private String wcqx;
            private String wczt;
            private String zxcs;
            private String bljg;
            private String blsj;
            /**
             * TaskCompletedFragment treats any non-null star as a rated task, whatever its text.
             */
            private String star;
            private String plsm;
            private String xzrid;
            private String fjsm;
            /** number of reminders */
            private int urge;
            /** unread changes */
            private int readnumber;
            private List<FjBean> fj;
            private LcBean lc;

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Builds a new Gson for every write and serializes this record, with its nested fj
                // list and lc, into one string; flags are ignored. Gson skips static fields by
                // default, so CREATOR is not part of the text.
                dest.writeString(new Gson().toJson(this));
            }
            @Override
            public int describeContents() {
                // Zero because the parcel holds only a string and no file descriptors.
                return 0;
            }
            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel in) {
                    // Must read exactly the one string that writeToParcel wrote. The record read
                    // back is a new object built from that JSON, so changes to it do not reach the
                    // sender's copy.
                    return new Gson().fromJson(in.readString(), RecordsBean.class);
                }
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

            public String getCbrid() {
                return cbrid;
            }

            public String getCbrxm() {
                return cbrxm;
            }

            public String getFbrId() {
                return fbrId;
            }

            public String getFbrxm() {
                return fbrxm;
            }

            public String getFbsj() {
                return fbsj;
            }

            public String getRwms() {
                return rwms;
            }

            public String getRwzt() {
                return rwzt;
            }

            public String getWcqx() {
                return wcqx;
            }

            public String getWczt() {
                return wczt;
            }

            public String getZxcs() {
                return zxcs;
            }

            public String getBljg() {
                return bljg;
            }

            public String getBlsj() {
                return blsj;
            }

            public String getStar() {
                return star;
            }

            public String getPlsm() {
                return plsm;
            }

            public String getXzrid() {
                return xzrid;
            }

            public String getFjsm() {
                return fjsm;
            }

            public int getUrge() {
                return urge;
            }

            public int getReadnumber() {
                return readnumber;
            }

            /**
             * The only setter on a record. TaskCompletedFragment sets it to 0 when the row is
             * opened, which changes only the record held in memory.
             */
            public void setReadnumber(int readnumber) {
                this.readnumber = readnumber;
            }

            public List<FjBean> getFj() {
                return fj;
            }

            public LcBean getLc() {
                return lc;
            }

            /**
             * An attachment: its path on the file server.
             */
            public static class FjBean {
                private String cclj;

                public String getCclj() {
                    return cclj;
                }
            }

            /**
             * The last step of the task's flow: who handled it, when, what was done, and its attachments.
             */
            public static class LcBean {
                private String clrxm;
                private String clsj;
                private String czsm;
                private String fjsm;
                private List<FjBean> fj;

                public String getClrxm() {
                    return clrxm;
                }

                public String getClsj() {
                    return clsj;
                }

                public String getCzsm() {
                    return czsm;
                }

                public String getFjsm() {
                    return fjsm;
                }

                public List<FjBean> getFj() {
                    return fj;
                }
            }
        }
    }
}
