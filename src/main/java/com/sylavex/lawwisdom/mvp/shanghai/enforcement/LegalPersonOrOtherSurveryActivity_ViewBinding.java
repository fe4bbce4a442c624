/*
 * Attaches the views of one activity screen to that activity's fields and click handlers through
 * ButterKnife's Unbinder contract, and later detaches them. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it on the target. Clickable views
 * are also kept here, each with a debouncing listener that forwards taps to a method on the
 * target. unbind() clears the target's fields and removes those listeners. Create it once after
 * the activity's layout is in place and unbind it once; a second unbind throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LegalPersonOrOtherSurveryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null in unbind(), and that null is how a
   * repeated unbind is detected.
   */
  private LegalPersonOrOtherSurveryActivity target;

  /**
   * Each of the eleven view fields keeps a clickable view so that unbind() can remove its
   * listener. Views with no listener are only stored on the target and need no entry here.
   */
  private View view7f09059f;

  private View view7f09059c;

  private View view7f09059e;

  private View view7f0900b5;

  private View view7f0900b1;

  private View view7f0900b2;

  private View view7f0900b0;

  private View view7f0912fc;

  private View view7f090127;

  private View view7f0914d1;

  private View view7f0902d1;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content must already be set, or the required lookups below fail.
   */
  public LegalPersonOrOtherSurveryActivity_ViewBinding(LegalPersonOrOtherSurveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it and calls its methods
   * directly. source is the root under which every id is searched.
   */
  public LegalPersonOrOtherSurveryActivity_ViewBinding(final LegalPersonOrOtherSurveryActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which is needed both as a field value and
    // as the owner of a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the id is missing or the
    // type does not match. The quoted text names the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    target.houseFundAddress = Utils.findRequiredViewAsType(source, R.id.house_fund_address, "field 'houseFundAddress'", EditText.class);
    // Lookup and cast are split here because the uncast view is kept in view7f09059f for later
    // listener removal. The description names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.investigation_chang_address, "field 'investigationChangAddress' and method 'changAddress'");
    target.investigationChangAddress = Utils.castView(view, R.id.investigation_chang_address, "field 'investigationChangAddress'", TextView.class);
    view7f09059f = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier one has
    // been handled, so a quick double tap calls changAddress() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changAddress();
      }
    });
    target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inverstigation_person, "field 'inverstigationPerson' and method 'inverstigationPerson'");
    target.inverstigationPerson = Utils.castView(view, R.id.inverstigation_person, "field 'inverstigationPerson'", TextView.class);
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inverstigationPerson();
      }
    });
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invest_date, "field 'investDate' and method 'investDate'");
    target.investDate = Utils.castView(view, R.id.invest_date, "field 'investDate'", TextView.class);
    view7f09059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.investDate();
      }
    });
    // Both RecyclerViews, rcvResultInvest here and rcvImg further down, are only bound. Their
    // adapters and layout managers have to be set by the activity.
    target.rcvResultInvest = Utils.findRequiredViewAsType(source, R.id.rcv_result_invest, "field 'rcvResultInvest'", RecyclerView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", EditText.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    // The photo, audio, video and local buttons follow the same pattern. Each calls its own
    // no-argument method on the target: takepoto, takeAdduio, takeVideo and local.
    view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
    target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takepoto();
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
    target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeAdduio();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
    target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
    target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.local();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // tvCancle is bound with no listener, so any cancel behaviour must be wired by the activity
    // itself. tvSave, below, calls commit().
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0912fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // back, update and delte all route to the same onviewClicked(View). The clicked view p0 is
    // passed in, so that method can tell the three apart by its id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onviewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    // The field name titles differs from its id, title, so the field is looked up by that id and
    // not by its own name.
    target.titles = Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onviewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    view7f0914d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onviewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    // These containers are only bound for direct field access, for example to show or hide
    // sections. None of them gets a listener.
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
    target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
  }

  /**
   * Takes the target into a local variable and clears this.target before doing anything else. A
   * second call then finds null and throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    LegalPersonOrOtherSurveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views once it is unbound. After
    // this, any access to these fields gives null.
    target.topview = null;
    target.tvCourtTitle = null;
    target.houseFundAddress = null;
    target.investigationChangAddress = null;
    target.tvInvestigationTitle = null;
    target.inverstigationPerson = null;
    target.tvSjcbrTitle = null;
    target.investDate = null;
    target.rcvResultInvest = null;
    target.replyContent = null;
    target.tvCbrTitle = null;
    target.addNterviewPhoto = null;
    target.llPhoto = null;
    target.addInterviewRecordAudio = null;
    target.addInterviewVideo = null;
    target.addInterviewLocal = null;
    target.rcvImg = null;
    target.tv = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.back = null;
    target.titles = null;
    target.update = null;
    target.delte = null;
    target.llTopview = null;
    target.relTi = null;
    target.llAddMedia = null;
    target.llSave = null;
    target.rlUploadTitle = null;

    // Each listener captures the target activity, so removing the listeners cuts the link from the
    // views back to the activity. Each field is then nulled so this binding holds no views either.
    view7f09059f.setOnClickListener(null);
    view7f09059f = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
    view7f09059e.setOnClickListener(null);
    view7f09059e = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0912fc.setOnClickListener(null);
    view7f0912fc = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f0914d1.setOnClickListener(null);
    view7f0914d1 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
  }
}
