/*
 * Binds the views of AddTopContactsTeamActivity's layout onto the activity's fields and wires
 * three click handlers, then undoes both on unbind. The constructor looks up each id in a source
 * view, casts the view to the field's declared type and assigns it straight onto the target, so it
 * must run after the activity's content view is set. The three clickable views are also kept in
 * this class, so unbind can still detach their listeners after the target's fields are cleared.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddTopContactsTeamActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks bindings that were already
   * released.
   */
  private AddTopContactsTeamActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own llParent field is nulled
   * separately.
   */
  private View llParentClickView;

  private View cancelClickView;

  private View commitClickView;

  /**
   * Uses the window's decor view as the search root, so each id below may sit anywhere in the
   * activity's window.
   */
  public AddTopContactsTeamActivity_ViewBinding(AddTopContactsTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTopContactsTeamActivity_ViewBinding(final AddTopContactsTeamActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    // findRequiredView fails with a message naming the field and method when the id is absent, so
    // a layout missing llParent breaks binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // settled; this view calls the no-argument handler, while cancel and commit call the overload
    // that takes the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts' and method 'onViewClicked'");
    target.commitSelsetContacts = Utils.castView(view, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTopContactsTeamActivity target = this.target;
    // A second unbind throws here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.tvOnline = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;
    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.cancel = null;
    target.commitSelsetContacts = null;
    target.llBottomContacts = null;

    // The anonymous listeners capture the activity, so clearing them stops the views from keeping
    // it reachable.
    llParentClickView.setOnClickListener(null);
    llParentClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
