package com.sylavex.lawwisdom.mvp.standard.takeMarks;

import com.sylavex.lawwisdom.beans.OnsiteForensicRecordBodyBean;

import java.util.ArrayList;

/**
 * data of the take-marks record: its key and the files already taken for the item.
 */
public class StandardMarkBean {
    public String pkforensicrecord;
    public ArrayList<OnsiteForensicRecordBodyBean> forensicRecordBody;
}
