/*
 * Connects CaseAttentionListActivity's annotated fields to the views in its layout and routes the
 * three "more" links to onMore. The constructor looks up each view by id and fails at once, with a
 * message naming the field, if a required view is missing or has the wrong type. unbind reverses
 * every assignment, so the activity holds no views afterwards.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class CaseAttentionListActivity_ViewBinding implements Unbinder {
  private CaseAttentionListActivity target;

  /**
   * These are kept so that unbind can detach the click listeners after the activity's own fields
   * are cleared.
   */
  private View tvMoreView;
  private View tvTianMoreView;
  private View tvMoreNoticeView;

  public CaseAttentionListActivity_ViewBinding(CaseAttentionListActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CaseAttentionListActivity_ViewBinding(final CaseAttentionListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap runs onMore only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tian_more, "field 'tvTianMore' and method 'onMore'");
    target.tvTianMore = Utils.castView(view, R.id.tv_tian_more, "field 'tvTianMore'", TextView.class);
    tvTianMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore(p0);
      }
    });
    target.rcTian = Utils.findRequiredViewAsType(source, R.id.rc_tian, "field 'rcTian'", RecyclerView.class);
    target.emptyViewTiAn = Utils.findRequiredViewAsType(source, R.id.empty_view_ti_an, "field 'emptyViewTiAn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_notice, "field 'tvMoreNotice' and method 'onMore'");
    target.tvMoreNotice = Utils.castView(view, R.id.tv_more_notice, "field 'tvMoreNotice'", TextView.class);
    tvMoreNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore(p0);
      }
    });
    target.rcNotice = Utils.findRequiredViewAsType(source, R.id.rc_notice, "field 'rcNotice'", RecyclerView.class);
    target.emptyViewNotice = Utils.findRequiredViewAsType(source, R.id.empty_view_notice, "field 'emptyViewNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaseAttentionListActivity target = this.target;
    // Calling unbind a second time is an error: the cleared target marks the bindings as already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.recycle = null;
    target.topview = null;
    target.emptyView = null;
    target.tvTianMore = null;
    target.rcTian = null;
    target.emptyViewTiAn = null;
    target.tvMoreNotice = null;
    target.rcNotice = null;
    target.emptyViewNotice = null;

    // Listeners are removed as well as dropped, since the views may outlive the binding and would
    // otherwise keep calling onMore on the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvTianMoreView.setOnClickListener(null);
    tvTianMoreView = null;
    tvMoreNoticeView.setOnClickListener(null);
    tvMoreNoticeView = null;
  }
}
