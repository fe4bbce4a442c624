package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * EventBus message with no fields: reload the recommend list (after the micro-films changed).
 */
public class MiniEvent {
}
