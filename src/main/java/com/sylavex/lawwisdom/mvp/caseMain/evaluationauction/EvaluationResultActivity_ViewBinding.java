/*
 * Connects EvaluationResultActivity's fields to the views in its layout by resource id and wires
 * the tappable ones to the activity's single onClick handler. The constructor looks up each
 * required view, checks its type, stores it on the target, and keeps the clickable ones in its own
 * fields. unbind reverses this: it nulls the target's view fields and then detaches every click
 * listener it added, so it must follow the constructor and may run only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class EvaluationResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null here is what makes a second unbind call throw.
     */
    private EvaluationResultActivity target;
    /**
     * Each clickable view is kept here so unbind can remove its listener after the target's own
     * fields are nulled.
     */
    private View viewTvChoosePgjgrq;
    private View viewIvPgjgrqChoose;
    private View viewTvChoosePgjg;
    private View viewIvPgjgChoose;
    private View viewTvChoosePgjiage;
    private View viewAddNterviewPhoto;
    private View viewBack;
    private View viewDelte;
    private View viewUpdate;
    private View viewTvCancle;
    private View viewTvSave;
    private View viewPtotoMessage;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * activity window.
     */
    public EvaluationResultActivity_ViewBinding(EvaluationResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationResultActivity_ViewBinding(final EvaluationResultActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error message.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tvPgjgDate = Utils.findRequiredViewAsType(source, R.id.tv_pgjg_date, "field 'tvPgjgDate'", TextView.class);
        // Clickable views are found first as plain Views, cast to the field's type, and kept
        // locally for unbinding.
        View view = Utils.findRequiredView(source, R.id.tv_choose_pgjgrq, "field 'tvChoosePgjgrq' and method 'onClick'");
        target.tvChoosePgjgrq = Utils.castView(view, R.id.tv_choose_pgjgrq, "field 'tvChoosePgjgrq'", TextView.class);
        this.viewTvChoosePgjgrq = view;
        // The debouncing listener drops a click that arrives before a previous one has been
        // handled, so a double tap cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Every listener forwards to the same onClick with the tapped view, so the handler
                // must tell controls apart by the view's id.
                target.onClick(v);
            }
        });
        // The arrow image next to tv_choose_pgjgrq is a second tap target that reaches the same
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_pgjgrq_choose, "field 'ivPgjgrqChoose' and method 'onClick'");
        target.ivPgjgrqChoose = Utils.castView(view, R.id.iv_pgjgrq_choose, "field 'ivPgjgrqChoose'", ImageView.class);
        this.viewIvPgjgrqChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain display fields like this one get no listener and no entry in this class's view
        // fields.
        target.tvPgjg = Utils.findRequiredViewAsType(source, R.id.tv_pgjg, "field 'tvPgjg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_pgjg, "field 'tvChoosePgjg' and method 'onClick'");
        target.tvChoosePgjg = Utils.castView(view, R.id.tv_choose_pgjg, "field 'tvChoosePgjg'", TextView.class);
        this.viewTvChoosePgjg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // As with the date row, both the text and the arrow image of this row are clickable.
        view = Utils.findRequiredView(source, R.id.iv_pgjg_choose, "field 'ivPgjgChoose' and method 'onClick'");
        target.ivPgjgChoose = Utils.castView(view, R.id.iv_pgjg_choose, "field 'ivPgjgChoose'", ImageView.class);
        this.viewIvPgjgChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPgjiage = Utils.findRequiredViewAsType(source, R.id.tv_pgjiage, "field 'tvPgjiage'", TextView.class);
        // Although the field name begins with tv, this view is cast to EditText, and it still gets
        // a click listener.
        view = Utils.findRequiredView(source, R.id.tv_choose_pgjiage, "field 'tvChoosePgjiage' and method 'onClick'");
        target.tvChoosePgjiage = Utils.castView(view, R.id.tv_choose_pgjiage, "field 'tvChoosePgjiage'", EditText.class);
        this.viewTvChoosePgjiage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for reading or display, without any click handling.
        target.dateStartChoose = Utils.findRequiredViewAsType(source, R.id.date_start_choose, "field 'dateStartChoose'", TextView.class);
        target.tvPgfy1 = Utils.findRequiredViewAsType(source, R.id.tv_pgfy1, "field 'tvPgfy1'", TextView.class);
        // Also an EditText, but this one receives no click listener.
        target.tvPgfy = Utils.findRequiredViewAsType(source, R.id.tv_pgfy, "field 'tvPgfy'", EditText.class);
        // The photo-add image is clickable and routes to onClick like every other wired view.
        view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'onClick'");
        target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
        this.viewAddNterviewPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The photo container and the RecyclerView below are bound for layout and adapter use
        // only.
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", RelativeLayout.class);
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        // Both bottom buttons, cancel and save, go through the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        this.viewTvCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The header's back, update and delete images are wired here, while the title text is
        // bound without a listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
        target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
        this.viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onClick'");
        target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
        this.viewDelte = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvPgwts is display-only, while ptotoMessage below is tappable.
        target.tvPgwts = Utils.findRequiredViewAsType(source, R.id.tv_pgwts, "field 'tvPgwts'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ptoto_message, "field 'ptotoMessage' and method 'onClick'");
        target.ptotoMessage = Utils.castView(view, R.id.ptoto_message, "field 'ptotoMessage'", TextView.class);
        this.viewPtotoMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Throws IllegalStateException if called twice; target is cleared before anything else, so a
     * repeat call is detected.
     */
    public void unbind() {
        EvaluationResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Each view field on the activity is set to null so the activity no longer holds
            // references to this layout's views.
            target.topview = null;
            target.tvPgjgDate = null;
            target.tvChoosePgjgrq = null;
            target.ivPgjgrqChoose = null;
            target.tvPgjg = null;
            target.tvChoosePgjg = null;
            target.ivPgjgChoose = null;
            target.tvPgjiage = null;
            target.tvChoosePgjiage = null;
            target.dateStartChoose = null;
            target.tvPgfy1 = null;
            target.tvPgfy = null;
            target.addNterviewPhoto = null;
            target.llPhoto = null;
            target.rcvImg = null;
            target.tv = null;
            target.tvCancle = null;
            target.tvSave = null;
            target.back = null;
            target.title = null;
            target.update = null;
            target.delte = null;
            target.tvPgwts = null;
            target.ptotoMessage = null;
            // Listeners are removed so the views stop holding the anonymous listeners, which
            // reference the activity.
            this.viewTvChoosePgjgrq.setOnClickListener(null);
            this.viewTvChoosePgjgrq = null;
            this.viewIvPgjgrqChoose.setOnClickListener(null);
            this.viewIvPgjgrqChoose = null;
            this.viewTvChoosePgjg.setOnClickListener(null);
            this.viewTvChoosePgjg = null;
            this.viewIvPgjgChoose.setOnClickListener(null);
            this.viewIvPgjgChoose = null;
            this.viewTvChoosePgjiage.setOnClickListener(null);
            this.viewTvChoosePgjiage = null;
            this.viewAddNterviewPhoto.setOnClickListener(null);
            this.viewAddNterviewPhoto = null;
            this.viewTvCancle.setOnClickListener(null);
            this.viewTvCancle = null;
            this.viewTvSave.setOnClickListener(null);
            this.viewTvSave = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewUpdate.setOnClickListener(null);
            this.viewUpdate = null;
            this.viewDelte.setOnClickListener(null);
            this.viewDelte = null;
            this.viewPtotoMessage.setOnClickListener(null);
            this.viewPtotoMessage = null;
        }
    }
}
