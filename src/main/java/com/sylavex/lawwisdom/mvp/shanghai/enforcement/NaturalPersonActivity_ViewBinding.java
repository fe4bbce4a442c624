/*
 * Binds the natural-person investigation screen's layout views into the activity's fields and
 * routes their clicks to the activity's handler methods. The second constructor does all the work:
 * for each layout id it looks up a required view, casts it to the field's type, stores it on the
 * target and, for clickable views, keeps it in a private field and attaches a listener that calls
 * back into the target. unbind() undoes this by clearing every field the constructor set, then
 * detaching and dropping each stored clickable view. The two steps pair up: construct once when
 * the layout is in place, then unbind once when the screen goes away.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

//自然人调查页面视图绑定类
public class NaturalPersonActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and whose methods receive clicks; it stays non-null from
     * construction until unbind(), and a null value marks the bindings as already cleared.
     */
    private NaturalPersonActivity target;

    /**
     * Each of these holds a view that has a listener attached, so unbind() can remove that
     * listener later without looking the view up again.
     */
    private View inverstigationPersonClickView; //调查人
    private View investDateClickView;  //调查日期
    private View tvSaveClickView;   //保存并提交
    private View switchHaveClaimClickView;  //请求开关
    private View switchHaveEquityClickView; //有无股权
    private View backClickView; //关闭页面
    private View updateClickView;   //编辑
    private View delteClickView;    //删除
    private View investigationChangAddressClickView;    //调查地址
    private View addNterviewPhotoClickView; //拍照
    private View addInterviewRecordAudioClickView; //录音
    private View addInterviewVideoClickView;    //拍视频
    private View addInterviewLocalClickView;    //本地文件选择

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; the activity's content must already be set, or the first required lookup fails.
     */
    public NaturalPersonActivity_ViewBinding(NaturalPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs in layout order and stops at the first failure, so a missing id or wrong view
     * type throws partway, leaving earlier fields set and earlier listeners attached.
     */
    public NaturalPersonActivity_ViewBinding(final NaturalPersonActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is found, cast into the field, saved
        // for unbinding, and then given its listener.
        View view;
        // findRequiredView throws an IllegalStateException naming this field and method if the id
        // is absent from the layout, so every id bound here must exist in the screen's layout.
        view = Utils.findRequiredView(source, R.id.inverstigation_person, "field 'inverstigationPerson' and method 'inverstigationPerson'");
        // castView checks the view against the declared class and throws if the layout declares a
        // different widget type for this id.
        target.inverstigationPerson = Utils.castView(view, R.id.inverstigation_person, "field 'inverstigationPerson'", TextView.class);
        inverstigationPersonClickView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap opens only one picker or starts only one
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inverstigationPerson();
            }
        });
        view = Utils.findRequiredView(source, R.id.invest_date, "field 'investDate' and method 'investDate'");
        target.investDate = Utils.castView(view, R.id.invest_date, "field 'investDate'", TextView.class);
        investDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.investDate();
            }
        });
        // Bound as a field only: no listener is attached here, so any click handling for this view
        // has to be set up by the activity itself.
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        // The field names and ids do not line up one to one: rcvImgPic comes from rcv_img and
        // rcvImg from rcv_result_invest, so go by the id when editing the layout.
        target.rcvImgPic = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImgPic'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_result_invest, "field 'rcvImg'", RecyclerView.class);
        target.rcvImgEquity = Utils.findRequiredViewAsType(source, R.id.rcv_equity, "field 'rcvImgEquity'", RecyclerView.class);
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.houseFundAddress = Utils.findRequiredViewAsType(source, R.id.house_fund_address, "field 'houseFundAddress'", EditText.class);
        target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", EditText.class);
        // This switch and the next one share the handler onViewClicked, which receives the tapped
        // view, so the activity has to branch on that view to tell the claim switch from the
        // equity switch.
        view = Utils.findRequiredView(source, R.id.switch_have_claim, "field 'switchHaveClaim' and method 'onViewClicked'");
        target.switchHaveClaim = Utils.castView(view, R.id.switch_have_claim, "field 'switchHaveClaim'", ToggleButton.class);
        switchHaveClaimClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through unchanged, so the handler can read its id or its
                // toggle state.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_have_equity, "field 'switchHaveEquity' and method 'onViewClicked'");
        target.switchHaveEquity = Utils.castView(view, R.id.switch_have_equity, "field 'switchHaveEquity'", ToggleButton.class);
        switchHaveEquityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.claimAccount = Utils.findRequiredViewAsType(source, R.id.claim_account, "field 'claimAccount'", EditText.class);
        target.claimNumber = Utils.findRequiredViewAsType(source, R.id.claim_number, "field 'claimNumber'", EditText.class);
        target.businessScopeContent = Utils.findRequiredViewAsType(source, R.id.business_scope_content, "field 'businessScopeContent'", EditText.class);
        target.annualSurveyContent = Utils.findRequiredViewAsType(source, R.id.annual_survey_content, "field 'annualSurveyContent'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Back, edit and delete all go to onviewClicked, spelled with a lower-case v, which is a
        // different method from the switches' onViewClicked; the activity must tell these three
        // apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onviewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewClicked(v);
            }
        });
        // The field is named titles but is bound from the id title.
        target.titles = Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onviewClicked'");
        target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
        updateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onviewClicked'");
        target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
        delteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onviewClicked(v);
            }
        });
        target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
        target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
        // The address text view is both a stored field and a click target that calls changAddress.
        view = Utils.findRequiredView(source, R.id.investigation_chang_address, "field 'investigationChangAddress' and method 'changAddress'");
        target.investigationChangAddress = Utils.castView(view, R.id.investigation_chang_address, "field 'investigationChangAddress'", TextView.class);
        investigationChangAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changAddress();
            }
        });
        target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
        target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
        target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
        target.titleClaim = Utils.findRequiredViewAsType(source, R.id.title_claim, "field 'titleClaim'", TextView.class);
        target.titleClaimAccount = Utils.findRequiredViewAsType(source, R.id.title_claim_account, "field 'titleClaimAccount'", TextView.class);
        target.tvBusinessScopeTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_scope_title, "field 'tvBusinessScopeTitle'", TextView.class);
        target.rlBusinessScope = Utils.findRequiredViewAsType(source, R.id.rl_business_scope, "field 'rlBusinessScope'", RelativeLayout.class);
        target.tvAnnualSurveyTitle = Utils.findRequiredViewAsType(source, R.id.tv_annual_survey_title, "field 'tvAnnualSurveyTitle'", TextView.class);
        target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
        // The photo, audio, video and local-file controls each call a separate handler that takes
        // no arguments, so none of them needs to inspect the view that was clicked.
        view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
        target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
        addNterviewPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takepoto();
            }
        });
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
        // These media entries are cast to LinearLayout rather than an image or button, so the
        // whole row is the clickable area and the layout must declare them as LinearLayouts.
        target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
        addInterviewRecordAudioClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takeAdduio();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
        target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
        addInterviewVideoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takeVideo();
            }
        });
        // Clicks on the local-file row call local() on the activity.
        view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
        target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
        addInterviewLocalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.local();
            }
        });
        // The remaining views are containers, titles and inputs bound as fields only, with no
        // listeners attached.
        target.llClaimAll = Utils.findRequiredViewAsType(source, R.id.ll_claim_all, "field 'llClaimAll'", LinearLayout.class);
        target.llSurvey = Utils.findRequiredViewAsType(source, R.id.ll_survey, "field 'llSurvey'", RelativeLayout.class);
        target.llClaim = Utils.findRequiredViewAsType(source, R.id.ll_claim, "field 'llClaim'", RelativeLayout.class);
        target.titleClaimName = Utils.findRequiredViewAsType(source, R.id.title_claim_name, "field 'titleClaimName'", TextView.class);
        target.claimNameText = Utils.findRequiredViewAsType(source, R.id.claim_name_text, "field 'claimNameText'", EditText.class);
        target.titleClaimDate = Utils.findRequiredViewAsType(source, R.id.title_claim_date, "field 'titleClaimDate'", TextView.class);
        target.claimDateText = Utils.findRequiredViewAsType(source, R.id.claim_date_text, "field 'claimDateText'", TextView.class);
        target.titleGuquan = Utils.findRequiredViewAsType(source, R.id.title_guquan, "field 'titleGuquan'", TextView.class);
        target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
        target.imForensicUploaded = Utils.findRequiredViewAsType(source, R.id.im_forensic_uploaded, "field 'imForensicUploaded'", ImageView.class);
        target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
        // The save row is bound separately from tvSave, which is the view that actually carries
        // the commit listener.
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    }

    /**
     * Calling unbind() a second time throws instead of doing nothing, so each binding must be
     * unbound exactly once.
     */
    @Override
    public void unbind() {
        NaturalPersonActivity target = this.target;
        // A null target means unbind() already ran, and this throws IllegalStateException with
        // that message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other work, so even a call that fails later in this
        // method cannot be repeated without throwing.
        this.target = null;

        // Clears every view field the constructor set, in the same order, so the activity no
        // longer references its views after unbinding.
        target.inverstigationPerson = null;
        target.investDate = null;
        target.tvCancle = null;
        target.tvSave = null;
        target.rcvImgPic = null;
        target.tv = null;
        target.rcvImg = null;
        target.rcvImgEquity = null;
        target.topview = null;
        target.houseFundAddress = null;
        target.replyContent = null;
        target.switchHaveClaim = null;
        target.switchHaveEquity = null;
        target.claimAccount = null;
        target.claimNumber = null;
        target.businessScopeContent = null;
        target.annualSurveyContent = null;
        target.scrollView = null;
        target.back = null;
        target.titles = null;
        target.update = null;
        target.delte = null;
        target.llTopview = null;
        target.tvCourtTitle = null;
        target.investigationChangAddress = null;
        target.relTi = null;
        target.tvInvestigationTitle = null;
        target.tvSjcbrTitle = null;
        target.titleClaim = null;
        target.titleClaimAccount = null;
        target.tvBusinessScopeTitle = null;
        target.rlBusinessScope = null;
        target.tvAnnualSurveyTitle = null;
        target.tvCbrTitle = null;
        target.addNterviewPhoto = null;
        target.llPhoto = null;
        target.addInterviewRecordAudio = null;
        target.addInterviewVideo = null;
        target.addInterviewLocal = null;
        target.llClaimAll = null;
        target.llSurvey = null;
        target.llClaim = null;
        target.titleClaimName = null;
        target.claimNameText = null;
        target.titleClaimDate = null;
        target.claimDateText = null;
        target.titleGuquan = null;
        target.llAddMedia = null;
        target.imForensicUploaded = null;
        target.rlUploadTitle = null;
        target.llSave = null;

        // Each listener is an anonymous class that captures the activity, so removing it stops the
        // view from keeping the activity reachable; the saved reference is then dropped as well.
        inverstigationPersonClickView.setOnClickListener(null);
        inverstigationPersonClickView = null;
        investDateClickView.setOnClickListener(null);
        investDateClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
        switchHaveClaimClickView.setOnClickListener(null);
        switchHaveClaimClickView = null;
        switchHaveEquityClickView.setOnClickListener(null);
        switchHaveEquityClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        updateClickView.setOnClickListener(null);
        updateClickView = null;
        delteClickView.setOnClickListener(null);
        delteClickView = null;
        investigationChangAddressClickView.setOnClickListener(null);
        investigationChangAddressClickView = null;
        addNterviewPhotoClickView.setOnClickListener(null);
        addNterviewPhotoClickView = null;
        addInterviewRecordAudioClickView.setOnClickListener(null);
        addInterviewRecordAudioClickView = null;
        addInterviewVideoClickView.setOnClickListener(null);
        addInterviewVideoClickView = null;
        // Last of the stored clickable views; after this, none of them has a listener from this
        // binding, and the binding keeps no references to the views.
        addInterviewLocalClickView.setOnClickListener(null);
        addInterviewLocalClickView = null;
    }
}
