/*
 * Callbacks through which a presenter hands loaded contact data back to its screen: search
 * results, two lists each paired with an XTreeNode root, and one list without a tree. It extends
 * DialogView.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;

import java.util.List;

public interface ContactView extends DialogView {
    /**
     * 搜索完成
     */
    void setSearch(ExcueMSearchExpertBean.DataBean response);

    /**
     * 公共通讯录加载完成
     */
    void setList(List<ExcueMFContactsBean.DataBean> response, XTreeNode mainNode);

    /**
     * 我的法院加载完成
     */
    void setMyList(List<ExcueMFContactsBean.DataBean> response, XTreeNode mainNode);

    /**
     * 最近联系人加载完成
     */
    void setFirstList(List<ExcueMFContactsBean.DataBean> datasX);

}
