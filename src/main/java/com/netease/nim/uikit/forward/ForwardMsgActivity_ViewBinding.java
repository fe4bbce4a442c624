/*
 * Binds the views of a ForwardMsgActivity layout to the activity's fields and routes clicks on
 * four views to the activity's onViewClicked methods, then undoes both in unbind. The constructor
 * looks up each required id under a root view and casts it to the field's type. It also keeps the
 * four clickable views in its own fields so their listeners can be removed later. Build it on the
 * UI thread once the content view exists, since a missing id or wrong view type throws. unbind may
 * run only once.
 */
package com.netease.nim.uikit.forward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ForwardMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private ForwardMsgActivity target;

  /**
   * These hold the clickable views separately from the activity fields, so unbind can still reach
   * them after the activity's references are nulled.
   */
  private View rlLateChatView;
  private View rlMailListView;
  private View rlGroupsView;
  private View llParentView;

  @UiThread
  public ForwardMsgActivity_ViewBinding(ForwardMsgActivity target) {
    // The window's decor view is used as the root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardMsgActivity_ViewBinding(final ForwardMsgActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ivLateChat = Utils.findRequiredViewAsType(source, R.id.iv_late_chat, "field 'ivLateChat'", ImageView.class);
    View view;
    // The description string names both the field and the click method; it appears in the
    // exception message if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_late_chat, "field 'rlLateChat' and method 'onViewClicked'");
    target.rlLateChat = Utils.castView(view, R.id.rl_late_chat, "field 'rlLateChat'", RelativeLayout.class);
    rlLateChatView = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled,
    // which keeps double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three row listeners pass the clicked view, so the activity tells them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivMailList = Utils.findRequiredViewAsType(source, R.id.iv_mail_list, "field 'ivMailList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mail_list, "field 'rlMailList' and method 'onViewClicked'");
    target.rlMailList = Utils.castView(view, R.id.rl_mail_list, "field 'rlMailList'", RelativeLayout.class);
    rlMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGroups = Utils.findRequiredViewAsType(source, R.id.iv_groups, "field 'ivGroups'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_groups, "field 'rlGroups' and method 'onViewClicked'");
    target.rlGroups = Utils.castView(view, R.id.rl_groups, "field 'rlGroups'", RelativeLayout.class);
    rlGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.forward_business_list, "field 'mListView'", ListView.class);
    target.forwardGroupsListView = Utils.findRequiredViewAsType(source, R.id.forward_groups, "field 'forwardGroupsListView'", ListView.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the rows above, llParent calls the no-argument onViewClicked overload, so no view
        // is passed.
        target.onViewClicked();
      }
    });
    // The rest are plain field bindings with no listeners attached.
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.sclAll = Utils.findRequiredViewAsType(source, R.id.scl_all, "field 'sclAll'", ScrollView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.commitSelsetContacts = Utils.findRequiredViewAsType(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardMsgActivity target = this.target;
    // A second unbind call fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.topView = null;
    target.ivLateChat = null;
    target.rlLateChat = null;
    target.ivMailList = null;
    target.rlMailList = null;
    target.ivGroups = null;
    target.rlGroups = null;
    target.mListView = null;
    target.forwardGroupsListView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.tvOnline = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;
    target.sclAll = null;
    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.cancel = null;
    target.commitSelsetContacts = null;
    target.llBottomContacts = null;

    // Listeners are removed through the saved views, since the activity fields pointing at them
    // are already null.
    rlLateChatView.setOnClickListener(null);
    rlLateChatView = null;
    rlMailListView.setOnClickListener(null);
    rlMailListView = null;
    rlGroupsView.setOnClickListener(null);
    rlGroupsView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}
