/*
 * Requests one page of a person's cases from the shared case list endpoint with type "1". The
 * reply goes back to the screen together with the isSearch flag the call was made with. Without a
 * person id, the logged-in user's id is used. A loading dialog opens before the post and closes in
 * either callback.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.commandLineCase;

import android.content.Context;
import android.text.TextUtils;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.beans.TheGetCaseListBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the cases of a picked person (or of the user) for a command line, searched by case number.
 */
public class CommandLineCasePersenter extends BasePresenter<CommandLineCaseView> {

    /**
     * The context is not kept; only the view is attached.
     */
    public CommandLineCasePersenter(Context context, CommandLineCaseView view) {
        attachView(view);
    }

    /**
     * @param userId  the person whose cases are listed, "" for the user
     * @param keyWord case number, "" for all
     */
    public void getCaseData(boolean isSearch, String userId, int page, int pageSize, String keyWord) {
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // TextUtils.isEmpty covers both null and "", so either falls back to the user's own id
        // from the stored user info.
        params.put("renyuanbiaoshi", TextUtils.isEmpty(userId)
                ? ContextApplicationLike.getExecueUserInfo().getUser_info().getId() : userId);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", "1");
        params.put("keyWorld", keyWord == null ? "" : keyWord);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, params, new BeanCallBack<TheGetCaseListBean>() {
            @Override
            public void onSuccess(TheGetCaseListBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // isSearch is handed back untouched, so the screen knows which kind of call
                    // this reply answers.
                    mvpView.getCaseListSuccess(isSearch, bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, TheGetCaseListBean.class);
    }
}
