/*
 * Serves the command-call history screen. It pages the current judge's past command calls and
 * looks up the blockchain evidence record of a recording by its path. Both requests go through
 * HttpWorkUtils with Constants addresses and report to the attached view, and the view's success
 * handler for the history must accept null.
 */
package com.sylavex.lawwisdom.presenter;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.activitys.viewInter.HistoryMainLineView;
import com.sylavex.lawwisdom.beans.GetHistoryCommandItemBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * 指挥连线的历史记录（分页）与录像的区块链存证
 */
public class HistoryMainLinePresenter extends BasePresenter<HistoryMainLineView> {
    /** Not among the constants of the sources; path of the legacy command server assumed. */
    private static final String GET_HISTORY_COMMAND = "/getHistoryCommand";

    public HistoryMainLinePresenter(HistoryMainLineView view) {
        attachView(view);
    }

    public void getHistoryCommandData(String pageIndex, String pageSize) {
        HashMap<String, String> params = new HashMap<>();
        // pk_judge is read from the logged-in execute user's info, so that info must be set before
        // the history is asked for.
        params.put("pk_judge", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // Unlike the expert presenters, this request uses HttpWorkUtils and Constants.HOST.
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_HISTORY_COMMAND, params, new BeanCallBack<GetHistoryCommandItemBean>() {
            @Override
            public void onSuccess(GetHistoryCommandItemBean bean) {
                if (mvpView != null) {
                    mvpView.getHistoryCommandDataSuccess(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    // On failure, null is passed to the success handler first, so the view can end
                    // its paging state, and only then is the error handled.
                    mvpView.getHistoryCommandDataSuccess(null);
                    mvpView.handleError(error);
                }
            }
        }, GetHistoryCommandItemBean.class);
    }

    public void getBlockChainState(String path) {
        if (mvpView != null) {
            // The dialog shows only if a view is attached at the start, and both outcomes dismiss
            // it before delivering their result.
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, params, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setBlockChainState(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, BlockChainDetailBean.class);
    }
}
