/*
 * Connects the views of an activity's layout to fields of FinancialInsuranceActivity and sends
 * their clicks to its handler methods, then undoes both in unbind. The constructor looks up each
 * view by resource id and fails at once if one is absent or has the wrong type. For each view that
 * has a click handler it stores the view in a holder field and attaches a debounced listener that
 * calls back into the target. unbind clears every target field, detaches each of those listeners
 * and marks the binding as spent, so it may run only once per construction.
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
 * One instance serves one activity instance; the activity keeps the returned Unbinder and calls
 * unbind when its views should be released.
 */
public class FinancialInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind sets it to null and uses a null value to
   * detect a second call.
   */
  private FinancialInsuranceActivity target;

  /**
   * Each holder keeps its own copy of a clickable view, because unbind nulls the activity's fields
   * before it detaches listeners and still needs the views to do so.
   */
  private View personViewHolder;

  private View investDateViewHolder;

  private View tvSaveViewHolder;

  private View financialPropertyViewHolder;

  private View earningsPropertyViewHolder;

  private View dividendPropertyViewHolder;

  private View changeAddressViewHolder;

  private View photoViewHolder;

  private View audioViewHolder;

  private View videoViewHolder;

  private View localViewHolder;

  private View backViewHolder;

  private View updateViewHolder;

  private View delteViewHolder;

  private View registTimeViewHolder;

  /**
   * Searches the whole window under the decor view, so the activity's content layout must already
   * be inflated; otherwise the first required lookup throws.
   */
  public FinancialInsuranceActivity_ViewBinding(FinancialInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another class throws
   * IllegalStateException, and the quoted description names the field and method in the message. A
   * layout change that drops or retypes any id listed below breaks the screen at startup instead
   * of leaving a null field.
   */
  public FinancialInsuranceActivity_ViewBinding(final FinancialInsuranceActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views follow a four-step pattern: find the view, cast it into the field, keep it
    // in a holder, then attach the listener. Non-clickable views use findRequiredViewAsType, which
    // does the find and the cast in one call.
    view = Utils.findRequiredView(source, R.id.inverstigation_person, "field 'inverstigationPerson' and method 'inverstigationPerson'");
    target.inverstigationPerson = Utils.castView(view, R.id.inverstigation_person, "field 'inverstigationPerson'", TextView.class);
    personViewHolder = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted reset has run. The
    // flag it uses is shared by all of its instances, so a quick second tap on any bound view, not
    // only this one, is dropped until the next main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so the view holds a reference to the
        // activity until unbind removes the listener.
        target.inverstigationPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_date, "field 'investDate' and method 'investDate'");
    target.investDate = Utils.castView(view, R.id.invest_date, "field 'investDate'", TextView.class);
    investDateViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.investDate();
      }
    });
    // tv_cancle gets a field but no listener here; any cancel handling for it must be set up
    // elsewhere.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", EditText.class);
    target.houseFundAddress = Utils.findRequiredViewAsType(source, R.id.house_fund_address, "field 'houseFundAddress'", EditText.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // The three toggle switches all call onViewClicked and pass the tapped view. The handler has
    // to tell them apart by that argument: a tap on switch_have_earnings_property passes the same
    // object that is stored in switchHaveEarningsProperty.
    view = Utils.findRequiredView(source, R.id.switch_have_financial_property, "field 'switchHavefinancialProperty' and method 'onViewClicked'");
    target.switchHavefinancialProperty = Utils.castView(view, R.id.switch_have_financial_property, "field 'switchHavefinancialProperty'", ToggleButton.class);
    financialPropertyViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // BandCardEditText is a project view type; if the layout declares financial_account as a plain
    // EditText, the class check in this call throws.
    target.financialAccount = Utils.findRequiredViewAsType(source, R.id.financial_account, "field 'financialAccount'", BandCardEditText.class);
    target.financialAccountNumber = Utils.findRequiredViewAsType(source, R.id.financial_account_number, "field 'financialAccountNumber'", EditText.class);
    // Binding takes place in source order, so a missing view here is reported only after the
    // fields above have been assigned.
    view = Utils.findRequiredView(source, R.id.switch_have_earnings_property, "field 'switchHaveEarningsProperty' and method 'onViewClicked'");
    target.switchHaveEarningsProperty = Utils.castView(view, R.id.switch_have_earnings_property, "field 'switchHaveEarningsProperty'", ToggleButton.class);
    earningsPropertyViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_have_dividend_property, "field 'switchHaveDividendProperty' and method 'onViewClicked'");
    target.switchHaveDividendProperty = Utils.castView(view, R.id.switch_have_dividend_property, "field 'switchHaveDividendProperty'", ToggleButton.class);
    dividendPropertyViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.earningsAccount = Utils.findRequiredViewAsType(source, R.id.earnings_account, "field 'earningsAccount'", BandCardEditText.class);
    target.earningsAccountNumber = Utils.findRequiredViewAsType(source, R.id.earnings_account_number, "field 'earningsAccountNumber'", EditText.class);
    target.dividendAccount = Utils.findRequiredViewAsType(source, R.id.dividend_account, "field 'dividendAccount'", BandCardEditText.class);
    target.dividendAccountNumber = Utils.findRequiredViewAsType(source, R.id.dividend_account_number, "field 'dividendAccountNumber'", EditText.class);
    target.dividendMsg = Utils.findRequiredViewAsType(source, R.id.dividend_msg, "field 'dividendMsg'", EditText.class);
    // The description string lists both the field and changAddress, so an error message for this
    // id points at both bindings.
    view = Utils.findRequiredView(source, R.id.investigation_chang_address, "field 'investigationChangAddress' and method 'changAddress'");
    target.investigationChangAddress = Utils.castView(view, R.id.investigation_chang_address, "field 'investigationChangAddress'", TextView.class);
    changeAddressViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changAddress();
      }
    });
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
    target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    target.titleHouseFund = Utils.findRequiredViewAsType(source, R.id.title_house_fund, "field 'titleHouseFund'", TextView.class);
    target.titleHouseFundAccount = Utils.findRequiredViewAsType(source, R.id.title_house_fund_account, "field 'titleHouseFundAccount'", TextView.class);
    target.titleEarnings = Utils.findRequiredViewAsType(source, R.id.title_earnings, "field 'titleEarnings'", TextView.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    // The photo, audio, video and local-file entries each map to their own parameterless method on
    // the target. Unlike the switches, those methods do not receive the tapped view.
    view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
    target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    photoViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takepoto();
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
    target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
    audioViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeAdduio();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
    target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
    videoViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
    target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
    localViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.local();
      }
    });
    // One back tap runs two handlers in a fixed order: onback first, then onviewClicked with the
    // view. If onback finishes the activity, onviewClicked still runs in the same click.
    view = Utils.findRequiredView(source, R.id.back, "field 'back', method 'onback', and method 'onviewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
        target.onviewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // update and delte go to onviewClicked with a lowercase v, a separate method from the
    // onViewClicked used by the switches. Together with back, that handler receives three
    // different views.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onviewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onviewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    delteViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    // The ids here do not follow the field names (lin_1 to lineone, lie_2 to line2, lin3 to
    // line3), so renaming a layout id means editing these strings and constants too.
    target.lineone = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lineone'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.lie_2, "field 'line2'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'line3'", LinearLayout.class);
    target.financialName = Utils.findRequiredViewAsType(source, R.id.financial_name, "field 'financialName'", EditText.class);
    target.dividendName = Utils.findRequiredViewAsType(source, R.id.dividend_name, "field 'dividendName'", EditText.class);
    target.earningsName = Utils.findRequiredViewAsType(source, R.id.earnings_name, "field 'earningsName'", EditText.class);
    target.earningsObligee = Utils.findRequiredViewAsType(source, R.id.earnings_obligee, "field 'earningsObligee'", EditText.class);
    target.earningsRegistrant = Utils.findRequiredViewAsType(source, R.id.earnings_registrant, "field 'earningsRegistrant'", EditText.class);
    // The registration-time text view calls regist_time, a method named after the id rather than
    // the field.
    view = Utils.findRequiredView(source, R.id.regist_time, "field 'registTime' and method 'regist_time'");
    target.registTime = Utils.castView(view, R.id.regist_time, "field 'registTime'", TextView.class);
    registTimeViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist_time();
      }
    });
    target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    // The three check boxes are bound without listeners, so their checked state is only read or
    // changed by the activity's own code.
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    target.titleFinancialName = Utils.findRequiredViewAsType(source, R.id.title_financial_name, "field 'titleFinancialName'", TextView.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
    target.titleEarningsName = Utils.findRequiredViewAsType(source, R.id.title_earnings_name, "field 'titleEarningsName'", TextView.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox_3, "field 'checkbox3'", CheckBox.class);
    target.titleDividend = Utils.findRequiredViewAsType(source, R.id.title_dividend, "field 'titleDividend'", TextView.class);
    target.titleDividendName = Utils.findRequiredViewAsType(source, R.id.title_dividend_name, "field 'titleDividendName'", TextView.class);
    target.titleEarningsObligee = Utils.findRequiredViewAsType(source, R.id.title_earnings_obligee, "field 'titleEarningsObligee'", TextView.class);
    target.titleEarningsRegistrant = Utils.findRequiredViewAsType(source, R.id.title_earnings_registrant, "field 'titleEarningsRegistrant'", TextView.class);
    target.titleRegistTime = Utils.findRequiredViewAsType(source, R.id.title_regist_time, "field 'titleRegistTime'", TextView.class);
    // imForensicUploaded and tvTips are the last lookups; once this line returns, every field
    // listed in unbind has been assigned.
    target.imForensicUploaded = Utils.findRequiredViewAsType(source, R.id.im_forensic_uploaded, "field 'imForensicUploaded'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancialInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, this binding still counts as
    // unbound.
    this.target = null;

    // Setting the fields to null drops the activity's references to the view tree. Activity code
    // that reads any of these fields after unbind gets null and must guard against it.
    target.inverstigationPerson = null;
    target.investDate = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.rcvImg = null;
    target.tv = null;
    target.replyContent = null;
    target.houseFundAddress = null;
    target.topview = null;
    target.switchHavefinancialProperty = null;
    target.financialAccount = null;
    target.financialAccountNumber = null;
    target.switchHaveEarningsProperty = null;
    target.switchHaveDividendProperty = null;
    target.earningsAccount = null;
    target.earningsAccountNumber = null;
    target.dividendAccount = null;
    target.dividendAccountNumber = null;
    target.dividendMsg = null;
    target.investigationChangAddress = null;
    target.tvCourtTitle = null;
    target.relTi = null;
    target.tvInvestigationTitle = null;
    target.tvSjcbrTitle = null;
    target.titleHouseFund = null;
    target.titleHouseFundAccount = null;
    target.titleEarnings = null;
    target.tvCbrTitle = null;
    target.addNterviewPhoto = null;
    target.llPhoto = null;
    target.addInterviewRecordAudio = null;
    target.addInterviewVideo = null;
    target.addInterviewLocal = null;
    target.back = null;
    target.title = null;
    target.update = null;
    target.delte = null;
    target.lineone = null;
    target.line2 = null;
    target.line3 = null;
    target.financialName = null;
    target.dividendName = null;
    target.earningsName = null;
    target.earningsObligee = null;
    target.earningsRegistrant = null;
    target.registTime = null;
    target.llAddMedia = null;
    target.llSave = null;
    target.rlUploadTitle = null;
    target.llTopview = null;
    target.checkbox1 = null;
    target.titleFinancialName = null;
    target.checkbox2 = null;
    target.titleEarningsName = null;
    target.checkbox3 = null;
    target.titleDividend = null;
    target.titleDividendName = null;
    target.titleEarningsObligee = null;
    target.titleEarningsRegistrant = null;
    target.titleRegistTime = null;
    target.imForensicUploaded = null;
    target.tvTips = null;

    // Each listener holds the activity through its captured target. Removing it from the view, and
    // then dropping the holder, breaks the reference from the view tree back to the activity.
    // Every holder was set in the constructor, so none of these calls sees a null holder on the
    // first unbind.
    personViewHolder.setOnClickListener(null);
    personViewHolder = null;
    investDateViewHolder.setOnClickListener(null);
    investDateViewHolder = null;
    tvSaveViewHolder.setOnClickListener(null);
    tvSaveViewHolder = null;
    financialPropertyViewHolder.setOnClickListener(null);
    financialPropertyViewHolder = null;
    earningsPropertyViewHolder.setOnClickListener(null);
    earningsPropertyViewHolder = null;
    dividendPropertyViewHolder.setOnClickListener(null);
    dividendPropertyViewHolder = null;
    changeAddressViewHolder.setOnClickListener(null);
    changeAddressViewHolder = null;
    photoViewHolder.setOnClickListener(null);
    photoViewHolder = null;
    audioViewHolder.setOnClickListener(null);
    audioViewHolder = null;
    videoViewHolder.setOnClickListener(null);
    videoViewHolder = null;
    localViewHolder.setOnClickListener(null);
    localViewHolder = null;
    // back's single listener covers both onback and onviewClicked, so one removal detaches both
    // handlers.
    backViewHolder.setOnClickListener(null);
    backViewHolder = null;
    updateViewHolder.setOnClickListener(null);
    updateViewHolder = null;
    delteViewHolder.setOnClickListener(null);
    delteViewHolder = null;
    // registTime is the last of the fifteen holders; after this line the binding keeps no views
    // and no target.
    registTimeViewHolder.setOnClickListener(null);
    registTimeViewHolder = null;
  }
}
