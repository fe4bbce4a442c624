/*
 * Declares the callbacks AddTopContactsPresent uses to return contact trees, search pages and
 * common contacts to the screen, alongside the inherited showDialog, disDialog and handleError.
 * setFirstList receives a top-level tree, setList a deeper level.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBeans;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;

import java.util.List;

public interface AddTopContactView extends DialogView {

    void setPersonnelSearch(ExcueMSearchExpertBean.DataBean dataBean);
    void setFirstList(List<ExcueMFContactsBean.DataBean> dataBeans);
    /**
     * The XTreeNode passed to getList comes back here unchanged with its result.
     */
    void setList(List<ExcueMFContactsBean.DataBean> dataBeans, XTreeNode mTreeNode);
    void setSearch(ExcueMSearchExpertBeans.DataBean dataBean);
    /**
     * Called only with a non-empty list.
     */
    void setMyCommonUserList(List<String> dataBeans);
}
