package com.sylavex.lawwisdom.beans;

/**
 * EventBus event: the user cancels the appointment with key pk.
 */
public class CancelConsultationEventBusBean {

    public String pk;

    public CancelConsultationEventBusBean(String pk) {
        this.pk = pk;
    }
}
