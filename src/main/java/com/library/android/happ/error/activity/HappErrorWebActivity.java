/*
 * Adds nothing to the error screen it inherits; creation simply defers to the parent activity's
 * onCreate.
 */
package com.library.android.happ.error.activity;

import android.os.Bundle;

import com.library.android.ui.error.activity.ErrorActivity;

public class HappErrorWebActivity extends ErrorActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
