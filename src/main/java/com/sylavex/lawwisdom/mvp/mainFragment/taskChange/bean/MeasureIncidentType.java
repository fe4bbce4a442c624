/*
 * Wraps a list of IncidentType values in a public data field on top of ExecuteBaseBean.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.ArrayList;

public class MeasureIncidentType extends ExecuteBaseBean {

   public ArrayList<IncidentType> data;


}
