/*
 * Connects a ConsultationAppointmentView to ConsultationAppointmentModel for four requests:
 * submitting a consultation, cancelling one, loading a user's display data and creating an
 * immediate meeting. Each public method shows the view's dialog, calls the model with a callback,
 * and forwards the result only while mvpView is non-null, so replies that arrive after the view is
 * gone are dropped. The model is built once by sure() from the application-wide context.
 */
package com.sylavex.lawwisdom.presenter;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.activitys.viewInter.ConsultationAppointmentView;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.model.ConsultationAppointmentModel;
import com.sylavex.lawwisdom.model.DataCallback;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentPostBean;
import com.sylavex.lawwisdom.mvp.mainFragment.LoginStateBean;
import com.sylavex.lawwisdom.utils.CommandLine.GetCommandLineBean;
import com.sylavex.lawwisdom.utils.CustomToast;

public class ConsultationAppointmentPresenter extends BasePresenter<ConsultationAppointmentView> {

    private ConsultationAppointmentModel consultationAppointmentModel;

    public ConsultationAppointmentPresenter(ConsultationAppointmentView mView) {
        attachView(mView);
        sure();
    }

    /**
     * The constructor calls this, so later calls find the field set and do nothing.
     */
    private void sure() {
        if (consultationAppointmentModel == null) {
            consultationAppointmentModel = new ConsultationAppointmentModel(ContextApplicationLike.mContext);
        }
    }

    public void consultation(ConsultationAppointmentPostBean bean) {
        // Unlike the other methods, this one sends no request at all when no view is attached.
        if (mvpView == null) {
            return;
        }
        mvpView.showDialog();
        sure();
        consultationAppointmentModel.consultation(bean, new DataCallback<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    // A response code of 1 is reported to the view as false and any other code as
                    // true; for example, code 1 with msg "x" becomes consultation(false, "x",
                    // bean).
                    if (bean.getCode() == 1) {
                        mvpView.consultation(false, bean.getMsg(), bean);
                    } else {
                        mvpView.consultation(true, bean.getMsg(), bean);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (mvpView != null) {
                    // On failure the bean argument is null, so the view's handler must accept a
                    // null bean.
                    mvpView.consultation(false, msg, null);
                }
            }
        });
    }

    public void cancelConsultation(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        sure();
        consultationAppointmentModel.cancelConsultation(id, new DataCallback<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    // Same mapping as consultation: code 1 gives false, any other code gives true,
                    // together with the server message.
                    mvpView.cancelAppointment(bean.getCode() == 1?false:true, bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                if (mvpView != null) {
                    // Failures always report false with the model's message.
                    mvpView.cancelAppointment(false, msg);
                }
            }
        });
    }

    public void getUserDisplay(String uid) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // Unlike consultation and cancelConsultation, this does not call sure() and relies on the
        // constructor having created the model.
        consultationAppointmentModel.getUserDisplay(uid, new BeanCallBack<LoginStateBean>() {
            @Override
            public void onSuccess(LoginStateBean bean) {
                if (mvpView != null) {
                    // Closes the dialog before handing the result over, on both success and
                    // failure.
                    mvpView.disDialog();
                    mvpView.setUserDisplay(bean);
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

    public void createImmediatelyMeeting(String name, String ids, String type) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        consultationAppointmentModel.createImmediatelyMeeting(name, ids, type, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only a non-null, non-empty data list reaches the view; otherwise a toast is
                    // shown and the view's createImmediatelyMeeting is not called.
                    if(bean.data != null && bean.data.size() > 0){
                        mvpView.createImmediatelyMeeting(bean.data);
                    }else{
                        CustomToast.showToastMultipleClicks("会议未能创建");
                    }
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
