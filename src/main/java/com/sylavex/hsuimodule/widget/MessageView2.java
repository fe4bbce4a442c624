/*
 * Queue-driven banner. Messages wait in a FIFO list and the head is shown for SHOW_TIME
 * milliseconds. Then the runnable drops it and shows the next one, and the view hides when the
 * queue is empty.
 */
package com.sylavex.hsuimodule.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * 会中消息条：依次显示收到的消息，每条显示5秒
 */
public class MessageView2 extends TextView {
	private static final long SHOW_TIME = 5000;
	private final LinkedList<String> messages = new LinkedList<>();

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			// Removes the message that was on screen, then shows the next one or hides.
			if (!messages.isEmpty()) {
				messages.removeFirst();
			}
			showFirst();
		}
	};

	public MessageView2(Context context) {
		super(context);
		setTextColor(Color.WHITE);
		setBackgroundColor(0x99000000);
		setGravity(Gravity.CENTER);
		setSingleLine(true);
	}

	public void showMessage(String message) {
		messages.addLast(message);
		// Only the first queued message starts the cycle; later ones wait for the timer to reach
		// them.
		if (messages.size() == 1) {
			showFirst();
		}
	}

	public boolean hasMessages() {
		return !messages.isEmpty();
	}

	public void setScreenSize(int width, int height) {
		// Text is one twenty-fifth of the height, for example 50 px for a height of 1250 px.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
	}

	private void showFirst() {
		// Cancels any pending step so at most one timer is queued.
		removeCallbacks(next);
		if (messages.isEmpty()) {
			setText("");
			setVisibility(INVISIBLE);
			return;
		}
		setText(messages.getFirst());
		setVisibility(VISIBLE);
		bringToFront();
		postDelayed(next, SHOW_TIME);
	}
}
