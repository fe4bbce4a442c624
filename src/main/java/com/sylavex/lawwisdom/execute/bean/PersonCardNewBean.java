/*
 * Holds the ID-card check reply, whose data object has one status kept as a string, not an int.
 */
package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the ID-card check: status "0", "1" or "2".
 */
public class PersonCardNewBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
