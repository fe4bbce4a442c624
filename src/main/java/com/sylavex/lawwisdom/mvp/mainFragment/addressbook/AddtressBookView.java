package com.sylavex.lawwisdom.mvp.mainFragment.addressbook;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNewCourtBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;

import java.util.List;

/**
 * The address book: the top court, the rows below a node (null for the top level) and a page of
 * the people search.
 */
public interface AddtressBookView extends DialogView {
    void setFirstList(List<XNewCourtBean.DataBean.ListBean> list);

    void setList(List<XNewCourtBean.DataBean.ListBean> list, XTreeNode node);

    void setSearch(SearchExpertBean.DataBean dataBean);
}
