/*
 * Binds the views of an ImmediatelyHandlerActivity layout to the activity's fields and wires their
 * click handlers, then undoes both in unbind. The constructor looks up each view by resource id
 * under a source view and casts it to the field's type. For each clickable view it also keeps a
 * private reference, so unbind can detach that listener later. Every lookup is required: a missing
 * id or a view of an incompatible class throws while the constructor runs, and any fields assigned
 * before that point stay set. unbind may run only once, after construction has finished; a second
 * call throws IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ImmediatelyHandlerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null value here is what marks the bindings as already cleared.
   */
  private ImmediatelyHandlerActivity target;

  /**
   * Each of these fields keeps the exact view that received a listener, so unbind can detach it
   * even though the matching target field is nulled first.
   */
  private View ivFoldView;

  private View changAddressView;

  private View dateStartChooseView;

  private View addPhotoView;

  private View addAudioView;

  private View addVideoView;

  private View addLocalView;

  private View tvSaveView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public ImmediatelyHandlerActivity_ViewBinding(ImmediatelyHandlerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call the activity directly
   * rather than going through this.target.
   */
  public ImmediatelyHandlerActivity_ViewBinding(final ImmediatelyHandlerActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string is used only to build the exception message when the view is missing or
    // has the wrong type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    // The lookup and the cast are done separately here so the untyped view can both fill the field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_fold, "field 'ivFold' and method 'onViewClicked'");
    target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    ivFoldView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ivFold calls the no-argument onViewClicked, while changAddress and tvSave call the
        // overload that takes the clicked view.
        target.onViewClicked();
      }
    });
    target.tvMeasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_measure_title, "field 'tvMeasureTitle'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    target.tvDescroptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_descroption_title, "field 'tvDescroptionTitle'", TextView.class);
    target.tvDescroption = Utils.findRequiredViewAsType(source, R.id.tv_descroption, "field 'tvDescroption'", TextView.class);
    target.tvEntrustedTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm_title, "field 'tvEntrustedTermTitle'", TextView.class);
    target.tvEntrustedTerm = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm, "field 'tvEntrustedTerm'", TextView.class);
    target.llEntrustedTer = Utils.findRequiredViewAsType(source, R.id.ll_entrustedTer, "field 'llEntrustedTer'", LinearLayout.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.tvNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_newattachment_title, "field 'tvNewattachmentTitle'", TextView.class);
    target.tvNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_newattachment, "field 'tvNewattachment'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    target.tvAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachmnet_explain_title, "field 'tvAttachmnetExplainTitle'", TextView.class);
    // Bound as TextView, so any TextView subclass placed at this id in the layout passes the cast.
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    target.llAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_attachment_explain, "field 'llAttachmentExplain'", LinearLayout.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'onViewClicked'");
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
    changAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // dateStartChoose routes to setTime with no arguments, so the handler does not receive the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.date_start_choose, "field 'dateStartChoose' and method 'setTime'");
    target.dateStartChoose = Utils.castView(view, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    dateStartChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTime();
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    target.rbDisagree = Utils.findRequiredViewAsType(source, R.id.rb_disagree, "field 'rbDisagree'", RadioButton.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'rgResult'", RadioGroup.class);
    target.tvOcrTaskDescripTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_descrip_title, "field 'tvOcrTaskDescripTitle'", TextView.class);
    target.etOcrTaskDescrip = Utils.findRequiredViewAsType(source, R.id.et_ocr_task_descrip, "field 'etOcrTaskDescrip'", EditText.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    // addPhoto, addAudio, addVideo and addLocal all call the same media(View) method; the clicked
    // view is passed so that one handler receives which of the four was pressed.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'media'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'media'");
    target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
    addAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'media'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'media'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    addLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.tvAdministratorTitle = Utils.findRequiredViewAsType(source, R.id.tv_administrator_title, "field 'tvAdministratorTitle'", TextView.class);
    target.tvAdministrator = Utils.findRequiredViewAsType(source, R.id.tv_administrator, "field 'tvAdministrator'", TextView.class);
    // tvSave is the only view bound to two methods, and the message names both of them.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave', method 'onViewClicked', and method 'media'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Both handlers receive the same view and always run in this order: onViewClicked first, then
    // media. Swapping the order changes which side effects happen first on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.media(p0);
      }
    });
    // This is the last lookup. If any lookup throws, the constructor never returns a binding, so
    // there is no object on which unbind could clear the fields and listeners already set.
    target.llAddAchmentt = Utils.findRequiredViewAsType(source, R.id.ll_add_achmentt, "field 'llAddAchmentt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be nulled after this.target is
    // cleared.
    ImmediatelyHandlerActivity target = this.target;
    // Guards against a second unbind. After the first call this.target is null, so calling again
    // throws instead of dereferencing null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding no longer holds the activity even if a later
    // step throws.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views. Any activity code
    // that reads these fields after unbind sees null.
    target.topview = null;
    target.tvAhTitle = null;
    target.tvAh = null;
    target.ivFold = null;
    target.tvMeasureTitle = null;
    target.tvMeasure = null;
    target.tvDescroptionTitle = null;
    target.tvDescroption = null;
    target.tvEntrustedTermTitle = null;
    target.tvEntrustedTerm = null;
    target.llEntrustedTer = null;
    target.tvPersonTitle = null;
    target.tvPerson = null;
    target.llPerson = null;
    target.tvNewattachmentTitle = null;
    target.tvNewattachment = null;
    target.rvAttachment = null;
    target.llAttachment = null;
    target.tvAttachmnetExplainTitle = null;
    target.etAttachmnetExplain = null;
    target.llAttachmentExplain = null;
    target.tvAddressTitle = null;
    target.interViewAddress = null;
    target.changAddress = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.dateStartChoose = null;
    target.tvResult = null;
    target.rbAgree = null;
    target.rbDisagree = null;
    target.rgResult = null;
    target.tvOcrTaskDescripTitle = null;
    target.etOcrTaskDescrip = null;
    target.tvAttachmentTitle = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.rcvImg = null;
    target.etExplain = null;
    target.tvAdministratorTitle = null;
    target.tvAdministrator = null;
    target.tvSave = null;
    target.llAddAchmentt = null;

    // Listeners are removed through the retained views because the target fields are already null
    // at this point. Clearing each listener also drops the anonymous class's captured reference to
    // the activity.
    ivFoldView.setOnClickListener(null);
    ivFoldView = null;
    changAddressView.setOnClickListener(null);
    changAddressView = null;
    dateStartChooseView.setOnClickListener(null);
    dateStartChooseView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    addAudioView.setOnClickListener(null);
    addAudioView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    addLocalView.setOnClickListener(null);
    addLocalView = null;
    // tvSave's listener is the last one detached. After this, the binding holds no views and no
    // activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
