/*
 * Connects a JudicialDetentionAssistActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's package-visible fields, and attaches click listeners
 * that forward to the activity's handler methods. The four clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after it has cleared the activity's
 * references. Binding must happen after the activity's content view is set, and unbind may run
 * only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.detention;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

/** JudicialDetentionAssistActivity_ViewBinding — ButterKnife 生成的视图绑定类。 */
public class JudicialDetentionAssistActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already released.
     */
    private JudicialDetentionAssistActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners; of these, only the date
     * view is also stored on the activity.
     */
    private View viewDetentionDate;
    private View viewAddDocument;
    private View viewCancel;
    private View viewCommit;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's current view hierarchy.
     */
    public JudicialDetentionAssistActivity_ViewBinding(JudicialDetentionAssistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JudicialDetentionAssistActivity_ViewBinding(final JudicialDetentionAssistActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the field if the id is
        // absent or the view has a different type. A layout change that drops one of these ids
        // therefore breaks the screen as soon as it binds.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
        target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
        target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
        target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
        target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
        target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'horizontalListView'", HorizontalListView.class);
        target.et_detention_company = Utils.findRequiredViewAsType(source, R.id.et_detention_company, "field 'et_detention_company'", EditText.class);
        // The date view is both a field and a click target: it is fetched once, cast to TextView
        // for the field, and that same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.et_detention_date, "field 'et_detention_date' and method 'et_detention_date'");
        target.et_detention_date = Utils.castView(view, R.id.et_detention_date, "field 'et_detention_date'", TextView.class);
        viewDetentionDate = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, then calls the activity's method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.et_detention_date();
            }
        });
        target.et_detention_days = Utils.findRequiredViewAsType(source, R.id.et_detention_days, "field 'et_detention_days'", EditText.class);
        target.et_detention_desc = Utils.findRequiredViewAsType(source, R.id.et_detention_desc, "field 'et_detention_desc'", EditText.class);
        // Views bound only for clicks are not assigned to the activity; only this binding holds
        // them.
        view = Utils.findRequiredView(source, R.id.rl_add_document, "method 'rl_add_document'");
        viewAddDocument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_add_document();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tv_cancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tv_commit'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_commit();
            }
        });
    }

    @Override
    public void unbind() {
        JudicialDetentionAssistActivity target = this.target;
        // A second unbind fails fast instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopView = null;
        target.tv_ah = null;
        target.tv_be_excuted = null;
        target.tv_card_id = null;
        target.tv_address = null;
        target.tv_case_court = null;
        target.tv_case_director = null;
        target.horizontalListView = null;
        target.et_detention_company = null;
        target.et_detention_date = null;
        target.et_detention_days = null;
        target.et_detention_desc = null;

        // The listeners are detached so the views no longer hold the anonymous listeners, which
        // capture the activity.
        viewDetentionDate.setOnClickListener(null);
        viewDetentionDate = null;
        viewAddDocument.setOnClickListener(null);
        viewAddDocument = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
