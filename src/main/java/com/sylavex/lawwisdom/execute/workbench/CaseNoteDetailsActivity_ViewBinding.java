/*
 * Connects CaseNoteDetailsActivity's topView, rcvCaseNoteDetails and emptyView fields to the views
 * with matching ids, and unbind sets them back to null. The one-argument constructor looks the
 * views up from the activity window's decor view.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseNoteDetailsActivity_ViewBinding implements Unbinder {
  private CaseNoteDetailsActivity target;

  public CaseNoteDetailsActivity_ViewBinding(CaseNoteDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseNoteDetailsActivity_ViewBinding(CaseNoteDetailsActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is absent or the view is not the
    // expected type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.rcvCaseNoteDetails = Utils.findRequiredViewAsType(source, R.id.rcv_case_note_details, "field 'rcvCaseNoteDetails'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseNoteDetailsActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rcvCaseNoteDetails = null;
    target.emptyView = null;
  }
}
