package com.sylavex.lawwisdom.mvp.news.attention;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionListBean;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionRownumListBean;

/**
 * Screen callbacks of AttentionPresent: a page of the followed courts, the first few of them, and
 * the row (position) whose court was unfollowed.
 */
public interface AttentionView extends DialogView {
    void setAttention(AttentionListBean bean);

    void setRownumAttention(AttentionRownumListBean bean);

    void doDelNewsFocusForApp(int position);
}
