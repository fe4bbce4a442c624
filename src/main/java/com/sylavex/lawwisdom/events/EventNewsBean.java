package com.sylavex.lawwisdom.events;

/**
 * EventBus event: a news item was forwarded from its detail screen; the news lists reload.
 */
public class EventNewsBean {

}
