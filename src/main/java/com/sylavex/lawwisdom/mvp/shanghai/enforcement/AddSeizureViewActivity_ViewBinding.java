/*
 * Fills AddSeizureViewActivity's view fields from its layout, routes taps on nine of those views
 * to activity methods, and later undoes both. The constructor finds each view by resource id under
 * a root view, casts it to the field's declared type and stores it on the target. For each
 * clickable view it also keeps the view in a private field. That lets unbind detach the listener
 * after it has nulled the activity's copy. unbind must follow the constructor and may run only
 * once; a second call throws.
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

public class AddSeizureViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind clears this reference and checks it first, so
   * it can tell a binding that is already spent.
   */
  private AddSeizureViewActivity target;

  /**
   * This and the following View fields hold the same views as the activity's clickable fields.
   * They are kept here so unbind can still reach them to remove listeners after it has set the
   * activity's fields to null.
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
   * Searches the window's decor view, so the whole window tree is scanned. The activity's content
   * must already be set; otherwise the first required lookup finds nothing and the constructor
   * throws.
   */
  public AddSeizureViewActivity_ViewBinding(AddSeizureViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of a different type, raises
   * IllegalStateException with the description string naming the field. The layout ids and the
   * activity's field types must therefore stay in step.
   */
  public AddSeizureViewActivity_ViewBinding(final AddSeizureViewActivity target, View source) {
    this.target = target;

    View view;
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    // Clickable views use findRequiredView followed by castView rather than
    // findRequiredViewAsType. The untyped reference is also stored in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.interView_person, "field 'interViewPerson' and method 'interViewPerson'");
    target.interViewPerson = Utils.castView(view, R.id.interView_person, "field 'interViewPerson'", TextView.class);
    interViewPersonView = view;
    // DebouncingOnClickListener ignores a tap that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap does not run interViewPerson twice. The anonymous
    // listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interViewPerson();
      }
    });
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Save taps go to commit. The debounce is shared with the other debounced listeners, so a
    // second tap right after, on this or any other debounced view, is dropped until re-enabling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'changAddress'");
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
    changAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changAddress();
      }
    });
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    // The photo view is an ImageView, while the audio, video and local entries below are
    // LinearLayouts. Each routes to its own activity method.
    view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
    target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    addNterviewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takepoto();
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
    target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
    addInterviewRecordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeAdduio();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
    target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
    addInterviewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
    target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
    addInterviewLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.local();
      }
    });
    // The toggle gets no listener here, so its state is only read through the field. It is not
    // among the views whose listeners unbind clears.
    target.switch_have_financial_property = Utils.findRequiredViewAsType(source, R.id.switch_have_financial_property, "field 'switch_have_financial_property'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_survey_time, "field 'tvSurveyTime' and method 'select'");
    target.tvSurveyTime = Utils.castView(view, R.id.tv_survey_time, "field 'tvSurveyTime'", TextView.class);
    tvSurveyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reson, "field 'tvReson' and method 'reason'");
    target.tvReson = Utils.castView(view, R.id.tv_reson, "field 'tvReson'", TextView.class);
    tvResonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reason();
      }
    });
    // The views from here to the end are bound as plain fields with no click handling.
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
    // Copies the reference to a local before clearing this.target, so the rest of the method can
    // still null the activity's fields.
    AddSeizureViewActivity target = this.target;
    // A second unbind throws here instead of reaching the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the views. Code that reads
    // these fields after unbind gets null.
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

    // Listeners are removed through the private copies, because the activity's own fields are
    // already null at this point. Removing them drops each view's hold on the captured activity.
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
