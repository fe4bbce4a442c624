/*
 * Bundles a RespondentBean.DataBean reference, three raw ArrayList fields and a free Object into
 * one mutable carrier with direct getters and setters.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import java.util.ArrayList;

/**
 * @desc eventbus信息携带类，
 */

public class EventBusCarrier {

    private RespondentBean.DataBean dataBean;
    /**
     * Raw ArrayList types accept elements of any type without compile-time checks, so readers must
     * cast each element and know what the sender stored.
     */
    private ArrayList dangshirenfalvdiwei;
    private ArrayList dangshirenfalvdiweitext;
    private ArrayList eventType;
    /**
     * Typed Object, so the receiver must test and cast it before use.
     */
    private Object object;

    public RespondentBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(RespondentBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public ArrayList getDangshirenfalvdiwei() {
        return dangshirenfalvdiwei;
    }

    public void setDangshirenfalvdiwei(ArrayList dangshirenfalvdiwei) {
        this.dangshirenfalvdiwei = dangshirenfalvdiwei;
    }

    public ArrayList getDangshirenfalvdiweitext() {
        return dangshirenfalvdiweitext;
    }

    public void setDangshirenfalvdiweitext(ArrayList dangshirenfalvdiweitext) {
        this.dangshirenfalvdiweitext = dangshirenfalvdiweitext;
    }

    public ArrayList getEventType() {
        return eventType;
    }

    public void setEventType(ArrayList eventType) {
        this.eventType = eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
