/*
 * Presenter that sends every health request through one generic post. post sends a string map to a
 * path on Constants.HOST, parses the reply into the given bean type and hands it to an Answer that
 * calls the matching view method. Dialog handling and the null checks on mvpView happen only in
 * post, so each public method is one line that builds its map and chooses the path, type and
 * answer. Unit-scoped requests start from unit, which turns a null unit code into an empty one.
 */
package com.sylavex.lawwisdom.mvp.health;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.health.bean.ExportDataBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetStatisticDataBean;
import com.sylavex.lawwisdom.mvp.health.bean.HealthStatistics;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Health reporting on the legacy server: the personal daily report, a unit's statistics of the day
 * (read, add, modify, export) and, for the units below one, who has reported, the sums, and urging.
 */
public class HealthReportPresent extends BasePresenter<HealthReportView> {

    public HealthReportPresent(HealthReportView view) {
        attachView(view);
    }

    /**
     * Lets each request name its view callback, often as a method reference, while post decides
     * whether a view is still attached.
     */
    private interface Answer<T> {
        void give(HealthReportView view, T bean);
    }

    private <T extends GetBaseBean> void post(String path, Map<String, String> params, Class<T> type, Answer<T> answer) {
        // With the view detached, the request is not sent at all.
        if (mvpView == null) {
            return;
        }
        mvpView.showDialog();
        HttpWorkUtils.getInstance().post(Constants.HOST + path, params, new BeanCallBack<T>() {
            @Override
            public void onSuccess(T bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The answer runs only while a view is attached, and the bean is passed on
                    // unchecked, so the view methods must handle missing data themselves.
                    answer.give(mvpView, bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, type);
    }

    /**
     * Returns a new mutable map each time, so callers can add keys, as getStatiscsInfo adds id.
     */
    private static HashMap<String, String> unit(String unitCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("unitCode", unitCode == null ? "" : unitCode);
        return map;
    }

    /** The statistics of the unit for today (id empty) or of the record id. */
    public void getStatiscsInfo(String id, String unitCode) {
        HashMap<String, String> map = unit(unitCode);
        // A null id becomes empty, which asks for today's statistics.
        map.put("id", id == null ? "" : id);
        post("/getStatiscsInfo", map, GetStatiscsInfoBean.class, HealthReportView::getStatiscsInfo);
    }

    public void getPrefectureInfo(String unitCode) {
        post("/getPrefectureInfo", unit(unitCode), GetPrefectureInfoBean.class, HealthReportView::getPrefectureInfo);
    }

    public void getStatisticData(String unitCode) {
        post("/getStatisticData", unit(unitCode), GetStatisticDataBean.class, HealthReportView::getStatisticData);
    }

    /** The personal report of the day (temperature, state, place). */
    public void reportHealth(Map<String, String> params) {
        // The personal report and the statistics add both reply through view.addHealth, so a view
        // that uses both cannot tell them apart by callback.
        post("/addHealth", params, GetBaseBean.class, (view, bean) -> view.addHealth());
    }

    public void addHealth(HealthStatistics statistics) {
        // toParams builds the form map from the statistics object.
        post("/addHealthStatistics", statistics.toParams(), GetBaseBean.class, (view, bean) -> view.addHealth());
    }

    public void modHealthStatistics(HealthStatistics statistics) {
        post("/modHealthStatistics", statistics.toParams(), GetBaseBean.class, (view, bean) -> view.modHealthStatistics());
    }

    public void export(String unitCode) {
        post("/exportHealthStatistics", unit(unitCode), ExportDataBean.class, HealthReportView::export);
    }

    public void expedite(String unitCode) {
        // unitCode here is the lower unit being urged, taken from the row that was tapped.
        post("/expediteHealth", unit(unitCode), GetBaseBean.class, (view, bean) -> view.expedite());
    }
}
