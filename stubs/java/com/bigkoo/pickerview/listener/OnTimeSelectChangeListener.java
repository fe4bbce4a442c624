/* Stand-in for Android-PickerView 4.x (not served): OnTimeSelectChangeListener, gets the time at each turn of a wheel. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
