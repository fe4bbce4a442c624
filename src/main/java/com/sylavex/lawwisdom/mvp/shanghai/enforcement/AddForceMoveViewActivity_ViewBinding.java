/*
 * Binds an activity's layout views to its fields and sends clicks on eight of them to no-argument
 * handler methods on the activity. The constructor finds each view by id in a source view, casts
 * it to the field type and assigns it; clickable views also get a debouncing listener and are kept
 * in view1 to view8. unbind nulls every bound activity field, then detaches those eight listeners.
 * The activity's fields are only usable between construction and unbind, and unbind may be called
 * once per binding.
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

public class AddForceMoveViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second unbind detects that null and
   * throws.
   */
  private AddForceMoveViewActivity target;

  /**
   * view1 to view8 keep, in binding order, interView_person, tv_save, chang_address,
   * add_nterview_photo, add_interview_record_audio, add_interview_video, add_interview_local and
   * tv_survey_time, the only views given listeners, so unbind can remove them.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  /**
   * Binds against the whole window via its decor view; the activity's content layout must be in
   * place first, or the required lookups throw.
   */
  public AddForceMoveViewActivity_ViewBinding(AddForceMoveViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting the
   * description string, when an id is missing or its view has the wrong class, so layout and field
   * types must stay in step.
   */
  public AddForceMoveViewActivity_ViewBinding(final AddForceMoveViewActivity target, View source) {
    this.target = target;

    View view;
    // interViewAddress is looked up with a type check only; it is an EditText and gets no
    // listener.
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.interView_person, "field 'interViewPerson' and method 'interViewPerson'");
    target.interViewPerson = Utils.castView(view, R.id.interView_person, "field 'interViewPerson'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener collapses repeated clicks posted in the same frame, so
    // interViewPerson runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interViewPerson();
      }
    });
    // tvCancle is bound as a field but receives no listener from this binding.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2 = view;
    // commit is called without the clicked view; the debounce guards against a double tap
    // submitting twice within one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    // The field and the handler are both named changAddress; Java keeps fields and methods in
    // separate namespaces, so the TextView field and the method call do not clash.
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'changAddress'");
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changAddress();
      }
    });
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    // addNterviewPhoto must be an ImageView, while the audio, video and location entries below
    // must be LinearLayouts; changing any of their layout types makes castView throw.
    view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
    target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takepoto();
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
    target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeAdduio();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
    target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
    target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.local();
      }
    });
    // The ToggleButton gets no listener here, so changes to its checked state are not reported
    // through this binding.
    target.switch_have_financial_property = Utils.findRequiredViewAsType(source, R.id.switch_have_financial_property, "field 'switch_have_financial_property'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_survey_time, "field 'tvSurveyTime' and method 'select'");
    target.tvSurveyTime = Utils.castView(view, R.id.tv_survey_time, "field 'tvSurveyTime'", TextView.class);
    view8 = view;
    // Tapping tv_survey_time calls select, a no-argument handler, so it does not receive the view
    // that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    target.tvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    // topview must be a TopViewLayout; findRequiredViewAsType checks against that class, so a
    // plain layout under this id throws.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
    target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
    target.tvSurveyDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_survey_date_title, "field 'tvSurveyDateTitle'", TextView.class);
    // line1 must be a LinearLayout and line2 a RelativeLayout; the two lookups use different
    // classes, so each id must keep its own container type.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", RelativeLayout.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.startTile = Utils.findRequiredViewAsType(source, R.id.start_tile, "field 'startTile'", TextView.class);
    target.replyStartContent = Utils.findRequiredViewAsType(source, R.id.reply_start_content, "field 'replyStartContent'", EditText.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", EditText.class);
    target.lineThree = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'lineThree'", LinearLayout.class);
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", LinearLayout.class);
    target.llSaveAll = Utils.findRequiredViewAsType(source, R.id.ll_save_all, "field 'llSaveAll'", LinearLayout.class);
    target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
    target.tvBqtr = Utils.findRequiredViewAsType(source, R.id.tv_bqtr, "field 'tvBqtr'", EditText.class);
    target.imForensicUploaded = Utils.findRequiredViewAsType(source, R.id.im_forensic_uploaded, "field 'imForensicUploaded'", ImageView.class);
    target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // tv is the last field bound; every field assigned in this constructor has a matching null
    // assignment in unbind.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; nulling first is what
    // makes a repeated unbind throw instead of running twice.
    AddForceMoveViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference on the activity, so its fields are null after unbind.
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
    target.llSaveAll = null;
    target.llAddMedia = null;
    target.tvBqtr = null;
    target.imForensicUploaded = null;
    target.rlUploadTitle = null;
    target.rcvImg = null;
    target.tv = null;

    // The listeners capture target, so they are detached before the view fields are dropped; this
    // step relies on the constructor having set all eight views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
