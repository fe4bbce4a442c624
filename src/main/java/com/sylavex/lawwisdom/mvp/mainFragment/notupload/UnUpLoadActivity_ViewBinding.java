/*
 * Binds UnUpLoadActivity's topview and emptyView fields and wires three click targets to its
 * handler methods. Each bound click view is kept so that unbind() can detach its listener and
 * release it along with the target.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.notupload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class UnUpLoadActivity_ViewBinding implements Unbinder {
    private UnUpLoadActivity target;

    private View llUploadallselectView;
    private View llUploadUploadView;
    private View llUploadDeleteView;

    /**
     * Uses the window's decor view as the root when searching for the views.
     */
    public UnUpLoadActivity_ViewBinding(UnUpLoadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnUpLoadActivity_ViewBinding(final UnUpLoadActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout or the view has the
        // wrong type.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_uploadallselect, "method 'll_uploadallselect'");
        llUploadallselectView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so one tap starts one select,
        // upload or delete action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ll_uploadallselect();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_uploadupload, "method 'll_uploadupload'");
        llUploadUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ll_uploadupload();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_uploaddelete, "method 'll_uploaddelete'");
        llUploadDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ll_uploaddelete();
            }
        });
    }

    @Override
    public void unbind() {
        UnUpLoadActivity target = this.target;
        // A second unbind() fails here, because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.emptyView = null;

        // Detaching the listeners stops late clicks from reaching a destroyed activity.
        llUploadallselectView.setOnClickListener(null);
        llUploadallselectView = null;
        llUploadUploadView.setOnClickListener(null);
        llUploadUploadView = null;
        llUploadDeleteView.setOnClickListener(null);
        llUploadDeleteView = null;
    }
}
