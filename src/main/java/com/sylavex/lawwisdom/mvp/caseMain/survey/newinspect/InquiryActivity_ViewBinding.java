/*
 * Connects an InquiryActivity to its layout. Each constructor looks up every required view by id
 * under a source view, stores it in the activity's fields, and attaches debounced click listeners
 * that forward to the activity's handler methods. The fifteen clickable views are also kept in
 * this object's own fields so that unbind can later detach their listeners. Construction must
 * happen after the activity's content view exists, and unbind may run at most once. After unbind,
 * the activity's bound fields are all null and no click reaches it.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

/**
 * Implements Unbinder, so the owner can keep this one handle and release every binding through
 * unbind.
 */
public class InquiryActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. The constructor sets it, and unbind sets it to null, which
     * unbind also uses as its already-cleared marker.
     */
    private InquiryActivity target;

    /**
     * Each of these fields holds one view that got a click listener, one field per
     * setOnClickListener call below. Unbind reads them to remove those listeners, so they must
     * stay in step with the constructor.
     */
    private View view7f090127;
    private View view7f0914d1;
    private View view7f09059f;
    private View view7f09059c;
    private View view7f09059e;
    private View view7f0900b6;
    private View view7f0900ac;
    private View view7f0900b8;
    private View view7f0900b3;
    private View view7f0912fc;
    private View view7f090f6f;
    private View view7f0900b7;
    private View view7f0900ad;
    private View view7f0900b9;
    private View view7f0900b4;

    /**
     * Uses the activity's decor view as the search root, so ids are looked up across the whole
     * window. If this runs before the layout is set, the first required lookup fails with an
     * IllegalStateException.
     */
    public InquiryActivity_ViewBinding(InquiryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException, naming the field from its description string,
     * when the id is absent under source or the view has the wrong type. A layout change that
     * drops or retypes one of these views therefore breaks construction rather than a later click.
     */
    public InquiryActivity_ViewBinding(final InquiryActivity target, View source) {
        this.target = target;

        // Scratch variable. The assignment inside each castView call keeps the uncast View so it
        // can be stored for unbind and given a listener.
        View view;
        target.back = Utils.castView(view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'"), R.id.back, "field 'back'", ImageView.class);
        view7f090127 = view;
        // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
        // click's re-enable has run on the main thread. That flag is shared, so it spans all the
        // views bound here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The update icon is wired to the same back(View) handler as the back button, so back must
        // tell the two apart by the view it receives, for example by its id.
        target.update = Utils.castView(view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'back'"), R.id.update, "field 'update'", ImageView.class);
        view7f0914d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
        target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
        target.houseFundAddress = Utils.findRequiredViewAsType(source, R.id.house_fund_address, "field 'houseFundAddress'", EditText.class);
        target.investigationChangAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.investigation_chang_address, "field 'investigationChangAddress' and method 'changAddress'"), R.id.investigation_chang_address, "field 'investigationChangAddress'", TextView.class);
        view7f09059f = view;
        // This handler, and the two that follow, take no argument, so the clicked view is not
        // passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changAddress();
            }
        });
        target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
        target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
        target.inverstigationPerson = Utils.castView(view = Utils.findRequiredView(source, R.id.inverstigation_person, "field 'inverstigationPerson' and method 'inverstigationPerson'"), R.id.inverstigation_person, "field 'inverstigationPerson'", TextView.class);
        view7f09059c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inverstigationPerson();
            }
        });
        target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
        target.investDate = Utils.castView(view = Utils.findRequiredView(source, R.id.invest_date, "field 'investDate' and method 'investDate'"), R.id.invest_date, "field 'investDate'", TextView.class);
        view7f09059e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.investDate();
            }
        });
        target.tvInvestigationTitleType = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title_type, "field 'tvInvestigationTitleType'", TextView.class);
        target.tvInquiryTitle = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_title, "field 'tvInquiryTitle'", TextView.class);
        target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
        // addPhoto, addAudio, addVideo, addLocal and tvSave all share onViewClicked(View), which
        // must branch on the received view's id to act per button.
        target.addPhoto = Utils.castView(view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'"), R.id.add_photo, "field 'addPhoto'", ImageView.class);
        view7f0900b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addAudio = Utils.castView(view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'onViewClicked'"), R.id.add_audio, "field 'addAudio'", ImageView.class);
        view7f0900ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addVideo = Utils.castView(view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'"), R.id.add_video, "field 'addVideo'", ImageView.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addLocal = Utils.castView(view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'onViewClicked'"), R.id.add_local, "field 'addLocal'", ImageView.class);
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        target.tvSave = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'"), R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f0912fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.tvAssitType = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_assit_type, "field 'tvAssitType' and method 'onViewClicked'"), R.id.tv_assit_type, "field 'tvAssitType'", TextView.class);
        view7f090f6f = view;
        // Unlike the buttons above, this click calls the no-argument onViewClicked overload. The
        // activity gets no view here and needs that separate method to exist.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rvAssitType = Utils.findRequiredViewAsType(source, R.id.rv_assit_type, "field 'rvAssitType'", RelativeLayout.class);
        // The radio buttons and their groups are only looked up. No check-change listener is set
        // here, so the activity must read the selection or listen for changes itself.
        target.rbInquiryYes = Utils.findRequiredViewAsType(source, R.id.rb_inquiry_yes, "field 'rbInquiryYes'", RadioButton.class);
        target.rbInquiryNo = Utils.findRequiredViewAsType(source, R.id.rb_inquiry_no, "field 'rbInquiryNo'", RadioButton.class);
        target.rgInquiryResult = Utils.findRequiredViewAsType(source, R.id.rg_inquiry_result, "field 'rgInquiryResult'", RadioGroup.class);
        target.rbProperyYes = Utils.findRequiredViewAsType(source, R.id.rb_propery_yes, "field 'rbProperyYes'", RadioButton.class);
        target.rbProperyNo = Utils.findRequiredViewAsType(source, R.id.rb_propery_no, "field 'rbProperyNo'", RadioButton.class);
        target.rgPropery = Utils.findRequiredViewAsType(source, R.id.rg_propery, "field 'rgPropery'", RadioGroup.class);
        target.rvPropery = Utils.findRequiredViewAsType(source, R.id.rv_propery, "field 'rvPropery'", RelativeLayout.class);
        target.llInquiry = Utils.findRequiredViewAsType(source, R.id.ll_inquiry, "field 'llInquiry'", LinearLayout.class);
        target.etDcdd = Utils.findRequiredViewAsType(source, R.id.et_dcdd, "field 'etDcdd'", EditText.class);
        target.etDcnr = Utils.findRequiredViewAsType(source, R.id.et_dcnr, "field 'etDcnr'", EditText.class);
        target.etDcyy = Utils.findRequiredViewAsType(source, R.id.et_dcyy, "field 'etDcyy'", EditText.class);
        // The field Dcjgnr is bound to the id _dcjgnr. Both names must match the activity and the
        // layout exactly as written.
        target.Dcjgnr = Utils.findRequiredViewAsType(source, R.id._dcjgnr, "field 'Dcjgnr'", EditText.class);
        target.tvPersonEnforcementTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_enforcement_title, "field 'tvPersonEnforcementTitle'", TextView.class);
        target.rbPersonEnforcementYes = Utils.findRequiredViewAsType(source, R.id.rb_person_enforcement_yes, "field 'rbPersonEnforcementYes'", RadioButton.class);
        target.rbPersonEnforcementNo = Utils.findRequiredViewAsType(source, R.id.rb_person_enforcement_no, "field 'rbPersonEnforcementNo'", RadioButton.class);
        target.rgPersonEnforcement = Utils.findRequiredViewAsType(source, R.id.rg_person_enforcement, "field 'rgPersonEnforcement'", RadioGroup.class);
        target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
        target.etMoeny = Utils.findRequiredViewAsType(source, R.id.et_moeny, "field 'etMoeny'", EditText.class);
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
        target.tvModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_mode_title, "field 'tvModeTitle'", TextView.class);
        target.etMode = Utils.findRequiredViewAsType(source, R.id.et_mode, "field 'etMode'", EditText.class);
        target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
        target.tvAttachment2Title = Utils.findRequiredViewAsType(source, R.id.tv_attachment2_title, "field 'tvAttachment2Title'", TextView.class);
        // The second media row's four buttons route to enforment(View) rather than onViewClicked,
        // which keeps the handling of its attachments apart from the first row's.
        target.addPhoto2 = Utils.castView(view = Utils.findRequiredView(source, R.id.add_photo2, "field 'addPhoto2' and method 'enforment'"), R.id.add_photo2, "field 'addPhoto2'", ImageView.class);
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enforment(v);
            }
        });
        target.addAudio2 = Utils.castView(view = Utils.findRequiredView(source, R.id.add_audio2, "field 'addAudio2' and method 'enforment'"), R.id.add_audio2, "field 'addAudio2'", ImageView.class);
        view7f0900ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enforment(v);
            }
        });
        target.addVideo2 = Utils.castView(view = Utils.findRequiredView(source, R.id.add_video2, "field 'addVideo2' and method 'enforment'"), R.id.add_video2, "field 'addVideo2'", ImageView.class);
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enforment(v);
            }
        });
        target.addLocal2 = Utils.castView(view = Utils.findRequiredView(source, R.id.add_local2, "field 'addLocal2' and method 'enforment'"), R.id.add_local2, "field 'addLocal2'", ImageView.class);
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enforment(v);
            }
        });
        target.rcvPerson = Utils.findRequiredViewAsType(source, R.id.rcv_person, "field 'rcvPerson'", RecyclerView.class);
        target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RelativeLayout.class);
        // The dividers are found without a cast, so a view of any type with these ids satisfies
        // the binding.
        target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
        target.viewDivide2 = Utils.findRequiredView(source, R.id.view_divide2, "field 'viewDivide2'");
        target.includeMedia2 = Utils.findRequiredViewAsType(source, R.id.include_media2, "field 'includeMedia2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InquiryActivity target = this.target;
        // A second call fails here rather than going on to the listener fields below. Those fields
        // are already null by then, and the calls on them would throw a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any repeat call. The local copy
        // keeps the activity reachable for the nulling that follows.
        this.target = null;

        // Nulling each field means the activity no longer holds its views after teardown. Any
        // activity code that reads these fields afterwards gets null.
        target.back = null;
        target.title = null;
        target.update = null;
        target.llTopview = null;
        target.tvCourtTitle = null;
        target.houseFundAddress = null;
        target.investigationChangAddress = null;
        target.relTi = null;
        target.tvInvestigationTitle = null;
        target.inverstigationPerson = null;
        target.tvSjcbrTitle = null;
        target.investDate = null;
        target.tvInvestigationTitleType = null;
        target.tvInquiryTitle = null;
        target.tvAttachmentTitle = null;
        target.addPhoto = null;
        target.addAudio = null;
        target.addVideo = null;
        target.addLocal = null;
        target.rcvImg = null;
        target.tvSave = null;
        target.relHead = null;
        target.tvAssitType = null;
        target.rvAssitType = null;
        target.rbInquiryYes = null;
        target.rbInquiryNo = null;
        target.rgInquiryResult = null;
        target.rbProperyYes = null;
        target.rbProperyNo = null;
        target.rgPropery = null;
        target.rvPropery = null;
        target.llInquiry = null;
        target.etDcdd = null;
        target.etDcnr = null;
        target.etDcyy = null;
        target.Dcjgnr = null;
        target.tvPersonEnforcementTitle = null;
        target.rbPersonEnforcementYes = null;
        target.rbPersonEnforcementNo = null;
        target.rgPersonEnforcement = null;
        target.tvMoneyTitle = null;
        target.etMoeny = null;
        target.rlMoney = null;
        target.tvModeTitle = null;
        target.etMode = null;
        target.rlMode = null;
        target.tvAttachment2Title = null;
        target.addPhoto2 = null;
        target.addAudio2 = null;
        target.addVideo2 = null;
        target.addLocal2 = null;
        target.rcvPerson = null;
        target.rvPerson = null;
        target.viewDivide = null;
        target.viewDivide2 = null;
        target.includeMedia2 = null;

        // Removing the listeners matters because each anonymous listener captures the activity.
        // While a view keeps its listener, that view still references the activity.
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f0914d1.setOnClickListener(null);
        view7f0914d1 = null;
        view7f09059f.setOnClickListener(null);
        view7f09059f = null;
        view7f09059c.setOnClickListener(null);
        view7f09059c = null;
        view7f09059e.setOnClickListener(null);
        view7f09059e = null;
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f0912fc.setOnClickListener(null);
        view7f0912fc = null;
        view7f090f6f.setOnClickListener(null);
        view7f090f6f = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;
    }
}
