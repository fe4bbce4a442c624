/*
 * Connects NewsDetailsActivity's view fields to the views in its layout and sends clicks on four
 * of them to the activity's onViewClicked. The constructor looks up each view by id under a root
 * view, assigns it to the matching activity field, and keeps its own reference to each clickable
 * view. unbind reverses this by nulling the activity fields and removing the listeners. The
 * binding must be built before the fields are used, and unbind may run only once.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.tencent.smtt.sdk.WebView;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second call is
   * detected.
   */
  private NewsDetailsActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's own field has been cleared.
   */
  private View transpondNumberView;

  private View writeView;

  private View writeLeaveMessageView;

  private View cancelView;

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent under
    // source or the view has a different type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topview'", TopViewLayout.class);
    target.wvNewsContent = Utils.findRequiredViewAsType(source, R.id.wv_news_content, "field 'wvNewsContent'", WebView.class);
    target.tvNewsReadsNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_reads_number, "field 'tvNewsReadsNumber'", TextView.class);
    target.tvNewsLikes = Utils.findRequiredViewAsType(source, R.id.tv_news_likes, "field 'tvNewsLikes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_news_transpond_number, "field 'tvNewsTranspondNumber' and method 'onViewClicked'");
    target.tvNewsTranspondNumber = Utils.castView(view, R.id.tv_news_transpond_number, "field 'tvNewsTranspondNumber'", TextView.class);
    transpondNumberView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once. Passing the clicked view lets the activity tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNewsCollect = Utils.findRequiredViewAsType(source, R.id.tv_news_collect, "field 'tvNewsCollect'", TextView.class);
    target.llCentet = Utils.findRequiredViewAsType(source, R.id.ll_centet, "field 'llCentet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_write, "field 'tvWrite' and method 'onViewClicked'");
    target.tvWrite = Utils.castView(view, R.id.tv_write, "field 'tvWrite'", TextView.class);
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.rv_leave_message, "field 'rvLeaveMessage'", RecyclerView.class);
    target.etWriteLeaveMesage = Utils.findRequiredViewAsType(source, R.id.et_write_leave_mesage, "field 'etWriteLeaveMesage'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_write_leava_message, "field 'ivWriteLeavaMessage' and method 'onViewClicked'");
    target.ivWriteLeavaMessage = Utils.castView(view, R.id.iv_write_leava_message, "field 'ivWriteLeavaMessage'", TextView.class);
    writeLeaveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLeaveMessage = Utils.findRequiredViewAsType(source, R.id.rl_leave_message, "field 'rlLeaveMessage'", RelativeLayout.class);
    target.nsvNews = Utils.findRequiredViewAsType(source, R.id.nsv_news, "field 'nsvNews'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once; a null target means unbind has
    // already run.
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.wvNewsContent = null;
    target.tvNewsReadsNumber = null;
    target.tvNewsLikes = null;
    target.tvNewsTranspondNumber = null;
    target.tvNewsCollect = null;
    target.llCentet = null;
    target.tvWrite = null;
    target.rvLeaveMessage = null;
    target.etWriteLeaveMesage = null;
    target.tvSend = null;
    target.ivWriteLeavaMessage = null;
    target.ivCancel = null;
    target.rlLeaveMessage = null;
    target.nsvNews = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    transpondNumberView.setOnClickListener(null);
    transpondNumberView = null;
    writeView.setOnClickListener(null);
    writeView = null;
    writeLeaveMessageView.setOnClickListener(null);
    writeLeaveMessageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
