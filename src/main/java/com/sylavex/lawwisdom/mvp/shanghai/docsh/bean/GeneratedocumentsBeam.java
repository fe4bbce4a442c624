package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of making a document (/cm/exwritmake/...): data is the id of the new document.
 */
public class GeneratedocumentsBeam extends ExecuteBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
