/*
 * Connects MediaFileListActivity to its layout by looking up required views under the given root
 * and storing them in the activity's fields. Three clickable views get debounced listeners that
 * call the activity's ll_upload, ll_allselect and ll_delete methods. The ll_allselect and
 * ll_delete views are bound only for their listeners and have no field in the activity. unbind may
 * be called once; it clears the fields and detaches the listeners through the views kept here.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MediaFileListActivity_ViewBinding implements Unbinder {
    private MediaFileListActivity target;

    /**
     * One field per clickable view, kept so unbind can detach its listener even when the activity
     * has no field for it.
     */
    private View view7f0908ee;
    private View view7f0907a8;
    private View view7f090803;

    public MediaFileListActivity_ViewBinding(MediaFileListActivity target) {
        // Looks views up under the decor view, so the activity must have set its content view
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MediaFileListActivity_ViewBinding(final MediaFileListActivity target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip2.class);
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        // This view is both a field and a click target, so it is found once, cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_upload, "field 'll_upload' and method 'll_upload'");
        target.ll_upload = Utils.castView(view, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
        view7f0908ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_upload();
            }
        });
        target.mTVSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTVSelectAll'", TextView.class);
        // Only a method is bound here, so the view is not stored in the activity, just in this
        // object for unbind.
        view = Utils.findRequiredView(source, R.id.ll_allselect, "method 'll_allselect'");
        view7f0907a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_allselect();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "method 'll_delete'");
        view7f090803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_delete();
            }
        });
    }

    @Override
    public void unbind() {
        MediaFileListActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tab = null;
        target.topview = null;
        target.ll_upload = null;
        target.mTVSelectAll = null;

        // Detaching the listeners stops the views from calling into the activity after unbinding.
        view7f0908ee.setOnClickListener(null);
        view7f0908ee = null;
        view7f0907a8.setOnClickListener(null);
        view7f0907a8 = null;
        view7f090803.setOnClickListener(null);
        view7f090803 = null;
    }
}
