/*
 * Parsed response for the presenter's document-style requests, holding the entry list in data.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.documentStyle;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class DocumentStyleBean extends ExecuteBaseBean {

    public List<DocDescBean> data;

}
