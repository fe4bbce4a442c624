package com.sylavex.android.hsdatabean.video;

/**
 * 摄像头类型
 */
public enum CameraType {
	DEFAULT, //默认（前置）
	FRONT,   //前置
	BACK,    //后置
	USB      //USB外接摄像头
}
