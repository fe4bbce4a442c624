/* Stand-in for XPopup (li-xiaojun, not served): BottomListPopupView, a titled list at the bottom of the screen; a tap on
 * a line closes it and reports the line. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BasePopupView {

    public BottomListPopupView(Context context, boolean dismissOnTouchOutside, String title, final String[] data,
                               final OnSelectListener listener) {
        super(context, dismissOnTouchOutside);
        setBackgroundColor(0xffffffff);
        // An empty title still adds a blank title line here; XPopup itself hides the title view
        // when the title is empty.
        if (title != null) {
            addView(line(title, 0xff999999));
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView line = line(data[i], 0xff333333);
            line.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
            });
            addView(line);
        }
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView line(String text, int color) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(color);
        line.setTextSize(16);
        line.setGravity(Gravity.CENTER);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        line.setPadding(padding, padding, padding, padding);
        return line;
    }
}
