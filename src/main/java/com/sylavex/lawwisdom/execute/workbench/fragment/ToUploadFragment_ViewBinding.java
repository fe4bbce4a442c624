/*
 * Wires a ToUploadFragment to its inflated layout: the constructor fills the fragment's seven view
 * fields from the source view and routes clicks on llAll and tvDelete to the fragment's
 * onViewClicked, and unbind undoes both. Every lookup is required, so a layout missing any of
 * these ids fails during construction with the quoted field description. The two clickable views
 * are kept in fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ToUploadFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ToUploadFragment target;

  private View llAllClickView;

  private View tvDeleteClickView;

  @UiThread
  public ToUploadFragment_ViewBinding(final ToUploadFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.ivToUploadAll = Utils.findRequiredViewAsType(source, R.id.iv_to_upload_all, "field 'ivToUploadAll'", ImageView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // Kept so unbind can still remove the listener after the fragment's own field is nulled.
    llAllClickView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Uses the same onViewClicked handler as llAll, which receives tvDelete as clickedView.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToUploadFragment target = this.target;
    // A second unbind call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.ivToUploadAll = null;
    target.tvSelectAll = null;
    target.llAll = null;
    target.tvDelete = null;
    target.ll = null;
    target.emptyView = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    llAllClickView.setOnClickListener(null);
    llAllClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
  }
}
