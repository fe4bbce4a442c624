package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * Reply of Constants.GET_INCIDENT_TYPE: the dictionary entries of the asked type.
 */
public class TheGetIncidentType extends GetBaseBean {

    public ArrayList<IncidentType> data;
}
