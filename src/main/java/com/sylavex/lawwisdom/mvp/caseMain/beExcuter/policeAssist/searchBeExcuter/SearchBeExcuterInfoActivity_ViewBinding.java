/*
 * Connects the activity's annotated fields and click handlers to its layout. The constructor looks
 * up each view by id, failing at once with the field's name if a view is missing or has the wrong
 * type. It then attaches click listeners to the add-document, cancel and commit views that call
 * the matching activity methods. unbind reverses this: it clears the fields, detaches the
 * listeners, and can run only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.CustomSwitch;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SearchBeExcuterInfoActivity_ViewBinding implements Unbinder {
  private SearchBeExcuterInfoActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewAddDocument;

  private View viewCancel;

  private View viewCommit;

  public SearchBeExcuterInfoActivity_ViewBinding(SearchBeExcuterInfoActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBeExcuterInfoActivity_ViewBinding(final SearchBeExcuterInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong class throws IllegalStateException carrying the given
    // description, which names the field that failed.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'horizontalListView'", HorizontalListView.class);
    target.mCS1 = Utils.findRequiredViewAsType(source, R.id.cs1, "field 'mCS1'", CustomSwitch.class);
    target.mCS2 = Utils.findRequiredViewAsType(source, R.id.cs2, "field 'mCS2'", CustomSwitch.class);
    target.mCS3 = Utils.findRequiredViewAsType(source, R.id.cs3, "field 'mCS3'", CustomSwitch.class);
    target.mCS4 = Utils.findRequiredViewAsType(source, R.id.cs4, "field 'mCS4'", CustomSwitch.class);
    target.mCS5 = Utils.findRequiredViewAsType(source, R.id.cs5, "field 'mCS5'", CustomSwitch.class);
    target.mCS6 = Utils.findRequiredViewAsType(source, R.id.cs6, "field 'mCS6'", CustomSwitch.class);
    view = Utils.findRequiredView(source, R.id.rl_add_document, "method 'rl_add_document'");
    viewAddDocument = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_add_document();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tv_cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tv_commit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_commit();
      }
    });
  }

  @Override
  public void unbind() {
    SearchBeExcuterInfoActivity target = this.target;
    // The target is cleared first, so a second call to unbind is caught here and throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tv_ah = null;
    target.tv_be_excuted = null;
    target.tv_card_id = null;
    target.tv_address = null;
    target.tv_case_court = null;
    target.tv_case_director = null;
    target.horizontalListView = null;
    target.mCS1 = null;
    target.mCS2 = null;
    target.mCS3 = null;
    target.mCS4 = null;
    target.mCS5 = null;
    target.mCS6 = null;

    // Removing the listeners stops these views from calling back into an activity whose bindings
    // are gone.
    viewAddDocument.setOnClickListener(null);
    viewAddDocument = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
