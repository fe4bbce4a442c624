package com.sylavex.lawwisdom.mvp.mainFragment;

/**
 * Asks the chat-message list to load its page again (a message arrived or was read).
 */
public class MessageListEvent {
    public boolean refresh = true;

    public MessageListEvent() {
    }

    public MessageListEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
