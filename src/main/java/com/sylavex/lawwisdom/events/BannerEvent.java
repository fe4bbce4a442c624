package com.sylavex.lawwisdom.events;

/**
 * EventBus event: the banners changed and are loaded again.
 */
public class BannerEvent {

}
