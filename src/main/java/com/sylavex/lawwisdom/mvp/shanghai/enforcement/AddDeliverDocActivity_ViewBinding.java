/*
 * Connects the views of an activity's layout to that activity's fields and sends clicks on
 * thirteen of those views to its handler methods. The constructor finds each view by resource id
 * inside a source view, casts it to the field's widget type and assigns it to the activity. For
 * each clickable view it also installs a debouncing click listener and keeps the view in one of
 * the view1 to view13 fields. unbind reverses this: it nulls every assigned field on the activity
 * and then removes each stored listener. Binding must finish before the activity reads these
 * fields, and unbind may run only once per binding.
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

public class AddDeliverDocActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private AddDeliverDocActivity target;

  /**
   * view1 to view13 hold, in binding order, the views that got a click listener (back, update,
   * delte, investigation_chang_address, invest_date, inverstigation_person, add_interview_video,
   * add_interview_record_audio, add_nterview_photo, add_interview_local, tv_save, tv_deliver_text,
   * tv_sign_text), so that unbind can detach exactly those listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  /**
   * Uses the activity window's decor view as the source, so every id is searched in the whole
   * window hierarchy; the content layout must already be set, or the required lookups below fail.
   */
  public AddDeliverDocActivity_ViewBinding(AddDeliverDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's findRequiredView throws IllegalStateException quoting
   * the description string when the id is absent, and castView throws when the view is not of the
   * expected class, so removing or retyping one of these views in the layout fails here rather
   * than leaving a null field.
   */
  public AddDeliverDocActivity_ViewBinding(final AddDeliverDocActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView, not findRequiredViewAsType, because the untyped view is
    // also needed to store it in view1 and to attach the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back', method 'onback', and method 'onviewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener drops further clicks posted in the same frame as one already
    // handled, so a double tap runs the handlers once. For back, onback runs first and then
    // onviewClicked with the clicked view, and both run on every accepted click.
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
    view2 = view;
    // update and delte share the onviewClicked handler, which receives the clicked view p0, so it
    // can only tell them apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onviewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    target.houseFundAddress = Utils.findRequiredViewAsType(source, R.id.house_fund_address, "field 'houseFundAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.investigation_chang_address, "field 'investigationChangAddress' and method 'changAddress'");
    target.investigationChangAddress = Utils.castView(view, R.id.investigation_chang_address, "field 'investigationChangAddress'", TextView.class);
    view4 = view;
    // Unlike onviewClicked, changAddress, investDate and inverstigationPerson take no argument, so
    // each handler is tied to the single view bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changAddress();
      }
    });
    target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invest_date, "field 'investDate' and method 'investDate'");
    target.investDate = Utils.castView(view, R.id.invest_date, "field 'investDate'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.investDate();
      }
    });
    target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inverstigation_person, "field 'inverstigationPerson' and method 'inverstigationPerson'");
    target.inverstigationPerson = Utils.castView(view, R.id.inverstigation_person, "field 'inverstigationPerson'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inverstigationPerson();
      }
    });
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_interview_video, "field 'addInterviewVideo' and method 'takeVideo'");
    target.addInterviewVideo = Utils.castView(view, R.id.add_interview_video, "field 'addInterviewVideo'", LinearLayout.class);
    view7 = view;
    // The media entries (video, audio, photo, location) each call their own no-argument handler;
    // addNterviewPhoto is an ImageView, while the other three are LinearLayouts, so the casts
    // differ.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio' and method 'takeAdduio'");
    target.addInterviewRecordAudio = Utils.castView(view, R.id.add_interview_record_audio, "field 'addInterviewRecordAudio'", LinearLayout.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeAdduio();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'takepoto'");
    target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takepoto();
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_interview_local, "field 'addInterviewLocal' and method 'local'");
    target.addInterviewLocal = Utils.castView(view, R.id.add_interview_local, "field 'addInterviewLocal'", LinearLayout.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.local();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // tvCancle is bound as a field only and gets no listener from this binding.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view11 = view;
    // tvSave calls commit; the debounce keeps a fast double tap within one frame from calling
    // commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver_text, "field 'tvDeliverText' and method 'selectType'");
    target.tvDeliverText = Utils.castView(view, R.id.tv_deliver_text, "field 'tvDeliverText'", TextView.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_text, "field 'tvSignText' and method 'selectSignPeople'");
    target.tvSignText = Utils.castView(view, R.id.tv_sign_text, "field 'tvSignText'", TextView.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSignPeople();
      }
    });
    // The fields from here to etSignText are plain typed lookups with no listener, so unbind
    // clears them but no view field stores them.
    target.replyUnDeliver = Utils.findRequiredViewAsType(source, R.id.reply_un_deliver, "field 'replyUnDeliver'", EditText.class);
    target.tvImplementationText = Utils.findRequiredViewAsType(source, R.id.tv_implementation_text, "field 'tvImplementationText'", EditText.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
    target.tvSignTextReplace = Utils.findRequiredViewAsType(source, R.id.tv_sign_text_replace, "field 'tvSignTextReplace'", EditText.class);
    target.imForensicUploaded = Utils.findRequiredViewAsType(source, R.id.im_forensic_uploaded, "field 'imForensicUploaded'", ImageView.class);
    target.rlUploadTitle = Utils.findRequiredViewAsType(source, R.id.rl_upload_title, "field 'rlUploadTitle'", RelativeLayout.class);
    target.rlUnDeliver = Utils.findRequiredViewAsType(source, R.id.rl_un_deliver, "field 'rlUnDeliver'", RelativeLayout.class);
    target.etSignText = Utils.findRequiredViewAsType(source, R.id.et_sign_text, "field 'etSignText'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling this.target, so the fields can still be cleared
    // afterwards; a second call then finds null and throws.
    AddDeliverDocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, even though the views
    // themselves are not changed.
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
    target.tvDeliverText = null;
    target.tvSignText = null;
    target.replyUnDeliver = null;
    target.tvImplementationText = null;
    target.llSave = null;
    target.llAddMedia = null;
    target.tvSignTextReplace = null;
    target.imForensicUploaded = null;
    target.rlUploadTitle = null;
    target.rlUnDeliver = null;
    target.etSignText = null;

    // Each anonymous listener captures target, so removing it from the view drops the last link
    // from the views back to the activity; the view fields are nulled afterwards so the binding
    // holds no views either.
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
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
