/*
 * Connects SaveCluesActivity's layout to its fields and click handlers. Each view is looked up by
 * id and fails fast if it is missing or of the wrong type. Five views get debouncing listeners
 * that call generatingInstruments, clues_status, cancel, save and onViewClicked. The views
 * carrying listeners are kept so unbind can detach them. unbind clears every field and listener,
 * and works only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SaveCluesActivity_ViewBinding implements Unbinder {
    private SaveCluesActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View view2131296540;
    private View view2131296359;
    private View view2131296564;
    private View view2131296584;
    private View view2131297555;

    public SaveCluesActivity_ViewBinding(SaveCluesActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SaveCluesActivity_ViewBinding(final SaveCluesActivity target, View source) {
        this.target = target;

        View view;
        // The same view is both a field and a click source. The description string names both, so
        // a lookup failure reports each use.
        view = Utils.findRequiredView(source, R.id.generating_instruments, "field 'generatingInstruments' and method 'generatingInstruments'");
        target.generatingInstruments = Utils.castView(view, R.id.generating_instruments, "field 'generatingInstruments'", TextView.class);
        view2131296540 = view;
        // Butter Knife's debouncing listener ignores a click that arrives while an earlier click
        // on any debounced view is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.generatingInstruments();
            }
        });
        // Views bound as fields only, with no listener.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clues_status, "field 'cluesStatus' and method 'clues_status'");
        target.cluesStatus = Utils.castView(view, R.id.clues_status, "field 'cluesStatus'", RelativeLayout.class);
        view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clues_status();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        view2131296564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'save'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        view2131296584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.commitor = Utils.findRequiredViewAsType(source, R.id.commitor, "field 'commitor'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_audio_recorder = Utils.findRequiredViewAsType(source, R.id.tv_audio_recorder, "field 'tv_audio_recorder'", TextView.class);
        target.et_newMessage = Utils.findRequiredViewAsType(source, R.id.et_new_message, "field 'et_newMessage'", EditText.class);
        // et_fadeback and et_content are bound as TextView, so any TextView subclass in the layout
        // passes the type check.
        target.tv_fadeback = Utils.findRequiredViewAsType(source, R.id.et_fadeback, "field 'tv_fadeback'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
        target.photo_listview = Utils.findRequiredViewAsType(source, R.id.photo_listview, "field 'photo_listview'", RecyclerView.class);
        // imageView is not stored on the activity; it is looked up only to receive the
        // onViewClicked handler.
        view2131297555 = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
        view2131297555.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SaveCluesActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the binding from keeping the activity's views reachable.
        target.generatingInstruments = null;
        target.tvTag = null;
        target.cluesStatus = null;
        target.btnCancel = null;
        target.btnSave = null;
        target.tv_status = null;
        target.topview = null;
        target.commitor = null;
        target.tv_date = null;
        target.case_name = null;
        target.tv_type = null;
        target.tv_audio_recorder = null;
        target.et_newMessage = null;
        target.tv_fadeback = null;
        target.et_content = null;
        target.photo_listview = null;

        // Each listener is detached before its reference is dropped, so the views stop calling
        // back into the activity.
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131297555.setOnClickListener(null);
        view2131297555 = null;
    }
}
