/*
 * Connects DocSearchWSZTActivity's topview, etSearch and recycle fields to views found under a
 * root view, and nulls them again on unbind.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DocSearchWSZTActivity_ViewBinding implements Unbinder {
  private DocSearchWSZTActivity target;

  public DocSearchWSZTActivity_ViewBinding(DocSearchWSZTActivity target) {
    // This form searches the activity's window decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DocSearchWSZTActivity_ViewBinding(DocSearchWSZTActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different view type; the quoted
    // field name is used in that error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DocSearchWSZTActivity target = this.target;
    // A second call to unbind throws instead of doing nothing, because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.etSearch = null;
    target.recycle = null;
  }
}
