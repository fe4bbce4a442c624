package net.melvono.yq.bean;

import java.io.Serializable;

/**
 * One choice of a filter list: the code sent to the server and the text shown.
 */
public class FilterTypeBean implements Serializable {
    private String code;
    private String value;

    public FilterTypeBean(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
