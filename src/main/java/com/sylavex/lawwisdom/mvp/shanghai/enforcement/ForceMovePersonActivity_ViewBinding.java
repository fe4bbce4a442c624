/*
 * Wires the activity's views and click handlers in the ButterKnife Unbinder form. The constructor
 * looks up each required view by id, casts it and assigns it to the matching activity field. It
 * also attaches DebouncingOnClickListener wrappers. tv_save, tv_cancle and psrson_left go to
 * onViewClicked(View), and is_checked goes to the no-argument onViewClicked(). The enforcement and
 * applicant icons go to their own methods. Each clickable view is kept in a field so that unbind
 * can detach its listener. unbind works once; a second call throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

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

public class ForceMovePersonActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ForceMovePersonActivity target;

    private View viewre;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View cancle;

    public ForceMovePersonActivity_ViewBinding(ForceMovePersonActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView;
        // the activity calls ButterKnife.bind after setting its layout.
        this(target, target.getWindow().getDecorView());
    }

    public ForceMovePersonActivity_ViewBinding(final ForceMovePersonActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewre=view;
        // The debouncing wrapper drops a repeat click arriving before the next frame, which guards
        // against one double tap running save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.rvPersonChoose = Utils.findRequiredViewAsType(source, R.id.rv_person_choose, "field 'rvPersonChoose'", RecyclerView.class);
        target.tvFldw = Utils.findRequiredViewAsType(source, R.id.tv_fldw, "field 'tvFldw'", TextView.class);
        target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
        target.et_xingming_enforcement=Utils.findRequiredViewAsType(source,R.id.et_xingming_enforcement,"field 'et_xingming_enforcement'",EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.is_checked_enforcement, "field 'is_checked_enforcement' and method 'onCheckEnforcement'");
        target.is_checked_enforcement=Utils.castView(view2,R.id.is_checked_enforcement,"field 'is_checked_enforcement'",ImageView.class);
        // The local view2 shadows the field, so the explicit this. is what stores the view for
        // unbind.
        this.view2=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckEnforcement();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.is_checked, "field 'isChecked' and method 'onViewClicked'");
        target.isChecked = Utils.castView(view3, R.id.is_checked, "field 'isChecked'", ImageView.class);
        this.view3=view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument overload, which is distinct from the save/cancel handler
                // that takes a View.
                target.onViewClicked();
            }

        });
        View view4=Utils.findRequiredView(source,R.id.is_checked_applicant,"field 'isCheckedApplicant' and method 'onChechedApplicant'");
        target.isCheckedApplicant=Utils.castView(view4,R.id.is_checked_applicant,"field 'isCheckedApplicant'",ImageView.class);
        this.view4=view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChechedApplicant();
            }
        });
        target.layEnforcement=Utils.findRequiredViewAsType(source,R.id.lay_enforcement,"field 'layEnforcement'",RelativeLayout.class);
        target.lay=Utils.findRequiredViewAsType(source,R.id.lay,"field 'lay'",RelativeLayout.class);
        target.layApplicant=Utils.findRequiredViewAsType(source,R.id.lay_applicant,"field 'layApplicant'",RelativeLayout.class);

        View view5 = Utils.findRequiredView(source, R.id.psrson_left, "field 'psrsonLeft' and method 'onViewClicked'");
        target.psrsonLeft = Utils.castView(view5, R.id.psrson_left, "field 'psrsonLeft'", ImageView.class);
        this.view5=view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.etXingmingApplicant=Utils.findRequiredViewAsType(source,R.id.et_xingming_applicant,"field 'etXingmingApplicant'",EditText.class);

        // tv_cancle has no field in the activity; only its click is bound, and this reuses the
        // local from tv_save.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        cancle=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind() {
        ForceMovePersonActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to the views.
        target.tvSave = null;
        target.rvPersonChoose = null;
        target.tvFldw = null;
        target.etXingming = null;
        target.et_xingming_enforcement=null;
        target.is_checked_enforcement=null;
        target.isChecked = null;
        target.isCheckedApplicant=null;
        target.layEnforcement=null;
        target.lay=null;
        target.layApplicant=null;
        target.psrsonLeft = null;
        target.tvPersonNum = null;
        target.etXingmingApplicant=null;

        // Detaching the listeners stops the views from holding the wrappers, and through them the
        // activity.
        viewre.setOnClickListener(null);
        viewre = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4=null;
        view5.setOnClickListener(null);
        view5=null;
        cancle.setOnClickListener(null);
        cancle = null;

    }
}
