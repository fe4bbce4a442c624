/*
 * Binds the file-list screen's views for ButterKnife. The constructor looks up five views by id
 * and stores them in the activity's fields. It also hooks the select-all and upload rows to the
 * activity's ll_allselect and ll_upload methods through debouncing click listeners. unbind
 * reverses this once: it nulls the activity's fields and detaches both listeners, so the views no
 * longer call into the activity.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LocaleMediaFileListActivity_ViewBinding implements Unbinder {
  private LocaleMediaFileListActivity target;

  private View view7f090282;

  private View view7f0902e3;

  public LocaleMediaFileListActivity_ViewBinding(LocaleMediaFileListActivity target) {
    // The one-argument form searches the activity's whole window decor view, so each id must exist
    // in the content that was set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LocaleMediaFileListActivity_ViewBinding(LocaleMediaFileListActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mTVSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTVSelectAll'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.chooseUpload = Utils.findRequiredViewAsType(source, R.id.choose_upload, "field 'chooseUpload'", TextView.class);
    // The two clickable rows are kept in fields only so that unbind can later remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_allselect, "method 'll_allselect'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_allselect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'll_upload'");
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_upload();
      }
    });
  }

  @Override
  public void unbind() {
    LocaleMediaFileListActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.listview = null;
    target.mTVSelectAll = null;
    target.empty_view = null;
    target.chooseUpload = null;

    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
  }
}
