/*
 * Builds a page request for grid workers from the area, the search text, the user's court id and
 * the page number. It posts the request and gives the reply, with that page number, to the
 * attached screen. The page size is fixed at 20, and a loading dialog spans the request.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the grid workers of an area (empty: the user's court's area), searched by community or
 * name, 20 a page.
 */
public class GriderListPresenter extends BasePresenter<GriderListContract.View> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    static final String GET_GRIDER_LIST = "/getGriderList";

    public GriderListPresenter(GriderListContract.View view) {
        attachView(view);
    }

    public void getGriderInfoList(String areaId, String keyWord, int page) {
        mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Nulls are sent as empty strings, so the form never carries a null value.
        params.put("areaId", areaId == null ? "" : areaId);
        params.put("keyWord", keyWord == null ? "" : keyWord);
        // Reads the court id from the stored user info, which must be loaded before this call.
        params.put("fydm", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", "20");
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_GRIDER_LIST, params, new BeanCallBack<GetGriderListBean>() {
            @Override
            public void onSuccess(GetGriderListBean bean) {
                // Skips all screen work if the view was detached while waiting.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.griderList(bean, page);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetGriderListBean.class);
    }
}
