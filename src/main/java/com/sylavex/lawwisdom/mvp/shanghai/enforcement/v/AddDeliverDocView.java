/*
 * Setters a dialog-based view implements to receive people names, a date string with an int type
 * value, three area strings and a ShanghaiInvestJsonBean detail.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiInvestJsonBean;

import java.util.ArrayList;

public interface AddDeliverDocView extends DialogView {


    void setInvesPerson(ArrayList<String> invesPerson);

    void setDate(String date, int type);

    void setLocation(String area1, String area2, String area3);

    void setShowDetail(ShanghaiInvestJsonBean select);
}
