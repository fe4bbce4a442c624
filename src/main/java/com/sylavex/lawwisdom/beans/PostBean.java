package com.sylavex.lawwisdom.beans;

/**
 * A duty the user can choose: label shown, value sent.
 */
public class PostBean {

    public String label;
    public String value;

    public PostBean(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
