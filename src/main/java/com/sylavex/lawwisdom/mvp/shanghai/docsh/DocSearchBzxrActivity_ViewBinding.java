/*
 * Binds DocSearchBzxrActivity's TopViewLayout, search EditText and RecyclerView to their fields by
 * id, and clears them on unbind. Each lookup is required, so a missing view or a wrong type fails
 * in the constructor. A second unbind throws because target is already null.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DocSearchBzxrActivity_ViewBinding implements Unbinder {
  private DocSearchBzxrActivity target;

  public DocSearchBzxrActivity_ViewBinding(DocSearchBzxrActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DocSearchBzxrActivity_ViewBinding(DocSearchBzxrActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DocSearchBzxrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields is what makes a repeated unbind throw.
    this.target = null;

    target.topview = null;
    target.etSearch = null;
    target.recycle = null;
  }
}
