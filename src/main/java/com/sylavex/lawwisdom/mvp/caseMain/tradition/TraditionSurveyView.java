package com.sylavex.lawwisdom.mvp.caseMain.tradition;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * View of the traditional survey screens (传统调查).
 */
public interface TraditionSurveyView extends DialogView {
}
