package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile;

/**
 * Implemented by the activity that hosts the audio pickers; their OK button calls it, and the
 * activity then reads the selection of the page in view.
 */
public interface UploadFileCallBackListener {
    void uploadFile();
}
