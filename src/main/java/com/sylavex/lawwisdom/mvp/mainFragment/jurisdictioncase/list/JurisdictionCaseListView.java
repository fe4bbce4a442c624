package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.list;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;

import java.util.List;

/**
 * The case list of a court of the jurisdiction: view and model.
 */
public interface JurisdictionCaseListView {

    interface View extends DialogView {
        void getJurisdictionCaseList(GetJurisdictionListBean bean);

        void searchJurisdictionCaseList(GetJurisdictionListBean bean);

        void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> list);
    }

    interface Model {
        /**
         * @param court   the court
         * @param keyWord case number or party, "" for all
         * @param caseNo  kind of case number, "" for all
         */
        void getJurisdictionCaseList(String court, String keyWord, int page, int rows, String caseNo,
                                     BeanCallBack<GetJurisdictionListBean> callBack);
    }
}
