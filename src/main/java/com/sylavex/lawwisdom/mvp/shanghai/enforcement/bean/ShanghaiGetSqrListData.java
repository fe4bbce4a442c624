/*
 * Extends GetBaseBean with a public ArrayList of Strings in data, null until assigned.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

public class ShanghaiGetSqrListData extends GetBaseBean {
    public ArrayList<String> data;
}
