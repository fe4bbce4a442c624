package com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads trace (留痕, type "0") or ended command-line (type "2") recordings of a court page by
 * page (20 a page) and the block-chain record of a video.
 */
public class LeaveTracePresenter extends BasePresenter<LeaveTraceView> {
    /** Not among the constants of the sources; path of the legacy command server assumed. */
    private static final String GET_LEAVE_TRACE_LIST = "/getLeaveTraceList";

    public LeaveTracePresenter(LeaveTraceView view) {
        attachView(view);
    }

    /**
     * @param pageIndex page, from 1
     * @param type      "0" traces being recorded, "2" ended command lines
     * @param unitCode  court unit code, empty for the user's own
     */
    public void getHistoryCommandData(String pageIndex, String type, String unitCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_judge", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "20");
        params.put("type", type);
        params.put("unit_code", unitCode == null ? "" : unitCode);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_LEAVE_TRACE_LIST, params, new BeanCallBack<GetLeaveTraceItemBean>() {
            @Override
            public void onSuccess(GetLeaveTraceItemBean bean) {
                if (mvpView != null) {
                    mvpView.getHistoryCommandDataSuccess(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    // An empty page ends the refresh and keeps the rows shown.
                    mvpView.getHistoryCommandDataSuccess(null);
                    mvpView.handleError(error);
                }
            }
        }, GetLeaveTraceItemBean.class);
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
