/*
 * Assigns twenty-three view fields of TopContactsActivity from the layout by id. Clicks on five of
 * them, llParentDutyTop, llParentDuty, llParent, ivAddTopContacts and tvAddTopContacts, go to the
 * activity's single onViewClicked. Those five views are also stored here, because unbind nulls the
 * target's fields before it clears their listeners. Binding happens once in the constructor;
 * unbind reverses it once and throws if called again.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class TopContactsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null value is what marks the binding
     * as cleared.
     */
    private TopContactsActivity target;

    /**
     * References of this binding's own to the five clickable views. unbind nulls the target's
     * matching fields first, so at that point these are the only way to reach the views.
     */
    private View llParentDutyTopClickable;
    private View llParentDutyClickable;
    private View llParentClickable;
    private View ivAddTopContactsClickable;
    private View tvAddTopContactsClickable;

    public TopContactsActivity_ViewBinding(TopContactsActivity target) {
        // Uses the activity's decor view as the root, so the content view must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public TopContactsActivity_ViewBinding(final TopContactsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent, and the message names the field.
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.ivParentNodeDutyTop = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node_duty_top, "field 'ivParentNodeDutyTop'", ImageView.class);
        target.tvParentNameDutyTop = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name_duty_top, "field 'tvParentNameDutyTop'", TextView.class);
        target.tvOnlineDutyTop = Utils.findRequiredViewAsType(source, R.id.tv_online_duty_top, "field 'tvOnlineDutyTop'", TextView.class);
        // The duty-top row is looked up once as a plain View for the listener, then cast to
        // RelativeLayout for the field. A different widget type at this id makes the cast fail at
        // bind time.
        view = Utils.findRequiredView(source, R.id.llParent_duty_top, "field 'llParentDutyTop' and method 'onViewClicked'");
        target.llParentDutyTop = Utils.castView(view, R.id.llParent_duty_top, "field 'llParentDutyTop'", RelativeLayout.class);
        llParentDutyTopClickable = view;
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // tells them apart by id. Debouncing drops repeat clicks that arrive before the first one
        // is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivParentNodeDuty = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node_duty, "field 'ivParentNodeDuty'", ImageView.class);
        target.tvParentNameDuty = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name_duty, "field 'tvParentNameDuty'", TextView.class);
        target.tvOnlineDuty = Utils.findRequiredViewAsType(source, R.id.tv_online_duty, "field 'tvOnlineDuty'", TextView.class);
        // The duty row follows the same pattern: the field and the click handler share one lookup.
        view = Utils.findRequiredView(source, R.id.llParent_duty, "field 'llParentDuty' and method 'onViewClicked'");
        target.llParentDuty = Utils.castView(view, R.id.llParent_duty, "field 'llParentDuty'", RelativeLayout.class);
        llParentDutyClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rvDuty and the other lists below are bound without listeners; no clicks inside them are
        // wired here.
        target.rvDuty = Utils.findRequiredViewAsType(source, R.id.rv_duty, "field 'rvDuty'", RecyclerView.class);
        target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        // The third row head follows the same pattern and also reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
        target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
        llParentClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
        target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        // The add icon and the add text below are two separate click targets; both reach
        // onViewClicked, where their ids tell them apart.
        view = Utils.findRequiredView(source, R.id.iv_add_top_contacts, "field 'ivAddTopContacts' and method 'onViewClicked'");
        target.ivAddTopContacts = Utils.castView(view, R.id.iv_add_top_contacts, "field 'ivAddTopContacts'", ImageView.class);
        ivAddTopContactsClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_top_contacts, "field 'tvAddTopContacts' and method 'onViewClicked'");
        target.tvAddTopContacts = Utils.castView(view, R.id.tv_add_top_contacts, "field 'tvAddTopContacts'", TextView.class);
        tvAddTopContactsClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddContacts = Utils.findRequiredViewAsType(source, R.id.ll_add_contacts, "field 'llAddContacts'", LinearLayout.class);
        // searchDelete is bound as a field only; no click is wired for it here.
        target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        TopContactsActivity target = this.target;
        // Reading target into a local first lets the method clear this.target early and still null
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are null, so any of its code that runs
        // later must check them before use.
        target.topView = null;
        target.ivParentNodeDutyTop = null;
        target.tvParentNameDutyTop = null;
        target.tvOnlineDutyTop = null;
        target.llParentDutyTop = null;
        target.ivParentNodeDuty = null;
        target.tvParentNameDuty = null;
        target.tvOnlineDuty = null;
        target.llParentDuty = null;
        target.rvDuty = null;
        target.ivParentNode = null;
        target.tvParentName = null;
        target.tvOnline = null;
        target.llParent = null;
        target.rvAddExpert = null;
        target.sl = null;
        target.rvSearch = null;
        target.emptyView = null;
        target.searchView = null;
        target.ivAddTopContacts = null;
        target.tvAddTopContacts = null;
        target.llAddContacts = null;
        target.searchDelete = null;

        // Each stored view drops its debouncing listener, which captures the target, and then the
        // reference itself is cleared.
        llParentDutyTopClickable.setOnClickListener(null);
        llParentDutyTopClickable = null;
        llParentDutyClickable.setOnClickListener(null);
        llParentDutyClickable = null;
        llParentClickable.setOnClickListener(null);
        llParentClickable = null;
        ivAddTopContactsClickable.setOnClickListener(null);
        ivAddTopContactsClickable = null;
        tvAddTopContactsClickable.setOnClickListener(null);
        tvAddTopContactsClickable = null;
    }
}
