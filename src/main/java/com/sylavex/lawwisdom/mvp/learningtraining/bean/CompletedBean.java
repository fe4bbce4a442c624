/*
 * Event that carries the list position of a course to mark as studied.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.bean;

public class CompletedBean {

    public final int position;

    public CompletedBean(int position) {
        this.position = position;
    }
}
