/*
 * Binds NimDeleteTeamMemberActivity's views. The constructor looks up rv_nim_team into the
 * activity's field and wires return_btn and tv_selNum to onViewClicked through debouncing
 * listeners. It keeps those two views so that unbind can detach their listeners. The one-argument
 * constructor searches the window's decor view, so the layout must already be set when binding
 * runs.
 */
package com.netease.nim.uikit.exebusiness.team.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class NimDeleteTeamMemberActivity_ViewBinding implements Unbinder {
  private NimDeleteTeamMemberActivity target;

  private View view7f090c11;

  private View view7f091310;

  public NimDeleteTeamMemberActivity_ViewBinding(NimDeleteTeamMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NimDeleteTeamMemberActivity_ViewBinding(final NimDeleteTeamMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is not in the layout, so the list and both click
    // targets must exist there.
    target.rvNimTeam = Utils.findRequiredViewAsType(source, R.id.rv_nim_team, "field 'rvNimTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onViewClicked'");
    view7f090c11 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selNum, "method 'onViewClicked'");
    view7f091310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NimDeleteTeamMemberActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNimTeam = null;

    view7f090c11.setOnClickListener(null);
    view7f090c11 = null;
    view7f091310.setOnClickListener(null);
    view7f091310 = null;
  }
}
