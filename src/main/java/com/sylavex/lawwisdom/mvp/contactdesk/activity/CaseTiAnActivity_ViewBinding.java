/*
 * Binds the views of the CaseTiAnActivity layout to that activity's fields and routes taps on its
 * two tab containers to onViewClicked. The constructor fills each field by id from a source view
 * and keeps the two clickable views itself; unbind nulls the same fields, clears both listeners
 * and drops the target, so it may run only once.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class CaseTiAnActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared and a further
     * unbind throws.
     */
    private CaseTiAnActivity target;
    private View llTab1RightView;
    private View llTabLeftView;

    public CaseTiAnActivity_ViewBinding(CaseTiAnActivity target) {
        // Uses the window's decor view as the root, so this only works once setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public CaseTiAnActivity_ViewBinding(final CaseTiAnActivity target, View source) {
        this.target = target;
        target.viewpagerCaseNew = Utils.findRequiredViewAsType(source, R.id.viewpager_case_new, "field 'viewpagerCaseNew'", ViewPager.class);
        target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
        target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
        target.tvTab1Left = Utils.findRequiredViewAsType(source, R.id.tv_tab1_left, "field 'tvTab1Left'", TextView.class);
        target.tvTab1LeftNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_left_num, "field 'tvTab1LeftNum'", TextView.class);
        target.tvTab1Right = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right, "field 'tvTab1Right'", TextView.class);
        // One lookup feeds both the ll_tab1_right field and its click listener; the listener
        // forwards the tapped view so onViewClicked can switch on its id.
        View view = Utils.findRequiredView(source, R.id.ll_tab1_right, "field 'llTab1Right' and method 'onViewClicked'");
        target.llTab1Right = Utils.castView(view, R.id.ll_tab1_right, "field 'llTab1Right'", LinearLayout.class);
        this.llTab1RightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab2Left = Utils.findRequiredViewAsType(source, R.id.tv_tab2_left, "field 'tvTab2Left'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_tab_left, "field 'llTabLeft' and method 'onViewClicked'");
        target.llTabLeft = Utils.castView(view2, R.id.ll_tab_left, "field 'llTabLeft'", LinearLayout.class);
        this.llTabLeftView = view2;
        // This second tab uses the same method, so both tabs share a single handler that picks
        // page 0 or page 1 by id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab2Right = Utils.findRequiredViewAsType(source, R.id.tv_tab2_right, "field 'tvTab2Right'", TextView.class);
        target.tvTab1RightNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right_num, "field 'tvTab1RightNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CaseTiAnActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are nulled, so even if a later step fails,
        // another unbind call still throws.
        this.target = null;
        target.viewpagerCaseNew = null;
        target.rlTab1 = null;
        target.rlTab2 = null;
        target.topview = null;
        target.tvTab1Left = null;
        target.tvTab1LeftNum = null;
        target.tvTab1Right = null;
        target.llTab1Right = null;
        target.tvTab2Left = null;
        target.llTabLeft = null;
        target.tvTab2Right = null;
        target.tvTab1RightNum = null;
        // The views are reached through this binding's own references because the matching target
        // fields were just set to null.
        this.llTab1RightView.setOnClickListener(null);
        this.llTab1RightView = null;
        this.llTabLeftView.setOnClickListener(null);
        this.llTabLeftView = null;
    }
}
