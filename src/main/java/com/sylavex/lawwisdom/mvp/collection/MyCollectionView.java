/*
 * Callbacks through which the collection screen receives a page of collected news, an article's
 * details, the result of forwarding and of collecting, and a deletion answer.
 */
package com.sylavex.lawwisdom.mvp.collection;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.collection.bean.MyCollectionListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsDeleteBean;
import com.sylavex.lawwisdom.mvp.news.details.DetalisBean;

/**
 * View of MyCollectionPresent (my collected news).
 */
public interface MyCollectionView extends DialogView {
    void setList(MyCollectionListBean bean);
    void setDetailsBean(DetalisBean bean);
    void setSaveNewsForwarderForApp();
    void setNewsCollectorForApp();
    void setDelete(NewsDeleteBean bean);
}
