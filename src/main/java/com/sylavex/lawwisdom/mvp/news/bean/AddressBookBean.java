package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The exchange-area address book: the persons and courts that can be notified.
 */
public class AddressBookBean extends ExecuteBaseBean implements Serializable {
    private List<AddressBookSelectUserListBean> addressBookSelectUserList;

    public List<AddressBookSelectUserListBean> getAddressBookSelectUserList() {
        return addressBookSelectUserList;
    }

    public static class AddressBookSelectUserListBean implements Serializable {
        private String id;
        private String courtId;
        private String name;
        private String shortName;

        public String getId() {
            return id;
        }

        public String getCourtId() {
            return courtId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortName() {
            return shortName;
        }
    }
}
