/*
 * Wires the views of AddSealViewActivity's layout into the activity's fields and routes clicks on
 * nine of them to activity methods, using ButterKnife's lookup helpers. The two-argument
 * constructor looks up each id under a root view and stores the result in the matching field of
 * the target. For each clickable view it also keeps the view in a private field here, so its
 * listener can be removed later. unbind then clears the activity's fields and detaches those nine
 * listeners. It may run only once; a second call throws IllegalStateException.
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

public class AddSealViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AddSealViewActivity target;

  /**
   * Each private View field in this class holds a view that received a click listener, so unbind
   * can detach it. Views that are only stored need no entry here, because nulling the activity's
   * field releases them.
   */
  private View interViewPersonView;

  private View tvSaveView;

  private View changAddressView;

  private View addNterviewPhotoView;

  private View addInterviewRecordAudioView;

  private View addInterviewVideoView;

  private View addInterviewLocalView;

  private View tvSurveyTimeView;

  private View tvResonView;

  /**
   * Binds against the window's decor view, so each id is searched across the whole window. If the
   * activity's layout has not been set yet, the first required lookup throws.
   */
  public AddSealViewActivity_ViewBinding(AddSealViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup is required: a missing id, or a view of another
   * class, throws IllegalStateException naming the field. The layout must therefore contain every
   * id below with the expected type. Lookups run in order, so a failure partway leaves the earlier
   * fields already set on target.
   */
  public AddSealViewActivity_ViewBinding(final AddSealViewActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found as a plain View, cast for
    // the activity's field, then kept here for unbind.
    View view;
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.interView_person, "field 'interViewPerson' and method 'interViewPerson'");
    target.interViewPerson = Utils.castView(view, R.id.interView_person, "field 'interViewPerson'", TextView.class);
    interViewPersonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap normally
    // reaches interViewPerson() once. target is final so the anonymous listener can call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.interViewPerson();
      }
    });
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    // tv_save is both stored and bound to commit(). The description names the field and the
    // method, so a lookup error points at both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'changAddress'");
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
    changAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changAddress();
      }
    });
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    // The photo entry is cast to ImageView, while the audio, video and local entries below are
    // LinearLayouts. The layout's tags must match these classes, or castView throws.
    view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
    target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    addNterviewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takepoto();
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
    target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
    addInterviewRecordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeAdduio();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
    target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
    addInterviewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
    target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
    addInterviewLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.local();
      }
    });
    // This toggle gets no listener from this class, so the activity can only read its checked
    // state through the field.
    target.switch_have_financial_property = Utils.findRequiredViewAsType(source, R.id.switch_have_financial_property, "field 'switch_have_financial_property'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_survey_time, "field 'tvSurveyTime' and method 'select'");
    target.tvSurveyTime = Utils.castView(view, R.id.tv_survey_time, "field 'tvSurveyTime'", TextView.class);
    tvSurveyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reson, "field 'tvReson' and method 'reason'");
    target.tvReson = Utils.castView(view, R.id.tv_reson, "field 'tvReson'", TextView.class);
    tvResonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reason();
      }
    });
    // None of the remaining views gets a click listener here; they are only stored for the
    // activity to read or change.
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
    target.llSaveAll = Utils.findRequiredViewAsType(source, R.id.ll_save_all, "field 'llSaveAll'", LinearLayout.class);
    target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
    target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target once and fails fast if it is already cleared. It then clears this.target before
    // resetting the fields, so any later call also fails.
    AddSealViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views. Activity code that touches
    // these fields after unbind sees null.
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
    target.rlUploadTitle = null;
    target.rcvImg = null;
    target.tv = null;

    // Removing each listener drops the view's link back to target through the anonymous listener,
    // and then the kept reference is cleared. Each of these fields was set in the constructor, so
    // none is null here on a first unbind.
    interViewPersonView.setOnClickListener(null);
    interViewPersonView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    changAddressView.setOnClickListener(null);
    changAddressView = null;
    addNterviewPhotoView.setOnClickListener(null);
    addNterviewPhotoView = null;
    addInterviewRecordAudioView.setOnClickListener(null);
    addInterviewRecordAudioView = null;
    addInterviewVideoView.setOnClickListener(null);
    addInterviewVideoView = null;
    addInterviewLocalView.setOnClickListener(null);
    addInterviewLocalView = null;
    tvSurveyTimeView.setOnClickListener(null);
    tvSurveyTimeView = null;
    tvResonView.setOnClickListener(null);
    tvResonView = null;
  }
}
