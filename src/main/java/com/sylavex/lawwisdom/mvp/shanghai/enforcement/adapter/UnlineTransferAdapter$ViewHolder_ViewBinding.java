/*
 * Connects a list row's ViewHolder to the views inside an inflated row and later detaches them.
 * The constructor looks up each of the five views by id under the source view and assigns it, cast
 * to its type, into the holder's fields. unbind nulls those same fields and drops the holder, so
 * it can be called once per binding and a second call throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class UnlineTransferAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnlineTransferAdapter.ViewHolder target;

    public UnlineTransferAdapter$ViewHolder_ViewBinding(UnlineTransferAdapter.ViewHolder target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent from the layout, and
        // the quoted field name appears in that error message.
        target.textSurType = Utils.findRequiredViewAsType(source, R.id.text_sur_type, "field 'textSurType'", TextView.class);
        target.textSurDate = Utils.findRequiredViewAsType(source, R.id.text_sur_date, "field 'textSurDate'", TextView.class);
        target.tvSurveyNum = Utils.findRequiredViewAsType(source, R.id.tv_survey_num, "field 'tvSurveyNum'", TextView.class);
        target.ll_wenshu = Utils.findRequiredViewAsType(source, R.id.ll_wenshu, "field 'll_wenshu'", LinearLayout.class);
        target.ivChain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'ivChain'", ImageView.class);
    }

    @Override
    public void unbind() {
        UnlineTransferAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSurType = null;
        target.textSurDate = null;
        target.tvSurveyNum = null;
        target.ll_wenshu = null;
        target.ivChain = null;
    }
}
