/*
 * Reply holding one position: latitude and longitude as doubles plus an address string, all with
 * getters and setters.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Reply of the court centre position request.
 */
public class GetCenterDataBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Doubles default to 0.0, so an unset position reads as 0, 0 rather than as missing.
         */
        private double lat;
        private double lng;
        private String address;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
