/*
 * Binds the views of ForensicAttenmentActivity by resource id and routes clicks on the image and
 * text back controls to its onViewClicked. The other nine fields are only looked up and get no
 * listeners. The two clickable views are also kept in fields of this object, so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ForensicAttenmentActivity_ViewBinding implements Unbinder {
    private ForensicAttenmentActivity target;

    /**
     * Held only so unbind can remove the click listeners, since the activity's own fields are
     * cleared separately.
     */
    private View ivBackView;
    private View tvBackView;

    public ForensicAttenmentActivity_ViewBinding(ForensicAttenmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForensicAttenmentActivity_ViewBinding(final ForensicAttenmentActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once and then cast, so the same instance backs both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a repeat tap that lands before the previous click's
        // posted re-enable step has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both back views call the same method with the clicked view, so onViewClicked
                // must tell them apart by the view passed in.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.IvBeanchWorkSearch = Utils.findRequiredViewAsType(source, R.id._iv_beanch_work_search, "field 'IvBeanchWorkSearch'", ImageView.class);
        target.ivBenchWorkEdit = Utils.findRequiredViewAsType(source, R.id.iv_bench_work_edit, "field 'ivBenchWorkEdit'", ImageView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.tvMessagePush = Utils.findRequiredViewAsType(source, R.id.tv_message_push, "field 'tvMessagePush'", TextView.class);
        target.tvAddAttenment = Utils.findRequiredViewAsType(source, R.id.tv_add_attenment, "field 'tvAddAttenment'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ForensicAttenmentActivity target = this.target;
        // As in the other bindings, clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvBack = null;
        target.IvBeanchWorkSearch = null;
        target.ivBenchWorkEdit = null;
        target.tvComplete = null;
        target.rlTop = null;
        target.recycle = null;
        target.emptyView = null;
        target.tvMessagePush = null;
        target.tvAddAttenment = null;
        target.llBottom = null;

        // Listeners are removed last. Each anonymous listener holds the activity, so leaving them
        // in place would keep it reachable from the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
