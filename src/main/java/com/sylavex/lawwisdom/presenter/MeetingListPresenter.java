/*
 * Loads a paged meeting list and cancels consultations for a MeetingListView through
 * MeetingListModel. Each request shows the view's dialog and closes it when the callback returns.
 * Results reach the view only while mvpView is non-null.
 */
package com.sylavex.lawwisdom.presenter;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.activitys.viewInter.MeetingListView;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.model.DataCallback;
import com.sylavex.lawwisdom.model.MeetingListModel;
import com.sylavex.lawwisdom.model.bean.TheGetConsultationAppointmentBean;

public class MeetingListPresenter extends BasePresenter<MeetingListView> {

    private MeetingListModel mModel;

    public MeetingListPresenter(MeetingListView mView,Context context) {
        attachView(mView);
        // The field is always null during construction, so the model is always created here from
        // the given context.
        if (mModel == null) {
            mModel = new MeetingListModel(context);
        }
    }

    /**
     * reviewName, pageNow and pageSize are passed to the model unchanged.
     */
    public void getMeetingList(String reviewName,int pageNow,int pageSize){
        if (mvpView != null) {
            mvpView.showDialog();
        }

        mModel.getMeetingList(reviewName,pageNow,pageSize, new BeanCallBack<TheGetConsultationAppointmentBean>() {
            @Override
            public void onSuccess(TheGetConsultationAppointmentBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Success always reports true with an empty message; failures go to
                    // handleError instead of getMeetingList.
                    mvpView.getMeetingList(true,"",bean);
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

    public void cancelConsultation(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        mModel.cancelConsultation(id, new DataCallback<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {

                if(mvpView != null){
                    mvpView.disDialog();
                    // A response code of 1 is reported as false and any other code as true, along
                    // with the server message.
                    mvpView.cancelAppointment(bean.getCode() ==1?false:true, bean.getMsg());
                }

            }

            @Override
            public void onFail(String e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Failures report false with the model's message text.
                    mvpView.cancelAppointment(false,e);
                }
            }
        });
    }

}
