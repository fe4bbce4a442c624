/*
 * Binds the views of AddSearchViewActivity's layout to the activity's fields and sends clicks on
 * ten of them to activity methods, through ButterKnife's helper calls. The constructor walks the
 * ids in a fixed order under a given root view and writes each found view into the target.
 * Clickable views are also remembered here, so their listeners can be detached. The layout shares
 * most ids with the seal screen's binder; it adds date, day-count and start-content rows, and a
 * dividend toggle that reports clicks. unbind reverses this once; a second call throws
 * IllegalStateException.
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

public class AddSearchViewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the binding as released.
   */
  private AddSearchViewActivity target;

  /**
   * Only views that got a click listener are remembered in the private View fields of this class.
   * unbind needs them to call setOnClickListener(null).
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
   * Kept because the dividend toggle, unlike the plain stored views, also receives a click
   * listener.
   */
  private View switchHaveDividendPropertyView;

  /**
   * Uses the activity's decor view as the search root, which covers the whole window. This only
   * succeeds once the content view containing every required id is in place.
   */
  public AddSearchViewActivity_ViewBinding(AddSearchViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source with a compatible class. Otherwise a required-view helper
   * throws IllegalStateException with the field description, which stops the binding at that point
   * and leaves the earlier fields already assigned.
   */
  public AddSearchViewActivity_ViewBinding(final AddSearchViewActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is looked up uncast, cast into the
    // activity's field, kept in a private field, and given its listener.
    View view;
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.interView_person, "field 'interViewPerson' and method 'interViewPerson'");
    target.interViewPerson = Utils.castView(view, R.id.interView_person, "field 'interViewPerson'", TextView.class);
    interViewPersonView = view;
    // The debounced listener swallows quick repeat clicks, so a double tap normally calls
    // interViewPerson() only once. The final parameter lets the anonymous class reach target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.interViewPerson();
      }
    });
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    // The save view is bound to commit(). Its lookup description mentions both the field and the
    // method, so a missing view is reported against both.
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
    // Clicking the survey time view calls select(), and clicking the reason view calls reason().
    // Both views stay in their fields, so the activity can write results back into them.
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
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
    target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
    target.tvSurveyDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_survey_date_title, "field 'tvSurveyDateTitle'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", LinearLayout.class);
    // Bound without listeners: tvDateDetail is cast to EditText, while tvDate and tvTian are
    // TextViews. A layout using other classes for these ids fails here.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTian = Utils.findRequiredViewAsType(source, R.id.tv_tian, "field 'tvTian'", TextView.class);
    target.tvDateDetail = Utils.findRequiredViewAsType(source, R.id.tv_date_detail, "field 'tvDateDetail'", EditText.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", RelativeLayout.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.startTile = Utils.findRequiredViewAsType(source, R.id.start_tile, "field 'startTile'", TextView.class);
    target.replyStartContent = Utils.findRequiredViewAsType(source, R.id.reply_start_content, "field 'replyStartContent'", EditText.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", EditText.class);
    target.lineThree = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'lineThree'", LinearLayout.class);
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", LinearLayout.class);
    target.llSaveAll = Utils.findRequiredViewAsType(source, R.id.ll_save_all, "field 'llSaveAll'", LinearLayout.class);
    target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
    target.rlForcestart = Utils.findRequiredViewAsType(source, R.id.rl_forcestart, "field 'rlForcestart'", RelativeLayout.class);
    target.rlReplyStartContent = Utils.findRequiredViewAsType(source, R.id.rl_reply_start_content, "field 'rlReplyStartContent'", RelativeLayout.class);
    // A ToggleButton flips its checked state on click before the listener runs, so onViewClicked
    // can read the new state from switchHaveDividendProperty. A click dropped by debouncing still
    // flips the state but does not reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.switch_have_dividend_property, "field 'switchHaveDividendProperty' and method 'onViewClicked'");
    target.switchHaveDividendProperty = Utils.castView(view, R.id.switch_have_dividend_property, "field 'switchHaveDividendProperty'", ToggleButton.class);
    switchHaveDividendPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The last three views are only stored. rcvImg is a RecyclerView, so its adapter and layout
    // manager must come from the activity.
    target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes target into a local, rejects a second call, and clears this.target first, so an unbind
    // that throws partway still counts as done.
    AddSearchViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is reset to null, including the dividend toggle
    // and the date rows. After unbind, the activity must not read any of them.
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
    target.tvDate = null;
    target.tvTian = null;
    target.tvDateDetail = null;
    target.line2 = null;
    target.tvReasonTitle = null;
    target.startTile = null;
    target.replyStartContent = null;
    target.replyContent = null;
    target.lineThree = null;
    target.lineTop = null;
    target.llSaveAll = null;
    target.llAddMedia = null;
    target.rlForcestart = null;
    target.rlReplyStartContent = null;
    target.switchHaveDividendProperty = null;
    target.rlUploadTitle = null;
    target.rcvImg = null;
    target.tv = null;

    // Each remembered view loses its listener before the reference is dropped. This ends the path
    // from the view, through the listener, to the released activity. All ten were assigned in the
    // constructor, so none is null on the first unbind.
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
    switchHaveDividendPropertyView.setOnClickListener(null);
    switchHaveDividendPropertyView = null;
  }
}
