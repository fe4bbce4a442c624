/*
 * Binds MyAssistActivity's views: the constructor finds each required view by id, casts it into
 * the activity's field and routes clicks on the add image to add_assist through a debouncing
 * listener. unbind reverses this once, nulling the fields and detaching the listener.
 */
package com.sylavex.lawwisdom.mvp.command.myassist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MyAssistActivity_ViewBinding implements Unbinder {
  private MyAssistActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View addAssistView;

  @UiThread
  public MyAssistActivity_ViewBinding(MyAssistActivity target) {
    // Searches the window's decor view, so setContentView must already have run for the required
    // views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAssistActivity_ViewBinding(final MyAssistActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabs'", PagerSlidingTabStrip2.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_assist, "field 'ivAddAssist' and method 'add_assist'");
    target.ivAddAssist = Utils.castView(view, R.id.iv_add_assist, "field 'ivAddAssist'", ImageView.class);
    addAssistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_assist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssistActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mTabs = null;
    target.mViewpager = null;
    target.ivAddAssist = null;

    addAssistView.setOnClickListener(null);
    addAssistView = null;
  }
}
