package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile;

import com.sylavex.lawwisdom.Base.DialogView;

public interface UploadAudioView extends DialogView {
    /** The uploaded files were recorded for the case. */
    void uploadAudio();

    void getUploadId(String id);
}
