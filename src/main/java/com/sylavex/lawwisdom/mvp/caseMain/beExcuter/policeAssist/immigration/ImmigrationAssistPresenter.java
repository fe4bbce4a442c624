/*
 * Sends an exit-ban request whose JSON the caller has already built: the dialog goes up, the body
 * is posted, and either callback takes the dialog down before passing a success text or the error
 * to the view.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigration;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

/**
 * Sends a police-assistance request, 协助限制出境 (exit ban), as JSON to the legacy server.
 */
public class ImmigrationAssistPresenter extends BasePresenter<ImmigrationAssistContract.View> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String URL = "/addImmigration";
    private final Context mContext;

    public ImmigrationAssistPresenter(Context context, ImmigrationAssistContract.View view) {
        mContext = context;
        attachView(view);
    }

    public void addImmigrationAssist(String json) {
        // The view is used unchecked here, while the callbacks skip it when mvpView is null by the
        // time they run.
        mvpView.showDialog();
        HttpWorkUtils.getInstance().postJson(Constants.HOST + URL, json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A null server message is replaced by the fixed success text; any other
                    // value, even an empty one, reaches the view as sent.
                    mvpView.addImmigrationAssist(bean.message == null ? "发送成功" : bean.message);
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
