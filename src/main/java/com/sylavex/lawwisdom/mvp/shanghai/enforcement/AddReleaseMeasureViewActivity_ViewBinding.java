/*
 * Binds the widgets of AddReleaseMeasureViewActivity from a root view into the activity's fields
 * and routes taps on twelve views to activity handlers through debounced click listeners. Every
 * lookup is required and type-checked, so the constructor throws when the inflated layout lacks an
 * id or holds a different widget class. The twelve clicked views are kept in this object so that
 * unbind can clear their listeners after the activity's fields are nulled. The binding is
 * single-use: unbind clears target first, and a second call throws.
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
 * target stays set from construction until unbind; its being null is the only marker that the
 * bindings were cleared.
 */
public class AddReleaseMeasureViewActivity_ViewBinding implements Unbinder {
    private AddReleaseMeasureViewActivity target;

    /**
     * Kept alongside target.interViewPerson because unbind nulls that field before it detaches the
     * listener set on this view.
     */
    private View viewInterViewPerson;

    private View viewTvSave;

    private View viewChangAddress;

    private View viewAddNterviewPhoto;

    private View viewAddInterviewRecordAudio;

    private View viewAddInterviewVideo;

    private View viewAddInterviewLocal;

    private View viewTvSurveyTime;

    private View viewTvReson;

    private View viewTvJiechuReason;

    private View viewMeasureType;

    /**
     * The dividend-property switch is the one ToggleButton here that receives a click listener, so
     * it needs its own slot for unbind.
     */
    private View viewSwitchHaveDividendProperty;

    /**
     * Uses the window's decor view as the root, which holds the inflated layout only after
     * setContentView; calling earlier makes the first required lookup throw.
     */
    public AddReleaseMeasureViewActivity_ViewBinding(AddReleaseMeasureViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Widgets are fetched in the order written; if one is missing or of the wrong class, the
     * exception stops binding and the fields assigned before it stay set on the activity.
     */
    public AddReleaseMeasureViewActivity_ViewBinding(final AddReleaseMeasureViewActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its untyped lookup, its typed cast and its
        // listener setup.
        View view;
        target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
        // The interView_person widget forwards to interMeasureType, not to a method named after
        // the field; the message string names both, so a lookup failure points at the field and at
        // the handler.
        view = Utils.findRequiredView(source, R.id.interView_person, "field 'interViewPerson' and method 'interMeasureType'");
        target.interViewPerson = Utils.castView(view, R.id.interView_person, "field 'interViewPerson'", TextView.class);
        viewInterViewPerson = view;
        // Debouncing drops a click that arrives before the main thread re-enables clicks, so a
        // fast double tap runs the handler once; the anonymous listener captures the final target
        // and keeps the activity reachable from this view until unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.interMeasureType();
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
        // tvSurveyTime forwards to select; like every clickable widget here, it is looked up
        // untyped first so the same View can be stored and given a listener.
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
        // tvJiechuReason forwards to onStartType and measureType to onMeasureType; both sit after
        // field-only widgets, and the order only decides which failure surfaces first when several
        // ids are absent.
        view = Utils.findRequiredView(source, R.id.tv_jiechu_reason, "field 'tvJiechuReason' and method 'onStartType'");
        target.tvJiechuReason = Utils.castView(view, R.id.tv_jiechu_reason, "field 'tvJiechuReason'", TextView.class);
        viewTvJiechuReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartType();
            }
        });
        view = Utils.findRequiredView(source, R.id.measure_type, "field 'measureType' and method 'onMeasureType'");
        target.measureType = Utils.castView(view, R.id.measure_type, "field 'measureType'", TextView.class);
        viewMeasureType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMeasureType();
            }
        });
        // These widgets are bound as fields only and get no listener, so unbind has nothing to
        // detach for them.
        target.tvJiechuReasonTitile = Utils.findRequiredViewAsType(source, R.id.tv_jiechu_reason_titile, "field 'tvJiechuReasonTitile'", TextView.class);
        target.llSaveAll = Utils.findRequiredViewAsType(source, R.id.ll_save_all, "field 'llSaveAll'", LinearLayout.class);
        target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
        target.rlReplyStartContent = Utils.findRequiredViewAsType(source, R.id.rl_reply_start_content, "field 'rlReplyStartContent'", RelativeLayout.class);
        // This ToggleButton is the only one bound in this class, and its taps go through a
        // debounced listener to onViewClicked.
        view = Utils.findRequiredView(source, R.id.switch_have_dividend_property, "field 'switchHaveDividendProperty' and method 'onViewClicked'");
        target.switchHaveDividendProperty = Utils.castView(view, R.id.switch_have_dividend_property, "field 'switchHaveDividendProperty'", ToggleButton.class);
        viewSwitchHaveDividendProperty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The class check also covers RecyclerView, so a layout that puts another list widget
        // under rcv_img fails binding here.
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes unbind one-shot: a repeat
        // call throws IllegalStateException before any field is touched.
        AddReleaseMeasureViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 37 bound fields are reset, including those without listeners, so the activity no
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
        target.tvJiechuReason = null;
        target.measureType = null;
        target.tvJiechuReasonTitile = null;
        target.llSaveAll = null;
        target.llAddMedia = null;
        target.rlReplyStartContent = null;
        target.switchHaveDividendProperty = null;
        target.rcvImg = null;
        target.tv = null;
        target.rlUploadTitle = null;

        // Each of the twelve stored views loses its listener and then its slot; because the
        // listeners capture the activity, skipping this would let a view outliving unbind keep the
        // activity reachable and call handlers against null fields.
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
        // The three listeners that only this screen adds, on tvJiechuReason, measureType and the
        // dividend switch, are released the same way as the shared ones.
        viewTvJiechuReason.setOnClickListener(null);
        viewTvJiechuReason = null;
        viewMeasureType.setOnClickListener(null);
        viewMeasureType = null;
        viewSwitchHaveDividendProperty.setOnClickListener(null);
        viewSwitchHaveDividendProperty = null;
    }
}
