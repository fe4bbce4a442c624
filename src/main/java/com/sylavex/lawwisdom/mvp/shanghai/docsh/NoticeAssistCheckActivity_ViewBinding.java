/*
 * Finds the views with ids topview and rv_assist in a NoticeAssistCheckActivity's view tree and
 * assigns them to its fields of the same names; unbind sets both fields back to null.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NoticeAssistCheckActivity_ViewBinding implements Unbinder {
  private NoticeAssistCheckActivity target;

  @UiThread
  public NoticeAssistCheckActivity_ViewBinding(NoticeAssistCheckActivity target) {
    // Binding from the decor view requires setContentView to have run first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeAssistCheckActivity_ViewBinding(NoticeAssistCheckActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rv_assist = Utils.findRequiredViewAsType(source, R.id.rv_assist, "field 'rv_assist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAssistCheckActivity target = this.target;
    // Unbinding twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rv_assist = null;
  }
}
