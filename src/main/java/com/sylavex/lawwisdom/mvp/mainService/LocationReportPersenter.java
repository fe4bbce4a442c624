/*
 * Presenter that passes each request to LocatReportMode and sends the results back to its attached
 * LocationReportView. The view is attached in the constructor, and every view callback checks
 * mvpView for null first. Failures of accept, rewardFeedback, getOffMessage and
 * getCourtGradeByUserId go to handleError. Position reports are only logged and never reach the
 * view.
 */
package com.sylavex.lawwisdom.mvp.mainService;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.GetCharRecordBean;
import com.sylavex.lawwisdom.beans.GetCourtGradeBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.utils.PLog;

/**
 * Holds one model instance for its lifetime; mvpView is inherited from BasePresenter.
 */
public class LocationReportPersenter extends BasePresenter<LocationReportView> {

    private LocatReportMode locatReportMode;
    public LocationReportPersenter(LocationReportView view) {
        // The view is attached before any request can start, so callbacks have a view to report
        // to.
        attachView(view);
        locatReportMode = new LocatReportMode();
    }


    /**
     * A successful result is ignored; only a failure reaches the view, through handleError.
     */
    public void accept(String pk_invitenote){
        locatReportMode.accept(pk_invitenote, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * Same pattern as accept: success is dropped and failure goes to handleError.
     */
    public void rewardFeedback(String id){
        locatReportMode.rewardFeedback(id, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * Both outcomes are only logged under the "locreport" tag; nothing is sent to the view, so a
     * failed report is not retried here.
     */
    public void reportPosition(String pk_judge, String judgeName, String position,String lng,String lan,String locationNumber){
        locatReportMode.positionReprot(pk_judge,judgeName,position,lng,lan,locationNumber, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                PLog.i("locreport","location message ="+bean.getMsg());
            }

            @Override
            public void onFail(Error error) {
                PLog.i("locreport","location message onFail ="+error.errorMessage);
            }
        });
    }

    //离线消息拉取
    public void getOffMessage(){
        // On success the parsed record bean goes to loadOffMessage; on failure to handleError.
        locatReportMode.getOffMessage(new BeanCallBack<GetCharRecordBean>() {
            @Override
            public void onSuccess(GetCharRecordBean bean) {
                if (mvpView != null){
                    mvpView.loadOffMessage(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * On success the grade bean goes to the view's method of the same name; on failure to
     * handleError.
     */
    public void getCourtGradeByUserId(String id){
        locatReportMode.getCourtGradeByUserId(id, new BeanCallBack<GetCourtGradeBean>() {
            @Override
            public void onSuccess(GetCourtGradeBean bean) {
                if (mvpView != null){
                    mvpView.getCourtGradeByUserId(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.handleError(error);
                }
            }
        });

    }
}
