/*
 * Inherits the base web helpers and adds a take-picture path lookup that simply delegates to
 * WidgetFileUtils.
 */
package com.library.android.widget.browser.utils;

import android.content.Context;

import com.library.android.widget.file.utils.WidgetFileUtils;

public class XWebUtils extends com.library.android.ui.utils.XWebUtils {

    public static String getTakePicPath(Context context, String fileName) {
        return WidgetFileUtils.getTakePicPath(context, fileName);
    }
}
