package com.sylavex.lawwisdom.mvp.mainFragment;

/**
 * EventBus event telling the home page that the number of unread messages changed.
 */
public class UnReadMessageEvent {
}
