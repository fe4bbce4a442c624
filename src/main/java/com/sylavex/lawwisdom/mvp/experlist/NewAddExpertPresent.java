/*
 * Presenter for the expert picker that posts form maps to two endpoints on Constants.HOST: one
 * returns a level of the court and person tree, the other returns a page of the name search.
 * getFirstList and getList both go through load, and its first flag decides whether results go to
 * setFirstList or to setList with the node that was passed in. Each request shows the view's
 * dialog first and hides it on success or failure. Each step checks mvpView for null, so a
 * detached view gets no calls. A null lx is sent as an empty type.
 */
package com.sylavex.lawwisdom.mvp.experlist;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNewCourtBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the expert tree level by level and searches people by name (legacy server). type (lx) is
 * the caller's kind of pick and goes with every request.
 */
public class NewAddExpertPresent extends BasePresenter<NewAddExpertView> {

    public NewAddExpertPresent(NewAddExpertView view) {
        attachView(view);
    }

    /** The top court: the tree asked with no court. */
    public void getFirstList(String lx) {
        // An empty court code, fyry, duty and name ask for the top of the tree. node is null
        // because setFirstList needs none.
        load("", "", lx, "", "", null, true);
    }

    /** The courts or people below a court; node is where setList hangs them (null: top level). */
    public void getList(String courtcode, String fyry, String lx, String duty, String name, XTreeNode node) {
        load(courtcode, fyry, lx, duty, name, node, false);
    }

    private void load(String courtcode, String fyry, String lx, String duty, String name, XTreeNode node, boolean first) {
        // With no view attached, nothing is sent and no dialog is opened.
        if (mvpView == null) {
            return;
        }
        mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("courtcode", courtcode);
        map.put("fyry", fyry);
        // Only type is guarded against null; the other values go into the map as given, null
        // included.
        map.put("type", lx == null ? "" : lx);
        map.put("duty", duty);
        map.put("name", name);
        HttpWorkUtils.getInstance().post(Constants.HOST + "/getExpertTree", map, new BeanCallBack<XNewCourtBean>() {
            @Override
            public void onSuccess(XNewCourtBean bean) {
                // The view may have detached while the request was running.
                if (mvpView == null) {
                    return;
                }
                mvpView.disDialog();
                // A response without data closes the dialog and leaves the screen unchanged, and
                // handleError is not called.
                if (bean.getData() == null) {
                    return;
                }
                // first is captured from the load call, so a response is routed by which public
                // method started it, not by its content.
                if (first) {
                    mvpView.setFirstList(bean.getData().getList());
                } else {
                    // node comes back unchanged, so the screen can hang the children on the node
                    // that asked for them.
                    mvpView.setList(bean.getData().getList(), node);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, XNewCourtBean.class);
    }

    /** One page (pageIndex from 1) of the people whose name holds text. */
    public void getSearch(String text, String lx, int pageIndex, int pageSize) {
        if (mvpView == null) {
            return;
        }
        mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", text);
        map.put("type", lx == null ? "" : lx);
        // Page index and size are sent as decimal strings; for example, page 2 of 20 is sent as
        // "2" and "20".
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        HttpWorkUtils.getInstance().post(Constants.HOST + "/searchExpert", map, new BeanCallBack<SearchExpertBean>() {
            @Override
            public void onSuccess(SearchExpertBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // When data is missing, the dialog closes but setSearch is not called.
                    if (bean.getData() != null) {
                        mvpView.setSearch(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, SearchExpertBean.class);
    }
}
