/*
 * Assigns each of the reply screen's views to its field by id, so the activity can use them after
 * ButterKnife.bind. unbind reverses this and drops the activity reference. Every lookup is
 * required, so each field's id must exist in the layout with a matching view type.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.AddImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewLeaderMessageBoxReplyActivity_ViewBinding implements Unbinder {
  private NewLeaderMessageBoxReplyActivity target;

  /**
   * Used when only the activity is given. Views are searched under its window's decor view, which
   * covers all the content set by setContentView.
   */
  public NewLeaderMessageBoxReplyActivity_ViewBinding(NewLeaderMessageBoxReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewLeaderMessageBoxReplyActivity_ViewBinding(NewLeaderMessageBoxReplyActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type. A layout change that drops any of these ids therefore breaks binding at once.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHuifuContent = Utils.findRequiredViewAsType(source, R.id.tv_huifu_content, "field 'tvHuifuContent'", TextView.class);
    target.llHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.setReaded = Utils.findRequiredViewAsType(source, R.id.set_readed, "field 'setReaded'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.adiv = Utils.findRequiredViewAsType(source, R.id.adiv, "field 'adiv'", AddImageView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.etHuifu = Utils.findRequiredViewAsType(source, R.id.et_huifu, "field 'etHuifu'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing it, then nulls each view field so the activity
    // no longer holds its views. A second unbind throws because the target is already gone.
    NewLeaderMessageBoxReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvTag = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvHuifuContent = null;
    target.llHuifu = null;
    target.status = null;
    target.setReaded = null;
    target.reply = null;
    target.rlReply = null;
    target.adiv = null;
    target.tvReplyContent = null;
    target.tvReply = null;
    target.etHuifu = null;
  }
}
