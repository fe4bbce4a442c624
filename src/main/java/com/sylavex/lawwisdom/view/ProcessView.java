package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The steps of an execution as a flow chart: one row per stage (top to bottom, joined by
 * arrows), one box per measure of the stage. Measures already recorded are filled blue, the
 * others are outlined; a tap on a box reports its stage, its place in the stage and its label.
 */
public class ProcessView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public ProcessView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int subPosition, String label);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * @param texts    labels per stage (key = stage number from 0)
     * @param complete per stage and label whether the measure is recorded
     */
    public void setData(Map<Integer, List<String>> texts, Map<Integer, List<Boolean>> complete) {
        removeAllViews();
        int color = Color.parseColor("#FF0090FF");
        boolean first = true;
        for (Map.Entry<Integer, List<String>> stage : new TreeMap<>(texts).entrySet()) {
            if (!first) {
                TextView arrow = new TextView(getContext());
                arrow.setText("↓");
                arrow.setGravity(Gravity.CENTER);
                arrow.setTextColor(color);
                addView(arrow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            first = false;
            final int position = stage.getKey();
            List<Boolean> done = complete == null ? null : complete.get(position);
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < stage.getValue().size(); i++) {
                final int subPosition = i;
                final String label = stage.getValue().get(i);
                boolean recorded = done != null && i < done.size() && Boolean.TRUE.equals(done.get(i));
                TextView box = new TextView(getContext());
                box.setText(label);
                box.setGravity(Gravity.CENTER);
                box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                box.setTextColor(recorded ? Color.WHITE : color);
                int padding = dp(6);
                box.setPadding(padding, padding, padding, padding);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(4));
                background.setStroke(dp(1), color);
                background.setColor(recorded ? color : Color.WHITE);
                box.setBackground(background);
                box.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, subPosition, label);
                    }
                });
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                params.setMargins(dp(3), dp(3), dp(3), dp(3));
                row.addView(box, params);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
