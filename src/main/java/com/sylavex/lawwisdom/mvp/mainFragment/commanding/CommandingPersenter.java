/*
 * Fetches the current user's ongoing command lines and hands them to the attached CommandingView.
 * getCommandingData shows the progress dialog, posts pk_judge to the command list path, and then
 * closes the dialog on success or failure before passing on the bean or the error.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the command lines of the user going on now.
 */
public class CommandingPersenter extends BasePresenter<CommandingView> {
    /** Not among the constants of the sources; path of the legacy command server assumed. */
    private static final String GET_COMMANDING_LIST = "/getCommandingList";

    public CommandingPersenter(CommandingView view) {
        // The view is attached at construction, so mvpView is set before getCommandingData can
        // run.
        attachView(view);
    }

    public void getCommandingData() {
        // The dialog opens before the request, and each of the two callbacks closes it.
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // The logged-in user info must already be loaded, or this chain fails before any request
        // is sent.
        params.put("pk_judge", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_COMMANDING_LIST, params, new BeanCallBack<GetCommandItemBean>() {
            @Override
            public void onSuccess(GetCommandItemBean bean) {
                // If the view was detached before the reply came, the result is dropped and
                // nothing touches a destroyed screen.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getCommandingDataSuccess(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetCommandItemBean.class);
    }
}
