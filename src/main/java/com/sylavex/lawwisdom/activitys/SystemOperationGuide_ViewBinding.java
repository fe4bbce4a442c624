/*
 * Binds the guide screen's six views into the activity's fields and routes clicks on the two
 * "more" views to one handler, which tells them apart by view id. The constructor must run after
 * the content view is set, since every id is required. unbind clears the fields and detaches both
 * listeners, and it throws if called a second time.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SystemOperationGuide_ViewBinding implements Unbinder {
  private SystemOperationGuide target;

  /**
   * Held only so that unbind can detach the listener; the activity keeps no field for either
   * clickable view.
   */
  private View tvMoreView;

  private View tvMore1View;

  @UiThread
  public SystemOperationGuide_ViewBinding(SystemOperationGuide target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemOperationGuide_ViewBinding(final SystemOperationGuide target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // The view is found but not cast, because it is used only as a click source.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more1, "method 'onViewClicked'");
    tvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemOperationGuide target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.etSearch = null;
    target.rvFileList = null;
    target.rvVideoList = null;
    target.llFile = null;
    target.llVideo = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
  }
}
