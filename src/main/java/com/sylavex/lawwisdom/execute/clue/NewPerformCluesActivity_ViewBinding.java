/*
 * Fills the annotated view fields of NewPerformCluesActivity from a view tree and routes clicks on
 * the three tab layouts to its onClicked method; unbind reverses both. The three clickable views
 * are also kept in fields of this class, because unbind nulls the activity's fields first and
 * still needs them to remove the click listeners. A missing id or a wrong view type makes the
 * constructor throw through Utils, and a second unbind throws IllegalStateException.
 */
package com.sylavex.lawwisdom.execute.clue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

/**
 * Provides unbinding support for NewPerformCluesActivity.
 */
public class NewPerformCluesActivity_ViewBinding implements Unbinder {
  private NewPerformCluesActivity target;

  private View llWaitView;
  private View llHechazhongView;
  private View llYihechaView;

  public NewPerformCluesActivity_ViewBinding(NewPerformCluesActivity target) {
    // Delegates to the two-argument form with the whole window as the search root, so it must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewPerformCluesActivity_ViewBinding(final NewPerformCluesActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvWaitNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_num, "field 'tvWaitNum'", TextView.class);
    // findRequiredView and castView are used separately because the raw view is also needed for
    // the listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_wait, "field 'llWait' and method 'onClicked'");
    target.llWait = Utils.castView(view, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    llWaitView = view;
    // DebouncingOnClickListener ignores clicks that follow one another before it re-enables, so a
    // rapid double tap on a tab reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.tvHechazhongNum = Utils.findRequiredViewAsType(source, R.id.tv_hechazhong_num, "field 'tvHechazhongNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hechazhong, "field 'llHechazhong' and method 'onClicked'");
    target.llHechazhong = Utils.castView(view, R.id.ll_hechazhong, "field 'llHechazhong'", LinearLayout.class);
    llHechazhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.tvYihechaNum = Utils.findRequiredViewAsType(source, R.id.tv_yihecha_num, "field 'tvYihechaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yihecha, "field 'llYihecha' and method 'onClicked'");
    target.llYihecha = Utils.castView(view, R.id.ll_yihecha, "field 'llYihecha'", LinearLayout.class);
    llYihechaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewPerformCluesActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.vpContent = null;
    target.tvWaitNum = null;
    target.llWait = null;
    target.tvHechazhongNum = null;
    target.llHechazhong = null;
    target.tvYihechaNum = null;
    target.llYihecha = null;
    target.searchView = null;
    target.searchDelete = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners once the binding is cleared.
    llWaitView.setOnClickListener(null);
    llWaitView = null;
    llHechazhongView.setOnClickListener(null);
    llHechazhongView = null;
    llYihechaView.setOnClickListener(null);
    llYihechaView = null;
  }
}
