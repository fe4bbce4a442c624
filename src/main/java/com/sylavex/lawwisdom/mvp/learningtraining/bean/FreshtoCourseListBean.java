/*
 * Signal with no fields, posted by DatastatisticsFragment when its page calls toCourseList.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.bean;

public class FreshtoCourseListBean {

}
