/*
 * Connects the views of the AddCaseRemarkActivity layout to the activity's fields and sends clicks
 * on three of them to the activity's handler methods; unbind undoes both. Create one instance
 * after the activity's content view is set, and call unbind once when tearing down, since a second
 * call throws.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddCaseRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields. It is set to null on the first unbind,
   * which is how a repeated call is detected.
   */
  private AddCaseRemarkActivity target;

  /**
   * The three clickable views are held here as well as in the target's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View rlAddDocumentView;

  private View tvSaveView;

  private View tvCancleView;

  public AddCaseRemarkActivity_ViewBinding(AddCaseRemarkActivity target) {
    // Using the window's decor view as the root means every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddCaseRemarkActivity_ViewBinding(final AddCaseRemarkActivity target, View source) {
    this.target = target;

    // If the id is missing from the layout or the view has another type, this fails with an error
    // that names the field.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.addNterviewPhoto = Utils.findRequiredViewAsType(source, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    target.tvAddDocument = Utils.findRequiredViewAsType(source, R.id.tv_add_document, "field 'tvAddDocument'", TextView.class);
    View view;
    // The view is found once and then cast, so the same object fills the field and receives the
    // listener. The description names both bindings so an error message points at either one.
    view = Utils.findRequiredView(source, R.id.rl_add_document, "field 'rlAddDocument' and method 'rl_add_document'");
    target.rlAddDocument = Utils.castView(view, R.id.rl_add_document, "field 'rlAddDocument'", RelativeLayout.class);
    rlAddDocumentView = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables, so a quick
    // double tap runs rl_add_document only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_add_document();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'tv_save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_save();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'tv_cancle'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancle();
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCaseRemarkActivity target = this.target;
    // The target is copied to a local before the field is cleared, so the activity's views can
    // still be nulled while this binding is marked as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.et_content = null;
    target.addNterviewPhoto = null;
    target.tvAddDocument = null;
    target.rlAddDocument = null;
    target.rcvImg = null;
    target.tvSave = null;
    target.tvCancle = null;
    target.tv = null;

    // The anonymous listeners capture target, so they are removed here to stop the views from
    // keeping the activity reachable.
    rlAddDocumentView.setOnClickListener(null);
    rlAddDocumentView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
