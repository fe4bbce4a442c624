/*
 * Connects NewBuilderActivity to its views. The constructor finds each view by id under a root
 * view, stores most of them in the activity's fields, and attaches debounced click listeners that
 * forward taps to the activity's handlers. Several pairs of views share one handler, and four
 * buttons are bound only for clicks, with no field in the activity. Every clickable view is also
 * kept in a field here so that unbind can detach its listener. Unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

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
 * Holds the activity from construction until unbind; a null target marks bindings that have
 * already been cleared.
 */
public class NewBuilderActivity_ViewBinding implements Unbinder {
  private NewBuilderActivity target;

  /**
   * Each View field below holds one clickable view only so that unbind can remove its listener.
   * The last four are the only references kept to the add buttons, because those views are never
   * copied into the activity.
   */
  private View view7f090666;

  private View view7f0903b1;

  private View view7f091243;

  private View view7f09123e;

  private View view7f091247;

  private View view7f091346;

  private View view7f09069c;

  private View view7f090f6d;

  private View view7f0905d4;

  private View view7f0912fc;

  private View view7f0900b6;

  private View view7f0900ac;

  private View view7f0900b8;

  private View view7f0900b3;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in place;
   * otherwise the first required lookup throws.
   */
  public NewBuilderActivity_ViewBinding(NewBuilderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butterknife's required-view helpers throw IllegalStateException when an id is missing or the
   * view is not of the expected class, so a layout lacking any id here fails at bind time instead
   * of leaving a null field behind.
   */
  public NewBuilderActivity_ViewBinding(final NewBuilderActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ocr_take_photo, "field 'ivOcrTakePhoto' and method 'ocr_take_photo'");
    target.ivOcrTakePhoto = Utils.castView(view, R.id.iv_ocr_take_photo, "field 'ivOcrTakePhoto'", ImageView.class);
    view7f090666 = view;
    // The debouncing listener ignores further taps until it re-enables itself, so repeated quick
    // taps on the photo icon start ocr_take_photo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ocr_take_photo();
      }
    });
    target.tvOcrAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_ah_title, "field 'tvOcrAhTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_ocr_ah, "field 'etOcrAh' and method 'selectCase'");
    target.etOcrAh = Utils.castView(view, R.id.et_ocr_ah, "field 'etOcrAh'", TextView.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCase();
      }
    });
    target.tvOcrMeasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_measure_title, "field 'tvOcrMeasureTitle'", TextView.class);
    // Calls the no-argument onViewClicked. The save button and the four add buttons use the
    // onViewClicked(View) overload instead.
    view = Utils.findRequiredView(source, R.id.tv_ocr_measure, "field 'tvOcrMeasure' and method 'onViewClicked'");
    target.tvOcrMeasure = Utils.castView(view, R.id.tv_ocr_measure, "field 'tvOcrMeasure'", TextView.class);
    view7f091243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvOcrTaskDescripTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_descrip_title, "field 'tvOcrTaskDescripTitle'", TextView.class);
    target.etOcrTaskDescrip = Utils.findRequiredViewAsType(source, R.id.et_ocr_task_descrip, "field 'etOcrTaskDescrip'", EditText.class);
    target.tvOcrDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_date_title, "field 'tvOcrDateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ocr_date, "field 'tvOcrDate' and method 'dateChoose'");
    target.tvOcrDate = Utils.castView(view, R.id.tv_ocr_date, "field 'tvOcrDate'", TextView.class);
    view7f09123e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateChoose();
      }
    });
    target.tvOcrUndertakerTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_undertaker_title, "field 'tvOcrUndertakerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ocr_undertaker, "field 'tvOcrUndertaker' and method 'onCbrClicked'");
    target.tvOcrUndertaker = Utils.castView(view, R.id.tv_ocr_undertaker, "field 'tvOcrUndertaker'", TextView.class);
    view7f091247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCbrClicked();
      }
    });
    target.tvOcrTaskAssignmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_assignment_title, "field 'tvOcrTaskAssignmentTitle'", TextView.class);
    target.tvSponsorTitle = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_title, "field 'tvSponsorTitle'", TextView.class);
    // The sponsor text and its arrow icon both run sponsor, which gives two tap targets for one
    // action. The assistant text and icon below work the same way with assistant.
    view = Utils.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor' and method 'sponsor'");
    target.tvSponsor = Utils.castView(view, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    view7f091346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sponsor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sponsor_more, "field 'ivSponsorMore' and method 'sponsor'");
    target.ivSponsorMore = Utils.castView(view, R.id.iv_sponsor_more, "field 'ivSponsorMore'", ImageView.class);
    view7f09069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sponsor();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assistant, "field 'tvAssistant' and method 'assistant'");
    target.tvAssistant = Utils.castView(view, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    view7f090f6d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assistant();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_assistant_more, "field 'ivAssistantMore' and method 'assistant'");
    target.ivAssistantMore = Utils.castView(view, R.id.iv_assistant_more, "field 'ivAssistantMore'", ImageView.class);
    view7f0905d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assistant();
      }
    });
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // Passes the clicked view on, so onViewClicked(View) receives whichever of the save button or
    // the four add buttons was tapped as its argument.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0912fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", EditText.class);
    target.llTakeVideo = Utils.findRequiredViewAsType(source, R.id.ll_take_video, "field 'llTakeVideo'", LinearLayout.class);
    target.llSponsor = Utils.findRequiredViewAsType(source, R.id.ll_sponsor, "field 'llSponsor'", LinearLayout.class);
    target.tvAssisantTitle = Utils.findRequiredViewAsType(source, R.id.tv_assisant_title, "field 'tvAssisantTitle'", TextView.class);
    target.llTaskTaskAssignment = Utils.findRequiredViewAsType(source, R.id.ll_task_task_assignment, "field 'llTaskTaskAssignment'", LinearLayout.class);
    // Only the listener is wanted for this view, so it is found and kept for unbind but never cast
    // or stored in the activity. A missing id still throws, because findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.add_photo, "method 'onViewClicked'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audio, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "method 'onViewClicked'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "method 'onViewClicked'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target before anything else makes a repeated call throw. The local copy keeps the
   * activity available for the field clearing that follows.
   */
  @Override
  public void unbind() {
    NewBuilderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they can be collected. The four add buttons
    // are absent from this list because they were never assigned to activity fields.
    target.topView = null;
    target.ivOcrTakePhoto = null;
    target.tvOcrAhTitle = null;
    target.etOcrAh = null;
    target.tvOcrMeasureTitle = null;
    target.tvOcrMeasure = null;
    target.tvOcrTaskDescripTitle = null;
    target.etOcrTaskDescrip = null;
    target.tvOcrDateTitle = null;
    target.tvOcrDate = null;
    target.tvOcrUndertakerTitle = null;
    target.tvOcrUndertaker = null;
    target.tvOcrTaskAssignmentTitle = null;
    target.tvSponsorTitle = null;
    target.tvSponsor = null;
    target.ivSponsorMore = null;
    target.tvAssistant = null;
    target.ivAssistantMore = null;
    target.tvAttachmentTitle = null;
    target.rcvImg = null;
    target.tvSave = null;
    target.etAttachmnetExplain = null;
    target.llTakeVideo = null;
    target.llSponsor = null;
    target.tvAssisantTitle = null;
    target.llTaskTaskAssignment = null;

    // Each anonymous listener captures target, so a view left holding one would keep the activity
    // reachable. All fourteen listeners are detached before their view references are dropped.
    view7f090666.setOnClickListener(null);
    view7f090666 = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f091243.setOnClickListener(null);
    view7f091243 = null;
    view7f09123e.setOnClickListener(null);
    view7f09123e = null;
    view7f091247.setOnClickListener(null);
    view7f091247 = null;
    view7f091346.setOnClickListener(null);
    view7f091346 = null;
    view7f09069c.setOnClickListener(null);
    view7f09069c = null;
    view7f090f6d.setOnClickListener(null);
    view7f090f6d = null;
    view7f0905d4.setOnClickListener(null);
    view7f0905d4 = null;
    view7f0912fc.setOnClickListener(null);
    view7f0912fc = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
