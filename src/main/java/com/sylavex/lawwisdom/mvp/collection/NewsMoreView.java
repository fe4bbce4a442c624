/*
 * View callbacks for the news-list screen; the presenter shown calls only setAttentionList, and
 * the dialog methods come from DialogView.
 */
package com.sylavex.lawwisdom.mvp.collection;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;

public interface NewsMoreView extends DialogView {
    void setList(NewsMoreListBean bean);
    void setAttentionList(NewsListBean bean);
}
