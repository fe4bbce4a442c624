/*
 * Connects AdviceContentActivity's annotated view fields to the views in its layout and clears
 * them again. The constructors look up each view by ID and type under a root view and assign it to
 * the matching field. unbind nulls every field, so the activity no longer holds references to its
 * views.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceContentActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AdviceContentActivity_ViewBinding implements Unbinder {
    private AdviceContentActivity target;

    @UiThread
    public AdviceContentActivity_ViewBinding(AdviceContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdviceContentActivity_ViewBinding(AdviceContentActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type. When a lookup fails, the
        // quoted field name appears in the error.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.tvFeedbacker = Utils.findRequiredViewAsType(source, R.id.tv_feedbacker, "field 'tvFeedbacker'", TextView.class);
        target.lyFeedback = Utils.findRequiredViewAsType(source, R.id.ly_feedback, "field 'lyFeedback'", LinearLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdviceContentActivity target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopView = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvType = null;
        target.tvFeedback = null;
        target.tvFeedbacker = null;
        target.lyFeedback = null;
        target.tvVersion = null;
        target.tvFeedbackContent = null;
        target.rcvImg = null;
    }
}
