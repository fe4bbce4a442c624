/*
 * Wraps ExecuteBaseBean with a list of DataBean groups. Each group holds beizhixingren,
 * caichanmingcheng and caichanmingchengType, plus a list of ContentBean items that repeat those
 * three fields next to their own. Both nested types implement Android's Parcelable, so a group and
 * its items can be written into a Parcel and rebuilt through each type's CREATOR. DataBean writes
 * its own three fields and then the item list, and ContentBean writes its eight fields in turn.
 * Reading relies on the same order.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.ArrayList;
import java.util.List;

public class PropertyListShBean extends ExecuteBaseBean {

    /**
     * The outer wrapper is not Parcelable itself; only the DataBean entries in this list can be
     * parcelled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String beizhixingren;
        private String caichanmingcheng;
        private int caichanmingchengType;
        /**
         * Filled by setContent or by the Parcel constructor, which always makes a fresh list;
         * otherwise it is null until set.
         */
        private List<ContentBean> content;

        public String getBeizhixingren() {
            return beizhixingren;
        }

        public void setBeizhixingren(String beizhixingren) {
            this.beizhixingren = beizhixingren;
        }

        public String getCaichanmingcheng() {
            return caichanmingcheng;
        }

        public void setCaichanmingcheng(String caichanmingcheng) {
            this.caichanmingcheng = caichanmingcheng;
        }

        public int getCaichanmingchengType() {
            return caichanmingchengType;
        }

        public void setCaichanmingchengType(int caichanmingchengType) {
            this.caichanmingchengType = caichanmingchengType;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Its fields repeat those of DataBean, so each item keeps its own copy of beizhixingren,
         * caichanmingcheng and caichanmingchengType; changing the group's values does not change
         * its items.
         */
        public static class ContentBean implements Parcelable {
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            private String number;
            private String rest;
            private String organization;
            private String ownership;
            private int registration;
            private String caichanmingcheng;
            private int caichanmingchengType;
            private String beizhixingren;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getRest() {
                return rest;
            }

            public void setRest(String rest) {
                this.rest = rest;
            }

            public String getOrganization() {
                return organization;
            }

            public void setOrganization(String organization) {
                this.organization = organization;
            }

            public String getOwnership() {
                return ownership;
            }

            public void setOwnership(String ownership) {
                this.ownership = ownership;
            }

            public int getRegistration() {
                return registration;
            }

            public void setRegistration(int registration) {
                this.registration = registration;
            }

            public String getCaichanmingcheng() {
                return caichanmingcheng;
            }

            public void setCaichanmingcheng(String caichanmingcheng) {
                this.caichanmingcheng = caichanmingcheng;
            }

            public int getCaichanmingchengType() {
                return caichanmingchengType;
            }

            public void setCaichanmingchengType(int caichanmingchengType) {
                this.caichanmingchengType = caichanmingchengType;
            }

            public String getBeizhixingren() {
                return beizhixingren;
            }

            public void setBeizhixingren(String beizhixingren) {
                this.beizhixingren = beizhixingren;
            }

            /**
             * Returning 0 tells the Parcelable framework that the written data holds no file
             * descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the read order in ContentBean(Parcel), because values
                // are read back by position. Moving or adding a write without the matching read
                // shifts every later field; for example, swapping number and organization here
                // would load each into the other's field.
                dest.writeString(this.beizhixingren);
                dest.writeString(this.caichanmingcheng);
                dest.writeInt(this.caichanmingchengType);
                dest.writeString(this.number);
                dest.writeString(this.organization);
                dest.writeString(this.ownership);
                dest.writeInt(this.registration);
                dest.writeString(this.rest);
            }

            /**
             * Needed for plain construction, since declaring the Parcel constructor removes the
             * implicit no-argument one.
             */
            public ContentBean() {
            }

            protected ContentBean(Parcel in) {
                this.beizhixingren = in.readString();
                this.caichanmingcheng = in.readString();
                this.caichanmingchengType = in.readInt();
                this.number = in.readString();
                this.organization = in.readString();
                this.ownership = in.readString();
                this.registration = in.readInt();
                this.rest = in.readString();
            }

            /**
             * The framework looks up this public static CREATOR field by name to rebuild items.
             * createFromParcel delegates to the protected Parcel constructor, and newArray only
             * allocates an empty typed array.
             */
            public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
                @Override
                public ContentBean createFromParcel(Parcel source) {
                    return new ContentBean(source);
                }

                @Override
                public ContentBean[] newArray(int size) {
                    return new ContentBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.beizhixingren);
            dest.writeString(this.caichanmingcheng);
            dest.writeInt(this.caichanmingchengType);
            // writeList writes each ContentBean through its Parcelable path, so each item's own
            // writeToParcel runs nested inside this group's data, after the three group fields.
            dest.writeList(this.content);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.beizhixingren = in.readString();
            this.caichanmingcheng = in.readString();
            this.caichanmingchengType = in.readInt();
            // A new list is made before readList because readList appends into the list it is
            // given; this also keeps content non-null after unparceling. ContentBean's class
            // loader lets the item type be found by name.
            this.content = new ArrayList<ContentBean>();
            in.readList(this.content, ContentBean.class.getClassLoader());
        }

        /**
         * CREATOR for groups, used the same way as the item CREATOR; newArray(3) returns a
         * DataBean[3] whose three slots are all null.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
