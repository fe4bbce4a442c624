/*
 * Shows a panel on the right side of the screen listing five live quality choices and reports the
 * one tapped. The caller sets which choices are enabled and passes the current quality; onCreate
 * disables the rest and marks the current one selected if it is enabled. A tap moves the selection
 * to the tapped view, closes the dialog, then maps the view id to a quality for the listener.
 */
package com.sylavex.hsuimodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hsuimodule.R;

public class LiveQualitySelectDialog extends Dialog implements View.OnClickListener {

    Context context;
    TextView txtQuality0, txtQuality1, txtQuality2, txtQuality3, txtQuality4;
    public OnQualitySelectedListener listener;
    /**
     * All five flags default to false, so a choice stays disabled unless its setter is called
     * before the dialog is first shown, since onCreate reads them only then.
     */
    private boolean quality1Enabled;
    private boolean quality2Enabled;
    private boolean quality3Enabled;
    private boolean quality4Enabled;
    private boolean quality0Enabled;
    /**
     * Quality to preselect; null, Null and QUALITY_DEFAULT leave every choice unselected.
     */
    LiveQuality quality;


    public LiveQualitySelectDialog(Context context, LiveQuality quality, OnQualitySelectedListener listener) {
        super(context, R.style.LiveQualityDialog);
        this.context = context;
        this.listener = listener;
        this.quality = quality;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flyt_live_quality_select);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        txtQuality0 = findViewById(R.id.txt_quality_0);
        // A disabled view keeps its click listener but gets no clicks, so it can never reach
        // notifyListener.
        if (!quality0Enabled) {
            txtQuality0.setEnabled(false);
        }
        txtQuality0.setOnClickListener(this);
        txtQuality1 = findViewById(R.id.txt_quality_1);
        txtQuality1.setOnClickListener(this);
        if (!quality1Enabled) {
            txtQuality1.setEnabled(false);
        }
        txtQuality2 = findViewById(R.id.txt_quality_2);
        txtQuality2.setOnClickListener(this);
        if (!quality2Enabled) {
            txtQuality2.setEnabled(false);
        }
        txtQuality3 = findViewById(R.id.txt_quality_3);
        txtQuality3.setOnClickListener(this);
        if (!quality3Enabled) {
            txtQuality3.setEnabled(false);
        }
        txtQuality4 = findViewById(R.id.txt_quality_4);
        txtQuality4.setOnClickListener(this);
        if (!quality4Enabled) {
            txtQuality4.setEnabled(false);
        }

        if (quality != null)
            switch (quality) {
                case Null:
                    break;
                case QUALITY_0:
                    // The current quality is marked only if its view is enabled, so a current but
                    // disabled choice shows nothing selected.
                    if(txtQuality0.isEnabled())
                    txtQuality0.setSelected(true);
                    break;
                case QUALITY_DEFAULT:
                    break;
                case QUALITY_1:
                    if(txtQuality1.isEnabled())
                    txtQuality1.setSelected(true);
                    break;
                case QUALITY_2:
                    if(txtQuality2.isEnabled())
                    txtQuality2.setSelected(true);
                    break;
                case QUALITY_3:
                    if(txtQuality3.isEnabled())
                    txtQuality3.setSelected(true);
                    break;
                case QUALITY_4:
                    if(txtQuality4.isEnabled())
                    txtQuality4.setSelected(true);
                    break;
                default:
            }


        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.RIGHT);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is five sixteenths of the screen width, for example 1920 * 5 / 16 = 600
            // pixels, with integer division rounding down; the height fills the screen.
            params.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 16;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }


    public void setQuality1Enabled(boolean b) {
        this.quality1Enabled = b;
    }

    public void setQuality2Enabled(boolean b) {
        this.quality2Enabled = b;
    }

    public void setQuality3Enabled(boolean b) {
        this.quality3Enabled = b;
    }

    public void setQuality4Enabled(boolean b) {
        this.quality4Enabled = b;
    }

    public void setQuality0Enabled(boolean b) {
        this.quality0Enabled = b;
    }

    @Override
    public void onClick(View v) {
        GBLog.i("CommentDialog", "onClick:" + v.toString());
        txtQuality0.setSelected(false);
        txtQuality1.setSelected(false);
        txtQuality2.setSelected(false);
        txtQuality3.setSelected(false);
        txtQuality4.setSelected(false);
        // Clearing all five first keeps exactly one view selected.
        v.setSelected(true);
        // Dismissing before notifying means the listener runs with the dialog already closing.
        dismiss();
        notifyListener(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        GBLog.i("CommentDialog", "keycode:" + keyCode + ",keyenent:" + event.toString());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the tapped view's id back to a quality; listener must be non-null since it is called
     * without a check, and Null or QUALITY_DEFAULT are never reported.
     */
    void notifyListener(View v) {
        int id = v.getId();
        if (id == R.id.txt_quality_0) {
            listener.onQualitySelected(LiveQuality.QUALITY_0);
        } else if (id == R.id.txt_quality_1) {
            listener.onQualitySelected(LiveQuality.QUALITY_1);
        } else if (id == R.id.txt_quality_2) {
            listener.onQualitySelected(LiveQuality.QUALITY_2);
        } else if (id == R.id.txt_quality_3) {
            listener.onQualitySelected(LiveQuality.QUALITY_3);
        } else if (id == R.id.txt_quality_4) {
            listener.onQualitySelected(LiveQuality.QUALITY_4);
        }
    }

    public interface OnQualitySelectedListener {
        void onQualitySelected(LiveQuality quality);
    }

    /**
     * Null and QUALITY_DEFAULT have no view of their own; they serve only as a current value with
     * nothing to preselect.
     */
    public enum LiveQuality {
        Null, QUALITY_DEFAULT, QUALITY_0, QUALITY_1, QUALITY_2, QUALITY_3, QUALITY_4
    }
}
