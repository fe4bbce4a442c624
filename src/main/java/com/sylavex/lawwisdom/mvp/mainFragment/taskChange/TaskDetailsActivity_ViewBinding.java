/*
 * Connects a TaskDetailsActivity to the views of its layout. The constructor looks up every view
 * by resource id and stores each one in the matching activity field. It also gives four text views
 * click handlers that all forward to the activity's single onViewClicked method. Those four views
 * are also kept in this object so that unbind can detach their listeners later. Construct the
 * binding once, after the layout exists, then call unbind exactly once. Until then the binding
 * holds the activity, and each of the four listeners captures it as well.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Implements Unbinder so the activity can release every bound view through one call. The target is
 * held only between construction and unbind.
 */
public class TaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind. A null here is how a repeated
     * unbind is detected.
     */
    private TaskDetailsActivity target;
    /**
     * The four view fields exist only so unbind can remove the click listeners set in the
     * constructor. Views bound without a listener are not kept here, because unbind only has to
     * null the activity's fields for them.
     */
    private View tvTaskInfoView;
    private View tvTaskProcessView;
    private View tvTaskResultView;
    private View tvRemindView;

    /**
     * Searches the whole window, starting from the decor view. This works only once the activity's
     * content view is in place; otherwise the first required lookup below throws.
     */
    public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so lookups can be scoped to a subtree that holds these ids. Each
     * required lookup throws if its id is absent under source, and the typed lookups also throw
     * when the view is of another class. The quoted text names the field, and the method if any,
     * in that error message. Fields are assigned in the order of these calls, so a throw partway
     * through leaves the earlier fields already set on the activity.
     */
    public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
        this.target = target;
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        // Clickable views are first found untyped, so the same View object can be cast into the
        // activity field, kept for unbind, and given the listener. The cast throws if
        // tv_task_result is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_task_result, "field 'tvTaskResult' and method 'onViewClicked'");
        target.tvTaskResult = Utils.castView(view, R.id.tv_task_result, "field 'tvTaskResult'", TextView.class);
        this.tvTaskResultView = view;
        // The debouncing listener suppresses a further click that arrives while a previous
        // debounced click is still being handled on the main thread. A quick double tap therefore
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four handlers pass the clicked view unchanged. onViewClicked must therefore
                // tell the four sources apart from the view it receives.
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_task_info, "field 'tvTaskInfo' and method 'onViewClicked'");
        target.tvTaskInfo = Utils.castView(view2, R.id.tv_task_info, "field 'tvTaskInfo'", TextView.class);
        this.tvTaskInfoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_task_process, "field 'tvTaskProcess' and method 'onViewClicked'");
        target.tvTaskProcess = Utils.castView(view3, R.id.tv_task_process, "field 'tvTaskProcess'", TextView.class);
        this.tvTaskProcessView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the three clickable views above. A fifth clickable view would need its
        // own kept field here, plus a matching listener removal in unbind.
        View view4 = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
        target.tvRemind = Utils.castView(view4, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        this.tvRemindView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views carry no listener and are bound and cast in one step. If any of
        // these ids is missing from the layout, construction fails at that line.
        target.tvWaitHandle = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle, "field 'tvWaitHandle'", TextView.class);
        target.tvWaitHandleText = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle_text, "field 'tvWaitHandleText'", TextView.class);
        target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
        target.tvHandleTimeText = Utils.findRequiredViewAsType(source, R.id.tv_handle_time_text, "field 'tvHandleTimeText'", TextView.class);
        target.tvWaitOverdueText2 = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text2, "field 'tvWaitOverdueText2'", TextView.class);
        target.tvHandleDec = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec, "field 'tvHandleDec'", TextView.class);
        target.tvHandleDecText = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec_text, "field 'tvHandleDecText'", TextView.class);
        target.tvWaitTaskHandlerText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_handler_text, "field 'tvWaitTaskHandlerText'", TextView.class);
        target.rcvCaseResultImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_result_img, "field 'rcvCaseResultImg'", RecyclerView.class);
        target.rlTaskResult = Utils.findRequiredViewAsType(source, R.id.rl_task_result, "field 'rlTaskResult'", RelativeLayout.class);
        // view1 is bound as a plain View with no cast, so a view of any class under that id is
        // accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
        target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
        target.tvCaseAnhaoText = Utils.findRequiredViewAsType(source, R.id.tv_case_anhao_text, "field 'tvCaseAnhaoText'", TextView.class);
        target.tvWaitMeasure = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure, "field 'tvWaitMeasure'", TextView.class);
        target.tvWaitMeasureText = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure_text, "field 'tvWaitMeasureText'", TextView.class);
        target.tvWaitTaskDec = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_dec, "field 'tvWaitTaskDec'", TextView.class);
        target.tvWaitTaskDecText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_dec_text, "field 'tvWaitTaskDecText'", TextView.class);
        target.tvWaitEndTerm = Utils.findRequiredViewAsType(source, R.id.tv_wait_end_term, "field 'tvWaitEndTerm'", TextView.class);
        target.tvWaitEndTermText = Utils.findRequiredViewAsType(source, R.id.tv_wait_end_term_text, "field 'tvWaitEndTermText'", TextView.class);
        target.tvWaitOverdue = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue, "field 'tvWaitOverdue'", TextView.class);
        target.tvWaitOverdueText = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text, "field 'tvWaitOverdueText'", TextView.class);
        target.tvWaitTaskCbr = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_cbr, "field 'tvWaitTaskCbr'", TextView.class);
        target.tvWaitTaskCbrText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_cbr_text, "field 'tvWaitTaskCbrText'", TextView.class);
        target.tvWaitTaskPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_publish_time, "field 'tvWaitTaskPublishTime'", TextView.class);
        target.tvWaitTaskPublishTimeText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_publish_time_text, "field 'tvWaitTaskPublishTimeText'", TextView.class);
        target.tvWaitTaskPublisher = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_publisher, "field 'tvWaitTaskPublisher'", TextView.class);
        target.tvWaitTaskPublisherText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_publisher_text, "field 'tvWaitTaskPublisherText'", TextView.class);
        target.rcvCaseInfoImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_info_img, "field 'rcvCaseInfoImg'", RecyclerView.class);
        target.rlTaskInfo = Utils.findRequiredViewAsType(source, R.id.rl_task_info, "field 'rlTaskInfo'", RelativeLayout.class);
        target.tvTaskProcessScroll = Utils.findRequiredViewAsType(source, R.id.tv_task_process_scroll, "field 'tvTaskProcessScroll'", TextView.class);
        target.rcvTaskProcess = Utils.findRequiredViewAsType(source, R.id.rcv_task_process, "field 'rcvTaskProcess'", RecyclerView.class);
        target.tvTaskRemindScroll = Utils.findRequiredViewAsType(source, R.id.tv_task_remind_scroll, "field 'tvTaskRemindScroll'", TextView.class);
        target.rcvTaskRemind = Utils.findRequiredViewAsType(source, R.id.rcv_task_remind, "field 'rcvTaskRemind'", RecyclerView.class);
        target.rcvTaskBack = Utils.findRequiredViewAsType(source, R.id.rcv_task_back, "field 'rcvTaskBack'", RecyclerView.class);
        // The cast check accepts a ScrollView or any subclass of it; a view of an unrelated type
        // under scv_task throws here.
        target.scvTask = Utils.findRequiredViewAsType(source, R.id.scv_task, "field 'scvTask'", ScrollView.class);
        target.tvTaskBackInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_back_info, "field 'tvTaskBackInfo'", TextView.class);
        target.llTaskProcessScroll = Utils.findRequiredViewAsType(source, R.id.ll_task_process_scroll, "field 'llTaskProcessScroll'", LinearLayout.class);
        target.llTaskRemindScroll = Utils.findRequiredViewAsType(source, R.id.ll_task_remind_scroll, "field 'llTaskRemindScroll'", LinearLayout.class);
        target.llTaskBackInfo = Utils.findRequiredViewAsType(source, R.id.ll_task_back_info, "field 'llTaskBackInfo'", LinearLayout.class);
        target.tvTaskResultImg = Utils.findRequiredViewAsType(source, R.id.tv_task_result_img, "field 'tvTaskResultImg'", TextView.class);
        target.tvTaskInfoImgText = Utils.findRequiredViewAsType(source, R.id.tv_task_info_img_text, "field 'tvTaskInfoImgText'", TextView.class);
        target.tvWaitTaskHandlerAssistText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_handler_assist_text, "field 'tvWaitTaskHandlerAssistText'", TextView.class);
        target.tvTaskResultRec = Utils.findRequiredViewAsType(source, R.id.tv_task_result_rec, "field 'tvTaskResultRec'", TextView.class);
        target.llTaskResultRec = Utils.findRequiredViewAsType(source, R.id.ll_task_result_rec, "field 'llTaskResultRec'", LinearLayout.class);
        target.tvTaskInfoImgRec = Utils.findRequiredViewAsType(source, R.id.tv_task_info_img_rec, "field 'tvTaskInfoImgRec'", TextView.class);
        // Last binding; the activity field set here is also the last one nulled before the
        // listeners are detached in unbind.
        target.llTaskInfoFujian = Utils.findRequiredViewAsType(source, R.id.ll_task_info_fujian, "field 'llTaskInfoFujian'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local so the field can be cleared before the activity's fields
        // are nulled through the local reference.
        TaskDetailsActivity target = this.target;
        // A second call finds null here and throws, so callers must unbind exactly once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first means that if the nulling below fails midway, a retry still
        // throws instead of running twice.
        this.target = null;
        // Every field the constructor set is nulled. Code that touches these fields after unbind
        // sees null and must not expect the views to still be reachable through the activity.
        target.topview = null;
        target.tvTaskResult = null;
        target.tvTaskInfo = null;
        target.tvTaskProcess = null;
        target.tvRemind = null;
        target.tvWaitHandle = null;
        target.tvWaitHandleText = null;
        target.tvHandleTime = null;
        target.tvHandleTimeText = null;
        target.tvWaitOverdueText2 = null;
        target.tvHandleDec = null;
        target.tvHandleDecText = null;
        target.tvWaitTaskHandlerText = null;
        target.rcvCaseResultImg = null;
        target.rlTaskResult = null;
        target.view1 = null;
        target.tvTaskId = null;
        target.tvAnhao = null;
        target.tvCaseAnhaoText = null;
        target.tvWaitMeasure = null;
        target.tvWaitMeasureText = null;
        target.tvWaitTaskDec = null;
        target.tvWaitTaskDecText = null;
        target.tvWaitEndTerm = null;
        target.tvWaitEndTermText = null;
        target.tvWaitOverdue = null;
        target.tvWaitOverdueText = null;
        target.tvWaitTaskCbr = null;
        target.tvWaitTaskCbrText = null;
        target.tvWaitTaskPublishTime = null;
        target.tvWaitTaskPublishTimeText = null;
        target.tvWaitTaskPublisher = null;
        target.tvWaitTaskPublisherText = null;
        target.rcvCaseInfoImg = null;
        target.rlTaskInfo = null;
        target.tvTaskProcessScroll = null;
        target.rcvTaskProcess = null;
        target.tvTaskRemindScroll = null;
        target.rcvTaskRemind = null;
        target.rcvTaskBack = null;
        target.scvTask = null;
        target.tvTaskBackInfo = null;
        target.llTaskProcessScroll = null;
        target.llTaskRemindScroll = null;
        target.llTaskBackInfo = null;
        target.tvTaskResultImg = null;
        target.tvTaskInfoImgText = null;
        target.tvWaitTaskHandlerAssistText = null;
        target.tvTaskResultRec = null;
        target.llTaskResultRec = null;
        target.tvTaskInfoImgRec = null;
        target.llTaskInfoFujian = null;
        // Removing each listener drops the anonymous handler that captures target. Without this,
        // the views would still reference the activity, and a later click would call onViewClicked
        // on an unbound activity whose fields are null.
        this.tvTaskResultView.setOnClickListener(null);
        this.tvTaskResultView = null;
        this.tvTaskInfoView.setOnClickListener(null);
        this.tvTaskInfoView = null;
        this.tvTaskProcessView.setOnClickListener(null);
        this.tvTaskProcessView = null;
        this.tvRemindView.setOnClickListener(null);
        this.tvRemindView = null;
    }
}
