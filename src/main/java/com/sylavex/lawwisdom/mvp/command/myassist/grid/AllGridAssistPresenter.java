/*
 * Three separate form posts go to Constants.HOST plus a fixed path, and each reply is routed to
 * the AllGridAssistContract.View attached in the constructor. getGridAssistType fills the
 * help-kind list, getSendGridAssist fetches one page of requests of one state with optional
 * filters, and doSendSmsByGridId triggers the reminder for one request behind a progress dialog.
 * Every callback checks mvpView for null before using it, and none of the three calls needs
 * another to have run first.
 */
package com.sylavex.lawwisdom.mvp.command.myassist.grid;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the user's grid-worker assistance requests of a state page by page, the kinds of help,
 * and sends the grid workers a reminder SMS.
 */
public class AllGridAssistPresenter extends BasePresenter<AllGridAssistContract.View> {
    /** Not among the constants of the sources; paths of the legacy server assumed. */
    static final String GET_GRID_ASSIST_TYPE = "/getGridAssistType";
    private static final String GET_GRID_ASSIST_LIST = "/getGridAssistList";
    private static final String SEND_SMS_BY_GRID_ID = "/doSendSmsByGridId";

    public AllGridAssistPresenter(AllGridAssistContract.View view) {
        attachView(view);
    }

    /**
     * Posts an empty parameter map. On failure the view's getGridAssistType receives null instead
     * of a list, and handleError is not called, so the view itself must tell null apart from an
     * empty list.
     */
    public void getGridAssistType() {
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_GRID_ASSIST_TYPE, new HashMap<>(), new BeanCallBack<GetGridAssistTypeBean>() {
            @Override
            public void onSuccess(GetGridAssistTypeBean bean) {
                if (mvpView != null) {
                    mvpView.getGridAssistType(bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.getGridAssistType(null);
                }
            }
        }, GetGridAssistTypeBean.class);
    }

    /**
     * @param state     0 waiting for feedback, 1 answered, 3 checked, 4 sent back
     * @param pageIndex page, from 1
     * @param word      search text: case number or person
     */
    public void getSendGridAssist(int state, String pageIndex, String ah, String bzxr, String cbr, String word) {
        // pageSize is always "10" and pageIndex goes through as given. For example, state 1,
        // pageIndex "2" and word null post state "1", pageIndex "2", pageSize "10" and keyWord "".
        // ah, bzxr and cbr are put in unchanged, null included.
        HashMap<String, String> params = new HashMap<>();
        // The getter chain is dereferenced without checks, so the stored login info must be loaded
        // before this is called.
        params.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("state", String.valueOf(state));
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "10");
        params.put("ah", ah);
        params.put("bzxr", bzxr);
        params.put("cbr", cbr);
        params.put("keyWord", word == null ? "" : word);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_GRID_ASSIST_LIST, params, new BeanCallBack<GetAllGridAssistBean>() {
            @Override
            public void onSuccess(GetAllGridAssistBean bean) {
                // A reply with null data causes no view call at all, neither sendGridAssist nor
                // handleError.
                if (mvpView != null && bean.data != null) {
                    mvpView.sendGridAssist(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, GetAllGridAssistBean.class);
    }

    /** Reminds the grid workers of a request by SMS. */
    public void doSendSmsByGridId(String id) {
        // The dialog opens before the post and is closed in both callbacks, but only while a view
        // is still attached.
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.HOST + SEND_SMS_BY_GRID_ID, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Shows the server's message when there is one, otherwise the fixed fallback
                    // text.
                    CustomToast.showToast(bean.message == null ? "短信已发送" : bean.message);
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
