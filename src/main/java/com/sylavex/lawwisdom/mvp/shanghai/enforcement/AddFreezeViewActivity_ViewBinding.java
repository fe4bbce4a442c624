/*
 * Looks up each widget that AddFreezeViewActivity uses by resource id inside a root view, stores
 * it in the activity's matching field, and attaches debounced click listeners that forward taps on
 * nine views to activity methods such as commit, select and reason. Every lookup is required and
 * type-checked, so the constructor throws when the layout lacks an id or holds a different widget
 * class there. The nine clicked views are also kept in this object, so unbind can detach their
 * listeners after it has set the activity's fields to null. A binding can be unbound only once.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Holds the activity from construction until unbind, plus one reference per clicked view; target
 * being null is the only sign that the bindings were cleared.
 */
public class AddFreezeViewActivity_ViewBinding implements Unbinder {
    private AddFreezeViewActivity target;

    /**
     * Same object as target.interViewPerson, kept here because unbind nulls the activity field
     * before it removes this view's click listener.
     */
    private View viewInterViewPerson;

    private View viewChangAddress;

    private View viewAddNterviewPhoto;

    private View viewAddInterviewRecordAudio;

    private View viewTvSave;

    private View viewAddInterviewVideo;

    private View viewTvSurveyTime;

    private View viewAddInterviewLocal;

    private View viewTvReson;

    /**
     * Binds against the window's decor view, which holds the inflated layout only after
     * setContentView has run; calling earlier makes the first required lookup throw.
     */
    public AddFreezeViewActivity_ViewBinding(AddFreezeViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Widgets are fetched in the order written; if one is missing or of the wrong class, the
     * exception stops binding and the fields assigned before it stay set on the activity.
     */
    public AddFreezeViewActivity_ViewBinding(final AddFreezeViewActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its lookup, its cast and its listener
        // setup.
        View view;
        // findRequiredViewAsType looks up the id and checks the class in one call; the quoted text
        // only names the field in the exception message when the id is absent or the type differs.
        target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
        // For clickable widgets the lookup and the cast are split, so the untyped View can be
        // stored and given a listener; the message names both the field and the method because
        // both depend on this id.
        view = Utils.findRequiredView(source, R.id.interView_person, "field 'interViewPerson' and method 'interViewPerson'");
        target.interViewPerson = Utils.castView(view, R.id.interView_person, "field 'interViewPerson'", TextView.class);
        viewInterViewPerson = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a quick double tap calls interViewPerson once; the anonymous class holds
        // the final target, tying this view to the activity until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.interViewPerson();
            }
        });
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        // Save taps reach commit through a debounced listener, so a second tap before clicks are
        // re-enabled does not run commit again.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'changAddress'");
        target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
        viewChangAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changAddress();
            }
        });
        target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
        target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
        // The id add_nterview_photo and the handler takepoto are spelled as the layout and the
        // activity declare them; renaming either side alone breaks the build.
        view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
        target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
        viewAddNterviewPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takepoto();
            }
        });
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
        target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
        viewAddInterviewRecordAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takeAdduio();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
        target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
        viewAddInterviewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takeVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
        target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
        viewAddInterviewLocal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.local();
            }
        });
        // This ToggleButton is bound as a field only, with no click listener set here, unlike the
        // dividend switch in the release-measure binding.
        target.switch_have_financial_property = Utils.findRequiredViewAsType(source, R.id.switch_have_financial_property, "field 'switch_have_financial_property'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.tv_survey_time, "field 'tvSurveyTime' and method 'select'");
        target.tvSurveyTime = Utils.castView(view, R.id.tv_survey_time, "field 'tvSurveyTime'", TextView.class);
        viewTvSurveyTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.select();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reson, "field 'tvReson' and method 'reason'");
        target.tvReson = Utils.castView(view, R.id.tv_reson, "field 'tvReson'", TextView.class);
        viewTvReson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reason();
            }
        });
        // The widgets from here on are bound as fields only; TopViewLayout and RecyclerView are
        // type-checked like the rest, so a layout that swaps their class fails here.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
        target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
        target.tvSurveyDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_survey_date_title, "field 'tvSurveyDateTitle'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", LinearLayout.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", RelativeLayout.class);
        target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
        target.startTile = Utils.findRequiredViewAsType(source, R.id.start_tile, "field 'startTile'", TextView.class);
        target.replyStartContent = Utils.findRequiredViewAsType(source, R.id.reply_start_content, "field 'replyStartContent'", EditText.class);
        target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", EditText.class);
        target.lineThree = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'lineThree'", LinearLayout.class);
        target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", LinearLayout.class);
        target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
        target.llSaveAll = Utils.findRequiredViewAsType(source, R.id.ll_save_all, "field 'llSaveAll'", LinearLayout.class);
        target.imForensicUploaded = Utils.findRequiredViewAsType(source, R.id.im_forensic_uploaded, "field 'imForensicUploaded'", ImageView.class);
        target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before anything else makes a second call
        // find null and throw, instead of touching the activity again.
        AddFreezeViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 34 bound fields are reset, including those without listeners, so the activity no
        // longer holds views from the old hierarchy and later reads of these fields see null.
        target.interViewAddress = null;
        target.interViewPerson = null;
        target.tvCancle = null;
        target.tvSave = null;
        target.tvCourtTitle = null;
        target.changAddress = null;
        target.tvSjcbrTitle = null;
        target.tvCbrTitle = null;
        target.addNterviewPhoto = null;
        target.llPhoto = null;
        target.addInterviewRecordAudio = null;
        target.addInterviewVideo = null;
        target.addInterviewLocal = null;
        target.switch_have_financial_property = null;
        target.tvSurveyTime = null;
        target.tvReson = null;
        target.topview = null;
        target.relTi = null;
        target.tvInvestigationTitle = null;
        target.tvSurveyDateTitle = null;
        target.line1 = null;
        target.line2 = null;
        target.tvReasonTitle = null;
        target.startTile = null;
        target.replyStartContent = null;
        target.replyContent = null;
        target.lineThree = null;
        target.lineTop = null;
        target.rlUploadTitle = null;
        target.llSaveAll = null;
        target.imForensicUploaded = null;
        target.llAddMedia = null;
        target.rcvImg = null;
        target.tv = null;

        // Removing each listener breaks the link from the view back to the activity held by the
        // anonymous class; without it, a click delivered after unbind would run an activity method
        // whose bound fields are now null.
        viewInterViewPerson.setOnClickListener(null);
        viewInterViewPerson = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewChangAddress.setOnClickListener(null);
        viewChangAddress = null;
        viewAddNterviewPhoto.setOnClickListener(null);
        viewAddNterviewPhoto = null;
        viewAddInterviewRecordAudio.setOnClickListener(null);
        viewAddInterviewRecordAudio = null;
        viewAddInterviewVideo.setOnClickListener(null);
        viewAddInterviewVideo = null;
        viewAddInterviewLocal.setOnClickListener(null);
        viewAddInterviewLocal = null;
        viewTvSurveyTime.setOnClickListener(null);
        viewTvSurveyTime = null;
        viewTvReson.setOnClickListener(null);
        viewTvReson = null;
    }
}
