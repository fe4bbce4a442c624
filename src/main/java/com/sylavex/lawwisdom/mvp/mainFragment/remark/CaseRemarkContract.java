/*
 * Contract of the remark list: the model requests a page of a case's remarks through a
 * BeanCallBack, and the view receives the parsed page.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.DialogView;

interface CaseRemarkContract {
    interface View extends DialogView {

        void getCaseCommentList( GetCaseRemaekBaseBean bean);

    }

    interface Model {
        void getCaseCommentList(int pageIndex,int pageSize,String ajbs, BeanCallBack<GetCaseRemaekBaseBean> callBack);

    }


}
