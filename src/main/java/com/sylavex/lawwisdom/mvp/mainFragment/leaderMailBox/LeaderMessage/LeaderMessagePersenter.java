/*
 * Sends requests through the request interface and routes the answers to the view. Loading shows a
 * dialog and hands the beans on, marking messages read runs silently, and replying shows a toast
 * and then calls replySuccess. Every callback that touches the view checks mvpView for null first,
 * so an answer that arrives after the view is gone is dropped.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.utils.CustomToast;

/**
 * Loads the messages of a case, marks the new ones read and sends the leader's replies.
 */
public class LeaderMessagePersenter extends BasePresenter<LeaderMessageView> {
    /**
     * The only implementation used. It is created together with the presenter, so each presenter
     * has its own.
     */
    private final LeaderMessageInter mode = new LeaderMessageMode();

    public LeaderMessagePersenter(LeaderMessageView view) {
        attachView(view);
    }

    public void getCommandingData(String ajbs, int isread, int origin) {
        mvpView.showDialog();
        // isread and origin are passed on unchanged; the presenter adds no filtering of its own.
        mode.getLeaderMessageList(ajbs, isread, origin, new BeanCallBack<GetLeaderMessageBean>() {
            @Override
            public void onSuccess(GetLeaderMessageBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getLeaderMessageDataSuccess(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * Both callbacks are empty, so neither the user nor the view learns whether marking read
     * succeeded or failed. No dialog is shown for this call.
     */
    public void updateMessgae(String messageIds) {
        mode.updateMessage(messageIds, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        });
    }

    public void reply(LeaderMessageBean bean, String message) {
        mvpView.showDialog();
        mode.replyMessage(message, bean, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean result) {
                if (mvpView == null) {
                    return;
                }
                mvpView.disDialog();
                // A reply can reach onSuccess and still carry iserror. In that case the server's
                // message is shown and replySuccess is not called, so the view keeps its current
                // list.
                if (result.iserror) {
                    CustomToast.showToast(result.message);
                } else {
                    CustomToast.showToast("回复成功");
                    mvpView.replySuccess();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
