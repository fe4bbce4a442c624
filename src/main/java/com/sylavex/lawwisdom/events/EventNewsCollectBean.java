package com.sylavex.lawwisdom.events;

/**
 * 用于通知各处
 * 新闻点赞或取消，回调
 */
public class EventNewsCollectBean {
}
