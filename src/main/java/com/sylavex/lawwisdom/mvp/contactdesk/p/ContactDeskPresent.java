/*
 * Presenter that posts an empty parameter map to the case-number-type endpoint and passes either
 * the returned data list or the error to the attached view.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.p;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.contactdesk.v.ContactDeskView;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class ContactDeskPresent extends BasePresenter<ContactDeskView> {

    public ContactDeskPresent(ContactDeskView mvpView) {
        attachView(mvpView);
    }

    /**
     * 获取案号类型列表
     */
    public void getCaseNoTypeList() {
        // Each view call is guarded because the view may be detached before the request starts or
        // finishes.
        if (mvpView != null) {
            mvpView.showDialog();
        }

        String url = ExecuteConstants.GET_CASE_NO_TYPE_LIST;
        HashMap<String, String> map = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(url, map, new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(GetCaseNoTyleListBean bean) {
                // Neither callback calls hideDialog in this class; they only hand the result or
                // the error to the view.
                if (mvpView != null) {
                    mvpView.setCaseNoTypeList(bean.getData());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }

            }
        }, GetCaseNoTyleListBean.class);
    }
}
