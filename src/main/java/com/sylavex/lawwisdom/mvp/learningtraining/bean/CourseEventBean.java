/*
 * Event type with no fields, so only its class identifies the message.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.bean;

public class CourseEventBean {

}
