// Stand-in for UVCCamera libcommon (not served): its base activity.
package com.serenegiant.common;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
