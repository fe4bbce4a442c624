/*
 * Drives the court picker. Each public method asks SelectCourtModel for the children of one id and
 * sends the list to a different SelectCourtView setter. All four go through load, which shows the
 * progress dialog; on the reply it closes the dialog and then calls either the chosen setter or
 * handleError.
 */
package com.sylavex.lawwisdom.mvp.court;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the court tree of the court picker one level at a time (children of a department).
 */
public class SelectCourtPresent extends BasePresenter<SelectCourtView> {
    private final SelectCourtModel model = new SelectCourtModel();

    public SelectCourtPresent(Context context, SelectCourtView view) {
        attachView(view);
    }

    /** The top court ("-1": the root). */
    public void getCourtList(String dept) {
        load(dept, list -> mvpView.setCourtList(list));
    }

    public void getRootCourtList(String id) {
        load(id, list -> mvpView.setRootCourtList(list));
    }

    /**
     * The tree node is passed unchanged into the callback, so the view gets back the expanded node
     * together with its children.
     */
    public void getBranchCourtList(String courtId, STreeNode rootNode) {
        load(courtId, list -> mvpView.setBranchCourtList(list, rootNode));
    }

    public void getLeafCourtList(String courtId, STreeNode branchNode) {
        load(courtId, list -> mvpView.setLeafCourtList(list, branchNode));
    }

    /**
     * Lets each public method choose its view setter while load keeps the dialog and error
     * handling in one place.
     */
    private interface Result {
        void show(List<NewCourtBean.DataBean> list);
    }

    private void load(String dept, Result result) {
        mvpView.showDialog();
        model.getCourtList(dept, new BeanCallBack<NewCourtBean>() {
            @Override
            public void onSuccess(NewCourtBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Null data becomes an empty list, so on success each setter receives a
                    // non-null list.
                    result.show(bean.getData() == null ? new ArrayList<>() : bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
