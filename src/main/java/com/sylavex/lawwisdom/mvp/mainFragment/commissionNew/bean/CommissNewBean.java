/*
 * Models one page of commissions. The reply's data holds the paging counts and the records, and
 * each RecordsBean describes one commission from both courts' points of view. RecordsBean is
 * Parcelable through a JSON round trip with Gson: writeToParcel stores the whole object as one
 * string, and CREATOR parses it back. Adding a field therefore needs no parcel code, as long as
 * Gson can map it.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of commissions (委托事项) of the user or court, as entrusting (findEntrustListByUserWt) or entrusted side (findEntrustListByUserSt).
 */
public class CommissNewBean extends ExecuteBaseBean {
    /**
     * This stays null when the reply carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * total counts records on the server, pages counts the pages and current is this reply's page.
     * records holds only this page's commissions.
     */
    public static class DataBean {
        private int total;
        private int pages;
        private int current;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getCurrent() {
            return current;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A commission: the case (ah), the matter (entrustedName / entrustedContent) by the term, both courts with their handlers, and its state wtStatus (0 to assign, 1 assigned, 2 answered, 3 sent back, 4 closed). Travels between the commission screens as a Parcelable ("CommissBean").
         */
        public static class RecordsBean implements Parcelable {
            /**
             * This is the commission's own id, distinct from the case id ajbs and the commission
             * number wtNumber.
             */
            private String id;
            /** case number */
            private String ah;
            /** case id */
            private String ajbs;
            /** commission number */
            private String wtNumber;
            /** the matter */
            private String entrustedName;
            /** details */
            private String entrustedContent;
            /** deadline */
            private String entrustedTerm;
            /** entrusting court id */
            private String wtfy;
            /**
             * The wtfy* fields describe the entrusting court and its handler, and the stfy* fields
             * below mirror them for the entrusted court.
             */
            private String wtfyName;
            private String wtfyCbrId;
            private String wtfyCbrName;
            private String wtfyCbrMobile;
            private String wtDate;
            /** entrusted court id */
            private String stfy;
            private String stfyName;
            private String stfyCbrId;
            private String stfyCbrName;
            private String stfyCbrMobile;
            private String stDate;
            /** attachments, comma separated paths */
            private String stFile;
            /** note on the attachments */
            private String stFileContent;
            /**
             * The state arrives as a string, so a check compares against "0" to "4" as text.
             */
            private String wtStatus;
            /** "0" unread */
            private String isRead;
            /** "1" may be reminded (waiting lists: anything but "0") */
            private String isremind;
            /** days past the term (below 1: days left) */
            private String differDay;
            /**
             * score and scoreExplain are carried as given, with no parsing here.
             */
            private String score;
            private String scoreExplain;
            private String createTime;

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // All fields, including a changed isRead, go across as one JSON string, so a
                // commission passed between screens keeps every value.
                dest.writeString(new Gson().toJson(this));
            }
            @Override
            public int describeContents() {
                // Returns 0 because nothing but a string is written and no file descriptors are
                // involved.
                return 0;
            }
            /**
             * Android finds this by the exact name CREATOR, so it must stay public static final.
             */
            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel in) {
                    // A fresh Gson parses the string written by writeToParcel back into a new
                    // RecordsBean.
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

            public String getAh() {
                return ah;
            }

            public String getAjbs() {
                return ajbs;
            }

            public String getWtNumber() {
                return wtNumber;
            }

            public String getEntrustedName() {
                return entrustedName;
            }

            public String getEntrustedContent() {
                return entrustedContent;
            }

            public String getEntrustedTerm() {
                return entrustedTerm;
            }

            public String getWtfy() {
                return wtfy;
            }

            public String getWtfyName() {
                return wtfyName;
            }

            public String getWtfyCbrId() {
                return wtfyCbrId;
            }

            public String getWtfyCbrName() {
                return wtfyCbrName;
            }

            public String getWtfyCbrMobile() {
                return wtfyCbrMobile;
            }

            public String getWtDate() {
                return wtDate;
            }

            public String getStfy() {
                return stfy;
            }

            public String getStfyName() {
                return stfyName;
            }

            public String getStfyCbrId() {
                return stfyCbrId;
            }

            public String getStfyCbrName() {
                return stfyCbrName;
            }

            public String getStfyCbrMobile() {
                return stfyCbrMobile;
            }

            public String getStDate() {
                return stDate;
            }

            public String getStFile() {
                return stFile;
            }

            public String getStFileContent() {
                return stFileContent;
            }

            public String getWtStatus() {
                return wtStatus;
            }

            public String getIsRead() {
                return isRead;
            }

            /**
             * This is the only setter, so a screen can mark a commission read locally, for example
             * set "1" after opening it, and the change travels in the parcel.
             */
            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getIsremind() {
                return isremind;
            }

            /**
             * differDay is a string. A caller must parse it before comparing it with 1 to tell
             * days overdue from days left.
             */
            public String getDifferDay() {
                return differDay;
            }

            public String getScore() {
                return score;
            }

            public String getScoreExplain() {
                return scoreExplain;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
