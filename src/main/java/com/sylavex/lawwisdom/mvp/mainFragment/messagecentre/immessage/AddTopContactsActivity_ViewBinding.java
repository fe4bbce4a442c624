/*
 * Connects AddTopContactsActivity to its layout views. The constructor finds and casts each
 * required view into the activity's fields, then installs debounced click handlers on the parent
 * row, the cancel text and the commit text. It keeps those three views for later cleanup. unbind
 * reverses this once, nulling every field and removing the three listeners; calling it again
 * throws.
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

public class AddTopContactsActivity_ViewBinding implements Unbinder {
  private AddTopContactsActivity target;

  private View llParentViewRef;
  private View cancelViewRef;
  private View commitSelsetContactsViewRef;

  public AddTopContactsActivity_ViewBinding(AddTopContactsActivity target) {
    // The decor view is the search root, so all ids are looked up across the activity's whole
    // window once its content is in place.
    this(target, target.getWindow().getDecorView());
  }

  public AddTopContactsActivity_ViewBinding(final AddTopContactsActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes these lookups throw an IllegalStateException that
    // names the field, so the layout must keep every id used here.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentViewRef = view;
    // The parent row goes to onViewClicked() with no argument; of the three handlers, it is the
    // only one that does not pass the view.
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
    cancelViewRef = view;
    // Cancel and commit share onViewClicked(View), so that method must tell them apart from the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts' and method 'onViewClicked'");
    target.commitSelsetContacts = Utils.castView(view, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
    commitSelsetContactsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTopContactsActivity target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException rather than a
    // second cleanup pass.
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
    target.searchDelete = null;

    // These references were stored in the constructor for exactly these listeners; clearing them
    // stops the views pointing at handlers that hold the activity.
    llParentViewRef.setOnClickListener(null);
    llParentViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
    commitSelsetContactsViewRef.setOnClickListener(null);
    commitSelsetContactsViewRef = null;
  }
}
