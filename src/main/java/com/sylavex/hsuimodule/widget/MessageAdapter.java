/*
 * List adapter that turns each received live message into one TextView, with colour and text size
 * set by orientation. setData swaps the list and the orientation and then redraws. setSize only
 * stores a size that the next getView calls apply.
 */
package com.sylavex.hsuimodule.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.hshttplibrary.json.LiveReceiveMsg;

import java.util.List;

/**
 * 直播聊天室的消息列表：显示名：内容
 */
public class MessageAdapter extends BaseAdapter {
	private final Context context;
	private List<LiveReceiveMsg> messages;
	private boolean landscape;
	private int textSize;

	public MessageAdapter(Context context, List<LiveReceiveMsg> messages, boolean landscape) {
		this.context = context;
		this.messages = messages;
		this.landscape = landscape;
	}

	public void setSize(int width, int height) {
		// Example: landscape with height 1080 gives 1080/27 = 40 px, and portrait with height 1920
		// gives 1920/48 = 40 px, using integer division.
		textSize = landscape ? height / 27 : height / 48;
	}

	public void setData(List<LiveReceiveMsg> messages, boolean landscape) {
		this.messages = messages;
		this.landscape = landscape;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView draws nothing.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public LiveReceiveMsg getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled TextView when there is one; otherwise builds a new one.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		LiveReceiveMsg msg = getItem(position);
		// Falls back to the user name when the display name is null or empty.
		String name = msg.getDisplayname() != null && !msg.getDisplayname().equals("") ? msg.getDisplayname() : msg.getUsername();
		view.setText(name + "：" + msg.getMessage());
		view.setTextColor(landscape ? Color.WHITE : Color.DKGRAY);
		// A size of 0 means setSize has not run, so the view keeps whatever text size it already
		// has.
		if (textSize > 0) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		return view;
	}
}
