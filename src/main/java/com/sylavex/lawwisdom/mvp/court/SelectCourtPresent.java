package com.sylavex.lawwisdom.mvp.court;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.TreeNode;

import java.util.List;

/**
 * Loads each level of the court tree through SelectCourtModel (the courts below a court) and hands
 * it to the matching callback of the screen.
 */
public class SelectCourtPresent extends BasePresenter<SelectCourtView> {
    private final SelectCourtModel model = new SelectCourtModel();

    public SelectCourtPresent(Context context, SelectCourtView view) {
        attachView(view);
    }

    public void getCourtList(String dept) {
        load(dept, 0, null);
    }

    public void getRootCourtList(String dept) {
        load(dept, 1, null);
    }

    public void getBranchCourtList(String dept, TreeNode node) {
        load(dept, 2, node);
    }

    public void getLeafCourtList(String dept, TreeNode node) {
        load(dept, 3, node);
    }

    private void load(String dept, int level, TreeNode node) {
        if (mvpView == null) {
            return;
        }
        mvpView.showDialog();
        model.getCourtList(dept, new BeanCallBack<NewCourtBean>() {
            @Override
            public void onSuccess(NewCourtBean bean) {
                if (mvpView == null) {
                    return;
                }
                mvpView.disDialog();
                List<NewCourtBean.DataBean> list = bean.getData();
                if (list == null) {
                    return;
                }
                if (level == 0) {
                    mvpView.setCourtList(list);
                } else if (level == 1) {
                    mvpView.setRootCourtList(list);
                } else if (level == 2) {
                    mvpView.setBranchCourtList(list, node);
                } else {
                    mvpView.setLeafCourtList(list, node);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        });
    }
}
