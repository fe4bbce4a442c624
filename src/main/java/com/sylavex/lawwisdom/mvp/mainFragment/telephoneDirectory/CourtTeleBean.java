package com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory;

/**
 * A court of the telephone directory (电话簿): its key (pk_corp) and name.
 */
public class CourtTeleBean {
    private String pk_corp;
    private String unitname;

    public String getPk_corp() {
        return pk_corp;
    }

    public String getUnitname() {
        return unitname;
    }
}
