package com.sylavex.lawwisdom.mvp.court;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;

import java.util.List;

/**
 * View of the court picker, fed level by level by SelectCourtPresent.
 */
public interface SelectCourtView extends DialogView {
    /** The top court. */
    void setCourtList(List<NewCourtBean.DataBean> courtList);

    /** The courts below the top one. */
    void setRootCourtList(List<NewCourtBean.DataBean> courtList);

    /** The courts below a first-level court. */
    void setBranchCourtList(List<NewCourtBean.DataBean> courtList, STreeNode rootNode);

    /** The courts below a second-level court. */
    void setLeafCourtList(List<NewCourtBean.DataBean> courtList, STreeNode branchNode);
}
