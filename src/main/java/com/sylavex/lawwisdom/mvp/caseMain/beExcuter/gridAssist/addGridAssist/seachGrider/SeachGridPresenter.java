package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the grid areas level by level and searches grid workers by name or address within an area.
 */
public class SeachGridPresenter extends BasePresenter<SeachGridView> {
    /** Not among the constants of the sources; paths of the legacy server assumed. */
    private static final String GET_GRID_AREA = "/getGridArea";
    private static final String SEARCH_GRIDER = "/searchGridUser";

    public SeachGridPresenter(SeachGridView view) {
        attachView(view);
    }

    public void getGridAreaList(int grade, String parentId) {
        getGridAreaList(false, grade, parentId);
    }

    /**
     * @param grade    level asked: 1 own level, 2 cities, 3 counties, 4 towns
     * @param parentId area id (or court code for the first level) whose children are asked
     */
    public void getGridAreaList(final boolean init, final int grade, String parentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("grade", String.valueOf(grade));
        params.put("parentId", parentId == null ? "" : parentId);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_GRID_AREA, params, new BeanCallBack<GetCurrentAreaBean>() {
            @Override
            public void onSuccess(GetCurrentAreaBean bean) {
                if (mvpView != null) {
                    mvpView.areaList(init, grade, bean == null ? null : bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.areaList(init, grade, null);
                }
            }
        }, GetCurrentAreaBean.class);
    }

    /**
     * A page of grid workers of the area (the deepest id given counts) whose name or address holds
     * the text.
     */
    public void getGridERList(final int page, int pageSize, String content, String cityId, String areaId, String townId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("keyWord", content == null ? "" : content);
        params.put("cityId", cityId == null ? "" : cityId);
        params.put("areaId", areaId == null ? "" : areaId);
        params.put("townId", townId == null ? "" : townId);
        HttpWorkUtils.getInstance().post(Constants.HOST + SEARCH_GRIDER, params, new BeanCallBack<GetSearchGriderBean>() {
            @Override
            public void onSuccess(GetSearchGriderBean bean) {
                if (mvpView != null) {
                    mvpView.griderList(page, bean == null ? null : bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (error != null && error.errorMessage != null) {
                    CustomToast.showToast(error.errorMessage);
                }
                if (mvpView != null) {
                    mvpView.griderList(page, null);
                }
            }
        }, GetSearchGriderBean.class);
    }
}
