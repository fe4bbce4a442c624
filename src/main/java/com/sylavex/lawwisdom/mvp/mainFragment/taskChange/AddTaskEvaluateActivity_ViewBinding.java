/*
 * Connects AddTaskEvaluateActivity's annotated fields and click handler to views in its layout,
 * using ButterKnife's lookup helpers. The constructor finds each view by id under a root view and
 * assigns it to the matching field. It also attaches a debounced click listener to the commit view
 * that calls onViewClicked. unbind clears every field and removes that listener. Binding must
 * follow setContentView, since each lookup requires the view to exist and fails with the quoted
 * field description otherwise.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddTaskEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private AddTaskEvaluateActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View evaCommitView;

  public AddTaskEvaluateActivity_ViewBinding(AddTaskEvaluateActivity target) {
    // Uses the window's decor view as the root, so every view placed by setContentView can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AddTaskEvaluateActivity_ViewBinding(final AddTaskEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
    target.tvCaseAnhaoText = Utils.findRequiredViewAsType(source, R.id.tv_case_anhao_text, "field 'tvCaseAnhaoText'", TextView.class);
    target.tvWaitMeasure = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure, "field 'tvWaitMeasure'", TextView.class);
    target.tvWaitMeasureText = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure_text, "field 'tvWaitMeasureText'", TextView.class);
    target.tvWaitHandle = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle, "field 'tvWaitHandle'", TextView.class);
    target.tvWaitHandleText = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle_text, "field 'tvWaitHandleText'", TextView.class);
    target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
    target.tvHandleTimeText = Utils.findRequiredViewAsType(source, R.id.tv_handle_time_text, "field 'tvHandleTimeText'", TextView.class);
    target.tvWaitOverdueText = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text, "field 'tvWaitOverdueText'", TextView.class);
    target.tvHandleDec = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec, "field 'tvHandleDec'", TextView.class);
    target.tvHandleDecText = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec_text, "field 'tvHandleDecText'", TextView.class);
    target.tvWaitTaskHandlerText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_handler_text, "field 'tvWaitTaskHandlerText'", TextView.class);
    target.rcvCaseResultImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_result_img, "field 'rcvCaseResultImg'", RecyclerView.class);
    target.rcvStarDetails = Utils.findRequiredViewAsType(source, R.id.rcv_star_details, "field 'rcvStarDetails'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the view is found once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_eva_commit, "field 'tvEvaCommit' and method 'onViewClicked'");
    target.tvEvaCommit = Utils.castView(view, R.id.tv_eva_commit, "field 'tvEvaCommit'", TextView.class);
    evaCommitView = view;
    // Debounces repeated taps so onViewClicked is less likely to run twice in quick succession and
    // send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.etEva = Utils.findRequiredViewAsType(source, R.id.et_eva, "field 'etEva'", EditText.class);
  }

  @Override
  public void unbind() {
    AddTaskEvaluateActivity target = this.target;
    // A second unbind call reaches this check, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvAnhao = null;
    target.tvCaseAnhaoText = null;
    target.tvWaitMeasure = null;
    target.tvWaitMeasureText = null;
    target.tvWaitHandle = null;
    target.tvWaitHandleText = null;
    target.tvHandleTime = null;
    target.tvHandleTimeText = null;
    target.tvWaitOverdueText = null;
    target.tvHandleDec = null;
    target.tvHandleDecText = null;
    target.tvWaitTaskHandlerText = null;
    target.rcvCaseResultImg = null;
    target.rcvStarDetails = null;
    target.tvEvaCommit = null;
    target.etEva = null;

    // Removing the listener stops the commit view from keeping a reference back to the activity.
    evaCommitView.setOnClickListener(null);
    evaCommitView = null;
  }
}
