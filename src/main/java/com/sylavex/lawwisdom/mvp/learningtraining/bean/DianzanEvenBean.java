/*
 * Tells CourseFragment to change dianzan at a position: type 0 subtracts one, any other value adds
 * one.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.bean;

public class DianzanEvenBean {

    public final int type;
    public final int position;

    public DianzanEvenBean(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
