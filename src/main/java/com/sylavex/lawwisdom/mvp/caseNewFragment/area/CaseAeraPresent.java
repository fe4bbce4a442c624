/*
 * Presenter that sends three court-area requests for a CaseAreView and hands the results back to
 * it. Each method shows the loading dialog and sends its request; both callbacks dismiss the
 * dialog before delivering data or the error. Every access to mvpView is checked for null first.
 * The STreeNode argument is never sent to the server; it is passed back with the results so the
 * view knows which node the returned courts belong under, with null meaning the top level.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment.area;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.GetJurisdictionBean;
import com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.GetJurisdictionBeanNew;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class CaseAeraPresent extends BasePresenter<CaseAreView> {


    /**
     * Attaches the view at construction, so the callbacks below can reach it through mvpView.
     */
    public CaseAeraPresent(CaseAreView view) {
        attachView(view);
    }

    /**
     * 传法院ID  Court
     *
     * @param court
     */
    public void getAreCourt(String court, STreeNode mnodeNews) {
        if (mvpView != null) {
            mvpView.showDialog();
        }

        // The court id is posted as a key-value map through HttpWorkUtils, unlike getAreCourtNews,
        // which sends a GET query through HttpExcueWorkUtils.
        HashMap<String, String> map = new HashMap<>();
        map.put("court", court);

        HttpWorkUtils.getInstance().post(Constants.GET_JURISDICTION_CASE, map, new BeanCallBack<GetJurisdictionBean>() {

            @Override
            public void onSuccess(GetJurisdictionBean getJurisdictionBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setAreList(getJurisdictionBean.data, mnodeNews);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetJurisdictionBean.class);
    }


    //获取区域内的案件数量

    /**
     * 传法院ID  Court
     *
     * @param court
     */
    public void getAreCourtNews(String court,STreeNode mnodeNews) {
        if (mvpView != null) {
            mvpView.showDialog();
        }


        // The court id is appended to the query string as it is.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_CASE_COUNT_BY_AREA + "?court=" + court, new BeanCallBack<GetJurisdictionBeanNew>() {

            @Override
            public void onSuccess(GetJurisdictionBeanNew getJurisdictionBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setAreList(getJurisdictionBean.data, mnodeNews);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
                // Failures here show a toast of the error message instead of going through
                // handleError, and the toast appears even when no view is attached.
                ToastUtils.showToast(error.errorMessage);
            }
        }, GetJurisdictionBeanNew.class);
    }

    //查询区域内的案件数量

    /**
     * 传法院ID  Court
     *
     * @param court
     */
    public void getAreNumber(String court) {
        if (mvpView != null) {
            mvpView.showDialog();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("court", court);
        // The response is a count wrapper that the view receives whole through setAreanumber.
        HttpWorkUtils.getInstance().post(Constants.GET_AREA_CASE_COUNT, map, new BeanCallBack<GetJurisdictionCountBean>() {

            @Override
            public void onSuccess(GetJurisdictionCountBean getJurisdictionCountBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setAreanumber(getJurisdictionCountBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetJurisdictionCountBean.class);
    }


}
