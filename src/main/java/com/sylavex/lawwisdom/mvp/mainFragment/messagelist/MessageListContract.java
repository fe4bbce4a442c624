package com.sylavex.lawwisdom.mvp.mainFragment.messagelist;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * The list of chats with unread messages.
 */
public interface MessageListContract {

    interface View extends DialogView {
        /** a page in the older list form */
        void getMessageList(GetMessageListBean bean);

        /** a page of chats with unread messages */
        void setNewMessageList(MessageNewBean bean);
    }
}
