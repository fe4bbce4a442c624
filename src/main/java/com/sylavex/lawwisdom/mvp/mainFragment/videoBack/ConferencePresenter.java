package com.sylavex.lawwisdom.mvp.mainFragment.videoBack;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.beans.GetHistoryCommandItemBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the recorded meetings page by page (20 a page) and the block-chain record of a video.
 */
public class ConferencePresenter extends BasePresenter<ConferenceView> {
    /** Not among the constants of the sources; path of the legacy command server assumed. */
    private static final String GET_HISTORY_MEETING = "/getHistoryMeeting";

    public ConferencePresenter(ConferenceView view) {
        attachView(view);
    }

    /**
     * @param pageIndex page, from 1
     * @param isMsg     "false": meetings, not messages
     */
    public void getHistoryCommandData(String pageIndex, String isMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_judge", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "20");
        params.put("isMsg", isMsg);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_HISTORY_MEETING, params, new BeanCallBack<GetHistoryCommandItemBean>() {
            @Override
            public void onSuccess(GetHistoryCommandItemBean bean) {
                if (mvpView != null) {
                    mvpView.getConferenceViewDataSuccess(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    // An empty page ends the refresh and keeps the rows shown.
                    mvpView.getConferenceViewDataSuccess(null);
                    mvpView.handleError(error);
                }
            }
        }, GetHistoryCommandItemBean.class);
    }

    /** The block-chain record of a video, by its stored path. */
    public void getBlockChainState(String path) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, param, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setBlockChainState(response);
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
