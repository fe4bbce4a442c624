/*
 * Setters for people names, a date string with an int type value and three area strings; unlike
 * InvestigationView, there is no detail setter.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.v;

import com.sylavex.lawwisdom.Base.DialogView;

import java.util.ArrayList;

public interface AddUnlineTransferView extends DialogView {
    void setInvesPerson(ArrayList<String> invesPerson);

    void setDate(String date, int type);

    void setLocation(String area1,String area2,String area3);


}
