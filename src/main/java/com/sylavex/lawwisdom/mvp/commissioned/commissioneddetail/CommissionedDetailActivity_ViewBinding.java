/*
 * Finds each required view of a CommissionedDetailActivity layout under a root view and stores it
 * in the matching activity field, then hooks the add-new button to the activity's onViewClicked.
 * The constructor must run after the activity's layout is in place, since a missing id or a view
 * of another class makes the lookup fail. unbind is the reverse: it nulls every field it set,
 * detaches the button listener, and may run only once per binding.
 */
package com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CommissionedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null on unbind, which is how a second unbind
   * call is detected.
   */
  private CommissionedDetailActivity target;

  /**
   * Raw button view, kept so unbind can remove the click listener after the activity's field has
   * been cleared.
   */
  private View btnAddNewView;

  @UiThread
  public CommissionedDetailActivity_ViewBinding(CommissionedDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionedDetailActivity_ViewBinding(final CommissionedDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup demands that the id exists under source and is an instance of the given class;
    // the quoted text only names the field in the error raised otherwise.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textName2 = Utils.findRequiredViewAsType(source, R.id.text_name2, "field 'textName2'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", LinearLayout.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text_7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text_8, "field 'text8'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // Looked up and cast in two steps so the untyped view stays available for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_new, "field 'btnAddNew' and method 'onViewClicked'");
    target.btnAddNew = Utils.castView(view, R.id.btn_add_new, "field 'btnAddNew'", Button.class);
    btnAddNewView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the activity cannot tell which view was clicked and
        // this button is its only source.
        target.onViewClicked();
      }
    });
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.relthree = Utils.findRequiredViewAsType(source, R.id.relthree, "field 'relthree'", RelativeLayout.class);
    target.linSecondTitle = Utils.findRequiredViewAsType(source, R.id.lin_second_title, "field 'linSecondTitle'", LinearLayout.class);
    target.weituofayuan = Utils.findRequiredViewAsType(source, R.id.weituofayuan, "field 'weituofayuan'", TextView.class);
    target.weituochengbanren = Utils.findRequiredViewAsType(source, R.id.weituochengbanren, "field 'weituochengbanren'", TextView.class);
    target.wtrlxdh = Utils.findRequiredViewAsType(source, R.id.wtrlxdh, "field 'wtrlxdh'", TextView.class);
    target.imgCallVideo = Utils.findRequiredViewAsType(source, R.id.img_call_video, "field 'imgCallVideo'", ImageView.class);
    target.imgCallPhone = Utils.findRequiredViewAsType(source, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
    target.lineFour = Utils.findRequiredViewAsType(source, R.id.line_four, "field 'lineFour'", LinearLayout.class);
    target.lineFive = Utils.findRequiredViewAsType(source, R.id.line_five, "field 'lineFive'", LinearLayout.class);
    target.ImgWtPhone = Utils.findRequiredViewAsType(source, R.id.img_wt_phone, "field 'ImgWtPhone'", ImageView.class);
    target.imgWtVideo = Utils.findRequiredViewAsType(source, R.id.img_wt_video, "field 'imgWtVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionedDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that state is recorded before any field is touched.
    this.target = null;

    target.topview = null;
    target.textName = null;
    target.textName2 = null;
    target.relTitle = null;
    target.linTitle = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.line1 = null;
    target.text7 = null;
    target.text8 = null;
    target.line4 = null;
    target.rcvImg = null;
    target.btnAddNew = null;
    target.recyItem = null;
    target.relthree = null;
    target.linSecondTitle = null;
    target.weituofayuan = null;
    target.weituochengbanren = null;
    target.wtrlxdh = null;
    target.imgCallVideo = null;
    target.imgCallPhone = null;
    target.lineFour = null;
    target.lineFive = null;
    target.ImgWtPhone = null;
    target.imgWtVideo = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the button no
    // longer keeps the activity reachable.
    btnAddNewView.setOnClickListener(null);
    btnAddNewView = null;
  }
}
