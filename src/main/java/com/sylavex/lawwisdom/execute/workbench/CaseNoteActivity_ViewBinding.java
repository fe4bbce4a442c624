/*
 * Connects CaseNoteActivity's three @BindView fields to views in its layout and later sets them
 * back to null. The one-argument constructor, used by ButterKnife.bind(activity), looks views up
 * from the window's decor view. unbind may run only once.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseNoteActivity_ViewBinding implements Unbinder {
  private CaseNoteActivity target;

  public CaseNoteActivity_ViewBinding(CaseNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseNoteActivity_ViewBinding(CaseNoteActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is absent or the view has another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.rcvCaseNote = Utils.findRequiredViewAsType(source, R.id.rcv_case_note, "field 'rcvCaseNote'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseNoteActivity target = this.target;
    // A second call throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rcvCaseNote = null;
    target.emptyView = null;
  }
}
