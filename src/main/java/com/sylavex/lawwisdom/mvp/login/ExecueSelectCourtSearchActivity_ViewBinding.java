/*
 * Binds the six views of ExecueSelectCourtSearchActivity's search layout into the activity's
 * fields and clears them on unbind. Construction must follow setContentView, because lookups start
 * from the given root view. unbind can succeed only once per binding.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchExecueView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExecueSelectCourtSearchActivity_ViewBinding implements Unbinder {
  private ExecueSelectCourtSearchActivity target;

  @UiThread
  public ExecueSelectCourtSearchActivity_ViewBinding(ExecueSelectCourtSearchActivity target) {
    // Delegates with the decor view, which contains the whole content hierarchy the activity has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExecueSelectCourtSearchActivity_ViewBinding(ExecueSelectCourtSearchActivity target,
      View source) {
    this.target = target;

    // A missing ID or a view of another class makes this throw, naming the field in the message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchExecueView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.recycleRecently = Utils.findRequiredViewAsType(source, R.id.recycle_recently, "field 'recycleRecently'", RecyclerView.class);
    target.clearData = Utils.findRequiredViewAsType(source, R.id.clear_data, "field 'clearData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExecueSelectCourtSearchActivity target = this.target;
    // Detaching target first is what makes a repeated unbind throw instead of clearing the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.searchView = null;
    target.recycle = null;
    target.emptyView = null;
    target.recycleRecently = null;
    target.clearData = null;
  }
}
