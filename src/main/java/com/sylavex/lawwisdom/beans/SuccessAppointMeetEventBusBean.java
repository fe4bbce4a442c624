package com.sylavex.lawwisdom.beans;

/**
 * EventBus event: an appointment was made, the appointment list reloads.
 */
public class SuccessAppointMeetEventBusBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
