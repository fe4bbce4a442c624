/*
 * Static helpers that use the application context stored in ContextApplicationLike.mContext to
 * read colors, string arrays and dimensions, and that run code on the main thread through one
 * shared Handler. The two amount helpers attach listeners to an EditText: one regroups the text
 * while the user types, and the other rewrites it with exactly two decimals when focus leaves. The
 * second helper strips the commas the first one adds.
 */
package com.sylavex.lawwisdom.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * The application's context, resources and main thread, and the money inputs (amounts shown
 * with thousands separators).
 */
public class AppUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return ContextApplicationLike.mContext;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable runs at once; from any other thread it is queued and
        // runs later, so the caller cannot rely on it having finished.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static String[] getStringArray(int id) {
        return getContext().getResources().getStringArray(id);
    }

    public static int getDimen(int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public static void editTextViewSmooth(EditText editText, int id) {
        LawUtils.editTextViewSmooth(editText, id);
    }

    /**
     * While typing an amount: only digits and one point with at most two decimals, the integer
     * part grouped by commas (1234567.5 shows as 1,234,567.5).
     */
    public static void inputWithCommaListener(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean editing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires this watcher again; the flag makes that nested call return
                // at once.
                if (editing) {
                    return;
                }
                String plain = s.toString().replace(",", "");
                String formatted = group(plain);
                // The text is replaced only when it differs, which stops endless rewriting; the
                // cursor then moves to the end.
                if (!formatted.equals(s.toString())) {
                    editing = true;
                    editText.setText(formatted);
                    editText.setSelection(formatted.length());
                    editing = false;
                }
            }
        });
    }

    /**
     * Keeps digits and the first point, drops every other character and any decimal beyond the
     * second, then puts commas into the integer part. For example, "12a34.5.678" keeps "1234.56"
     * and gives "1,234.56". For the integer "1234567", commas go before index 1 and index 4, where
     * 6 and 3 digits remain.
     */
    private static String group(String plain) {
        StringBuilder digits = new StringBuilder();
        boolean point = false;
        int decimals = 0;
        for (char c : plain.toCharArray()) {
            if (Character.isDigit(c)) {
                if (point) {
                    if (decimals == 2) continue;
                    decimals++;
                }
                digits.append(c);
            } else if (c == '.' && !point) {
                point = true;
                digits.append(c);
            }
        }
        String text = digits.toString();
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        String rest = dot < 0 ? "" : text.substring(dot);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0) {
                grouped.append(',');
            }
            grouped.append(integer.charAt(i));
        }
        return grouped + rest;
    }

    /** When the amount input loses focus, it is shown with two decimals: 1,234.50. */
    public static void loseFocuseWithFocusChangeListener(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String plain = editText.getText().toString().replace(",", "");
                // Empty text and a lone point are skipped because BigDecimal cannot parse them.
                if (hasFocus || TextUtils.isEmpty(plain) || ".".equals(plain)) {
                    return;
                }
                // Exactly two decimals are shown, so ".5" becomes "0.50" and "5." becomes "5.00".
                editText.setText(new DecimalFormat("#,##0.00").format(new BigDecimal(plain)));
            }
        });
    }
}
