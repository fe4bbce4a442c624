/*
 * Carries the people picked in the address book between screens as a Parcelable. The outer bean
 * writes its list with writeTypedList and reads it back with createTypedArrayList through the
 * inner CREATOR, and each person writes its four strings one after another. Both constructors are
 * protected and take a Parcel, so no other constructor is declared in this file.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * People picked in the exchange-area address book (H5 page), handed back to the posting screen.
 */
public class AddressBookBean implements Parcelable {
    /**
     * Null if a null list was written into the parcel; otherwise a new list filled from the
     * parcel.
     */
    private List<AddressBookSelectUserListBean> addressBookSelectUserList;

    protected AddressBookBean(Parcel in) {
        // Reads with the element CREATOR, which must be the same type that writeToParcel wrote, or
        // the elements come back wrong.
        addressBookSelectUserList = in.createTypedArrayList(AddressBookSelectUserListBean.CREATOR);
    }

    public List<AddressBookSelectUserListBean> getAddressBookSelectUserList() {
        return addressBookSelectUserList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size, or -1 for a null list, and then each person through its
        // own writeToParcel.
        dest.writeTypedList(addressBookSelectUserList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so there are no special contents to report.
        return 0;
    }

    /**
     * Lets Android rebuild the bean from a Bundle or Intent extra; newArray serves arrays of the
     * type.
     */
    public static final Creator<AddressBookBean> CREATOR = new Creator<AddressBookBean>() {
        @Override
        public AddressBookBean createFromParcel(Parcel in) {
            return new AddressBookBean(in);
        }

        @Override
        public AddressBookBean[] newArray(int size) {
            return new AddressBookBean[size];
        }
    };

    /**
     * A picked person: user id, court id and short name, and the name shown (set to "@name " once
     * mentioned).
     */
    public static class AddressBookSelectUserListBean implements Parcelable {
        private String id;
        private String courtId;
        private String shortName;
        private String name;

        /**
         * Reads in the same order that writeToParcel writes, id, courtId, shortName, name;
         * changing one side alone would shift every value into the wrong field.
         */
        protected AddressBookSelectUserListBean(Parcel in) {
            id = in.readString();
            courtId = in.readString();
            shortName = in.readString();
            name = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getCourtId() {
            return courtId;
        }

        public String getShortName() {
            return shortName;
        }

        public String getName() {
            return name;
        }

        /**
         * name is the only field with a setter, so only the shown text can change after the bean
         * is read from a parcel.
         */
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings survive the trip, since writeString and readString both carry null.
            dest.writeString(id);
            dest.writeString(courtId);
            dest.writeString(shortName);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Needed by createTypedArrayList in the outer constructor to rebuild each person.
         */
        public static final Creator<AddressBookSelectUserListBean> CREATOR = new Creator<AddressBookSelectUserListBean>() {
            @Override
            public AddressBookSelectUserListBean createFromParcel(Parcel in) {
                return new AddressBookSelectUserListBean(in);
            }

            @Override
            public AddressBookSelectUserListBean[] newArray(int size) {
                return new AddressBookSelectUserListBean[size];
            }
        };
    }
}
