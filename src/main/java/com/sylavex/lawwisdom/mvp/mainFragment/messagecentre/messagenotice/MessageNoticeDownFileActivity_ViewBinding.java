/*
 * Wires MessageNoticeDownFileActivity's views in the ButterKnife style: the constructor looks up
 * each required view by id under a root view and stores it in the activity's field, cast to the
 * declared type. The three clickable views also get a debouncing listener that forwards to
 * onLinePreview, onStartStop or onStartDownLoad. The binding keeps those three views so unbind can
 * detach their listeners and null every field. unbind may run once; a second call throws.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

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

public class MessageNoticeDownFileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as spent.
   */
  private MessageNoticeDownFileActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tvOnlinePreviewView;
  private View ivStartView;
  private View llStartDownloadView;

  public MessageNoticeDownFileActivity_ViewBinding(MessageNoticeDownFileActivity target) {
    // With only the activity given, its window's decor view serves as the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeDownFileActivity_ViewBinding(final MessageNoticeDownFileActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or of
    // another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewRightTextLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // findRequiredView and castView are split here because the same view needs both a field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_online_preview, "field 'tvOnlinePreview' and method 'onLinePreview'");
    target.tvOnlinePreview = Utils.castView(view, R.id.tv_online_preview, "field 'tvOnlinePreview'", TextView.class);
    tvOnlinePreviewView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinePreview();
      }
    });
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.tvStartDownload = Utils.findRequiredViewAsType(source, R.id.tv_start_download, "field 'tvStartDownload'", TextView.class);
    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivAttachment'", ImageView.class);
    target.tvDownSize = Utils.findRequiredViewAsType(source, R.id.tv_down_size, "field 'tvDownSize'", TextView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvTotalSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onStartStop'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartStop();
      }
    });
    target.tvYidownload = Utils.findRequiredViewAsType(source, R.id.tv_yidownload, "field 'tvYidownload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_download, "field 'llStartDownload' and method 'onStartDownLoad'");
    target.llStartDownload = Utils.castView(view, R.id.ll_start_download, "field 'llStartDownload'", LinearLayout.class);
    llStartDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDownLoad();
      }
    });
  }

  @Override
  public void unbind() {
    MessageNoticeDownFileActivity target = this.target;
    // Nulling target right after this check is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvYidownload = null;
    target.llStartDownload = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous classes after unbinding.
    tvOnlinePreviewView.setOnClickListener(null);
    tvOnlinePreviewView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    llStartDownloadView.setOnClickListener(null);
    llStartDownloadView = null;
  }
}
