/*
 * Connects NPCDownFileActivity's view fields to the views in its layout by resource id and hooks
 * three clicks to its handlers: preview, start download and the start/stop toggle. The click
 * listeners ignore rapid repeat clicks. unbind clears every field and listener reference so the
 * activity can be released.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NPCDownFileActivity_ViewBinding implements Unbinder {
  private NPCDownFileActivity target;

  /**
   * Keeps a reference to each clicked view so that unbind can detach its listener after the
   * activity's fields are nulled.
   */
  private View viewTvOnlinePreview;

  private View viewTvStartDownload;

  private View viewIvStart;

  public NPCDownFileActivity_ViewBinding(NPCDownFileActivity target) {
    // Binding against the activity's window decor view lets every id in the content layout be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NPCDownFileActivity_ViewBinding(final NPCDownFileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // string is the field name used in that error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewRightTextLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    View view;
    // A view that carries both a field and a handler is looked up once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_online_preview, "field 'tvOnlinePreview' and method 'onLinePreview'");
    target.tvOnlinePreview = Utils.castView(view, R.id.tv_online_preview, "field 'tvOnlinePreview'", TextView.class);
    viewTvOnlinePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinePreview();
      }
    });
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_download, "field 'tvStartDownload' and method 'onStartDownLoad'");
    target.tvStartDownload = Utils.castView(view, R.id.tv_start_download, "field 'tvStartDownload'", TextView.class);
    viewTvStartDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDownLoad();
      }
    });
    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivAttachment'", ImageView.class);
    target.tvDownSize = Utils.findRequiredViewAsType(source, R.id.tv_down_size, "field 'tvDownSize'", TextView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvTotalSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onStartStop'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    viewIvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartStop();
      }
    });
  }

  @Override
  public void unbind() {
    NPCDownFileActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the clear runs once and any later call fails at the
    // check above.
    this.target = null;

    target.topView = null;
    target.tvTitle = null;
    target.tvSize = null;
    target.tvOnlinePreview = null;
    target.llTotal = null;
    target.progressBarH = null;
    target.llProgress = null;
    target.tvStartDownload = null;
    target.ivAttachment = null;
    target.tvDownSize = null;
    target.tvTotalSize = null;
    target.ivStart = null;

    // The listeners hold the activity through their closures. Removing them breaks that link.
    viewTvOnlinePreview.setOnClickListener(null);
    viewTvOnlinePreview = null;
    viewTvStartDownload.setOnClickListener(null);
    viewTvStartDownload = null;
    viewIvStart.setOnClickListener(null);
    viewIvStart = null;
  }
}
