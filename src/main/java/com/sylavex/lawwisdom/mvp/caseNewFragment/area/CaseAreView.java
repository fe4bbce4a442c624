package com.sylavex.lawwisdom.mvp.caseNewFragment.area;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.JurisdictionBean;

import java.util.List;

/**
 * View of the jurisdiction case tree, fed level by level by CaseAeraPresent.
 */
public interface CaseAreView extends DialogView {
    /** Courts below node (null: the top level) with their case counts. */
    void setAreList(List<JurisdictionBean> areList, STreeNode node);

    /** Number of cases of the area. */
    void setAreanumber(GetJurisdictionCountBean areNumber);
}
