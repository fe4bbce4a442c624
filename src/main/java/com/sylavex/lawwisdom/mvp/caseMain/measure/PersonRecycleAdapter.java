package com.sylavex.lawwisdom.mvp.caseMain.measure;

import android.content.Context;

import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentDetailBean;

import java.util.List;

/**
 * Single-choice list of the parties of a case (measures, interviews, surveys); the list itself is
 * the one of the Shanghai screens.
 */
public class PersonRecycleAdapter extends com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.PersonRecycleAdapter {

    public PersonRecycleAdapter(Context context, List<GetRespondentDetailBean> data) {
        super(context, data);
    }
}
