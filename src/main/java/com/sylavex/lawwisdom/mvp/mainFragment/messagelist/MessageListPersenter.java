/*
 * Sends one paged request for the user's unread chats and hands a non-empty result to the attached
 * view. Errors go to the view's handleError.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagelist;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the user's chats with unread messages page by page (legacy server).
 */
public class MessageListPersenter extends BasePresenter<MessageListContract.View> {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_UNREAD_MESSAGE_LIST = "/getUnReadMessageList";

    /**
     * Attaches the view so that the callbacks below have a view to report to.
     */
    public MessageListPersenter(MessageListContract.View view) {
        attachView(view);
    }

    /**
     * Page index and page size are sent as text. A null userId is sent as an empty string, so the
     * request still goes out.
     */
    public void getUnReadMessageList(final int pageIndex, int pageSize, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId == null ? "" : userId);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_UNREAD_MESSAGE_LIST, params, new BeanCallBack<MessageNewBean>() {
            @Override
            public void onSuccess(MessageNewBean bean) {
                // A null bean or a missing data object reaches neither callback of the view, so
                // the screen simply keeps what it already shows.
                if (mvpView != null && bean != null && bean.getData() != null) {
                    mvpView.setNewMessageList(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                // The view may already be detached when the answer arrives, so the error is
                // dropped in that case.
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, MessageNewBean.class);
    }
}
