/*
 * Binds NodeCollectSelectDSRMoreActivity's view fields and click handling to the views under a
 * root view, and later releases them. Each required view is found by ID, cast to its field type
 * and assigned to the activity. Four clickable views get a debouncing listener that forwards to
 * the activity's onClick, and those views are also stored in private fields. unbind nulls the
 * target reference first, so a repeated call throws. It then clears all bound fields and detaches
 * the four listeners.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NodeCollectSelectDSRMoreActivity_ViewBinding implements Unbinder {
  private NodeCollectSelectDSRMoreActivity target;

  /**
   * These four views are stored so their click listeners can be removed in unbind after the
   * activity fields are cleared.
   */
  private View cancelClickView;

  private View commitClickView;

  private View fanghuiClickView;

  private View llZkClickView;

  public NodeCollectSelectDSRMoreActivity_ViewBinding(NodeCollectSelectDSRMoreActivity target) {
    // The decor view is used as the root, so this must run after the activity's layout is set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public NodeCollectSelectDSRMoreActivity_ViewBinding(final NodeCollectSelectDSRMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing ID or a wrong view type makes Butter Knife throw here instead of leaving the field
    // null.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewRightTextLayout.class);
    target.rvDsr = Utils.findRequiredViewAsType(source, R.id.rv_dsr, "field 'rvDsr'", RecyclerView.class);
    target.mRvQtdsr = Utils.findRequiredViewAsType(source, R.id.rv_qtdsr, "field 'mRvQtdsr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    // The view found above is cast into the field and also gets the listener; the message names
    // both uses for a clear error.
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelClickView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks and passes the click it accepts
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick, so that method must branch on the view's ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_selset_contacts, "field 'mCommitSelsetContacts' and method 'onClick'");
    target.mCommitSelsetContacts = Utils.castView(view, R.id.commit_selset_contacts, "field 'mCommitSelsetContacts'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'mTvBzxr'", TextView.class);
    target.mTvQtdsr = Utils.findRequiredViewAsType(source, R.id.tv_qtdsr, "field 'mTvQtdsr'", TextView.class);
    target.mTvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'mTvZk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_fanghui, "field 'mImageFanghui' and method 'onClick'");
    target.mImageFanghui = Utils.castView(view, R.id.image_fanghui, "field 'mImageFanghui'", ImageView.class);
    fanghuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zk, "field 'mLlZk' and method 'onClick'");
    target.mLlZk = Utils.castView(view, R.id.ll_zk, "field 'mLlZk'", LinearLayout.class);
    llZkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NodeCollectSelectDSRMoreActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rvDsr = null;
    target.mRvQtdsr = null;
    target.mCancel = null;
    target.mCommitSelsetContacts = null;
    target.mTvBzxr = null;
    target.mTvQtdsr = null;
    target.mTvZk = null;
    target.mImageFanghui = null;
    target.mLlZk = null;

    // The anonymous listeners capture the activity, so removing them through the saved views drops
    // that reference.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    fanghuiClickView.setOnClickListener(null);
    fanghuiClickView = null;
    llZkClickView.setOnClickListener(null);
    llZkClickView = null;
  }
}
