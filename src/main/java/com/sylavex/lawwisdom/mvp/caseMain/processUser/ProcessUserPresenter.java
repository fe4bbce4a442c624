/*
 * Makes two requests, each wrapped in the view's progress dialog. getProcessUsers posts
 * FIND_EXECUTIVE_USERS_BY_COMPANY with no parameters and filters the names locally. takeCase sends
 * a GET with ajbs and ids in the query string through the execute HTTP helper. Every callback
 * checks mvpView for null first, so a reply that arrives while it is null changes nothing. Results
 * reach ProcessUserView through getPrpcessUsers and takeCase.
 */
package com.sylavex.lawwisdom.mvp.caseMain.processUser;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.FzzxrBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the users of the court who can assist in executing a case, and saves the ones picked as
 * the case's assistant executors (实际承办人).
 */
public class ProcessUserPresenter extends BasePresenter<ProcessUserView> {

    /**
     * Attaching here sets mvpView before any request can be made.
     */
    public ProcessUserPresenter(ProcessUserView view) {
        attachView(view);
    }

    /** The court's executive users; the list is not paged, so it comes back as one page. */
    public void getProcessUsers(int page, int pageSize, String name) {
        // page and pageSize are never sent or used.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // The body is an empty map; the court comes from the server side, not from anything sent
        // here.
        HttpWorkUtils.getInstance().post(Constants.FIND_EXECUTIVE_USERS_BY_COMPANY, new HashMap<>(), new BeanCallBack<FzzxrBean>() {
            @Override
            public void onSuccess(FzzxrBean bean) {
                List<ProcessUserBean> users = new ArrayList<>();
                if (bean.getData() != null) {
                    for (FzzxrBean.DataBean user : bean.getData()) {
                        // A null name keeps every user; otherwise a case-sensitive substring match
                        // applies, so "ab" keeps "xaby" but drops "aXb", and an empty name keeps
                        // all.
                        if (name == null || user.getName().contains(name)) {
                            // Every candidate starts unticked and not invited.
                            users.add(new ProcessUserBean(user.getName(), user.getId(), false, false));
                        }
                    }
                }
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The total page count is always 1.
                    mvpView.getPrpcessUsers(users, 1);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, FzzxrBean.class);
    }

    /** Saves ids (joined by commas, empty to remove all) as the assistant executors of ajbs. */
    public void takeCase(String ajbs, String ids) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // ajbs and ids are appended as they are; ids "a,b" give ...&actualUserId=a,b.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.ADDACTUALUNDERTAKER + "?ajbs=" + ajbs + "&actualUserId=" + ids,
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            // Any success reply counts as saved; the bean's contents are not
                            // inspected.
                            mvpView.takeCase();
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            mvpView.handleError(error);
                        }
                    }
                }, ExecuteBaseBean.class);
    }
}
