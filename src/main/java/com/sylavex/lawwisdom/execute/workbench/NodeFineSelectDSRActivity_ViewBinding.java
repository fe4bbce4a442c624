/*
 * Looks up the views of a NodeFineSelectDSRActivity screen by resource id, stores them in the
 * activity's fields, and sends clicks on three of them to the activity's onClick. The constructor
 * does all lookups at once. unbind later reverses this by nulling the activity fields and
 * detaching the listeners, and it may be called only once. ButterKnife's Utils throws if a
 * required id is absent or its view has the wrong class, so the layout must already be inflated
 * when binding starts.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NodeFineSelectDSRActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private NodeFineSelectDSRActivity target;

  /**
   * The clickable views are kept here because unbind must still reach them to detach their
   * listeners after the activity's own fields have been nulled.
   */
  private View cancelView;
  private View commitSelsetContactsView;
  private View tvZkView;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set; otherwise every required lookup fails.
   */
  public NodeFineSelectDSRActivity_ViewBinding(NodeFineSelectDSRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeFineSelectDSRActivity_ViewBinding(final NodeFineSelectDSRActivity target,
      View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewRightTextLayout.class);
    target.rvDsr = Utils.findRequiredViewAsType(source, R.id.rv_dsr, "field 'rvDsr'", RecyclerView.class);
    target.mRvQtdsr = Utils.findRequiredViewAsType(source, R.id.rv_qtdsr, "field 'mRvQtdsr'", RecyclerView.class);
    View view;
    // The view is fetched untyped first so that one instance serves both the typed field and the
    // listener; the description string is used only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it; ButterKnife's debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_selset_contacts, "field 'mCommitSelsetContacts' and method 'onClick'");
    target.mCommitSelsetContacts = Utils.castView(view, R.id.commit_selset_contacts, "field 'mCommitSelsetContacts'", TextView.class);
    commitSelsetContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'mTvBzxr'", TextView.class);
    target.mTvQtdsr = Utils.findRequiredViewAsType(source, R.id.tv_qtdsr, "field 'mTvQtdsr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zk, "field 'mTvZk' and method 'onClick'");
    target.mTvZk = Utils.castView(view, R.id.tv_zk, "field 'mTvZk'", TextView.class);
    tvZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageFanghui = Utils.findRequiredViewAsType(source, R.id.image_fanghui, "field 'mImageFanghui'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodeFineSelectDSRActivity target = this.target;
    // A second call throws rather than silently doing nothing.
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

    // Clearing each listener drops the anonymous class's reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitSelsetContactsView.setOnClickListener(null);
    commitSelsetContactsView = null;
    tvZkView.setOnClickListener(null);
    tvZkView = null;
  }
}
