/*
 * Connects the views of an EntrustDetailsActivity layout to the activity's fields and releases
 * them again. The constructor finds each view by its R.id in a source view, casts it to the
 * declared type and stores it on the target. Four of those text views also get click listeners
 * that all forward to the target's single onViewClicked method, which must tell them apart by the
 * view it receives. The binding keeps its own references to those four views so that unbind,
 * called once after construction, can detach the listeners and null every field set on the target.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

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
 * 事务--委托详情
 */
public class EntrustDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. The constructor sets it and unbind clears it, so a
     * null value here means the bindings were already released and a second unbind call fails.
     */
    private EntrustDetailsActivity target;

    /**
     * Kept separately from the target's fields because unbind nulls those fields first and still
     * needs these four references afterwards to remove the click listeners.
     */
    private View tvTaskResultView;
    private View tvTaskInfoView;
    private View tvTaskProcessView;
    private View tvRemindView;

    public EntrustDetailsActivity_ViewBinding(EntrustDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id looked up below must be
        // somewhere in the activity's content view. This only works once setContentView has run;
        // before that the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: if an id is absent from source, or the found view is not of
     * the requested class, the ButterKnife helper throws instead of leaving the field null. A
     * layout change that drops or retypes one of these views therefore breaks opening the screen,
     * rather than showing up later as a null pointer.
     */
    public EntrustDetailsActivity_ViewBinding(final EntrustDetailsActivity target, View source) {
        this.target = target;
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);

        // Found with findRequiredView and then cast in a separate step, because this view serves
        // both as a field and as a click source, and the description string names both uses so a
        // failure message covers either.
        target.tvTaskResult = Utils.castView(Utils.findRequiredView(source, R.id.tv_task_result,
                "field 'tvTaskResult' and method 'onViewClicked'"), R.id.tv_task_result, "field 'tvTaskResult'",
                TextView.class);
        tvTaskResultView = target.tvTaskResult;
        // DebouncingOnClickListener ignores a click that follows the previous one too quickly, so
        // a fast double tap on this view produces one onViewClicked call instead of two.
        target.tvTaskResult.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through unchanged, and onViewClicked tells the four
                // views apart by it. Making another view clickable means wiring it the same way
                // here and handling its id there.
                target.onViewClicked(clicked);
            }
        });
        target.tvTaskInfo =
                Utils.castView(Utils.findRequiredView(source, R.id.tv_task_info, "field 'tvTaskInfo' and method 'onViewClicked'"),
                        R.id.tv_task_info, "field 'tvTaskInfo'", TextView.class);
        tvTaskInfoView = target.tvTaskInfo;
        target.tvTaskInfo.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same wiring as the two views above: stored on the target, remembered locally for unbind,
        // and forwarded to onViewClicked.
        target.tvTaskProcess = Utils.castView(Utils.findRequiredView(source, R.id.tv_task_process,
                "field 'tvTaskProcess' and method 'onViewClicked'"), R.id.tv_task_process, "field 'tvTaskProcess'",
                TextView.class);
        tvTaskProcessView = target.tvTaskProcess;
        target.tvTaskProcess.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRemind = Utils.castView(Utils.findRequiredView(source, R.id.tv_remind,
                "field 'tvRemind' and method 'onViewClicked'"), R.id.tv_remind, "field 'tvRemind'", TextView.class);
        tvRemindView = target.tvRemind;
        target.tvRemind.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);

            }
        });
        // From here on the views are plain fields without listeners, so no local copy is kept and
        // unbind only has to null them.
        target.tvWaitHandle =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_handle, "field 'tvWaitHandle'", TextView.class);
        target.tvWaitHandleText =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_handle_text, "field 'tvWaitHandleText'",
                        TextView.class);
        target.tvHandleTime =
                Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
        target.tvHandleTimeText =
                Utils.findRequiredViewAsType(source, R.id.tv_handle_time_text, "field 'tvHandleTimeText'",
                        TextView.class);
        target.tvWaitOverdueText2 =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text2, "field 'tvWaitOverdueText2'",
                        TextView.class);
        target.tvHandleDec =
                Utils.findRequiredViewAsType(source, R.id.tv_handle_dec, "field 'tvHandleDec'", TextView.class);
        target.tvHandleDecText =
                Utils.findRequiredViewAsType(source, R.id.tv_handle_dec_text, "field 'tvHandleDecText'",
                        TextView.class);
        target.tvWaitTaskHandlerText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_handler_text,
                "field 'tvWaitTaskHandlerText'", TextView.class);
        // RecyclerView fields are only located here; the activity must attach adapters and layout
        // managers before these lists show anything.
        target.rcvCaseResultImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_result_img,
                "field 'rcvCaseResultImg'", RecyclerView.class);
        target.rlTaskResult =
                Utils.findRequiredViewAsType(source, R.id.rl_task_result, "field 'rlTaskResult'", RelativeLayout.class);
        target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
        target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
        target.tvCaseAnhaoText =
                Utils.findRequiredViewAsType(source, R.id.tv_case_anhao_text, "field 'tvCaseAnhaoText'",
                        TextView.class);
        target.tvWaitMeasure =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_measure, "field 'tvWaitMeasure'", TextView.class);
        target.tvWaitMeasureText =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_measure_text, "field 'tvWaitMeasureText'",
                        TextView.class);
        target.tvWaitTaskDec =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_task_dec, "field 'tvWaitTaskDec'", TextView.class);
        target.tvWaitTaskDecText =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_task_dec_text, "field 'tvWaitTaskDecText'",
                        TextView.class);
        target.tvWaitEndTerm =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_end_term, "field 'tvWaitEndTerm'", TextView.class);
        target.tvWaitEndTermText =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_end_term_text, "field 'tvWaitEndTermText'",
                        TextView.class);
        target.tvWaitOverdue =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue, "field 'tvWaitOverdue'", TextView.class);
        target.tvWaitOverdueText1 =
                Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text1, "field 'tvWaitOverdueText1'",
                        TextView.class);
        target.rcvCaseInfoImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_info_img, "field 'rcvCaseInfoImg'",
                RecyclerView.class);
        target.rlTaskInfo = Utils.findRequiredViewAsType(source, R.id.rl_task_info, "field 'rlTaskInfo'",
                RelativeLayout.class);
        // Names such as textviewWtbs and text3 to text10 follow the layout ids. The field name in
        // each description string must match the activity's field, or error messages point to the
        // wrong place.
        target.textviewWtbs =
                Utils.findRequiredViewAsType(source, R.id.textview_wtbs, "field 'textviewWtbs'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
        target.text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
        target.relTwo = Utils.findRequiredViewAsType(source, R.id.rel_two, "field 'relTwo'", RelativeLayout.class);
        target.text7 = Utils.findRequiredViewAsType(source, R.id.text_7, "field 'text7'", TextView.class);
        target.text8 = Utils.findRequiredViewAsType(source, R.id.text_8, "field 'text8'", TextView.class);
        target.text9 = Utils.findRequiredViewAsType(source, R.id.text_9, "field 'text9'", TextView.class);
        target.text10 = Utils.findRequiredViewAsType(source, R.id.text_10, "field 'text10'", TextView.class);
        target.linTwo = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'linTwo'", LinearLayout.class);
        target.tvTaskProcessScroll = Utils.findRequiredViewAsType(source, R.id.tv_task_process_scroll,
                "field 'tvTaskProcessScroll'", TextView.class);
        target.rcvTaskProcess =
                Utils.findRequiredViewAsType(source, R.id.rcv_task_process, "field 'rcvTaskProcess'",
                        RecyclerView.class);
        target.tvTaskRemindScroll = Utils.findRequiredViewAsType(source, R.id.tv_task_remind_scroll,
                "field 'tvTaskRemindScroll'", TextView.class);
        target.rcvTaskRemind =
                Utils.findRequiredViewAsType(source, R.id.rcv_task_remind, "field 'rcvTaskRemind'",
                        RecyclerView.class);
        target.rcvTaskBack = Utils.findRequiredViewAsType(source, R.id.rcv_task_back, "field 'rcvTaskBack'",
                RecyclerView.class);
        // Looked up as a ScrollView, so the view under this id must be a ScrollView or a subclass,
        // or the typed lookup throws.
        target.scvTask = Utils.findRequiredViewAsType(source, R.id.scv_task, "field 'scvTask'", ScrollView.class);
        target.tvTaskBackInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_back_info, "field 'tvTaskBackInfo'",
                TextView.class);
        target.llTaskProcessScroll = Utils.findRequiredViewAsType(source, R.id.ll_task_process_scroll,
                "field 'llTaskProcessScroll'", LinearLayout.class);
        target.llTaskRemindScroll = Utils.findRequiredViewAsType(source, R.id.ll_task_remind_scroll,
                "field 'llTaskRemindScroll'", LinearLayout.class);
        target.tvTaskResultImg =
                Utils.findRequiredViewAsType(source, R.id.tv_task_result_img, "field 'tvTaskResultImg'",
                        TextView.class);
        target.tvTaskResultInfoImg = Utils.findRequiredViewAsType(source, R.id.tv_task_result_info_img,
                "field 'tvTaskResultInfoImg'", TextView.class);
        target.tvWaitTaskHandlerAssistText = Utils.findRequiredViewAsType(source,
                R.id.tv_wait_task_handler_assist_text, "field 'tvWaitTaskHandlerAssistText'", TextView.class);
        target.tvTaskResultRec = Utils.findRequiredViewAsType(source, R.id.tv_task_result_rec, "field 'tvTaskResultRec'",
                TextView.class);
        target.tvTaskInfoImgRec = Utils.findRequiredViewAsType(source, R.id.tv_task_info_img_rec,
                "field 'tvTaskInfoImgRec'", TextView.class);
        target.llTaskResultRec = Utils.findRequiredViewAsType(source, R.id.ll_task_result_rec, "field 'llTaskResultRec'"
                , LinearLayout.class);
        target.llTaskInfoImgRec = Utils.findRequiredViewAsType(source, R.id.ll_task_info_img_rec,
                "field 'llTaskInfoImgRec'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local first so the field can be cleared before the views are
        // released, while the local keeps the activity reachable for the rest of this method.
        EntrustDetailsActivity target = this.target;
        // Guards against a second call: after the first unbind the field is null, so repeating the
        // call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled here, so the two lists must stay in step.
        // A field bound above but missing here would keep its view referenced after unbinding.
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
        target.tvWaitOverdueText1 = null;
        target.rcvCaseInfoImg = null;
        target.rlTaskInfo = null;
        target.textviewWtbs = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
        target.text6 = null;
        target.relTwo = null;
        target.text7 = null;
        target.text8 = null;
        target.text9 = null;
        target.text10 = null;
        target.linTwo = null;
        target.tvTaskProcessScroll = null;
        target.rcvTaskProcess = null;
        target.tvTaskRemindScroll = null;
        target.rcvTaskRemind = null;
        target.rcvTaskBack = null;
        target.scvTask = null;
        target.tvTaskBackInfo = null;
        target.llTaskProcessScroll = null;
        target.llTaskRemindScroll = null;
        target.tvTaskResultImg = null;
        target.tvTaskResultInfoImg = null;
        target.tvWaitTaskHandlerAssistText = null;
        target.tvTaskResultRec = null;
        target.tvTaskInfoImgRec = null;
        target.llTaskResultRec = null;
        target.llTaskInfoImgRec = null;

        // Listeners are removed through the locally kept references because the target's fields
        // were already nulled above. Each anonymous listener holds the target, so leaving it on
        // the view would keep the activity reachable for as long as the view is.
        tvTaskResultView.setOnClickListener(null);
        tvTaskResultView = null;
        tvTaskInfoView.setOnClickListener(null);
        tvTaskInfoView = null;
        tvTaskProcessView.setOnClickListener(null);
        tvTaskProcessView = null;
        tvRemindView.setOnClickListener(null);
        tvRemindView = null;
    }
}
