/*
 * Connects DirectReleaseMeasureActivity's annotated fields to the views in its layout and sends
 * clicks on the add button and the personalinfo icon to onViewClicked. ButterKnife.bind finds this
 * class by its name, and its constructor fills the target's fields. The clickable views are kept
 * so unbind can detach their listeners and clear every field it set.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;

public class DirectReleaseMeasureActivity_ViewBinding implements Unbinder {
    private DirectReleaseMeasureActivity target;

    private View btnAddDireView;
    private View personalInfoView;

    /**
     * With no root view given, the window's decor view is the root for the id lookups.
     */
    public DirectReleaseMeasureActivity_ViewBinding(DirectReleaseMeasureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DirectReleaseMeasureActivity_ViewBinding(final DirectReleaseMeasureActivity target, View view) {
        this.target = target;

        // Each required lookup fails at once with the quoted field name if the id is missing from
        // the layout.
        target.mPullRefreshList = Utils.findRequiredViewAsType(view, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
        target.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
        target.btnAddDire = Utils.castView(view1,R.id.btn_add_dire,"field 'btnAddDire'", TextView.class);
        btnAddDireView = view1;
        // The debouncing listener drops rapid repeated taps, so one tap opens the add screen once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.textTotalNumber = Utils.findRequiredViewAsType(view, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.personalinfo, "field 'personinfo' and method 'onViewClicked'");
        target.personinfo = Utils.castView(view2,R.id.personalinfo,"field 'personinfo'",ImageView.class);
        personalInfoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    /**
     * A second call throws, since target is cleared on the first.
     */
    @Override
    public void unbind() {
        DirectReleaseMeasureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPullRefreshList = null;
        target.emptyView = null;
        target.textTitle = null;
        target.btnAddDire = null;
        target.textTotalNumber = null;
        target.personinfo = null;

        // Listeners are removed so the views no longer hold the activity.
        btnAddDireView.setOnClickListener(null);
        btnAddDireView = null;
        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
    }
}
