package com.sylavex.android.hsdatabean.video;

/**
 * 画面的显示状态
 */
public enum Net_Status {
	NULL,               //未入会
	NORMAL,             //正常显示视频
	LOADING,            //视频加载中
	VIDEO_MUTE,         //关闭了摄像头
	AUDIO_MODE,         //语音模式
	CONTENTONLY_UNSEND  //共享端未发送内容
}
