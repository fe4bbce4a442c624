package com.sylavex.lawwisdom.mvp.mainFragment.addressbook;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean.BNewCourtBean;
import com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean.BSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abtreelib.BTreeNode;

import java.util.List;

/**
 * The address book: the top court, the rows below a node (null for the top level) and a page of
 * the people search.
 */
public interface AddtressBookView extends DialogView {
    void setFirstList(List<BNewCourtBean.DataBean.ListBean> list);

    void setList(List<BNewCourtBean.DataBean.ListBean> list, BTreeNode node);

    void setSearch(BSearchExpertBean.DataBean dataBean);
}
