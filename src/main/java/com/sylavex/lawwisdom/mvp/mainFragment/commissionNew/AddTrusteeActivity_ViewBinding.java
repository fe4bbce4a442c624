/*
 * Binds the views of an AddTrusteeActivity layout to fields on that activity and routes their taps
 * to its handler methods, using ButterKnife's Utils lookups and DebouncingOnClickListener. The
 * constructor finds each required view by resource id, casts it to the field's type and assigns it
 * to the activity. For every clickable view it also keeps its own reference, so unbind can detach
 * the listener later. unbind may run once: it nulls every field it set on the activity, clears all
 * listeners, and throws if called again. Several views share a handler, so the handler receives
 * the tapped view when it needs to tell them apart.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Implements Unbinder so the activity can keep this object and release the bindings when its views
 * go away; between construction and unbind, target is never null.
 */
public class AddTrusteeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and treats a null here as proof that the
   * bindings were already cleared.
   */
  private AddTrusteeActivity target;

  /**
   * Each field ending in View keeps the exact View that received a click listener, so unbind can
   * remove the listener after the activity's own field has been nulled; only views with listeners
   * get such a field.
   */
  private View ivOcrTakePhotoView;

  private View tvOcrDateView;

  private View entrustedUndertakerView;

  private View entrustedDateView;

  private View tvBeCommissionedView;

  private View beCommissionedUndertakerView;

  private View beCommissionedDateView;

  private View tvSponsorView;

  private View ivSponsorMoreView;

  private View tvAssistantView;

  private View ivAssistantMoreView;

  private View addPhotoView;

  private View addAudioView;

  private View addVideoView;

  private View addLocalView;

  private View tvSaveView;

  private View llSelectCaseView;

  /**
   * Searches the window's decor view, so the activity's layout must already be attached to its
   * window; otherwise the first required lookup fails and the constructor throws.
   */
  public AddTrusteeActivity_ViewBinding(AddTrusteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id below; target is final because each anonymous
   * listener captures it to call the handler.
   */
  public AddTrusteeActivity_ViewBinding(final AddTrusteeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    // Scratch variable reused for each clickable view, so one lookup yields both the typed field
    // and the object the listener is set on.
    View view;
    // Clickable views are found untyped first, then cast, so the same View object is stored in the
    // activity field, in ivOcrTakePhotoView and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_ocr_take_photo, "field 'ivOcrTakePhoto' and method 'ocr_take_photo'");
    target.ivOcrTakePhoto = Utils.castView(view, R.id.iv_ocr_take_photo, "field 'ivOcrTakePhoto'", ImageView.class);
    ivOcrTakePhotoView = view;
    // DebouncingOnClickListener ignores taps that arrive too soon after one it already handled, so
    // a quick double tap runs ocr_take_photo once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ocr_take_photo();
      }
    });
    // Plain fields with no handler are just looked up and cast; none of them gets an entry in this
    // class, since there is no listener to remove later.
    target.tvOcrAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_ah_title, "field 'tvOcrAhTitle'", TextView.class);
    target.etOcrAh = Utils.findRequiredViewAsType(source, R.id.et_ocr_ah, "field 'etOcrAh'", TextView.class);
    target.tvOcrMatterTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_matter_title, "field 'tvOcrMatterTitle'", TextView.class);
    target.tvOcrMatter = Utils.findRequiredViewAsType(source, R.id.tv_ocr_matter, "field 'tvOcrMatter'", EditText.class);
    target.tvOcrTaskDescripTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_descrip_title, "field 'tvOcrTaskDescripTitle'", TextView.class);
    target.etOcrTaskDescrip = Utils.findRequiredViewAsType(source, R.id.et_ocr_task_descrip, "field 'etOcrTaskDescrip'", EditText.class);
    target.tvOcrDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_date_title, "field 'tvOcrDateTitle'", TextView.class);
    // tvOcrDate, entrustedDate and beCommissionedDate all call dateChoose; the tapped view v is
    // the only argument, so it is the only way the handler can tell which of the three dates was
    // picked.
    view = Utils.findRequiredView(source, R.id.tv_ocr_date, "field 'tvOcrDate' and method 'dateChoose'");
    target.tvOcrDate = Utils.castView(view, R.id.tv_ocr_date, "field 'tvOcrDate'", TextView.class);
    tvOcrDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateChoose(v);
      }
    });
    target.entrustedCourtTitle = Utils.findRequiredViewAsType(source, R.id.entrusted_court_title, "field 'entrustedCourtTitle'", TextView.class);
    target.entrustedCourt = Utils.findRequiredViewAsType(source, R.id.entrusted_court, "field 'entrustedCourt'", TextView.class);
    target.entrustedUndertakerTitle = Utils.findRequiredViewAsType(source, R.id.entrusted_undertaker_title, "field 'entrustedUndertakerTitle'", TextView.class);
    // Tapping entrustedUndertaker calls entrusted_undertaker with no arguments, so that handler
    // gets no reference to the tapped view.
    view = Utils.findRequiredView(source, R.id.entrusted_undertaker, "field 'entrustedUndertaker' and method 'entrusted_undertaker'");
    target.entrustedUndertaker = Utils.castView(view, R.id.entrusted_undertaker, "field 'entrustedUndertaker'", TextView.class);
    entrustedUndertakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.entrusted_undertaker();
      }
    });
    target.entrustedTelTitle = Utils.findRequiredViewAsType(source, R.id.entrusted_tel_title, "field 'entrustedTelTitle'", TextView.class);
    target.entrustedTel = Utils.findRequiredViewAsType(source, R.id.entrusted_tel, "field 'entrustedTel'", EditText.class);
    target.entrustedDateTitle = Utils.findRequiredViewAsType(source, R.id.entrusted_date_title, "field 'entrustedDateTitle'", TextView.class);
    // Second of the three date views; its listener is separate from tvOcrDate's even though both
    // run dateChoose, because each view needs its own listener object.
    view = Utils.findRequiredView(source, R.id.entrusted_date, "field 'entrustedDate' and method 'dateChoose'");
    target.entrustedDate = Utils.castView(view, R.id.entrusted_date, "field 'entrustedDate'", TextView.class);
    entrustedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateChoose(v);
      }
    });
    target.tvBeCommissionedTitle = Utils.findRequiredViewAsType(source, R.id.tv_be_commissioned_title, "field 'tvBeCommissionedTitle'", TextView.class);
    // tvBeCommissioned gets its own handler, tv_be_commissioned, called without arguments.
    view = Utils.findRequiredView(source, R.id.tv_be_commissioned, "field 'tvBeCommissioned' and method 'tv_be_commissioned'");
    target.tvBeCommissioned = Utils.castView(view, R.id.tv_be_commissioned, "field 'tvBeCommissioned'", TextView.class);
    tvBeCommissionedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_be_commissioned();
      }
    });
    target.beCommissionedUndertakerTitle = Utils.findRequiredViewAsType(source, R.id.be_commissioned_undertaker_title, "field 'beCommissionedUndertakerTitle'", TextView.class);
    // beCommissionedUndertaker is wired to sponsor, the same handler used by tvSponsor and
    // ivSponsorMore below, so tapping any of these three views runs identical code with no way to
    // tell which was tapped.
    view = Utils.findRequiredView(source, R.id.be_commissioned_undertaker, "field 'beCommissionedUndertaker' and method 'sponsor'");
    target.beCommissionedUndertaker = Utils.castView(view, R.id.be_commissioned_undertaker, "field 'beCommissionedUndertaker'", TextView.class);
    beCommissionedUndertakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sponsor();
      }
    });
    target.beCommissionedTelTitle = Utils.findRequiredViewAsType(source, R.id.be_commissioned_tel_title, "field 'beCommissionedTelTitle'", TextView.class);
    target.beCommissionedTel = Utils.findRequiredViewAsType(source, R.id.be_commissioned_tel, "field 'beCommissionedTel'", EditText.class);
    target.beCommissionedDateTitle = Utils.findRequiredViewAsType(source, R.id.be_commissioned_date_title, "field 'beCommissionedDateTitle'", TextView.class);
    // Third date view; like the other two it passes v to dateChoose, so a handler change that
    // reads v affects all three.
    view = Utils.findRequiredView(source, R.id.be_commissioned_date, "field 'beCommissionedDate' and method 'dateChoose'");
    target.beCommissionedDate = Utils.castView(view, R.id.be_commissioned_date, "field 'beCommissionedDate'", TextView.class);
    beCommissionedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateChoose(v);
      }
    });
    target.tvOcrTaskAssignmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_assignment_title, "field 'tvOcrTaskAssignmentTitle'", TextView.class);
    target.tvSponsorTitle = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_title, "field 'tvSponsorTitle'", TextView.class);
    // tvSponsor and ivSponsorMore both call sponsor, letting either the text or the arrow image
    // open the same action; each still keeps its own reference so unbind can clear both listeners.
    view = Utils.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor' and method 'sponsor'");
    target.tvSponsor = Utils.castView(view, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    tvSponsorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sponsor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sponsor_more, "field 'ivSponsorMore' and method 'sponsor'");
    target.ivSponsorMore = Utils.castView(view, R.id.iv_sponsor_more, "field 'ivSponsorMore'", ImageView.class);
    ivSponsorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sponsor();
      }
    });
    // llSponsor is only bound, not made clickable here, so taps on its empty area reach no handler
    // set by this class.
    target.llSponsor = Utils.findRequiredViewAsType(source, R.id.ll_sponsor, "field 'llSponsor'", LinearLayout.class);
    target.tvAssisantTitle = Utils.findRequiredViewAsType(source, R.id.tv_assisant_title, "field 'tvAssisantTitle'", TextView.class);
    // tvAssistant and ivAssistantMore both call assistant without arguments, mirroring the sponsor
    // pair above.
    view = Utils.findRequiredView(source, R.id.tv_assistant, "field 'tvAssistant' and method 'assistant'");
    target.tvAssistant = Utils.castView(view, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    tvAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.assistant();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_assistant_more, "field 'ivAssistantMore' and method 'assistant'");
    target.ivAssistantMore = Utils.castView(view, R.id.iv_assistant_more, "field 'ivAssistantMore'", ImageView.class);
    ivAssistantMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.assistant();
      }
    });
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    // The four attachment icons (addPhoto, addAudio, addVideo, addLocal) and tvSave all call
    // onViewClicked(v); that handler must branch on v, for example by its id, to know which one
    // was tapped.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'onViewClicked'");
    target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
    addAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'onViewClicked'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    addLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rcvImg is bound as a RecyclerView only; its adapter and layout manager are not set by this
    // class.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", EditText.class);
    // tvSave shares onViewClicked with the attachment icons, so the save action runs through the
    // same dispatch method as adding a photo or file.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOcrEntrustNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_entrust_number_title, "field 'tvOcrEntrustNumberTitle'", TextView.class);
    target.etOcrEntrustNumber = Utils.findRequiredViewAsType(source, R.id.et_ocr_entrust_number, "field 'etOcrEntrustNumber'", EditText.class);
    target.llTakeVideo = Utils.findRequiredViewAsType(source, R.id.ll_take_video, "field 'llTakeVideo'", LinearLayout.class);
    target.llTaskTaskAssignment = Utils.findRequiredViewAsType(source, R.id.ll_task_task_assignment, "field 'llTaskTaskAssignment'", LinearLayout.class);
    // viewDivide needs no cast because its field is a plain View, so findRequiredView's result is
    // assigned directly.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    // The whole llSelectCase layout is the tap target and calls selectCase; it is the last
    // clickable view bound, and its listener is the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_case, "field 'llSelectCase' and method 'selectCase'");
    target.llSelectCase = Utils.castView(view, R.id.ll_select_case, "field 'llSelectCase'", LinearLayout.class);
    llSelectCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCase();
      }
    });
  }

  @Override
  public void unbind() {
    AddTrusteeActivity target = this.target;
    // A second call throws IllegalStateException here before touching any field, so double
    // unbinding fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the per-field work means that even if a later line throws, a retry
    // still hits the check above rather than running again.
    this.target = null;

    // Nulling each activity field drops the activity's references to the views; any activity code
    // that reads these fields after unbind will see null and must check for it.
    target.topView = null;
    target.ivOcrTakePhoto = null;
    target.tvOcrAhTitle = null;
    target.etOcrAh = null;
    target.tvOcrMatterTitle = null;
    target.tvOcrMatter = null;
    target.tvOcrTaskDescripTitle = null;
    target.etOcrTaskDescrip = null;
    target.tvOcrDateTitle = null;
    target.tvOcrDate = null;
    target.entrustedCourtTitle = null;
    target.entrustedCourt = null;
    target.entrustedUndertakerTitle = null;
    target.entrustedUndertaker = null;
    target.entrustedTelTitle = null;
    target.entrustedTel = null;
    target.entrustedDateTitle = null;
    target.entrustedDate = null;
    target.tvBeCommissionedTitle = null;
    target.tvBeCommissioned = null;
    target.beCommissionedUndertakerTitle = null;
    target.beCommissionedUndertaker = null;
    target.beCommissionedTelTitle = null;
    target.beCommissionedTel = null;
    target.beCommissionedDateTitle = null;
    target.beCommissionedDate = null;
    target.tvOcrTaskAssignmentTitle = null;
    target.tvSponsorTitle = null;
    target.tvSponsor = null;
    target.ivSponsorMore = null;
    target.llSponsor = null;
    target.tvAssisantTitle = null;
    target.tvAssistant = null;
    target.ivAssistantMore = null;
    target.tvAttachmentTitle = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.rcvImg = null;
    target.etAttachmnetExplain = null;
    target.tvSave = null;
    target.tvOcrEntrustNumberTitle = null;
    target.etOcrEntrustNumber = null;
    target.llTakeVideo = null;
    target.llTaskTaskAssignment = null;
    target.viewDivide = null;
    target.llSelectCase = null;

    // Listeners are removed through this class's own references, not the activity fields, because
    // those were already nulled above; removing them ends the views' link to the anonymous
    // listeners, which hold the activity.
    ivOcrTakePhotoView.setOnClickListener(null);
    ivOcrTakePhotoView = null;
    tvOcrDateView.setOnClickListener(null);
    tvOcrDateView = null;
    entrustedUndertakerView.setOnClickListener(null);
    entrustedUndertakerView = null;
    entrustedDateView.setOnClickListener(null);
    entrustedDateView = null;
    tvBeCommissionedView.setOnClickListener(null);
    tvBeCommissionedView = null;
    beCommissionedUndertakerView.setOnClickListener(null);
    beCommissionedUndertakerView = null;
    beCommissionedDateView.setOnClickListener(null);
    beCommissionedDateView = null;
    tvSponsorView.setOnClickListener(null);
    tvSponsorView = null;
    ivSponsorMoreView.setOnClickListener(null);
    ivSponsorMoreView = null;
    tvAssistantView.setOnClickListener(null);
    tvAssistantView = null;
    ivAssistantMoreView.setOnClickListener(null);
    ivAssistantMoreView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    addAudioView.setOnClickListener(null);
    addAudioView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    addLocalView.setOnClickListener(null);
    addLocalView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    // Clearing the final listener and reference leaves this object with no views and no target, so
    // it holds nothing that keeps the layout alive.
    llSelectCaseView.setOnClickListener(null);
    llSelectCaseView = null;
  }
}
