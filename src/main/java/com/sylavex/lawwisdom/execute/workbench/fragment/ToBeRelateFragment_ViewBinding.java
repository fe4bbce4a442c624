/*
 * Binds ToBeRelateFragment's list, select-all row, delete button and empty label, and routes taps
 * on the select-all row and the delete button to the fragment's onViewClicked. Both clickable
 * views are kept in fields of their own so that unbind can take their listeners off; otherwise
 * those listeners would keep the fragment reachable from its views. Lookups are required, so
 * missing ids throw during construction.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ToBeRelateFragment_ViewBinding implements Unbinder {
  private ToBeRelateFragment target;

  private View llAllClickView;

  private View tvDeleteClickView;

  public ToBeRelateFragment_ViewBinding(ToBeRelateFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.ivToUploadAll = Utils.findRequiredViewAsType(source, R.id.iv_to_upload_all, "field 'ivToUploadAll'", ImageView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    // findRequiredView followed by castView is used here instead of one typed lookup because the
    // untyped view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllClickView = view;
    // Both listeners pass the tapped view through, so onViewClicked tells the two apart by view
    // id; the debouncing base class drops taps that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ToBeRelateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.ivToUploadAll = null;
    target.tvSelectAll = null;
    target.llAll = null;
    target.tvDelete = null;
    target.ll = null;
    target.emptyView = null;

    llAllClickView.setOnClickListener(null);
    llAllClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
  }
}
