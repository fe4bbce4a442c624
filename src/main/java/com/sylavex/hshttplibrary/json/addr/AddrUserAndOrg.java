/*
 * Holds one parsed address-book result of organizations and users as two parallel arrays that
 * callers read and replace through plain getters and setters.
 */
package com.sylavex.hshttplibrary.json.addr;

public class AddrUserAndOrg {

    /**
     * Null until set; no copy is made, so changes to the passed array show through.
     */
    AddrOrg[] organizations;

    AddrUser[] users;

    //-----------------------------------------gets & sets--------------------------------------------

    public AddrOrg[] getOrganizations() {
        return organizations;
    }

    public void setOrganizations(AddrOrg[] organizations) {
        this.organizations = organizations;
    }


    public AddrUser[] getUsers() {
        return users;
    }

    public void setUsers(AddrUser[] users) {
        this.users = users;
    }
}
