/*
 * Frame that stacks a CameraView2 under three labels: status centred, name at bottom-left and
 * local status at top-left in yellow. setMemberInfo fills the labels from a MemberInfo and shows
 * the video surface only when the member's net status is NORMAL. A null member blanks the name and
 * status and hides the video. Index 0 is the main cell, whose clicks report onMemberClick; clicks
 * on any other index ask to swap that member in.
 */
package com.sylavex.hsuimodule.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylavex.android.hsdatabean.video.MemberInfo;
import com.sylavex.android.hsdatabean.video.Net_Status;
import com.sylavex.android.hsdatabean.video.Status;
import com.sylavex.hssdk.bean.Settings;

import video.render.camera.view.CameraView2;

/**
 * 会议画面中的一格：视频、成员名称和状态。第一格为主画面
 */
public class VideoCell extends FrameLayout {

	public interface VideoCellCallback {
		/** 小画面被点击，与主画面调换 */
		void onMemberSwap(MemberInfo member);

		/** 主画面被点击 */
		void onMemberClick(MemberInfo memberInfo);
	}

	private final int index;
	private final CameraView2 cellView;
	private final TextView nameView;
	private final TextView statusView;
	private final TextView localStatusView;
	private MemberInfo memberInfo;
	private VideoCellCallback callback;

	public VideoCell(Context context, int index, Settings.DisplayMode mode) {
		super(context);
		this.index = index;
		setBackgroundColor(Color.BLACK);
		cellView = new CameraView2(context);
		addView(cellView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The labels are added after cellView so they draw on top of the video.
		statusView = label(Gravity.CENTER);
		nameView = label(Gravity.BOTTOM | Gravity.START);
		localStatusView = label(Gravity.TOP | Gravity.START);
		localStatusView.setTextColor(Color.YELLOW);
	}

	private TextView label(int gravity) {
		TextView view = new TextView(getContext());
		view.setTextColor(Color.WHITE);
		view.setPadding(8, 4, 8, 4);
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
		return view;
	}

	public void setCellViewCallback(VideoCellCallback callback) {
		this.callback = callback;
	}

	public MemberInfo getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(MemberInfo memberInfo) {
		this.memberInfo = memberInfo;
		// A null member leaves localStatusView as it was; only setLocalStatus clears it.
		if (memberInfo == null) {
			nameView.setText("");
			statusView.setText("");
			cellView.setVisibility(INVISIBLE);
			return;
		}
		nameView.setText(memberInfo.getDisplayName() != null ? memberInfo.getDisplayName() : memberInfo.getUserName());
		statusView.setText(statusText(memberInfo));
		cellView.setVisibility(memberInfo.getNet_status() == Net_Status.NORMAL ? VISIBLE : INVISIBLE);
	}

	/**
	 * Invitation statuses take priority over network status; a member whose net status is NORMAL
	 * and who has no invitation status gets an empty label.
	 */
	private static String statusText(MemberInfo info) {
		if (info.getStatus() == Status.INVITING) return "邀请中...";
		if (info.getStatus() == Status.BUSY) return "对方忙";
		if (info.getStatus() == Status.TIMEOUT) return "无应答";
		if (info.getStatus() == Status.WAITING) return "未入会";
		switch (info.getNet_status()) {
			case LOADING:
				return "视频加载中...";
			case VIDEO_MUTE:
				return "摄像头已关闭";
			case AUDIO_MODE:
				return "语音模式";
			case CONTENTONLY_UNSEND:
				return "未共享内容";
			default:
				return "";
		}
	}

	/** 视频画面；没有成员时为null */
	public CameraView2 getCellView() {
		// The view stays attached either way; only the returned reference depends on whether a
		// member is set.
		return memberInfo != null ? cellView : null;
	}

	public void handleClick() {
		// Clicks on an empty cell, or on a cell without a callback, are ignored.
		if (callback == null || memberInfo == null) {
			return;
		}
		if (index == 0) {
			callback.onMemberClick(memberInfo);
		} else {
			callback.onMemberSwap(memberInfo);
		}
	}

	/** 本端网络状态提示 */
	public void setLocalStatus(boolean show, String label) {
		localStatusView.setText(show ? label : "");
	}

	public void setSize(int width, int height) {
		// Height in pixels divided by 12, with a floor of 12 px. A height of 240 gives 20 px; a
		// height of 100 gives 12, since 100/12 is 8.
		float size = Math.max(height / 12, 12);
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		localStatusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	/**
	 * Clears only the references; the video view and the labels keep their current contents.
	 */
	public void release() {
		callback = null;
		memberInfo = null;
	}
}
