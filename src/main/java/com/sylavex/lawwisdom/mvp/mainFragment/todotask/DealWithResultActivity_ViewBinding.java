/*
 * Binds the views of DealWithResultActivity's layout to its fields and routes clicks from eight
 * views to its single onViewClicked(View) method. The constructor looks up each id in a source
 * view and assigns the typed views to the activity. It also keeps every clickable view in a field
 * here, so that unbind can later remove its listener. unbind may run once, after construction, and
 * clears both the activity's fields and the listeners.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.todotask;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DealWithResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is null after unbind, and that is how a second unbind
   * is detected.
   */
  private DealWithResultActivity target;

  /**
   * Each of the view fields below holds one clickable view so unbind can detach its listener, even
   * where the activity keeps no field for that view.
   */
  private View view7f090de0;

  private View view7f090429;

  private View view7f090688;

  private View view7f0901d1;

  private View view7f090241;

  private View view7f090d35;

  private View view7f090d36;

  private View view7f090d34;

  /**
   * Uses the activity's window decor view as the search root, so the activity's layout must
   * already be set when this runs.
   */
  public DealWithResultActivity_ViewBinding(DealWithResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealWithResultActivity_ViewBinding(final DealWithResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or has another type,
    // so a layout mismatch fails here instead of leaving a null field.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.resultDescription = Utils.findRequiredViewAsType(source, R.id.result_description, "field 'resultDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.success_result, "field 'successResult' and method 'onViewClicked'");
    target.successResult = Utils.castView(view, R.id.success_result, "field 'successResult'", TextView.class);
    view7f090de0 = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap calls onViewClicked once. All eight listeners pass the tapped view, and the
    // activity must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.failed_result, "field 'failedResult' and method 'onViewClicked'");
    target.failedResult = Utils.castView(view, R.id.failed_result, "field 'failedResult'", TextView.class);
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", EditText.class);
    // From here on, the clickable views get no activity field; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.iv_scene_evidence_photo, "method 'onViewClicked'");
    view7f090688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_deal_with_result, "method 'onViewClicked'");
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_deal_with_result, "method 'onViewClicked'");
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scene_evidence_record_audio, "method 'onViewClicked'");
    view7f090d35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scene_evidence_video, "method 'onViewClicked'");
    view7f090d36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scene_evidence_local, "method 'onViewClicked'");
    view7f090d34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DealWithResultActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.resultDescription = null;
    target.successResult = null;
    target.failedResult = null;
    target.rcvImg = null;
    target.tv = null;
    target.meetingContent = null;

    // Removing each listener drops the anonymous listener's hold on the activity; nulling the
    // field then releases the view.
    view7f090de0.setOnClickListener(null);
    view7f090de0 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090d35.setOnClickListener(null);
    view7f090d35 = null;
    view7f090d36.setOnClickListener(null);
    view7f090d36 = null;
    view7f090d34.setOnClickListener(null);
    view7f090d34 = null;
  }
}
