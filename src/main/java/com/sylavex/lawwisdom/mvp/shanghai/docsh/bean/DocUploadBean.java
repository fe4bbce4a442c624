package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of uploading a custom template or removing documents: data is the id returned.
 */
public class DocUploadBean extends ExecuteBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
