/*
 * Connects AddCaseActivity to AddCaseModel. Each public method starts a request and, in its
 * callback, forwards the result or the error to the attached view. All but the type-list request
 * show the progress dialog first and hide it before forwarding. Callbacks check mvpView for null
 * because a reply can arrive after it has been cleared.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.addcase;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class AddCasePersenter extends BasePresenter<AddCaseContract.View> {

    private AddCaseContract.Model mModel;

    public AddCasePersenter(AddCaseContract.View view) {
        // The view is attached before any request, since every method reads mvpView.
        this.attachView(view);
        mModel = new AddCaseModel();
    }

    public void existsAnHao(String anhao) {
        // showDialog runs without a null check, so these methods must be called while a view is
        // attached.
        this.mvpView.showDialog();
        mModel.existsAnHao(anhao, new BeanCallBack<GetBaseExistsBean>() {

            @Override
            public void onSuccess(GetBaseExistsBean bean) {
                // Both outcomes hide the progress dialog; on failure the error goes to handleError
                // instead of existsAnHao.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.existsAnHao(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void addCase(String anhao, String jingbanfayuan, String chengbanren, String anjianleixingdaima, String fzzxrCode) {
        this.mvpView.showDialog();
        // Uses addExeCase, the query-string request, and hands the ExecuteBaseBean reply to the
        // view's addCase.
        mModel.addExeCase(anhao, jingbanfayuan, chengbanren, anjianleixingdaima, fzzxrCode, new BeanCallBack<ExecuteBaseBean>() {

            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addCase(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void getCbr() {
        this.mvpView.showDialog();
        // The staff list is requested for the logged-in user's court.
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();
        mModel.getCbr(courtId, new BeanCallBack<NewCbrBean>() {

            @Override
            public void onSuccess(NewCbrBean cbrBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getCbr(cbrBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * Calls HttpExcueWorkUtils directly rather than through the model, and shows no progress
     * dialog.
     */
    public void getCaseNoTypeList() {
        HashMap<String, String> map = new HashMap<>();
        // Sends type "1" as a form field.
        map.put("type", "1");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CASE_NO_TYPE_LIST, map, new BeanCallBack<GetCaseNoTyleListBean>() {

            @Override
            public void onSuccess(GetCaseNoTyleListBean getBaseExistsBean) {
                if (mvpView != null) {
                    // Only the data list is forwarded; the view takes its first entry as the
                    // default.
                    mvpView.setCaseNoTypeList(getBaseExistsBean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, GetCaseNoTyleListBean.class);
    }
}
