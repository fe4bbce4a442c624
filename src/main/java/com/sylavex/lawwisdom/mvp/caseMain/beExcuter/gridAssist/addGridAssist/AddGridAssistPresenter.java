package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the kinds of grid-worker help and sends a request. The attachments are on OSS already when
 * a request is sent: their object keys travel in the "vpath" parameter.
 */
public class AddGridAssistPresenter extends BasePresenter<AddGridAssistContract.View> {
    /** Not among the constants of the sources; paths of the legacy server assumed. */
    private static final String GET_GRID_ASSIST_TYPE = "/getGridAssistType";
    private static final String ADD_GRID_ASSIST = "/addGridAssist";
    private static final String ADD_SC_GRID_ASSIST = "/addSCGridAssist";

    private final Context mContext;

    public AddGridAssistPresenter(Context context, AddGridAssistContract.View view) {
        mContext = context;
        attachView(view);
    }

    public void getGridAssistType() {
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_GRID_ASSIST_TYPE, new HashMap<>(), new BeanCallBack<GetGridAssistTypeBean>() {
            @Override
            public void onSuccess(GetGridAssistTypeBean bean) {
                if (bean != null && bean.data != null && bean.data.size() > 0) {
                    ContextApplicationLike.mGridAssistTypeBeens = bean.data;
                }
                if (mvpView != null) {
                    mvpView.getGridAssistType(bean == null ? null : bean.data);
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

    /** A request to grid workers (网格员协助); the workers' ids are in "grid_user_id". */
    public void addGridAssist(List<String> localFiles, HashMap<String, String> params) {
        send(Constants.HOST + ADD_GRID_ASSIST, params);
    }

    /** A request bound to a grid area (陪执, by area id "fydmid" and place "wgTxt"). */
    public void addSCGridAssist(List<String> localFiles, HashMap<String, String> params) {
        send(Constants.HOST + ADD_SC_GRID_ASSIST, params);
    }

    private void send(String url, HashMap<String, String> params) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpWorkUtils.getInstance().post(url, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addGridAssist(bean == null || bean.message == null ? "发送成功" : bean.message);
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
