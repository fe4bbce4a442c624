/*
 * Converts dp to pixels using the screen density.
 */
package com.library.android.widget.utils.settings;

import android.content.Context;

public class WidgetDiptoPxUtils {

	/**
	 * dp转px
	 */
	public static int dip(Context context, int dp) {
		// Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
