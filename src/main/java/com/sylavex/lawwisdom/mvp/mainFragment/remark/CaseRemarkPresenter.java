/*
 * Drives the remark list. getCaseCommentList shows the view's dialog and asks CaseRemarkModel for
 * the page. When the reply arrives it hides the dialog and passes either the page or the error to
 * the view.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;

public class  CaseRemarkPresenter extends BasePresenter<CaseRemarkContract.View> {
    private CaseRemarkContract.Model mModel;
    public CaseRemarkPresenter(CaseRemarkContract.View view, Context context) {
        attachView(view);
        // The model gets the context passed in here.
        mModel = new CaseRemarkModel(context);
    }

    public void getCaseCommentList(int pageIndex,int pageSize,String ajbs ) {
        // Shown before the request, so the dialog is already up whichever callback comes first.
        mvpView.showDialog();
        mModel.getCaseCommentList(pageIndex,pageSize,ajbs, new BeanCallBack<GetCaseRemaekBaseBean>() {
            @Override
            public void onSuccess(GetCaseRemaekBaseBean object) {
                // Both callbacks skip every view call when mvpView is null, so a late reply
                // touches no UI.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getCaseCommentList( object);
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


}
