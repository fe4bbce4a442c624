/*
 * Overlay view that keeps the local state of each meeting toggle. A click flips that state, sends
 * the change to HeySdk's video controller and redraws every label through refresh. Actions the
 * panel cannot do itself go to the MenuCallback: the address book, layout, hang-up and taps
 * outside the buttons. Touches on the menu report when a hold starts and ends. Other components
 * push state in through setRecordState, onRecordFinished, setUnitedCtrl and setMembers, and
 * setMembers rebuilds the plain string adapter each time.
 */
package com.sylavex.hsuimodule.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.android.hsdatabean.video.MemberInfo;
import com.sylavex.android.hsdatabean.video.Status;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.R;
import com.sylavex.hsuimodule.bean.MenuSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 会中控制面板：麦克风、摄像头、扬声器、切换摄像头、语音模式、邀请、画面布局、录制、全体静音、挂断，以及参会人员列表
 */
public class ControlPanel extends FrameLayout implements View.OnClickListener {

	public interface MenuCallback {
		/** 按住面板时暂停自动隐藏 */
		void onHoldChanged(boolean b);

		void onPanelHidden();

		void onAddressClick();

		void onDisplayModeClick();

		void onHangup();
	}

	private MenuCallback callback;
	/**
	 * Local mirrors of the SDK state used for the labels. speakerMute, recording and unitedMute
	 * start false and are not read from MenuSetting.
	 */
	private boolean micMute;
	private boolean videoMute;
	private boolean speakerMute;
	private boolean voiceMode;
	private boolean recording;
	private boolean unitedMute;
	private final TextView micView, cameraView, speakerView, voiceView, recordView, muteAllView;
	private final View menuLayout;
	private final ArrayAdapter<String> memberAdapter;

	@SuppressLint("ClickableViewAccessibility")
	public ControlPanel(Context context, MenuSetting setting) {
		super(context);
		// Inflated without a parent, then added with MATCH_PARENT so the layout fills this frame.
		View view = LayoutInflater.from(context).inflate(R.layout.control_panel, null);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		menuLayout = view.findViewById(R.id.llyt_menu);
		micView = view.findViewById(R.id.txt_mic);
		cameraView = view.findViewById(R.id.txt_camera);
		speakerView = view.findViewById(R.id.txt_speaker);
		voiceView = view.findViewById(R.id.txt_voice);
		recordView = view.findViewById(R.id.txt_record);
		muteAllView = view.findViewById(R.id.txt_mute_all);
		// Every button routes to the same onClick, which tells them apart by id.
		int[] ids = {R.id.txt_mic, R.id.txt_camera, R.id.txt_speaker, R.id.txt_switch, R.id.txt_voice, R.id.txt_address,
				R.id.txt_mode, R.id.txt_record, R.id.txt_mute_all, R.id.txt_hangup};
		for (int id : ids) {
			view.findViewById(id).setOnClickListener(this);
		}
		ListView memberList = view.findViewById(R.id.list_members);
		memberAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
		memberList.setAdapter(memberAdapter);
		// A click on the root outside the buttons reaches the final else branch of onClick and
		// hides the panel.
		view.setOnClickListener(this);
		// Returns false so the menu still handles the event normally; only the start and end of a
		// hold are reported.
		menuLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (callback != null) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						callback.onHoldChanged(true);
					} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
						callback.onHoldChanged(false);
					}
				}
				return false;
			}
		});
		micMute = setting.isMicMute();
		videoMute = setting.isVideoMute();
		voiceMode = setting.isVoiceMode();
		// Record stays hidden at construction because showRecord is false here.
		setHostMode(setting.isHost(), false);
		refresh();
	}

	public void setMenuCallback(MenuCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		GBLog.i("ControlPanel", "[user operation] click " + id);
		// Each toggle flips its local flag and passes the new value to the SDK; refresh at the end
		// redraws the labels from the flags.
		if (id == R.id.txt_mic) {
			micMute = !micMute;
			HeySdk.getVideoCtrl().setMicMute(micMute);
		} else if (id == R.id.txt_camera) {
			videoMute = !videoMute;
			HeySdk.getVideoCtrl().setVideoMute2(videoMute);
		} else if (id == R.id.txt_speaker) {
			speakerMute = !speakerMute;
			HeySdk.getVideoCtrl().setSpeakerMute2(speakerMute);
		} else if (id == R.id.txt_switch) {
			HeySdk.getVideoCtrl().autoSwitchCamera();
		} else if (id == R.id.txt_voice) {
			voiceMode = !voiceMode;
			HeySdk.getVideoCtrl().setAudioMode(voiceMode);
		} else if (id == R.id.txt_record) {
			// This only sends start or end; the recording flag changes later through
			// setRecordState, onRecordStarted or onRecordFinished.
			if (recording) {
				HeySdk.getVideoCtrl().endRecord();
			} else {
				HeySdk.getVideoCtrl().startRecord();
			}
		} else if (id == R.id.txt_mute_all) {
			// Sends "normal" to lift a united mute and "mute" to start one; unitedMute itself is
			// only updated through setUnitedCtrl.
			HeySdk.getVideoCtrl().mqttOperate(unitedMute ? "normal" : "mute", "", true, null, null);
		} else if (callback == null) {
			return;
		} else if (id == R.id.txt_address) {
			callback.onAddressClick();
		} else if (id == R.id.txt_mode) {
			callback.onDisplayModeClick();
		} else if (id == R.id.txt_hangup) {
			callback.onHangup();
		} else {
			// Any other id, such as the root view, asks the owner to hide the panel.
			callback.onPanelHidden();
		}
		refresh();
	}

	/**
	 * Each label names the action a tap would take, so a muted mic reads as "open"; the selected
	 * state mirrors the same flag.
	 */
	private void refresh() {
		micView.setText(micMute ? "打开麦克风" : "关闭麦克风");
		cameraView.setText(videoMute ? "打开摄像头" : "关闭摄像头");
		speakerView.setText(speakerMute ? "打开扬声器" : "关闭扬声器");
		voiceView.setText(voiceMode ? "视频模式" : "语音模式");
		recordView.setText(recording ? "结束录制" : "开始录制");
		muteAllView.setText(unitedMute ? "取消全体静音" : "全体静音");
		micView.setSelected(micMute);
		cameraView.setSelected(videoMute);
		speakerView.setSelected(speakerMute);
		voiceView.setSelected(voiceMode);
		recordView.setSelected(recording);
		muteAllView.setSelected(unitedMute);
	}

	/** 成员列表：已入会的成员和未入会的邀请状态 */
	public void setMembers(List<MemberInfo> screen, List<MemberInfo> others, List<MemberInfo> unjoined) {
		List<String> items = new ArrayList<>();
		List<String> listed = new ArrayList<>(); // 邀请中的成员既在画面或其他列表中，也在未入会列表中，只列一次
		// Duplicates are removed only from the unjoined list, so duplicates inside screen and
		// others are kept; null lists are skipped.
		for (List<MemberInfo> list : new List[]{screen, others, unjoined}) {
			if (list == null) {
				continue;
			}
			for (MemberInfo info : list) {
				if (list == unjoined && listed.contains(info.getUserName())) {
					continue;
				}
				listed.add(info.getUserName());
				// Example: a BUSY member with a null display name shows the user name followed by
				// the busy label in full-width brackets. JOINED members get no suffix.
				String name = info.getDisplayName() != null ? info.getDisplayName() : info.getUserName();
				items.add(name + (info.getStatus() == Status.JOINED ? "" : "（" + statusName(info.getStatus()) + "）"));
			}
		}
		memberAdapter.clear();
		memberAdapter.addAll(items);
	}

	/**
	 * Statuses without their own label, WAITING among them, show the not-joined text.
	 */
	private static String statusName(Status status) {
		switch (status) {
			case INVITING:
				return "邀请中";
			case BUSY:
				return "忙碌";
			case TIMEOUT:
				return "无应答";
			default:
				return "未入会";
		}
	}

	/** 主持人可以录制和全体静音 */
	public void setHostMode(boolean isHost, boolean showRecord) {
		// Record needs both host rights and showRecord; mute-all needs host rights only.
		recordView.setVisibility(isHost && showRecord ? VISIBLE : GONE);
		muteAllView.setVisibility(isHost ? VISIBLE : GONE);
	}

	/** 会议正在录制，seconds 为已录制秒数 */
	public void setRecordState(int seconds) {
		// seconds is not used here; the call only marks recording as active.
		recording = true;
		refresh();
	}

	public void onRecordStarted(int seconds) {
		setRecordState(seconds);
	}

	public void onRecordFinished() {
		recording = false;
		refresh();
	}

	public boolean getVoiceMode() {
		return voiceMode;
	}

	/** 全体静音：非本人开启时本端麦克风随之关闭 */
	public void setUnitedCtrl(boolean isSelf, boolean isUnitCtrl) {
		// unitedMute follows the flag. When a united mute starts, micMute becomes true unless this
		// user started it, and ending the mute leaves micMute unchanged.
		unitedMute = isUnitCtrl;
		if (isUnitCtrl) {
			micMute = !isSelf;
		}
		refresh();
	}

	public void setScreenSize(int width, int height) {
		// The font is one thirtieth of the shorter side in pixels; for 1080 by 1920 that is 36 px.
		float size = Math.min(width, height) / 30f;
		for (TextView v : new TextView[]{micView, cameraView, speakerView, voiceView, recordView, muteAllView}) {
			v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public void release() {
		// Drops the callback, so later clicks that need it end early.
		callback = null;
	}
}
