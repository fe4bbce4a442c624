/*
 * Presenter bound to a ForensicRecordView at construction through BasePresenter's attachView.
 */
package com.sylavex.lawwisdom.execute.workbench.present;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.execute.workbench.view.ForensicRecordView;

public class ForensicRecordPersent extends BasePresenter<ForensicRecordView> {
    public ForensicRecordPersent(ForensicRecordView view) {
        attachView(view);
    }

    public void ForensicRecord() {

    }
}
