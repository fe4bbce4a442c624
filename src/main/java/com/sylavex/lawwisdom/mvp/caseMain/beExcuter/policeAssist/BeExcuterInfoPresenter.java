package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

/**
 * Loads the police-assistance requests of a case (the JSON carries the case id and the user).
 */
public class BeExcuterInfoPresenter extends BasePresenter<PoliceAssistContract.View> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    static final String GET_POLICE_ASSIST_LIST = "/getPoliceAssistList";

    public BeExcuterInfoPresenter(PoliceAssistContract.View view) {
        attachView(view);
    }

    public void sendPoliceAssist(String json) {
        mvpView.showDialog();
        HttpWorkUtils.getInstance().postJson(Constants.HOST + GET_POLICE_ASSIST_LIST, json, new BeanCallBack<GetPolicAssistListBean>() {
            @Override
            public void onSuccess(GetPolicAssistListBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.sendPoliceAssist(bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetPolicAssistListBean.class);
    }
}
