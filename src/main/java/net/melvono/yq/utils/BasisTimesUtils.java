/*
 * Opens a DatePickerDialog and returns it wrapped in a BasisTimesUtils, so the caller can still
 * reach it, for example to hide the day column. The two public overloads differ in what they fix:
 * the first uses the holo light theme with a chosen cancel flag, the second a chosen theme and
 * always allows cancelling. Confirm and cancel go to the listener, which may be null.
 */
package net.melvono.yq.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

/**
 * A date picker dialog; months are 1-based on both sides.
 */
public class BasisTimesUtils {
    public static final int THEME_HOLO_LIGHT = AlertDialog.THEME_HOLO_LIGHT;

    /**
     * Set only by the static factory; setDayGone uses it without a null check.
     */
    private DatePickerDialog dialog;

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int day);

        void onCancel();
    }

    public static BasisTimesUtils showDatePickerDialog(Context context, boolean isAllowCancel, String title,
                                                       int year, int month, int day, OnDatePickerListener listener) {
        return showDatePickerDialog(context, THEME_HOLO_LIGHT, title, year, month, day, listener, isAllowCancel);
    }

    public static BasisTimesUtils showDatePickerDialog(Context context, int themeId, String title,
                                                       int year, int month, int day, OnDatePickerListener listener) {
        return showDatePickerDialog(context, themeId, title, year, month, day, listener, true);
    }

    private static BasisTimesUtils showDatePickerDialog(Context context, int themeId, String title, int year, int month,
                                                        int day, OnDatePickerListener listener, boolean isAllowCancel) {
        BasisTimesUtils utils = new BasisTimesUtils();
        // DatePicker months run 0 to 11, so the start month is lowered by one and the picked month
        // raised by one: passing month 5 opens at index 4, May, and picking it returns 5.
        utils.dialog = new DatePickerDialog(context, themeId, (view, y, m, d) -> {
            if (listener != null) {
                listener.onConfirm(y, m + 1, d);
            }
        }, year, month - 1, day);
        // Runs when the dialog is cancelled, by the back key or a touch outside, not when it is
        // dismissed after confirming.
        utils.dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        // With false, back and outside touches no longer cancel the dialog, so onCancel cannot
        // fire that way.
        utils.dialog.setCancelable(isAllowCancel);
        if (!TextUtils.isEmpty(title)) {
            utils.dialog.setTitle(title);
        }
        utils.dialog.show();
        return utils;
    }

    /**
     * Hides the day, for picking a month.
     */
    public void setDayGone() {
        // Looks up the framework's own view id "day"; getIdentifier returns 0 when there is none,
        // and findViewById may still find nothing, for instance in a picker style without
        // spinners, and then nothing is hidden.
        int id = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = id == 0 ? null : dialog.getDatePicker().findViewById(id);
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }
}
