/*
 * Assigns DirectSealActivity's annotated view fields from its layout and routes taps on the add
 * button and the personalinfo icon to onViewClicked. ButterKnife.bind locates this class by name,
 * and the constructor does all the binding. The two clickable views are held so unbind can remove
 * their listeners and null the fields it filled.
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

public class DirectSealActivity_ViewBinding implements Unbinder {
    private DirectSealActivity target;

    private View btnAddDireView;
    private View personalInfoView;

    /**
     * Without an explicit root, ids are looked up under the window's decor view.
     */
    public DirectSealActivity_ViewBinding(DirectSealActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DirectSealActivity_ViewBinding(final DirectSealActivity target, View view) {
        this.target = target;

        // A missing id makes the lookup fail at once, naming the field in the message.
        target.mPullRefreshList = Utils.findRequiredViewAsType(view, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
        target.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
        target.btnAddDire = Utils.castView(view1,R.id.btn_add_dire,"field 'btnAddDire'", TextView.class);
        btnAddDireView = view1;
        // The debouncing listener ignores rapid repeat taps, so one tap starts the add screen
        // once.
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
     * Calling unbind twice throws, because the first call clears target.
     */
    @Override
    public void unbind() {
        DirectSealActivity target = this.target;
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

        // Detaching the listeners stops the views from keeping the activity reachable.
        btnAddDireView.setOnClickListener(null);
        btnAddDireView = null;
        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
    }
}
