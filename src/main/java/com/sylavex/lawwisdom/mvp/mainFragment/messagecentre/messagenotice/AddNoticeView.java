/*
 * Callbacks through which AddNoticeSelsetPresent delivers tree levels, root lists, search pages
 * and a focus confirmation to the screen, on top of DialogView's loading dialog and error
 * handling.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MFNewsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExeueMessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;

import java.util.List;

public interface AddNoticeView extends DialogView {
    void setList(List<MFContactsBean.DataBean> beans, STreeNode node, String courtId, boolean isnotice);

    void setNewList(List<MFNewsBean.DataBean> beans, STreeNode node, String courtId, boolean isnotice);

    void setFirstList(List<MFContactsBean.DataBean> beans);
    void setNewFirstList(List<MFNewsBean.DataBean> beans);

    void setSearchs(ExeueMessageSearchDataBean.DataBean beans);

    void setSearch(MessageSearchDataBean.DataBean beans);

    void setAttention();

    /**
     * Receives the presenter's isSelest argument in the courtId position, along with the node
     * whose children these beans are.
     */
    void setLists(List<ExcueMFContactsBean.DataBean> beans, STreeNode node, String courtId, boolean isnotice);
}
