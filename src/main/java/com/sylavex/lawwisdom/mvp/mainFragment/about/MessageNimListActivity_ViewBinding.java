/*
 * Fills MessageNimListActivity's topview from a root view and sets it back to null on unbind.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MessageNimListActivity_ViewBinding implements Unbinder {
  private MessageNimListActivity target;

  public MessageNimListActivity_ViewBinding(MessageNimListActivity target) {
    // The decor view covers the whole window, so topview is found wherever it sits in the layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNimListActivity_ViewBinding(MessageNimListActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    MessageNimListActivity target = this.target;
    // Unbinding twice throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
  }
}
