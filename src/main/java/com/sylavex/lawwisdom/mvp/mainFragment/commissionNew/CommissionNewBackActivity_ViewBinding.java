/*
 * Binds the views of a commission back-entry screen into the fields of a CommissionNewBackActivity
 * and connects click handling to it. The constructor looks up every view under one root view,
 * casts it, stores it on the activity, and attaches debounced click listeners to six of them. Each
 * clickable view is also kept in a private field of this binder so unbind can detach its listener
 * later. The activity must call unbind once, after which every bound field on it is null again and
 * a second unbind throws.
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
 * Owns the link between one activity and its view tree, from construction until unbind clears
 * target.
 */
public class CommissionNewBackActivity_ViewBinding implements Unbinder {
  private CommissionNewBackActivity target;

  /**
   * The six click view fields exist only so unbind can remove the listeners; without them the
   * listeners would keep referencing the activity after unbinding.
   */
  private View ivFoldClickView;

  private View addPhotoClickView;

  private View addAudioClickView;

  private View addVideoClickView;

  private View addLocalClickView;

  private View tvSaveClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole layout
   * can be found; the window must already have its content set.
   */
  public CommissionNewBackActivity_ViewBinding(CommissionNewBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent under source, or the view has the wrong type,
   * ButterKnife throws with the quoted field description, so the layout and these fields must stay
   * in step.
   */
  public CommissionNewBackActivity_ViewBinding(final CommissionNewBackActivity target,
      View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found as a plain View, cast into the
    // activity's field, remembered for unbind, and given a listener.
    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fold, "field 'ivFold' and method 'onViewClicked'");
    target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    ivFoldClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This handler takes no argument, unlike media below, so it cannot tell which view was
        // tapped; it is wired only to iv_fold.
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
    // This field is looked up as a TextView, so the activity's field type must accept a TextView.
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    target.llAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_attachment_explain, "field 'llAttachmentExplain'", LinearLayout.class);
    target.etBackExplain = Utils.findRequiredViewAsType(source, R.id.et_back_explain, "field 'etBackExplain'", EditText.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'media'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    addPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so media can branch on its id to choose the action.
        target.media(clicked);
      }
    });
    // The audio, video and local buttons share the same media handler as the photo button; only
    // the clicked view passed in tells them apart.
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'media'");
    target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
    addAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.media(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'media'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    addVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.media(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'media'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    addLocalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.media(clicked);
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    // The save button is also routed to media, so media must handle the tv_save id alongside the
    // four add buttons.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'media'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.media(clicked);
      }
    });
    // Bound last, after all the listeners; the order of lookups has no effect beyond which missing
    // id is reported first.
    target.llAddAchmentt = Utils.findRequiredViewAsType(source, R.id.ll_add_achmentt, "field 'llAddAchmentt'", LinearLayout.class);
  }

  /**
   * Must run once, typically when the activity is destroyed; after this, any code in the activity
   * that touches these fields sees null.
   */
  @Override
  public void unbind() {
    CommissionNewBackActivity target = this.target;
    // target being null marks a binder that has already been unbound, so a repeated call fails
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even if a later step throws, the binder is already
    // marked as unbound.
    this.target = null;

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
    target.etBackExplain = null;
    target.tvAttachmentTitle = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.rcvImg = null;
    target.etExplain = null;
    target.tvSave = null;
    target.llAddAchmentt = null;

    // Removing each listener drops the anonymous listener, which holds the activity, so the view
    // tree no longer keeps the activity alive.
    ivFoldClickView.setOnClickListener(null);
    ivFoldClickView = null;
    addPhotoClickView.setOnClickListener(null);
    addPhotoClickView = null;
    addAudioClickView.setOnClickListener(null);
    addAudioClickView = null;
    addVideoClickView.setOnClickListener(null);
    addVideoClickView = null;
    addLocalClickView.setOnClickListener(null);
    addLocalClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
