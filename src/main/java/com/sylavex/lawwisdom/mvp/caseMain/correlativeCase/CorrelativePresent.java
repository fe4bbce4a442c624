/*
 * Turns the fragment's requests into HTTP calls. `getCorrelative` sends a GET for the summary list
 * with `ajbs` and `type` in the query string, and `getCorrelativeAll` POSTs a form with paging and
 * filter fields. Both show the dialog first. On success or failure, each dismisses the dialog and
 * hands the parsed bean or the error to the view. Each step checks `mvpView` for null before using
 * it.
 */
package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBeanAll;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBeanNew;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class CorrelativePresent extends BasePresenter<CorrelativeView> {
    public CorrelativePresent(CorrelativeView view) {
        attachView(view);
    }

    public void getCorrelative(String ajbs, String type) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("type", type);

        // Values are concatenated into the URL unencoded, so a null `ajbs` or `type` becomes the
        // text "null".
        String url = ExecuteConstants.GET_CASESLIST_BYTYPE + "?ajbs=" + ajbs + "&type=" + type;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<CorrelativeCaseBeanNew>() {
            @Override
            public void onSuccess(CorrelativeCaseBeanNew correlativeCaseBeanNew) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setCorrlativeNew(correlativeCaseBeanNew);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, CorrelativeCaseBeanNew.class);

    }

    public void getCorrelativeAll(int pageIndex, int pageSize, String type, String leixing, String falvdiwei,
                                  String id, String ajbs) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("leixing", leixing);
        map.put("falvdiwei", falvdiwei);
        map.put("id", id);
        // Paging numbers are sent as strings, so page 2 becomes "2".
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        map.put("type", type);
        // The case identifier is sent under the dotted key `ajxx.anjianbiaoshi` rather than
        // `ajbs`.
        map.put("ajxx.anjianbiaoshi", ajbs);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CASESLIST_BYDSR, map, new BeanCallBack<CorrelativeCaseBeanAll>() {
            @Override
            public void onSuccess(CorrelativeCaseBeanAll correlativeCaseBeanAll) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setCorrlativeAll(correlativeCaseBeanAll);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, CorrelativeCaseBeanAll.class);
    }
}
