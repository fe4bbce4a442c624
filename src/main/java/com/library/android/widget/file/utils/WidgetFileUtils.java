/*
 * Inherits the base widget file utilities unchanged under this package.
 */
package com.library.android.widget.file.utils;

public class WidgetFileUtils extends com.library.android.widget.utils.basic.WidgetFileUtils {

}
