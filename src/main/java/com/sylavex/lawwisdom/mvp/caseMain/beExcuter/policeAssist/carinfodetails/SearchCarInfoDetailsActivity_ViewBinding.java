/*
 * Binds SearchCarInfoDetailsActivity's annotated fields to the views in its layout and wires the
 * call-phone button. The constructor looks up each view by id in a source view and stores it on
 * the activity. It also keeps the one clickable view so that unbind can detach its listener.
 * unbind then nulls every field it set. Binding must happen once the layout is set, and unbind may
 * run only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.carinfodetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Holds the target until unbind so that a second unbind can be detected and rejected.
 */
public class SearchCarInfoDetailsActivity_ViewBinding implements Unbinder {
  private SearchCarInfoDetailsActivity target;

  /**
   * Keeps the view behind R.id.iv_call_phone so unbind can remove the click listener registered on
   * it.
   */
  private View view7f0a0267;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  public SearchCarInfoDetailsActivity_ViewBinding(SearchCarInfoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCarInfoDetailsActivity_ViewBinding(final SearchCarInfoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // quoted string names the field in that error.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_car_version = Utils.findRequiredViewAsType(source, R.id.tv_car_version, "field 'tv_car_version'", TextView.class);
    target.tv_car_identity = Utils.findRequiredViewAsType(source, R.id.tv_car_identity, "field 'tv_car_identity'", TextView.class);
    target.tv_car_holder = Utils.findRequiredViewAsType(source, R.id.tv_car_holder, "field 'tv_car_holder'", TextView.class);
    target.tv_car_desc = Utils.findRequiredViewAsType(source, R.id.tv_car_desc, "field 'tv_car_desc'", TextView.class);
    target.tv_police_feedback_info = Utils.findRequiredViewAsType(source, R.id.tv_police_feedback_info, "field 'tv_police_feedback_info'", TextView.class);
    // tv_state is bound and cast as an ImageView even though its name suggests a TextView; the
    // layout's view must really be an ImageView.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", ImageView.class);
    target.tv_police_name = Utils.findRequiredViewAsType(source, R.id.tv_police_name, "field 'tv_police_name'", TextView.class);
    target.tv_police_phone = Utils.findRequiredViewAsType(source, R.id.tv_police_phone, "field 'tv_police_phone'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
    target.policeListView = Utils.findRequiredViewAsType(source, R.id.hv_police_image_list, "field 'policeListView'", HorizontalListView.class);
    target.photoListView = Utils.findRequiredViewAsType(source, R.id.hv_car_image_list, "field 'photoListView'", HorizontalListView.class);
    target.ll_phone_layout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'll_phone_layout'", LinearLayout.class);
    // findRequiredView is used instead of the typed variant because only a plain View is needed to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'iv_call_phone'");
    view7f0a0267 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous click has been
    // handled, so a quick double tap starts only one iv_call_phone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_call_phone();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears the target first, so a second unbind finds null and throws instead of
    // nulling fields on an already released activity.
    SearchCarInfoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tv_ah = null;
    target.tv_be_excuted = null;
    target.tv_card_id = null;
    target.tv_address = null;
    target.tv_case_court = null;
    target.tv_case_director = null;
    target.tv_car_number = null;
    target.tv_car_type = null;
    target.tv_car_version = null;
    target.tv_car_identity = null;
    target.tv_car_holder = null;
    target.tv_car_desc = null;
    target.tv_police_feedback_info = null;
    target.tv_state = null;
    target.tv_police_name = null;
    target.tv_police_phone = null;
    target.listView = null;
    target.policeListView = null;
    target.photoListView = null;
    target.ll_phone_layout = null;

    // The anonymous listener captures target; clearing it stops the view from holding on to the
    // activity after unbind.
    view7f0a0267.setOnClickListener(null);
    view7f0a0267 = null;
  }
}
