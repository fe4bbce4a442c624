package com.sylavex.lawwisdom.mvp.experlist;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNewCourtBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;

import java.util.List;

/**
 * Screen callbacks of NewAddExpertPresent: the top court, the rows below a node (null for the top
 * level) and a page of the people search.
 */
public interface NewAddExpertView extends DialogView {
    void setFirstList(List<XNewCourtBean.DataBean.ListBean> list);

    void setList(List<XNewCourtBean.DataBean.ListBean> list, XTreeNode node);

    void setSearch(SearchExpertBean.DataBean dataBean);
}
