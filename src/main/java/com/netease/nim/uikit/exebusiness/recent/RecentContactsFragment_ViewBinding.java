/*
 * Connects a RecentContactsFragment to its layout. The constructor looks up each view by id in the
 * given source and stores it in the matching fragment field, and unbind clears those same fields
 * again. Two parallel groups of views are wired: a plain conversation entry, and a system entry
 * with the same parts. The top bar and the messages list layout are wired as well. Construction
 * must come before unbind, and unbind can succeed only once.
 */
package com.netease.nim.uikit.exebusiness.recent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class RecentContactsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. Unbind sets it to null, which marks the bindings as cleared.
   */
  private RecentContactsFragment target;

  public RecentContactsFragment_ViewBinding(RecentContactsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes
    // findRequiredViewAsType throw, and the quoted field name appears in the error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.msgItemHeadIcon = Utils.findRequiredViewAsType(source, R.id.msg_item_head_icon, "field 'msgItemHeadIcon'", ImageView.class);
    target.newMsgNumber = Utils.findRequiredViewAsType(source, R.id.new_msg_number, "field 'newMsgNumber'", TextView.class);
    target.msgItemLl = Utils.findRequiredViewAsType(source, R.id.msg_item_ll, "field 'msgItemLl'", RelativeLayout.class);
    target.convItemName = Utils.findRequiredViewAsType(source, R.id.conv_item_name, "field 'convItemName'", TextView.class);
    target.msgItemDate = Utils.findRequiredViewAsType(source, R.id.msg_item_date, "field 'msgItemDate'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.msgItemContent = Utils.findRequiredViewAsType(source, R.id.msg_item_content, "field 'msgItemContent'", TextView.class);
    target.sllMain = Utils.findRequiredViewAsType(source, R.id.sll_main, "field 'sllMain'", LinearLayout.class);
    // The system entry views mirror the entry above, under ids prefixed with system.
    target.systemMsgItemHeadIcon = Utils.findRequiredViewAsType(source, R.id.system_msg_item_head_icon, "field 'systemMsgItemHeadIcon'", ImageView.class);
    target.systemNewMsgNumber = Utils.findRequiredViewAsType(source, R.id.system_new_msg_number, "field 'systemNewMsgNumber'", TextView.class);
    target.systemMsgItemLl = Utils.findRequiredViewAsType(source, R.id.system_msg_item_ll, "field 'systemMsgItemLl'", RelativeLayout.class);
    target.systemConvItemName = Utils.findRequiredViewAsType(source, R.id.system_conv_item_name, "field 'systemConvItemName'", TextView.class);
    target.systemMsgItemDate = Utils.findRequiredViewAsType(source, R.id.system_msg_item_date, "field 'systemMsgItemDate'", TextView.class);
    target.systemTitleLayout = Utils.findRequiredViewAsType(source, R.id.system_title_layout, "field 'systemTitleLayout'", LinearLayout.class);
    target.systemMsgItemContent = Utils.findRequiredViewAsType(source, R.id.system_msg_item_content, "field 'systemMsgItemContent'", TextView.class);
    target.systemSllMain = Utils.findRequiredViewAsType(source, R.id.system_sll_main, "field 'systemSllMain'", LinearLayout.class);
    target.messagesListLayout = Utils.findRequiredViewAsType(source, R.id.messages_list_layout, "field 'messagesListLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecentContactsFragment target = this.target;
    // A second unbind finds target null and throws, so the fields are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the fragment.
    this.target = null;

    // Nulling each field leaves the fragment with no references to these views after unbinding.
    target.topview = null;
    target.msgItemHeadIcon = null;
    target.newMsgNumber = null;
    target.msgItemLl = null;
    target.convItemName = null;
    target.msgItemDate = null;
    target.titleLayout = null;
    target.msgItemContent = null;
    target.sllMain = null;
    target.systemMsgItemHeadIcon = null;
    target.systemNewMsgNumber = null;
    target.systemMsgItemLl = null;
    target.systemConvItemName = null;
    target.systemMsgItemDate = null;
    target.systemTitleLayout = null;
    target.systemMsgItemContent = null;
    target.systemSllMain = null;
    target.messagesListLayout = null;
  }
}
