/*
 * Plain holder pairing a province court code and a token with a list of selected address-book
 * users. There is no validation: the setter stores the list reference as given, so later changes
 * to the caller's list show through the getter.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import java.util.List;

public class AddressBookStrBean {
    private String provinceCourtCode;
    private String token;
    /**
     * The element type is the AddressBookSelectUserListBean class nested in AddressBookBean.
     */
    private List<AddressBookBean.AddressBookSelectUserListBean> addressBookSelectUserList;


    public String getProvinceCourtCode() {
        return provinceCourtCode;
    }

    public void setProvinceCourtCode(String provinceCourtCode) {
        this.provinceCourtCode = provinceCourtCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<AddressBookBean.AddressBookSelectUserListBean> getAddressBookSelectUserList() {
        return addressBookSelectUserList;
    }

    public void setAddressBookSelectUserList(List<AddressBookBean.AddressBookSelectUserListBean> addressBookSelectUserList) {
        this.addressBookSelectUserList = addressBookSelectUserList;
    }
}
