/*
 * Holds a paged result whose payload is a DataBean: paging counters, an html string, emcount and a
 * list of ListBean records. Only ListBean implements Parcelable, so single records can be passed
 * through an Android Parcel but the outer bean and DataBean cannot. Parcel data leaves through
 * writeToParcel and comes back through CREATOR, which calls the Parcel constructor. Both walk the
 * same 32 fields in the same order, and every edit must keep that shared order. All other members
 * are plain accessors with no validation, copying or defaults beyond Java's own.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Adds a single DataBean payload to what GetBaseBean declares; data is null until setData runs, so
 * callers must null-check getData() before reading paging fields or the list.
 */
public class ShanghaiGetDirectinBean extends GetBaseBean {

    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, so edits made through it are visible to every
     * holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no copy; passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page container with no behaviour of its own; it is not Parcelable, so passing a page through
     * a Parcel means sending its ListBean records individually.
     */
    public static class DataBean {

        /**
         * Every int counter below starts at 0 and is never checked or derived here, so count,
         * last, firstResult, maxResults, pageIndex, pageSize and emcount can disagree with each
         * other or with list.size().
         */
        private int count;
        private int last;
        private int firstResult;
        private int maxResults;
        /**
         * Kept as a raw String; nothing here parses or escapes it.
         */
        private String html;
        private int pageIndex;
        private int pageSize;
        private int emcount;
        /**
         * Null until setList runs; an empty list and a missing list are different states that
         * callers must tell apart.
         */
        private List<ListBean> list;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getLast() {
            return last;
        }

        public void setLast(int last) {
            this.last = last;
        }

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public int getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(int maxResults) {
            this.maxResults = maxResults;
        }

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public int getEmcount() {
            return emcount;
        }

        public void setEmcount(int emcount) {
            this.emcount = emcount;
        }

        /**
         * Returns the live list passed to setList, not a copy; adding or removing items changes
         * this page directly, and the result may be null.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One Parcelable record of 32 fields: 31 Strings and the boolean isNewRecord. Its parcel
         * layout is written out twice, in the Parcel constructor and in writeToParcel, and the two
         * must stay identical.
         */
        public static class ListBean implements Parcelable {

            private String id;
            /**
             * The only non-String field and so the only one converted when parcelled: written as
             * byte 1 or 0, and any nonzero byte reads back as true.
             */
            private boolean isNewRecord;
            private String remarks;
            private String createDate;
            private String updateDate;
            private String createtime;
            private String yuetanren;
            private String beiyuetanren;
            private String type;
            private String yuetanshiyou;
            private String yuetanneirong;
            private String position;
            private String state;
            private String qixian;
            private String vpath;
            private String ajbs;
            private String vlng;
            private String vlat;
            private String fydm;
            private String ssfy;
            private String dr;
            private String ah;
            private String typeText;
            private String yuetanshiyouText;
            private String yuetanrenName;
            private String zxqk;
            private String yuetanshijian;
            private String whynot;
            private String jieshushijian;
            private String wspath;
            private String wspdfpath;
            /**
             * Last field in both parcel methods; a new field must be added at the same position in
             * the constructor and in writeToParcel, not merely declared here.
             */
            private String blockchain;

            /**
             * Plain accessor; blockchain travels through the Parcel like the other Strings, null
             * included.
             */
            public String getBlockchain() {
                return blockchain;
            }

            public void setBlockchain(String blockchain) {
                this.blockchain = blockchain;
            }


            /**
             * The only constructor, so ListBean has no no-argument constructor. It reads the 32
             * values in exactly the order writeToParcel wrote them. Parcel reads are positional,
             * so swapping, skipping or adding a read shifts every later field onto the wrong
             * value; for example, dropping the remarks read would load the remarks value into
             * createDate.
             */
            protected ListBean(Parcel in) {
                // readString returns null where null was written, so null Strings round-trip
                // unchanged.
                id = in.readString();
                // Mirrors writeToParcel's byte: 1 becomes true, 0 becomes false, and any other
                // nonzero byte would also read as true.
                isNewRecord = in.readByte() != 0;
                remarks = in.readString();
                createDate = in.readString();
                updateDate = in.readString();
                createtime = in.readString();
                yuetanren = in.readString();
                beiyuetanren = in.readString();
                type = in.readString();
                yuetanshiyou = in.readString();
                yuetanneirong = in.readString();
                position = in.readString();
                state = in.readString();
                qixian = in.readString();
                vpath = in.readString();
                ajbs = in.readString();
                vlng = in.readString();
                vlat = in.readString();
                fydm = in.readString();
                ssfy = in.readString();
                dr = in.readString();
                ah = in.readString();
                typeText = in.readString();
                yuetanshiyouText = in.readString();
                yuetanrenName = in.readString();
                zxqk = in.readString();
                yuetanshijian = in.readString();
                whynot = in.readString();
                jieshushijian = in.readString();
                wspath = in.readString();
                wspdfpath = in.readString();
                // Read last because writeToParcel writes it last; after this read the Parcel
                // position sits just past this record.
                blockchain = in.readString();
            }

            /**
             * Android finds this public static CREATOR field by reflection when rebuilding a
             * ListBean from a Parcel; removing or renaming it makes unmarshalling fail.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, which consumes exactly one record from
                    // the Parcel's current position.
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of size slots, all null; the caller fills them.
                    return new ListBean[size];
                }
            };

            /**
             * Plain accessor, as are all getters and setters below; none of them copies, trims or
             * validates, so null and empty strings are stored and returned as given.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * False until set, or until read from a Parcel whose byte was nonzero.
             */
            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getYuetanren() {
                return yuetanren;
            }

            public void setYuetanren(String yuetanren) {
                this.yuetanren = yuetanren;
            }

            public String getBeiyuetanren() {
                return beiyuetanren;
            }

            public void setBeiyuetanren(String beiyuetanren) {
                this.beiyuetanren = beiyuetanren;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getYuetanshiyou() {
                return yuetanshiyou;
            }

            public void setYuetanshiyou(String yuetanshiyou) {
                this.yuetanshiyou = yuetanshiyou;
            }

            public String getYuetanneirong() {
                return yuetanneirong;
            }

            public void setYuetanneirong(String yuetanneirong) {
                this.yuetanneirong = yuetanneirong;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getQixian() {
                return qixian;
            }

            public void setQixian(String qixian) {
                this.qixian = qixian;
            }

            public String getVpath() {
                return vpath;
            }

            public void setVpath(String vpath) {
                this.vpath = vpath;
            }

            public String getAjbs() {
                return ajbs;
            }

            public void setAjbs(String ajbs) {
                this.ajbs = ajbs;
            }

            public String getVlng() {
                return vlng;
            }

            public void setVlng(String vlng) {
                this.vlng = vlng;
            }

            public String getVlat() {
                return vlat;
            }

            public void setVlat(String vlat) {
                this.vlat = vlat;
            }

            public String getFydm() {
                return fydm;
            }

            public void setFydm(String fydm) {
                this.fydm = fydm;
            }

            public String getSsfy() {
                return ssfy;
            }

            public void setSsfy(String ssfy) {
                this.ssfy = ssfy;
            }

            public String getDr() {
                return dr;
            }

            public void setDr(String dr) {
                this.dr = dr;
            }

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            public String getYuetanshiyouText() {
                return yuetanshiyouText;
            }

            public void setYuetanshiyouText(String yuetanshiyouText) {
                this.yuetanshiyouText = yuetanshiyouText;
            }

            public String getYuetanrenName() {
                return yuetanrenName;
            }

            public void setYuetanrenName(String yuetanrenName) {
                this.yuetanrenName = yuetanrenName;
            }

            public String getZxqk() {
                return zxqk;
            }

            public void setZxqk(String zxqk) {
                this.zxqk = zxqk;
            }

            public String getYuetanshijian() {
                return yuetanshijian;
            }

            public void setYuetanshijian(String yuetanshijian) {
                this.yuetanshijian = yuetanshijian;
            }

            public String getWhynot() {
                return whynot;
            }

            public void setWhynot(String whynot) {
                this.whynot = whynot;
            }

            public String getJieshushijian() {
                return jieshushijian;
            }

            public void setJieshushijian(String jieshushijian) {
                this.jieshushijian = jieshushijian;
            }

            public String getWspath() {
                return wspath;
            }

            public void setWspath(String wspath) {
                this.wspath = wspath;
            }

            public String getWspdfpath() {
                return wspdfpath;
            }

            public void setWspdfpath(String wspdfpath) {
                this.wspdfpath = wspdfpath;
            }

            /**
             * Returning 0 declares that no file descriptors are written, which holds because only
             * Strings and a byte are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 32 fields in the same order the Parcel constructor reads them; flags is
             * unused. Example: a record with only id set writes id, byte 0, then 30 null strings.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                // The boolean is narrowed to one byte, 1 or 0, matching the != 0 test on read.
                dest.writeByte((byte) (isNewRecord ? 1 : 0));
                dest.writeString(remarks);
                dest.writeString(createDate);
                dest.writeString(updateDate);
                dest.writeString(createtime);
                dest.writeString(yuetanren);
                dest.writeString(beiyuetanren);
                dest.writeString(type);
                dest.writeString(yuetanshiyou);
                dest.writeString(yuetanneirong);
                dest.writeString(position);
                dest.writeString(state);
                dest.writeString(qixian);
                dest.writeString(vpath);
                dest.writeString(ajbs);
                dest.writeString(vlng);
                dest.writeString(vlat);
                dest.writeString(fydm);
                dest.writeString(ssfy);
                dest.writeString(dr);
                dest.writeString(ah);
                dest.writeString(typeText);
                dest.writeString(yuetanshiyouText);
                dest.writeString(yuetanrenName);
                dest.writeString(zxqk);
                dest.writeString(yuetanshijian);
                dest.writeString(whynot);
                dest.writeString(jieshushijian);
                dest.writeString(wspath);
                dest.writeString(wspdfpath);
                // Written last to match the final read in the constructor.
                dest.writeString(blockchain);
            }
        }
    }
}
