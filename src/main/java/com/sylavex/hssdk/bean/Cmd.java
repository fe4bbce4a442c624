/*
 * Defines eight string constants used as Command names; a Command carries the value, not the field
 * name, so renaming a field is harmless but changing a value is not.
 */
package com.sylavex.hssdk.bean;

/**
 * MeetingInfoManager 的命令名
 */
public class Cmd {
	public static final String SCREEN_EXCHANGE = "screenExchange"; //画面调换
	public static final String MODE_CHANGE = "modeChange";         //切换画面数
	public static final String POP_DOWN = "popDown";               //收起画面
	public static final String POP_UP = "popUp";                   //弹出画面
	public static final String Pop_UpDown = "popUpDown";           //弹出或收起
	public static final String AUDIO_MODE = "audioMode";           //语音模式
	public static final String STATE_CHANGE = "stateChange";       //邀请状态变化
	public static final String CAMERA_CHANGE = "cameraChange";     //切换USB摄像头
}
