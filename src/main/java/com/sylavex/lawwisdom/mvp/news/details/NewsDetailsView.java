/*
 * Callbacks through which NewsDetailsPresent hands each request's outcome to the screen, alongside
 * the dialog and error methods inherited from DialogView.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import com.sylavex.lawwisdom.Base.DialogView;

public interface NewsDetailsView extends DialogView {
    void setNewsPublicityCount(NewsCountsStateBean countsStateBean);

    void setNewsMessageList(NewsDetailMessageListBean listBean);

    void setdoNewsLikerForApp();

    void setNewsCollectorForApp();

    void setNewsMessage();

    void setDetailsBean(DetalisBean DetalisBean);

    void setNewsMessageLike(int positon);

    void setSaveNewsForwarderForApp();
}
