/*
 * Fills AddUnlineTransferActivity's view fields from its layout and wires twelve views to click
 * handlers. Several of those handlers are shared: back, update and delte all reach onviewClicked
 * with the tapped view, and back also calls onback first. The toggle switch triggers a separate,
 * argument-free onViewClicked. Each clickable view is also kept in a private field, so unbind can
 * detach its listener after nulling the activity's fields. The constructor must run before unbind,
 * and unbind may run only once.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class AddUnlineTransferActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null check is what rejects a
   * repeated unbind.
   */
  private AddUnlineTransferActivity target;

  /**
   * This field and the eleven that follow mirror the activity's clickable views, so their
   * listeners can be cleared after the activity fields are nulled.
   */
  private View backView;

  private View updateView;

  private View delteView;

  private View investigationChangAddressView;

  private View investDateView;

  private View inverstigationPersonView;

  private View addInterviewVideoView;

  private View addInterviewRecordAudioView;

  private View addNterviewPhotoView;

  private View addInterviewLocalView;

  private View tvSaveView;

  private View switchHaveFinancialPropertyView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * before this runs. Otherwise a required lookup fails.
   */
  public AddUnlineTransferActivity_ViewBinding(AddUnlineTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent or the view is not the
   * declared type. The description string names the field and methods affected, so renaming a
   * field or changing an id in the layout means changing it here too.
   */
  public AddUnlineTransferActivity_ViewBinding(final AddUnlineTransferActivity target,
      View source) {
    this.target = target;

    View view;
    // One view feeds a field and two methods, which is why the description lists all three.
    view = Utils.findRequiredView(source, R.id.back, "field 'back', method 'onback', and method 'onviewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // A back tap runs onback first and then onviewClicked with the tapped view, always in that
    // order. Anything onback changes is visible to onviewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
        target.onviewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onviewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateView = view;
    // update and delte share onviewClicked with back. The handler gets the tapped view as p0, so
    // one method serves all three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onviewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    delteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    target.houseFundAddress = Utils.findRequiredViewAsType(source, R.id.house_fund_address, "field 'houseFundAddress'", EditText.class);
    // Tapping the address field calls changAddress. The view's field name differs from the method
    // name, so search by method when tracing this tap.
    view = Utils.findRequiredView(source, R.id.investigation_chang_address, "field 'investigationChangAddress' and method 'changAddress'");
    target.investigationChangAddress = Utils.castView(view, R.id.investigation_chang_address, "field 'investigationChangAddress'", TextView.class);
    investigationChangAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changAddress();
      }
    });
    target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    // The date text view and its handler share the name investDate. The view is stored as
    // investDateView for listener removal.
    view = Utils.findRequiredView(source, R.id.invest_date, "field 'investDate' and method 'investDate'");
    target.investDate = Utils.castView(view, R.id.invest_date, "field 'investDate'", TextView.class);
    investDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.investDate();
      }
    });
    target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inverstigation_person, "field 'inverstigationPerson' and method 'inverstigationPerson'");
    target.inverstigationPerson = Utils.castView(view, R.id.inverstigation_person, "field 'inverstigationPerson'", TextView.class);
    inverstigationPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inverstigationPerson();
      }
    });
    target.tvUnDeliver = Utils.findRequiredViewAsType(source, R.id.tv_un_deliver, "field 'tvUnDeliver'", TextView.class);
    target.replyUnDeliver = Utils.findRequiredViewAsType(source, R.id.reply_un_deliver, "field 'replyUnDeliver'", EditText.class);
    // Bound as an EditText even though its field name starts with tv. Callers must treat it as
    // editable input.
    target.tvImplementationText = Utils.findRequiredViewAsType(source, R.id.tv_implementation_text, "field 'tvImplementationText'", EditText.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    // The video, audio, photo and local entries each route to a single activity method. The photo
    // entry is an ImageView; the other three are LinearLayouts.
    view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
    target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
    addInterviewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
    target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
    addInterviewRecordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeAdduio();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
    target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
    addInterviewLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.local();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    // Save taps call commit. Because the debounce is shared across these listeners, a tap on any
    // debounced view right after another is dropped until the listener re-enables itself.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    // On a ToggleButton the checked state flips before the click listener runs. onViewClicked
    // therefore sees the new state.
    view = Utils.findRequiredView(source, R.id.switch_have_financial_property, "field 'switchHaveFinancialProperty' and method 'onViewClicked'");
    target.switchHaveFinancialProperty = Utils.castView(view, R.id.switch_have_financial_property, "field 'switchHaveFinancialProperty'", ToggleButton.class);
    switchHaveFinancialPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument and is a different method from onviewClicked. Their
        // names differ only in the case of one letter.
        target.onViewClicked();
      }
    });
    // The text fields from here on are bound without listeners, so the activity reads their
    // contents when it needs them.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.et_amount_of_money, "field 'etAmountOfMoney'", EditText.class);
    target.etHuaruAccount = Utils.findRequiredViewAsType(source, R.id.et_huaru_account, "field 'etHuaruAccount'", EditText.class);
    target.etHuaruAccountPeople = Utils.findRequiredViewAsType(source, R.id.et_huaru_account_people, "field 'etHuaruAccountPeople'", EditText.class);
    target.etPerform = Utils.findRequiredViewAsType(source, R.id.et_perform, "field 'etPerform'", EditText.class);
    target.etUnLvxing = Utils.findRequiredViewAsType(source, R.id.et_un_lvxing_, "field 'etUnLvxing'", EditText.class);
    target.llSuccessAll = Utils.findRequiredViewAsType(source, R.id.ll_success_all, "field 'llSuccessAll'", LinearLayout.class);
    target.imForensicUploaded = Utils.findRequiredViewAsType(source, R.id.im_forensic_uploaded, "field 'imForensicUploaded'", ImageView.class);
    target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlUnDeliver = Utils.findRequiredViewAsType(source, R.id.rl_un_deliver, "field 'rlUnDeliver'", RelativeLayout.class);
    // Currency choice comes from an AppCompatSpinner. Its selection is not wired here, so any
    // selection handling must be set up by the activity.
    target.spCurrency = Utils.findRequiredViewAsType(source, R.id.sp_currency, "field 'spCurrency'", AppCompatSpinner.class);
    target.rlBz = Utils.findRequiredViewAsType(source, R.id.rl_bz, "field 'rlBz'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing this.target, so the fields can still be nulled after the
    // binding is marked spent.
    AddUnlineTransferActivity target = this.target;
    // Guards against a double unbind; without it the second call would fail on the already-null
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the activity's bound fields is set to null. Activity code that runs after
    // unbind and touches them sees null.
    target.back = null;
    target.title = null;
    target.update = null;
    target.delte = null;
    target.llTopview = null;
    target.tvCourtTitle = null;
    target.houseFundAddress = null;
    target.investigationChangAddress = null;
    target.relTi = null;
    target.tvSjcbrTitle = null;
    target.investDate = null;
    target.tvInvestigationTitle = null;
    target.inverstigationPerson = null;
    target.tvUnDeliver = null;
    target.replyUnDeliver = null;
    target.tvImplementationText = null;
    target.tvCbrTitle = null;
    target.addInterviewVideo = null;
    target.addInterviewRecordAudio = null;
    target.addNterviewPhoto = null;
    target.llPhoto = null;
    target.addInterviewLocal = null;
    target.rcvImg = null;
    target.tv = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.llAddMedia = null;
    target.llSave = null;
    target.switchHaveFinancialProperty = null;
    target.etAccount = null;
    target.etAmountOfMoney = null;
    target.etHuaruAccount = null;
    target.etHuaruAccountPeople = null;
    target.etPerform = null;
    target.etUnLvxing = null;
    target.llSuccessAll = null;
    target.imForensicUploaded = null;
    target.rlUploadTitle = null;
    target.tvTips = null;
    target.rlUnDeliver = null;
    target.spCurrency = null;
    target.rlBz = null;

    // Clears listeners through the private copies, since the activity fields above are now null.
    // This also removes each view's reference to the captured activity.
    backView.setOnClickListener(null);
    backView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    delteView.setOnClickListener(null);
    delteView = null;
    investigationChangAddressView.setOnClickListener(null);
    investigationChangAddressView = null;
    investDateView.setOnClickListener(null);
    investDateView = null;
    inverstigationPersonView.setOnClickListener(null);
    inverstigationPersonView = null;
    addInterviewVideoView.setOnClickListener(null);
    addInterviewVideoView = null;
    addInterviewRecordAudioView.setOnClickListener(null);
    addInterviewRecordAudioView = null;
    addNterviewPhotoView.setOnClickListener(null);
    addNterviewPhotoView = null;
    addInterviewLocalView.setOnClickListener(null);
    addInterviewLocalView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    switchHaveFinancialPropertyView.setOnClickListener(null);
    switchHaveFinancialPropertyView = null;
  }
}
