package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.List;

/**
 * Sends a bounty (its attachments are already uploaded and named in the JSON).
 */
public class BountyInfoPresenter extends BasePresenter<BountyInfoContract.View> {
    /** Not among the constants of the sources; paths of the legacy server assumed. */
    private static final String ADD_COO_REWARD = "/addCooReward";
    private static final String UPDATE_COO_REWARD = "/updateCooReward";

    public BountyInfoPresenter(Context context, BountyInfoContract.View view) {
        attachView(view);
    }

    /**
     * @param picPaths the local pictures (already uploaded)
     * @param mode     1 a new bounty, 2 a change
     * @param json     the CooReward
     */
    public void addBountyInfo(List<String> picPaths, int mode, String json) {
        mvpView.showDialog();
        String url = Constants.HOST + (mode == 2 ? UPDATE_COO_REWARD : ADD_COO_REWARD);
        HttpWorkUtils.getInstance().postJson(url, json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addBountyInfo(bean.iserror ? bean.message : "ok");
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
