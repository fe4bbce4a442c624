/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.library.android.widget.config.basic;

public interface WidgetHttpInterface {
}
