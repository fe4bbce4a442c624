/*
 * Finds the activity's 18 bound views by id in the layout and assigns them to its package-private
 * fields. The submit view also gets a click listener that calls onViewClicked. The raw submit view
 * is kept in tvEvaCommitView so unbind can remove that listener later. unbind nulls every field,
 * detaches the listener and clears target, so a second call throws IllegalStateException. When no
 * source view is given, the window's decor view is searched.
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

public class AddEvaluateActivity_ViewBinding implements Unbinder {
  private AddEvaluateActivity target;

  private View tvEvaCommitView;

  public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it to call onViewClicked.
   */
  public AddEvaluateActivity_ViewBinding(final AddEvaluateActivity target, View source) {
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
    // The view is fetched untyped first because it is needed both for the field cast and for
    // attaching the listener. Its description names both field and method, so a missing view
    // reports what needs it.
    view = Utils.findRequiredView(source, R.id.tv_eva_commit, "field 'tvEvaCommit' and method 'onViewClicked'");
    target.tvEvaCommit = Utils.castView(view, R.id.tv_eva_commit, "field 'tvEvaCommit'", TextView.class);
    tvEvaCommitView = view;
    // ButterKnife's debouncing listener helps stop a fast double tap from calling onViewClicked
    // twice, which would send two rating requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etEva = Utils.findRequiredViewAsType(source, R.id.et_eva, "field 'etEva'", EditText.class);
    target.tvCaseResultText = Utils.findRequiredViewAsType(source, R.id.tv_case_result_text, "field 'tvCaseResultText'", TextView.class);
  }

  @Override
  public void unbind() {
    AddEvaluateActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call fails at the guard above.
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
    target.tvCaseResultText = null;

    // Removing the listener drops its captured reference to the activity, and nulling the field
    // releases the view itself.
    tvEvaCommitView.setOnClickListener(null);
    tvEvaCommitView = null;
  }
}
