/*
 * Adds a case remark. addCaseComment shows the activity's loading dialog and hands path and map to
 * AddCaseRemarkModel. When the reply arrives it hides the dialog and gives the view either the
 * result or the error. Each UI step is posted with runOnUiThread, so it runs on the main thread
 * whatever thread the model calls back on.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark.add;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.HashMap;
import java.util.List;

/**
 * 添加案件备注
 */
public class AddCaseRemarkPresenter extends BasePresenter<AddCaseRemarkContract.View> {

    /**
     * The activity owns the dialog and the UI thread that each step is posted to; it is also the
     * model's context.
     */
    private BaseActivity mActivity;

    public AddCaseRemarkPresenter(AddCaseRemarkContract.View mvpView,  BaseActivity context) {
        attachView(mvpView);
        mActivity = context;
        // Must follow the mActivity assignment, since the model is built with it.
        mModel = new AddCaseRemarkModel(mActivity);
    }

    private AddCaseRemarkContract.Model mModel;

    public void addCaseComment(List<String> path,
                              HashMap<String,String> map) {
        // Posted rather than called directly, so addCaseComment can be called from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.showDialog();
            }
        });
        mModel.addCaseComment(path,map,new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean data) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mVpView is read when the Runnable runs, not when the reply arrives; if
                        // it is null then, neither the dialog nor the view is touched.
                        if (mvpView != null) {
                            mActivity.disDialog();
                            mvpView.addCaseComment(data);
                        }
                    }
                });
            }

            @Override
            public void onFail(final Error error) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The same check as on success: a null view leaves the error unreported.
                        if (mvpView != null) {
                            mActivity.disDialog();
                            mvpView.handleError(error);
                        }
                    }
                });
            }
        });
    }
}
