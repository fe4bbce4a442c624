/*
 * Connects a HouseFundInvestigationActivity to the views of its layout and routes their clicks to
 * its methods. The constructor finds each view by id under a root view, casts it to the declared
 * widget type and assigns it to a field of the activity. For the clickable views it also keeps the
 * view in a private field and attaches a debounced listener that calls an activity method. unbind
 * later nulls every field and detaches every listener it set, and it can succeed only once per
 * binding object.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.CheckBox;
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
import com.sylavex.lawwisdom.view.BandCardEditText;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Holds the lookups for one activity instance; a new binding is needed for each time the views are
 * bound.
 */
public class HouseFundInvestigationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null value here to detect a second
   * call.
   */
  private HouseFundInvestigationActivity target;

  /**
   * Each of the thirteen View fields below keeps a clicked view so unbind can remove its listener.
   * The activity fields alone are not enough because unbind nulls those first.
   */
  private View inverstigationPersonView;

  private View investDateView;

  private View tvSaveView;

  private View switchHavePropertyView;

  private View backView;

  private View updateView;

  private View delteView;

  private View investigationChangAddressView;

  private View addNterviewPhotoView;

  private View addInterviewRecordAudioView;

  private View addInterviewVideoView;

  private View addInterviewLocalView;

  private View registTimeView;

  /**
   * Uses the window's decor view as the search root, so every id in the whole window is reachable.
   * The content view must already be set, or the first required lookup fails.
   */
  public HouseFundInvestigationActivity_ViewBinding(HouseFundInvestigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first failure. A missing id or a view of the
   * wrong widget type throws, and then the later fields stay unset.
   */
  public HouseFundInvestigationActivity_ViewBinding(final HouseFundInvestigationActivity target,
      View source) {
    // Stored before any lookup so unbind has a target whenever construction finished.
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing; it is
    // kept in step with the field and method names.
    view = Utils.findRequiredView(source, R.id.inverstigation_person, "field 'inverstigationPerson' and method 'inverstigationPerson'");
    target.inverstigationPerson = Utils.castView(view, R.id.inverstigation_person, "field 'inverstigationPerson'", TextView.class);
    inverstigationPersonView = view;
    // The debounced listener drops repeat taps that arrive before its reset runs on the main
    // thread. This keeps a quick double tap from opening the person picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.inverstigationPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_date, "field 'investDate' and method 'investDate'");
    target.investDate = Utils.castView(view, R.id.invest_date, "field 'investDate'", TextView.class);
    investDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.investDate();
      }
    });
    // tvCancle gets no listener here, so any cancel behaviour must be wired elsewhere in the
    // activity.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Saving goes through commit; debouncing keeps a double tap on save from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.commit();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // Bound as a ToggleButton but handled through a click listener. onViewClicked takes no
    // argument and is a different method from onviewClicked below, whose name differs only in the
    // case of one letter.
    view = Utils.findRequiredView(source, R.id.switch_have_property, "field 'switchHaveProperty' and method 'onViewClicked'");
    target.switchHaveProperty = Utils.castView(view, R.id.switch_have_property, "field 'switchHaveProperty'", ToggleButton.class);
    switchHavePropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.houseFundAddress = Utils.findRequiredViewAsType(source, R.id.house_fund_address, "field 'houseFundAddress'", EditText.class);
    // The account field uses the app's own BandCardEditText, so the layout must declare that exact
    // class or the cast fails.
    target.houseFundAccount = Utils.findRequiredViewAsType(source, R.id.house_fund_account, "field 'houseFundAccount'", BandCardEditText.class);
    target.houseFundAccountNumber = Utils.findRequiredViewAsType(source, R.id.house_fund_account_number, "field 'houseFundAccountNumber'", EditText.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", EditText.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onviewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // back, update and delte share onviewClicked and pass the clicked view, so the activity tells
    // them apart by the view it receives. Adding a button to this handler requires a matching
    // branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onviewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onviewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    delteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onviewClicked(clickedView);
      }
    });
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    // The address-change text is clickable and calls changAddress. It is a separate handler from
    // the address EditText bound above.
    view = Utils.findRequiredView(source, R.id.investigation_chang_address, "field 'investigationChangAddress' and method 'changAddress'");
    target.investigationChangAddress = Utils.castView(view, R.id.investigation_chang_address, "field 'investigationChangAddress'", TextView.class);
    investigationChangAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changAddress();
      }
    });
    target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
    target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    target.titleHouseFund = Utils.findRequiredViewAsType(source, R.id.title_house_fund, "field 'titleHouseFund'", TextView.class);
    target.titleHouseFundAccount = Utils.findRequiredViewAsType(source, R.id.title_house_fund_account, "field 'titleHouseFundAccount'", TextView.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    // Each of the media buttons (photo, audio, video, local) has its own handler method rather
    // than a shared one.
    view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
    target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    addNterviewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.takepoto();
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    // The audio, video and local targets are LinearLayouts, so the whole row is clickable, not
    // only an icon inside it.
    view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
    target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
    addInterviewRecordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.takeAdduio();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
    target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
    addInterviewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.takeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
    target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
    addInterviewLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.local();
      }
    });
    // The field name line_house does not match its id ll_house_all. Renaming either one means
    // changing this line.
    target.line_house = Utils.findRequiredViewAsType(source, R.id.ll_house_all, "field 'line_house'", LinearLayout.class);
    target.houseFundName = Utils.findRequiredViewAsType(source, R.id.house_fund_name, "field 'houseFundName'", EditText.class);
    target.houseFundObligee = Utils.findRequiredViewAsType(source, R.id.house_fund_obligee, "field 'houseFundObligee'", EditText.class);
    // The registration-time text calls regist_time, which is separate from the investDate handler
    // even though both are date fields.
    view = Utils.findRequiredView(source, R.id.regist_time, "field 'registTime' and method 'regist_time'");
    target.registTime = Utils.castView(view, R.id.regist_time, "field 'registTime'", TextView.class);
    registTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.regist_time();
      }
    });
    target.houseFundRegistrant = Utils.findRequiredViewAsType(source, R.id.house_fund_registrant, "field 'houseFundRegistrant'", EditText.class);
    target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
    // checkbox1 is only looked up; its checked state has no listener here and has to be read by
    // the activity.
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    target.llClaim = Utils.findRequiredViewAsType(source, R.id.ll_claim, "field 'llClaim'", RelativeLayout.class);
    target.titleEarningsName = Utils.findRequiredViewAsType(source, R.id.title_earnings_name, "field 'titleEarningsName'", TextView.class);
    target.titleEarningsObligee = Utils.findRequiredViewAsType(source, R.id.title_earnings_obligee, "field 'titleEarningsObligee'", TextView.class);
    target.titleEarningsRegistrant = Utils.findRequiredViewAsType(source, R.id.title_earnings_registrant, "field 'titleEarningsRegistrant'", TextView.class);
    target.titleRegistTime = Utils.findRequiredViewAsType(source, R.id.title_regist_time, "field 'titleRegistTime'", TextView.class);
    target.tvHfnr = Utils.findRequiredViewAsType(source, R.id.tv_hfnr, "field 'tvHfnr'", TextView.class);
    target.imForensicUploaded = Utils.findRequiredViewAsType(source, R.id.im_forensic_uploaded, "field 'imForensicUploaded'", ImageView.class);
    // This is the last lookup, so reaching the end of the constructor means all forty-seven
    // activity fields are set.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  /**
   * Must run at most once, typically when the activity is destroyed. After it runs, any activity
   * code that touches a bound field sees null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the work.
    HouseFundInvestigationActivity target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a failure further down still leaves the binding marked as released.
    this.target = null;

    // All forty-seven fields assigned in the constructor are nulled, so the activity stops
    // referencing the views. Any field added to the constructor needs a matching line in this
    // list.
    target.inverstigationPerson = null;
    target.investDate = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.rcvImg = null;
    target.tv = null;
    target.switchHaveProperty = null;
    target.houseFundAddress = null;
    target.houseFundAccount = null;
    target.houseFundAccountNumber = null;
    target.replyContent = null;
    target.topview = null;
    target.back = null;
    target.title = null;
    target.update = null;
    target.delte = null;
    target.llTopview = null;
    target.tvCourtTitle = null;
    target.investigationChangAddress = null;
    target.relTi = null;
    target.tvInvestigationTitle = null;
    target.tvSjcbrTitle = null;
    target.titleHouseFund = null;
    target.titleHouseFundAccount = null;
    target.tvCbrTitle = null;
    target.addNterviewPhoto = null;
    target.llPhoto = null;
    target.addInterviewRecordAudio = null;
    target.addInterviewVideo = null;
    target.addInterviewLocal = null;
    target.line_house = null;
    target.houseFundName = null;
    target.houseFundObligee = null;
    target.registTime = null;
    target.houseFundRegistrant = null;
    target.llAddMedia = null;
    target.llSave = null;
    target.rlUploadTitle = null;
    target.checkbox1 = null;
    target.llClaim = null;
    target.titleEarningsName = null;
    target.titleEarningsObligee = null;
    target.titleEarningsRegistrant = null;
    target.titleRegistTime = null;
    target.tvHfnr = null;
    target.imForensicUploaded = null;
    target.tvTips = null;

    // Each listener is an anonymous class that captured the activity. Removing it from the view
    // drops the view's path back to the activity.
    inverstigationPersonView.setOnClickListener(null);
    inverstigationPersonView = null;
    investDateView.setOnClickListener(null);
    investDateView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    switchHavePropertyView.setOnClickListener(null);
    switchHavePropertyView = null;
    // back, update and delte each got their own listener object even though they share a handler,
    // so each needs its own removal.
    backView.setOnClickListener(null);
    backView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    delteView.setOnClickListener(null);
    delteView = null;
    investigationChangAddressView.setOnClickListener(null);
    investigationChangAddressView = null;
    addNterviewPhotoView.setOnClickListener(null);
    addNterviewPhotoView = null;
    addInterviewRecordAudioView.setOnClickListener(null);
    addInterviewRecordAudioView = null;
    addInterviewVideoView.setOnClickListener(null);
    addInterviewVideoView = null;
    addInterviewLocalView.setOnClickListener(null);
    addInterviewLocalView = null;
    registTimeView.setOnClickListener(null);
    // After this line the binding keeps no views and no activity, and it cannot be reused.
    registTimeView = null;
  }
}
