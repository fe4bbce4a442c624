/*
 * Connects the add-remark screen's fields to their views, wires its save, cancel and
 * add-attachment clicks, and undoes all of it on unbind. The constructor looks up each view by id
 * from a root view and assigns it into the activity's fields. The three clickable views are also
 * kept here so unbind can clear their listeners. unbind may run once: it nulls the activity's view
 * fields and listeners, and a second call throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.remark.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddCaseRemarkActivitySH_ViewBinding implements Unbinder {
  private AddCaseRemarkActivitySH target;

  private View rlAddDocumentView;
  private View tvSaveView;
  private View tvCancleView;

  public AddCaseRemarkActivitySH_ViewBinding(AddCaseRemarkActivitySH target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddCaseRemarkActivitySH_ViewBinding(final AddCaseRemarkActivitySH target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.addNterviewPhoto = Utils.findRequiredViewAsType(source, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    target.tvAddDocument = Utils.findRequiredViewAsType(source, R.id.tv_add_document, "field 'tvAddDocument'", TextView.class);
    // Views that carry a click method are found once, cast to the field type, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_add_document, "field 'rlAddDocument' and method 'rl_add_document'");
    target.rlAddDocument = Utils.castView(view, R.id.rl_add_document, "field 'rlAddDocument'", LinearLayout.class);
    rlAddDocumentView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap does not run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_add_document();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'tv_save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_save();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'tv_cancle'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_cancle();
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvCaseRemarkAddName = Utils.findRequiredViewAsType(source, R.id.tv_case_remark_add_name, "field 'tvCaseRemarkAddName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCaseRemarkActivitySH target = this.target;
    // Clearing target first makes a second call throw.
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
    target.tvCaseRemarkAddName = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    rlAddDocumentView.setOnClickListener(null);
    rlAddDocumentView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
