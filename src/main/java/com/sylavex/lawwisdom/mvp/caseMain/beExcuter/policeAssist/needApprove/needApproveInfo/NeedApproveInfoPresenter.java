/*
 * Loads the full detail of a pending police-assistance request and posts the approver's decision,
 * both as form posts to the host in Constants. getDetail hands the data to the view only when both
 * the reply and its data are present. approve shows the wait dialog and sends the id, state code,
 * opinion and the signed-in user's id. On success it dismisses the dialog and passes the server's
 * message, or a fallback, to the view; on failure it passes the error to handleError.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads a police-assistance request waiting for approval and sends the approver's decision.
 */
public class NeedApproveInfoPresenter extends BasePresenter<NeedApproveInfoContract.View> {
    /** Not among the constants of the sources; paths of the legacy server assumed. */
    private static final String GET_POLICE_ASSIST_DETAIL = "/getPoliceAssistDetail";
    private static final String APPROVE_POLICE_ASSIST = "/approvePoliceAssist";

    public NeedApproveInfoPresenter(NeedApproveInfoContract.View view) {
        attachView(view);
    }

    public void getDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        // A null id is sent as an empty string rather than being left out of the form.
        params.put("id", id == null ? "" : id);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_POLICE_ASSIST_DETAIL, params, new BeanCallBack<PoliceAssistDetailBean>() {
            @Override
            public void onSuccess(PoliceAssistDetailBean bean) {
                // A reply without data is dropped silently: neither setDetail nor handleError
                // runs, and the screen keeps what the bundle put there.
                if (mvpView != null && bean != null && bean.data != null) {
                    mvpView.setDetail(bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, PoliceAssistDetailBean.class);
    }

    /**
     * @param agree   true to let the request go to the police, false to send it back
     * @param opinion the approver's words
     */
    public void approve(String id, final boolean agree, String opinion) {
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id == null ? "" : id);
        // Decision code: agree sends "1" and send-back sends "3"; no other value is produced here.
        params.put("state", agree ? "1" : "3");
        params.put("opinion", opinion == null ? "" : opinion);
        // Reads the approver's id from the application's stored user info, so that info must
        // already be loaded when approve runs.
        params.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        HttpWorkUtils.getInstance().post(Constants.HOST + APPROVE_POLICE_ASSIST, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // When there is no body or no message, the text falls back to "已同意" for agree
                    // or "已退回" for send-back.
                    mvpView.approved(agree, bean == null || bean.message == null ? (agree ? "已同意" : "已退回") : bean.message);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetBaseBean.class);
    }
}
