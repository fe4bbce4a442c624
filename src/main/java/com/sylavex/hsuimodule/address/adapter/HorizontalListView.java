/*
 * Gallery subclass that only forwards its two constructors; warnings are suppressed because
 * Gallery itself is deprecated.
 */
package com.sylavex.hsuimodule.address.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向滚动的列表（通讯录的组织路径）
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context) {
		super(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
