/*
 * Connects FlowDealWithActivity to its laid-out views. The constructor finds each view by id under
 * a root view, stores it in a field of the activity, and attaches debounced click listeners that
 * forward taps to the activity's handlers. The clickable views are also kept in this object's own
 * fields so that unbind can later detach their listeners. The required order is to construct once
 * after the layout is in place, then call unbind exactly once. A second unbind throws
 * IllegalStateException because target is already null by then.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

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

/**
 * Holds the activity only between construction and unbind; a null target is the sign that the
 * bindings were cleared.
 */
public class FlowDealWithActivity_ViewBinding implements Unbinder {
  private FlowDealWithActivity target;

  /**
   * Each of these View fields keeps one clickable view found in the constructor, only so that
   * unbind can remove its listener and drop the reference; nothing else in this class reads them.
   */
  private View view7f0902af;

  private View view7f0901fe;

  private View view7f0900b6;

  private View view7f0900ac;

  private View view7f0900b8;

  private View view7f0900b3;

  private View view7f09061b;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found. The layout must already be set when this runs, or the first required lookup
   * throws.
   */
  public FlowDealWithActivity_ViewBinding(FlowDealWithActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through Butterknife's required-view helpers. They throw
   * IllegalStateException when an id is absent or the view has the wrong class, so a layout
   * missing any one of these ids fails here instead of leaving a null field. The quoted field and
   * method descriptions serve only as text for those error messages.
   */
  public FlowDealWithActivity_ViewBinding(final FlowDealWithActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener: the view is found once, cast into the
    // activity field, remembered in a field of this object for unbind, and then given its
    // listener.
    View view;
    target.tvNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_newattachment, "field 'tvNewattachment'", TextView.class);
    target.tvAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachmnet_explain_title, "field 'tvAttachmnetExplainTitle'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_start_choose, "field 'dateStartChoose' and method 'setTime'");
    target.dateStartChoose = Utils.castView(view, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    view7f0902af = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap on the date icon runs setTime only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTime();
      }
    });
    target.llAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_attachment_explain, "field 'llAttachmentExplain'", LinearLayout.class);
    target.llAttExplain = Utils.findRequiredViewAsType(source, R.id.ll_att_explain, "field 'llAttExplain'", LinearLayout.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvMeasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_measure_title, "field 'tvMeasureTitle'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    target.tvDescroptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_descroption_title, "field 'tvDescroptionTitle'", TextView.class);
    target.tvDescroption = Utils.findRequiredViewAsType(source, R.id.tv_descroption, "field 'tvDescroption'", TextView.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'onViewClicked'");
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
    view7f0901fe = view;
    // The clicked view is passed on, so onViewClicked(View) receives the address view as its
    // argument; the fold icon further down calls the no-argument overload instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    target.rbDisagree = Utils.findRequiredViewAsType(source, R.id.rb_disagree, "field 'rbDisagree'", RadioButton.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'rgResult'", RadioGroup.class);
    target.tvOcrTaskDescripTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_descrip_title, "field 'tvOcrTaskDescripTitle'", TextView.class);
    target.etOcrTaskDescrip = Utils.findRequiredViewAsType(source, R.id.et_ocr_task_descrip, "field 'etOcrTaskDescrip'", EditText.class);
    // The photo, audio, video and local buttons all forward to the same media(View) handler and
    // pass the clicked view, so one method serves all four.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'media'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'media'");
    target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'media'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'media'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tvAdministratorTitle = Utils.findRequiredViewAsType(source, R.id.tv_administrator_title, "field 'tvAdministratorTitle'", TextView.class);
    target.tvAdministrator = Utils.findRequiredViewAsType(source, R.id.tv_administrator, "field 'tvAdministrator'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_newattachment_title, "field 'tvNewattachmentTitle'", TextView.class);
    target.tvEntrustedTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm_title, "field 'tvEntrustedTermTitle'", TextView.class);
    target.tvEntrustedTerm = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm, "field 'tvEntrustedTerm'", TextView.class);
    target.llEntrustedTer = Utils.findRequiredViewAsType(source, R.id.ll_entrustedTer, "field 'llEntrustedTer'", LinearLayout.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fold, "field 'ivFold' and method 'onViewClicked'");
    target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    view7f09061b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, which is a different overload from the one the
        // address view uses.
        target.onViewClicked();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of running again. The local copy keeps
   * the activity reachable for the field clearing below.
   */
  @Override
  public void unbind() {
    FlowDealWithActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's hold on its views, so they can be
    // collected even if the activity object outlives its layout.
    target.tvNewattachment = null;
    target.tvAttachmnetExplainTitle = null;
    target.etExplain = null;
    target.etAttachmnetExplain = null;
    target.dateStartChoose = null;
    target.llAttachmentExplain = null;
    target.llAttExplain = null;
    target.topview = null;
    target.tvAhTitle = null;
    target.tvAh = null;
    target.tvMeasureTitle = null;
    target.tvMeasure = null;
    target.tvDescroptionTitle = null;
    target.tvDescroption = null;
    target.tvPersonTitle = null;
    target.tvPerson = null;
    target.tvAttachmentTitle = null;
    target.rvAttachment = null;
    target.tvAddressTitle = null;
    target.interViewAddress = null;
    target.changAddress = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvResult = null;
    target.rbAgree = null;
    target.rbDisagree = null;
    target.rgResult = null;
    target.tvOcrTaskDescripTitle = null;
    target.etOcrTaskDescrip = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.rcvImg = null;
    target.tvAdministratorTitle = null;
    target.tvAdministrator = null;
    target.tvSave = null;
    target.tvNewattachmentTitle = null;
    target.tvEntrustedTermTitle = null;
    target.tvEntrustedTerm = null;
    target.llEntrustedTer = null;
    target.llPerson = null;
    target.llAttachment = null;
    target.ivFold = null;

    // The listeners are anonymous classes that capture target, so a view that still held one would
    // keep the activity reachable. Each listener is therefore detached before its reference is
    // dropped. These fields are non-null here because target was non-null, which only happens
    // after the constructor finished assigning them all.
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f09061b.setOnClickListener(null);
    view7f09061b = null;
  }
}
