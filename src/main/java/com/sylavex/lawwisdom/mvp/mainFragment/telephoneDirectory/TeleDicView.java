package com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * The telephone directory: courts, and the judges of one court.
 */
public interface TeleDicView extends DialogView {
    void getCourtData(GetCourTeleBean courTeleBean);

    /** the judges of the court at groupPosition */
    void getJudgeData(int groupPosition, GetTeleDicBean getTeleDicBean);
}
