/*
 * Wires the AddContactsExchangeAreActivity screen to its layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields, and attaches debounced
 * click listeners to the llParent row and the commit button. The views carrying those listeners
 * are kept in fields so that unbind can detach them. unbind then nulls every bound field and
 * listener reference, and it may run only once per binding.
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

public class AddContactsExchangeAreActivity_ViewBinding implements Unbinder {
  private AddContactsExchangeAreActivity target;

  private View llParentViewRef;
  private View commitSelsetContactsViewRef;

  public AddContactsExchangeAreActivity_ViewBinding(AddContactsExchangeAreActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddContactsExchangeAreActivity_ViewBinding(final AddContactsExchangeAreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent
    // from the layout or the view has the wrong type, so a layout edit that drops one of these ids
    // fails here.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentViewRef = view;
    // Clicks on the parent row call the no-argument onViewClicked, while the commit button below
    // calls the overload that receives the clicked view.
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
    view = Utils.findRequiredView(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts' and method 'onViewClicked'");
    target.commitSelsetContacts = Utils.castView(view, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
    commitSelsetContactsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    target.tvSelectTotal = Utils.findRequiredViewAsType(source, R.id.tv_select_total, "field 'tvSelectTotal'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddContactsExchangeAreActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching the
    // activity again.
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
    target.commitSelsetContacts = null;
    target.llSearchView = null;
    target.tvSelectTotal = null;
    target.tvName = null;

    // Removing the listeners means these views no longer hold handlers that reference the
    // activity.
    llParentViewRef.setOnClickListener(null);
    llParentViewRef = null;
    commitSelsetContactsViewRef.setOnClickListener(null);
    commitSelsetContactsViewRef = null;
  }
}
