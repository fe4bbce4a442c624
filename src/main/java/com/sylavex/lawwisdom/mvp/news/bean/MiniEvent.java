package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * EventBus message: the micro-films changed, their list reloads from page 1.
 */
public class MiniEvent {
}
