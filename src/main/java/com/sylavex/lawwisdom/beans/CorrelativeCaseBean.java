package com.sylavex.lawwisdom.beans;

/**
 * Reply of the older related-case request; the screens take their data from CorrelativeCaseBeanNew.
 */
public class CorrelativeCaseBean {

}
