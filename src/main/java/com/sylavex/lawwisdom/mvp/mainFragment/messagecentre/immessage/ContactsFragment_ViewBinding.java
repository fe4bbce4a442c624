/*
 * Binds ContactsFragment's views onto the fragment's fields and wires four click handlers, then
 * clears both on unbind. There is no one-argument constructor, so the caller must pass the
 * fragment's inflated root as the source view. llParent calls the no-argument onViewClicked, the
 * common-contacts and group-chat rows share onViewClicked(View), and rlMyCourt calls rl_my_court.
 * The remaining fields, including the search-delete icon, are bound with no listener here.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;

public class ContactsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already released.
   */
  private ContactsFragment target;

  private View llParentClickView;

  private View rlCommonContactsClickView;

  private View rlGroupChatClickView;

  private View rlMyCourtClickView;

  /**
   * Each lookup is confined to source, so an id outside the fragment's own view tree is not found
   * and binding fails.
   */
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentClickView = view;
    // Debounced so a quick second tap is ignored; this row reaches the no-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_common_contacts, "field 'rlCommonContacts' and method 'onViewClicked'");
    target.rlCommonContacts = Utils.castView(view, R.id.rl_common_contacts, "field 'rlCommonContacts'", RelativeLayout.class);
    rlCommonContactsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows pass the clicked view, so the fragment's handler must switch on its id to tell
        // rl_common_contacts from rl_group_chat.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_chat, "field 'rlGroupChat' and method 'onViewClicked'");
    target.rlGroupChat = Utils.castView(view, R.id.rl_group_chat, "field 'rlGroupChat'", RelativeLayout.class);
    rlGroupChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num, "field 'tvCaseNum'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.ivMyNode = Utils.findRequiredViewAsType(source, R.id.iv_my_Node, "field 'ivMyNode'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_Name, "field 'tvMyName'", TextView.class);
    target.tvMyOnline = Utils.findRequiredViewAsType(source, R.id.tv_my_online, "field 'tvMyOnline'", TextView.class);
    // The description names the method rl_my_court, matching the call below, so a failed lookup
    // reports that handler.
    view = Utils.findRequiredView(source, R.id.rl_my_court, "field 'rlMyCourt' and method 'rl_my_court'");
    target.rlMyCourt = Utils.castView(view, R.id.rl_my_court, "field 'rlMyCourt'", RelativeLayout.class);
    rlMyCourtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_my_court();
      }
    });
    target.rvMy = Utils.findRequiredViewAsType(source, R.id.rv_my, "field 'rvMy'", RecyclerView.class);
    // Bound as a field only; any click handling for it must be set by the fragment itself.
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.searchView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;
    target.tvOnline = null;
    target.rvSearch = null;
    target.rlCommonContacts = null;
    target.rlGroupChat = null;
    target.emptyView = null;
    target.tvCaseNum = null;
    target.relTitle = null;
    target.ivMyNode = null;
    target.tvMyName = null;
    target.tvMyOnline = null;
    target.rlMyCourt = null;
    target.rvMy = null;
    target.searchDelete = null;

    // Only the four views given listeners are detached. The fragment's fields were already nulled
    // above, so these stored references are the only way left to reach them.
    llParentClickView.setOnClickListener(null);
    llParentClickView = null;
    rlCommonContactsClickView.setOnClickListener(null);
    rlCommonContactsClickView = null;
    rlGroupChatClickView.setOnClickListener(null);
    rlGroupChatClickView = null;
    rlMyCourtClickView.setOnClickListener(null);
    rlMyCourtClickView = null;
  }
}
