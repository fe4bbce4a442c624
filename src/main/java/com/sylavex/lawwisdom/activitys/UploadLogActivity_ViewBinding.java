/*
 * Looks up the activity's views by id and assigns them to its fields, throwing with the field name
 * when a required view is absent. tv_save is wired to saveLog and ll_add_img to onViewClicked
 * through debouncing listeners. unbind reverses this by nulling each field and detaching both
 * listeners.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class UploadLogActivity_ViewBinding implements Unbinder {
  private UploadLogActivity target;

  private View tvSaveView;
  private View llAddImgView;

  /**
   * Binds against the window's decor view, so it must run after setContentView for the layout's
   * ids to be found.
   */
  public UploadLogActivity_ViewBinding(UploadLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadLogActivity_ViewBinding(final UploadLogActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'saveLog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The clickable views are kept so unbind can detach their listeners.
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLog();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.etLogMsg = Utils.findRequiredViewAsType(source, R.id.et_log_msg, "field 'etLogMsg'", EditText.class);
    target.tvCourtName = Utils.findRequiredViewAsType(source, R.id.tv_court_name, "field 'tvCourtName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_img, "method 'onViewClicked'");
    llAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadLogActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvSave = null;
    target.rcvImg = null;
    target.etLogMsg = null;
    target.tvCourtName = null;
    target.tvTime = null;
    target.tvUser = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llAddImgView.setOnClickListener(null);
    llAddImgView = null;
  }
}
