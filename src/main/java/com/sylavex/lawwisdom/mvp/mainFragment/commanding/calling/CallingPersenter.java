/*
 * Sits between CallingListActivity and CallingMode. Each method starts a request and, when it
 * returns, dismisses the dialog and forwards the result or error to the view. Every callback
 * checks the view for null before touching it.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling;

import android.text.TextUtils;
import android.util.Log;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.beans.GetCenterBean;

public class CallingPersenter extends BasePresenter<CallingView> {

    private CallingInter callingInter;
    /**
     * Attaches the view before any request, so mvpView is set when the methods below run.
     */
    public CallingPersenter(CallingView mvpView) {
        attachView(mvpView);
        callingInter = new CallingMode();
    }

    public void getCallingData(){
        mvpView.showDialog();
        callingInter.getCommandingItemList(new BeanCallBack<GetCallingItemBean>() {
            @Override
            public void onSuccess(GetCallingItemBean bean) {
                if(mvpView !=null){
                    mvpView.disDialog();
                    mvpView.getCommandingDataSuccess(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

                if(mvpView !=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });

    }

    /**
     * The flag only controls whether the dialog is shown; the callbacks dismiss it either way.
     */
    public void getCenterCuserid(boolean b){
        if (b) {
            mvpView.showDialog();
        }
        callingInter.getCenterCuserid(new BeanCallBack<GetCenterBean>() {
            @Override
            public void onSuccess(GetCenterBean bean) {
                if(mvpView !=null){
                    mvpView.disDialog();
                    Log.i("devlog ", "   sidisj" + bean.data);
                    // A code of 1 or an empty id is dropped without any message, so
                    // setCenterCuserid only receives a non-empty id from here.
                    if (bean.getCode() == 1 || TextUtils.isEmpty(bean.data)){

                    } else {
                        mvpView.setCenterCuserid(bean.data);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if(mvpView !=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
