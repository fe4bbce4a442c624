/*
 * Mutable per-member state for the meeting view, combining roster fields with stream fields. A new
 * instance starts with session type UNKNOW, status WAITING, display state NULL and its own
 * StatusCtrl. Those four getters therefore return non-null values unless a setter stores null. The
 * string fields and dataSourceID start null, participantId starts at 0, and every boolean flag
 * starts false.
 */
package com.sylavex.android.hsdatabean.video;

/**
 * 会议画面中的一个成员：会控名单与音视频流合并后的信息
 */
public class MemberInfo {
	private String userName;
	private String displayName;
	/** 音视频流上的名称 */
	private String remoteName;
	/** 终端号 */
	private String number;
	private SessionType sessionType = SessionType.UNKNOW;
	private Status status = Status.WAITING;
	private Net_Status net_status = Net_Status.NULL;
	/**
	 * Each instance creates its own StatusCtrl. After setStatusCtrl, two members given the same
	 * object share it.
	 */
	private StatusCtrl statusCtrl = new StatusCtrl();
	/**
	 * Stays 0 until it is set, and 0 cannot be told apart from an assigned id of 0.
	 */
	private int participantId;
	private String dataSourceID;
	/**
	 * The local, content, uvc and popDown flags all start false, so a fresh member counts as
	 * remote with no flag set until a setter changes one.
	 */
	private boolean local;
	private boolean content;
	private boolean uvc;
	private boolean popDown;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getRemoteName() {
		return remoteName;
	}

	public void setRemoteName(String remoteName) {
		this.remoteName = remoteName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public SessionType getSessionType() {
		return sessionType;
	}

	public void setSessionType(SessionType sessionType) {
		this.sessionType = sessionType;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Net_Status getNet_status() {
		return net_status;
	}

	public void setNet_status(Net_Status net_status) {
		this.net_status = net_status;
	}

	public StatusCtrl getStatusCtrl() {
		return statusCtrl;
	}

	/**
	 * Accepts null, after which getStatusCtrl returns null.
	 */
	public void setStatusCtrl(StatusCtrl statusCtrl) {
		this.statusCtrl = statusCtrl;
	}

	public int getParticipantId() {
		return participantId;
	}

	public void setParticipantId(int participantId) {
		this.participantId = participantId;
	}

	public String getDataSourceID() {
		return dataSourceID;
	}

	public void setDataSourceID(String dataSourceID) {
		this.dataSourceID = dataSourceID;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public boolean isContent() {
		return content;
	}

	public void setContent(boolean content) {
		this.content = content;
	}

	public boolean isUvc() {
		return uvc;
	}

	public void setUvc(boolean uvc) {
		this.uvc = uvc;
	}

	public boolean isPopDown() {
		return popDown;
	}

	public void setPopDown(boolean popDown) {
		this.popDown = popDown;
	}
}
