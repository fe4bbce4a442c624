/*
 * Contract for adding a case remark: the model takes file paths and form fields and reports a
 * GetBaseBean or an error through its callback, and the view receives the result.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark.add;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.HashMap;
import java.util.List;

interface AddCaseRemarkContract{

  interface View extends DialogView {
    void addCaseComment(GetBaseBean getBaseBean);
  }

  interface Model {
    void addCaseComment(List<String> fileMD5, HashMap<String, String> body, BeanCallBack<GetBaseBean> callBack);
  }
}
