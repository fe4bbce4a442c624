/*
 * Holds the details of one live broadcast: its identity and meeting link, creator, times,
 * visibility and status, then several sets of playback URLs and the provider, stream and room
 * identifiers. Every field is a string except the boolean isPublic. Each field is reached through
 * a plain getter and setter with no checks, so the class only carries data between the server
 * reply and the caller.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 类描述：存放直播信息
 * 
 */

public class LiveData {

	/**
	 * Identifier of the live entry, stored as text with no format check.
	 */
	private String liveId;
	/**
	 * Links this live entry to a meeting, and nothing here checks that meetingName matches it.
	 */
	private String meetingId;
	private String meetingName;
	/**
	 * The creator is kept as two independent strings, and neither is derived from the other.
	 */
	private String createdUserName;
	private String createdDisplayName;
	/**
	 * Start and end times are plain strings. Nothing here parses or orders them, so an end time
	 * before the start time is accepted.
	 */
	private String startTime;
	private String endTime;
	/** 是否公开:true 公开,false 不公开 */
	private boolean isPublic;
	/** 直播状态:0 直播创建,1 直播运行,2 直播停止 */
	private String liveStatus;
	/** 超低等画质播放FLV链接.对应流宽球 */
	private String playFlvUrlLLD;
	/** 超低等画质播放HLS链接.对应流宽球 */
	private String playHlsUrlLLD;
	/** 超低等画质播放RTMP链接.对应流宽球 */
	private String playRtmpUrlLLD;
	/** 低等画质播放FLV链接.对应流宽球 */
	private String playFlvUrlLSD;
	/** 低等画质播放HLS链接.对应流宽球 */
	private String playHlsUrlLSD;
	/** 低等画质播放RTMP链接.对应流宽球 */
	private String playRtmpUrlLSD;
	/** 标准画质播放FLV链接.对应流宽球 */
	private String playFlvUrlLHD;
	/** 标准画质播放HLS链接.对应流宽球 */
	private String playHlsUrlLHD;
	/** 标准画质播放RTMP链接.对应流宽球 */
	private String playRtmpUrlLHD;
	/** 高清画质播放FLV链接.对应流宽球 */
	private String playFlvUrlLUD;
	/** 高清画质播放HLS链接.对应流宽球 */
	private String playHlsUrlLUD;
	/** 高清画质播放RTMP链接.对应流宽球 */
	private String playRtmpUrlLUD;
	/** 播放FLV链接.对应华数 */
	private String playFlvUrl;
	/** 播放HLS链接.对应华数 */
	private String playHlsUrl;
	/** 播放RTMP链接.对应华数 */
	private String playRtmpUrl;
	/** 不加密的直播流FLV地址(实时) 对应流数通 */
	private String flvUrl;
	/** 不加密的直播流M3U8地址(延时10s以上)，非安卓端开发无用 对应流数通 */
	private String m3u8Url;
	/** 不加密的直播流Rtmp地址(实时) 对应流数通 */
	private String rtmpPushUrl;
	/** 服务商名称 */
	private String liveProvider;
	/** 实际服务商标识 */
	private String streamId;
	/** 房间号标识 */
	private String roomId;
	/** 创建时间 */
	private String createdTime;
	/** 更新时间 */
	private String updateTime;
	/** 直播用户数据上次更新时间 */
	private String userAccessUpdateTime;

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getMeetingName() {
		return meetingName;
	}

	public void setMeetingName(String meetingName) {
		this.meetingName = meetingName;
	}

	public String getCreatedUserName() {
		return createdUserName;
	}

	public void setCreatedUserName(String createdUserName) {
		this.createdUserName = createdUserName;
	}

	public String getCreatedDisplayName() {
		return createdDisplayName;
	}

	public void setCreatedDisplayName(String createdDisplayName) {
		this.createdDisplayName = createdDisplayName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns false for an instance whose visibility was never set.
	 */
	public boolean isPublic() {
		return isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	/**
	 * The status is text, so callers compare it with "0", "1" or "2" as strings. It is null until
	 * set.
	 */
	public String getLiveStatus() {
		return liveStatus;
	}

	public void setLiveStatus(String liveStatus) {
		this.liveStatus = liveStatus;
	}

	/**
	 * First of twelve tiered URL accessors: each of the four tiers LLD, LSD, LHD and LUD has an
	 * FLV, HLS and RTMP getter and setter, and any of them stays null until set.
	 */
	public String getPlayFlvUrlLLD() {
		return playFlvUrlLLD;
	}

	public void setPlayFlvUrlLLD(String playFlvUrlLLD) {
		this.playFlvUrlLLD = playFlvUrlLLD;
	}

	public String getPlayHlsUrlLLD() {
		return playHlsUrlLLD;
	}

	public void setPlayHlsUrlLLD(String playHlsUrlLLD) {
		this.playHlsUrlLLD = playHlsUrlLLD;
	}

	public String getPlayRtmpUrlLLD() {
		return playRtmpUrlLLD;
	}

	public void setPlayRtmpUrlLLD(String playRtmpUrlLLD) {
		this.playRtmpUrlLLD = playRtmpUrlLLD;
	}

	public String getPlayFlvUrlLSD() {
		return playFlvUrlLSD;
	}

	public void setPlayFlvUrlLSD(String playFlvUrlLSD) {
		this.playFlvUrlLSD = playFlvUrlLSD;
	}

	public String getPlayHlsUrlLSD() {
		return playHlsUrlLSD;
	}

	public void setPlayHlsUrlLSD(String playHlsUrlLSD) {
		this.playHlsUrlLSD = playHlsUrlLSD;
	}

	public String getPlayRtmpUrlLSD() {
		return playRtmpUrlLSD;
	}

	public void setPlayRtmpUrlLSD(String playRtmpUrlLSD) {
		this.playRtmpUrlLSD = playRtmpUrlLSD;
	}

	public String getPlayFlvUrlLHD() {
		return playFlvUrlLHD;
	}

	public void setPlayFlvUrlLHD(String playFlvUrlLHD) {
		this.playFlvUrlLHD = playFlvUrlLHD;
	}

	public String getPlayHlsUrlLHD() {
		return playHlsUrlLHD;
	}

	public void setPlayHlsUrlLHD(String playHlsUrlLHD) {
		this.playHlsUrlLHD = playHlsUrlLHD;
	}

	public String getPlayRtmpUrlLHD() {
		return playRtmpUrlLHD;
	}

	public void setPlayRtmpUrlLHD(String playRtmpUrlLHD) {
		this.playRtmpUrlLHD = playRtmpUrlLHD;
	}

	public String getPlayFlvUrlLUD() {
		return playFlvUrlLUD;
	}

	public void setPlayFlvUrlLUD(String playFlvUrlLUD) {
		this.playFlvUrlLUD = playFlvUrlLUD;
	}

	public String getPlayHlsUrlLUD() {
		return playHlsUrlLUD;
	}

	public void setPlayHlsUrlLUD(String playHlsUrlLUD) {
		this.playHlsUrlLUD = playHlsUrlLUD;
	}

	public String getPlayRtmpUrlLUD() {
		return playRtmpUrlLUD;
	}

	public void setPlayRtmpUrlLUD(String playRtmpUrlLUD) {
		this.playRtmpUrlLUD = playRtmpUrlLUD;
	}

	/**
	 * The three untiered play URLs are separate fields from the tiered set, so setting one changes
	 * none of the others.
	 */
	public String getPlayFlvUrl() {
		return playFlvUrl;
	}

	public void setPlayFlvUrl(String playFlvUrl) {
		this.playFlvUrl = playFlvUrl;
	}

	public String getPlayHlsUrl() {
		return playHlsUrl;
	}

	public void setPlayHlsUrl(String playHlsUrl) {
		this.playHlsUrl = playHlsUrl;
	}

	public String getPlayRtmpUrl() {
		return playRtmpUrl;
	}

	public void setPlayRtmpUrl(String playRtmpUrl) {
		this.playRtmpUrl = playRtmpUrl;
	}

	/**
	 * flvUrl, m3u8Url and rtmpPushUrl form a third independent URL group with the same plain
	 * accessors.
	 */
	public String getFlvUrl() {
		return flvUrl;
	}

	public void setFlvUrl(String flvUrl) {
		this.flvUrl = flvUrl;
	}

	public String getM3u8Url() {
		return m3u8Url;
	}

	public void setM3u8Url(String m3u8Url) {
		this.m3u8Url = m3u8Url;
	}

	public String getRtmpPushUrl() {
		return rtmpPushUrl;
	}

	public void setRtmpPushUrl(String rtmpPushUrl) {
		this.rtmpPushUrl = rtmpPushUrl;
	}

	/**
	 * The provider name is only stored; this class does not pick a URL group from it.
	 */
	public String getLiveProvider() {
		return liveProvider;
	}

	public void setLiveProvider(String liveProvider) {
		this.liveProvider = liveProvider;
	}

	public String getStreamId() {
		return streamId;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	/**
	 * Room and stream identifiers are separate strings, and neither is derived from the other or
	 * from liveId.
	 */
	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	/**
	 * All timestamp fields here are strings kept as received, with no parsing.
	 */
	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Kept apart from updateTime, so setting one does not change the other.
	 */
	public String getUserAccessUpdateTime() {
		return userAccessUpdateTime;
	}

	public void setUserAccessUpdateTime(String userAccessUpdateTime) {
		this.userAccessUpdateTime = userAccessUpdateTime;
	}
}
