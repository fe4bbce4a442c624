/*
 * A SwitchCompat subclass that only forwards the two constructors, so it behaves like a plain
 * SwitchCompat.
 */
package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关：查询项的打开 / 关闭
 */
public class CustomSwitch extends SwitchCompat {

    public CustomSwitch(Context context) {
        super(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
