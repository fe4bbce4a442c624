/*
 * Declares the results a top contacts view receives: tree levels paired with their XTreeNode, a
 * duty list of the same shape, a first level, a second duty level, and a single search result
 * rather than a list. It also extends DialogView.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueCrlxrMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;

import java.util.List;

public interface TopContactView extends DialogView {
    void setList(List<ExcueMContactsBean.DataBean> list, XTreeNode mTreeNode);

    void setListDuty(List<ExcueMContactsBean.DataBean> list, XTreeNode mTreeNode);

    void setSearch(ExcueCrlxrMSearchExpertBean.DataBean list);

    void setFirst(List<ExcueMContactsBean.DataBean> list);

    void setSecondDutyList(List<MContactsBean.DataBean> list);

}
