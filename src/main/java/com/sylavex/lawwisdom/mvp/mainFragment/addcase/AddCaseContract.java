/*
 * Declares the two sides of the add-case screen. View receives the presenter's results (existence
 * check, add result, staff list, case-number types) and, through DialogView, shows and hides
 * progress and handles errors. Model sends the matching network requests and reports each reply
 * through a BeanCallBack.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.addcase;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;

import java.util.List;

interface AddCaseContract {

    interface View extends DialogView {

        void existsAnHao(GetBaseExistsBean bean);

        void addCase(ExecuteBaseBean bean);

        void getCbr(NewCbrBean bean);

        void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> data);
    }

    interface Model {

        void existsAnHao(String anhao, BeanCallBack<GetBaseExistsBean> beanCallBack);

        void addCase(String json, BeanCallBack<GetAddCaseBean> beanCallBack);

        void getCbr(String courtId, BeanCallBack<NewCbrBean> beanCallBack);

        /**
         * Parameters follow the order in which AddCaseModel writes them into the query string.
         */
        void addExeCase(String anhao, String jingbanfayuan, String chengbanren, String anjianleixingdaima, String fzzxrCode, BeanCallBack<ExecuteBaseBean> beanCallBack);
    }
}
