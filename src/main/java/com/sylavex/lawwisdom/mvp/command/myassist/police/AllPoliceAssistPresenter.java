/*
 * Posts the current user's id as createBy, with the page number and size, and passes the reply's
 * list to AllPoliceAssistContract.View, or the error to its handleError. The caller chooses the
 * page size, and the list is forwarded even when it is null.
 */
package com.sylavex.lawwisdom.mvp.command.myassist.police;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.GetPolicAssistListBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the police-assistance requests the user made, page by page.
 */
public class AllPoliceAssistPresenter extends BasePresenter<AllPoliceAssistContract.View> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_ALL_POLICE_ASSIST = "/getAllPoliceAssist";

    public AllPoliceAssistPresenter(AllPoliceAssistContract.View view) {
        attachView(view);
    }

    /**
     * Both numbers are sent as decimal strings, so (2, 10) posts pageIndex "2" and pageSize "10".
     * No range check is done here.
     */
    public void sendPoliceAssist(int pageIndex, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("createBy", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_ALL_POLICE_ASSIST, params, new BeanCallBack<GetPolicAssistListBean>() {
            @Override
            public void onSuccess(GetPolicAssistListBean bean) {
                if (mvpView != null) {
                    // bean.data is handed over as it is, so the view receives null when the reply
                    // has no list.
                    mvpView.getPoliceAssist(bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, GetPolicAssistListBean.class);
    }
}
