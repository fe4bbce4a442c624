/*
 * Callbacks of the location report presenter: unread offline messages to notify, and the court
 * grade of the user.
 */
package com.sylavex.lawwisdom.mvp.mainService;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.GetCharRecordBean;
import com.sylavex.lawwisdom.beans.GetCourtGradeBean;

/**
 * View of LocationReportPersenter (the background location report).
 */
public interface LocationReportView extends DialogView {
    void loadOffMessage(GetCharRecordBean bean);

    void getCourtGradeByUserId(GetCourtGradeBean bean);
}
