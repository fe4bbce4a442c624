/*
 * Connects the collection screen's top bar, tab strip and fragment frame to its fields by id, and
 * clears all three on unbind. findRequiredViewAsType throws if a view is missing or is of another
 * type, so the layout must contain each id.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MyNewCollectionActivity_ViewBinding implements Unbinder {
  private MyNewCollectionActivity target;

  public MyNewCollectionActivity_ViewBinding(MyNewCollectionActivity target) {
    // Looks the views up in the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public MyNewCollectionActivity_ViewBinding(MyNewCollectionActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyNewCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call hit the exception above.
    this.target = null;

    target.topview = null;
    target.tablayout = null;
    target.fl = null;
  }
}
