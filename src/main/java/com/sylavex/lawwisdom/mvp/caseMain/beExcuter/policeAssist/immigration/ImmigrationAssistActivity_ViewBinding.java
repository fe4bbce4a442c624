/*
 * Connects an ImmigrationAssistActivity to its layout. Required views are looked up by id from the
 * given root and written into the activity's @BindView fields. The add, cancel and commit views
 * get click listeners that call the activity's matching methods. unbind clears those fields and
 * detaches the listeners, and may run only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

/** ImmigrationAssistActivity_ViewBinding — ButterKnife 生成的视图绑定类。 */
public class ImmigrationAssistActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and any later unbind throws.
     */
    private ImmigrationAssistActivity target;

    /**
     * Click-only views are held here rather than on the activity, so unbind can remove their
     * listeners.
     */
    private View viewAddDocument;
    private View viewCancel;
    private View viewCommit;

    public ImmigrationAssistActivity_ViewBinding(ImmigrationAssistActivity target) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ImmigrationAssistActivity_ViewBinding(final ImmigrationAssistActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws an IllegalStateException naming the field, so
        // every id here must stay in the layout the activity sets.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
        target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
        target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
        target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
        target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
        target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'horizontalListView'", HorizontalListView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_document, "method 'rl_add_document'");
        viewAddDocument = view;
        // Debounced, so a quick second tap cannot open the attachment popup again before the first
        // click has been handled.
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
        ImmigrationAssistActivity target = this.target;
        // Guards against a second unbind touching fields that were already cleared.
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

        // Detaching the listeners removes, from the views, the listeners' captured reference to
        // the activity.
        viewAddDocument.setOnClickListener(null);
        viewAddDocument = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
