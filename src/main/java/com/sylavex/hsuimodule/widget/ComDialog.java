/*
 * Dialog whose text and buttons depend on the DialogType given at construction and on the content
 * set before it is shown. Content and the forbid flag are read once in onCreate, so setContent
 * must be called before the first show. Every button dismisses the dialog first and then reports
 * to the optional DialogCallback.
 */
package com.sylavex.hsuimodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.hsuimodule.R;
import com.sylavex.hsuimodule.bean.DialogType;
import com.sylavex.hsuimodule.sdk.DialogCallback;

/**
 * 通用对话框。挂断对话框有"结束会议"（回调 Integer 0）和"离开会议"（Integer 1）；
 * 邀请对话框的内容为 InvitedMeeting，其余为提示文字
 */
public class ComDialog extends Dialog implements View.OnClickListener {
	private final DialogType type;
	private Object content;
	private DialogCallback callback;
	/**
	 * Kept as a flag because forbidEndmeeting may run before onCreate has found endView.
	 */
	private boolean endMeetingForbidden;
	private TextView endView;

	public ComDialog(Context context, int themeResId, DialogType type) {
		super(context, themeResId);
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_com);
		TextView contentView = findViewById(R.id.txt_content_com);
		TextView okView = findViewById(R.id.txt_ok_com);
		TextView cancelView = findViewById(R.id.txt_cancel_com);
		endView = findViewById(R.id.txt_end_com);
		okView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		endView.setOnClickListener(this);
		// The end button appears only in hangup dialogs where ending has not been forbidden.
		endView.setVisibility(type == DialogType.Hangup && !endMeetingForbidden ? View.VISIBLE : View.GONE);
		// Normal dialogs are single-button acknowledgements.
		if (type == DialogType.Normal) {
			cancelView.setVisibility(View.GONE);
		}
		if (type == DialogType.Hangup) {
			contentView.setText("确定离开会议吗？");
			okView.setText("离开会议");
		} else if (type == DialogType.Invite && content instanceof InvitedMeeting) {
			InvitedMeeting meeting = (InvitedMeeting) content;
			contentView.setText((meeting.getInviterDisplayName() != null ? meeting.getInviterDisplayName() : meeting.getInviter())
					+ "邀请您加入会议：" + meeting.getMeetingName());
			okView.setText("加入");
			cancelView.setText("拒绝");
		} else {
			// Any other content is shown through toString, and null is shown as empty.
			contentView.setText(content != null ? content.toString() : "");
		}
		setCanceledOnTouchOutside(false);
	}

	public void setContent(Object content) {
		this.content = content;
	}

	public Object getContent() {
		return content;
	}

	public void setDialogCallback(DialogCallback callback) {
		this.callback = callback;
	}

	/** 非主持人不能结束会议 */
	public void forbidEndmeeting() {
		endMeetingForbidden = true;
		if (endView != null) {
			endView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Dismisses even when no callback is set, so the dialog still closes.
		dismiss();
		if (callback == null) {
			return;
		}
		int id = v.getId();
		if (id == R.id.txt_end_com) {
			// Ending and leaving both arrive as onOk; the Integer 0 or 1 tells them apart.
			callback.onOk(type, 0);
		} else if (id == R.id.txt_ok_com) {
			// For a hangup the leave choice is sent as 1; for any other type the content is passed
			// back.
			callback.onOk(type, type == DialogType.Hangup ? (Object) 1 : content);
		} else {
			// Cancel, and any other clicked view, report onCancel with the content.
			callback.onCancel(type, content);
		}
	}
}
