package com.sylavex.lawwisdom.events;

/**
 * EventBus event for the meeting list: the meetings changed.
 */
public class MeetingListEvent {

}
