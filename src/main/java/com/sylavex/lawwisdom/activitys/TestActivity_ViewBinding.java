/*
 * Binds TestActivity's views by id and routes each clickable one to target.onViewClicked through a
 * debouncing listener. The four text views are stored both as activity fields and as local
 * references. The three layout rows and termHuishangNumber are handled differently: the rows get
 * only a click listener, and termHuishangNumber is only stored as a field. unbind clears the
 * fields, detaches every listener and drops the references, so it may run only once after
 * construction.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * These references are kept so that unbind can remove the click listeners; the activity fields
   * alone do not include the three layout rows.
   */
  private View textView8View;
  private View textView9View;
  private View cahngeUserView;
  private View loginOutView;
  private View llMainHuishangView;
  private View llYuqingView;
  private View llPeixunView;

  public TestActivity_ViewBinding(TestActivity target) {
    // Searches the activity's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.textView8, "field 'textView8' and method 'onViewClicked'");
    target.textView8 = Utils.castView(view, R.id.textView8, "field 'textView8'", TextView.class);
    textView8View = view;
    // All seven listeners call the same onViewClicked, which has to tell the views apart by the
    // clicked view; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView9, "field 'textView9' and method 'onViewClicked'");
    target.textView9 = Utils.castView(view, R.id.textView9, "field 'textView9'", TextView.class);
    textView9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cahnge_user, "field 'cahngeUser' and method 'onViewClicked'");
    target.cahngeUser = Utils.castView(view, R.id.cahnge_user, "field 'cahngeUser'", TextView.class);
    cahngeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a field only, with no click handling.
    target.termHuishangNumber = Utils.findRequiredViewAsType(source, R.id.term_huishang_number, "field 'termHuishangNumber'", TextView.class);
    // These rows have click handling but no field in the activity, so only this class keeps a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.ll_main_huishang, "method 'onViewClicked'");
    llMainHuishangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuqing, "method 'onViewClicked'");
    llYuqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peixun, "method 'onViewClicked'");
    llPeixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView8 = null;
    target.textView9 = null;
    target.cahngeUser = null;
    target.loginOut = null;
    target.termHuishangNumber = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    textView8View.setOnClickListener(null);
    textView8View = null;
    textView9View.setOnClickListener(null);
    textView9View = null;
    cahngeUserView.setOnClickListener(null);
    cahngeUserView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    llMainHuishangView.setOnClickListener(null);
    llMainHuishangView = null;
    llYuqingView.setOnClickListener(null);
    llYuqingView = null;
    llPeixunView.setOnClickListener(null);
    llPeixunView = null;
  }
}
