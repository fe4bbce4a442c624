/*
 * Receives clicks from VideoCaptureView's record, pause, screenshot, switch-camera and browse
 * buttons, and its request to leave for another page.
 */
package com.valnofen.landscapevideocapture.view;

/**
 * 录像界面上按钮的回调
 */
public interface RecordingButtonInterface {
    /**
     * 100：录制按钮（开始 / 结束整个录制）；200：暂停 / 继续
     */
    void onRecordButtonClicked(int buttonclicktype);

    void onAcceptButtonClicked();

    void onDeclineButtonClicked();

    void onSwitchCamera(boolean isCameraFacingFront);

    /**
     * 要离开录像页面去别的页面
     */
    void onLoadToOtherActivity();

    void onShortScreen();
}
