package com.sylavex.lawwisdom.mvp.court;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.TreeNode;

import java.util.List;

/**
 * Screen callbacks of SelectCourtPresent: the header court, then each level of the court tree.
 */
public interface SelectCourtView extends DialogView {
    void setCourtList(List<NewCourtBean.DataBean> courtList);

    void setRootCourtList(List<NewCourtBean.DataBean> courtList);

    void setBranchCourtList(List<NewCourtBean.DataBean> courtList, TreeNode rootNode);

    void setLeafCourtList(List<NewCourtBean.DataBean> courtList, TreeNode branchNode);
}
