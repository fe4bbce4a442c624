package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.MediaFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks of AddRecordPersenter: the local files not uploaded yet, and the paths whose upload the server took.
 */
public interface AddRecordView extends DialogView {
    void loadUNUploadFile(List<MediaFileBean> mediaFileBeens);

    void updata(ArrayList paths);
}
