package com.sylavex.lawwisdom.events;

/**
 * EventBus event: the followed-news tab was selected, so its list is loaded again.
 */
public class EventAttentionBean {
}
