package com.sylavex.lawwisdom.mvp.health.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * The address of the exported statistics sheet.
 */
public class ExportDataBean extends GetBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
