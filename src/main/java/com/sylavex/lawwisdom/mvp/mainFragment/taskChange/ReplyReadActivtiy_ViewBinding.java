/*
 * Binds the top view and four text fields of ReplyReadActivtiy to their layout ids when
 * constructed, and clears those fields again on unbind.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ReplyReadActivtiy_ViewBinding implements Unbinder {
    private ReplyReadActivtiy target;

    public ReplyReadActivtiy_ViewBinding(ReplyReadActivtiy target) {
        // Looks the views up in the window's decor view, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyReadActivtiy_ViewBinding(ReplyReadActivtiy target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view found has a different type.
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.tvRemindName = Utils.findRequiredViewAsType(source, R.id.tv_remind_name, "field 'tvRemindName'", TextView.class);
        target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
        target.tvRemindContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'tvRemindContent'", TextView.class);
        target.tvCbnrContent = Utils.findRequiredViewAsType(source, R.id.tv_cbnr_content, "field 'tvCbnrContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ReplyReadActivtiy target = this.target;
        // Clearing target first makes a second unbind fail here. The fields are then nulled so the
        // activity no longer holds its views after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.tvRemindName = null;
        target.tvRemindTime = null;
        target.tvRemindContent = null;
        target.tvCbnrContent = null;
    }
}
