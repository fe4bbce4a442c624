/*
 * Binds NodeCollectSelectDSRActivity's view fields and click handling to the views under a root
 * view, and undoes that binding in unbind. The constructor looks up each required view by ID,
 * casts it to the field's type and stores it in the activity. Four of these views also get a
 * debouncing click listener that forwards to the activity's onClick, and each of those four views
 * is also kept here. unbind clears this object's target first, then nulls every bound field on the
 * activity and removes the four listeners through the views kept here.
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

public class NodeCollectSelectDSRActivity_ViewBinding implements Unbinder {
  private NodeCollectSelectDSRActivity target;

  /**
   * Each of these four views is kept so unbind can remove its click listener after the activity's
   * own field has been nulled.
   */
  private View cancelClickView;

  private View commitClickView;

  private View fanghuiClickView;

  private View llZkClickView;

  public NodeCollectSelectDSRActivity_ViewBinding(NodeCollectSelectDSRActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this constructor runs, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public NodeCollectSelectDSRActivity_ViewBinding(final NodeCollectSelectDSRActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the ID is missing or the view has a different
    // type, so binding fails at once rather than leaving a null field.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewRightTextLayout.class);
    target.rvDsr = Utils.findRequiredViewAsType(source, R.id.rv_dsr, "field 'rvDsr'", RecyclerView.class);
    target.mRvQtdsr = Utils.findRequiredViewAsType(source, R.id.rv_qtdsr, "field 'mRvQtdsr'", RecyclerView.class);
    // One lookup serves both the field and the listener; the description string names both so a
    // lookup error points at each use.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelClickView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks and passes the accepted click
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the activity has to tell the views apart by
        // the clicked view's ID.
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
    NodeCollectSelectDSRActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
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

    // The listeners hold a reference to the activity, so they are detached through the saved views
    // to release it.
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
