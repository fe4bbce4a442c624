package com.sylavex.lawwisdom.events;

/**
 * EventBus event for the meeting list: the appointments changed.
 */
public class AppointmentMeetEvent {

}
