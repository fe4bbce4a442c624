/*
 * Looks up each widget of the task allocation screen by id in a root view, stores it on the
 * matching field of the given TaskAllocationActivity, and attaches click handlers that route taps
 * to its sponsor(), assistant() and onViewClicked() methods. The constructor does all lookups at
 * once, and unbind() later nulls those fields and detaches the five listeners it installed. A
 * binding must be built after the activity's layout is in place, and unbind() may run only once,
 * because a second call throws.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class TaskAllocationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value here also marks the binding as already
   * cleared.
   */
  private TaskAllocationActivity target;

  /**
   * The five clickable views are kept as plain View references only so unbind() can remove their
   * listeners; the other widgets get no listener and need no such field.
   */
  private View tvSponsorView;

  private View ivSponsorMoreView;

  private View tvAssistantView;

  private View ivAssistantMoreView;

  private View tvSaveView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below will fail.
   */
  public TaskAllocationActivity_ViewBinding(TaskAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent from source or the view has another type,
   * ButterKnife throws instead of leaving the field null, and the quoted description names the
   * field in that error.
   */
  public TaskAllocationActivity_ViewBinding(final TaskAllocationActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget, since it must be stored, cast and given a listener in
    // turn.
    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvMeasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_measure_title, "field 'tvMeasureTitle'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    target.tvDescroptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_descroption_title, "field 'tvDescroptionTitle'", TextView.class);
    target.tvDescroption = Utils.findRequiredViewAsType(source, R.id.tv_descroption, "field 'tvDescroption'", TextView.class);
    target.tvEntrustedTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm_title, "field 'tvEntrustedTermTitle'", TextView.class);
    target.tvEntrustedTerm = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm, "field 'tvEntrustedTerm'", TextView.class);
    target.llEntrustedTer = Utils.findRequiredViewAsType(source, R.id.ll_entrustedTer, "field 'llEntrustedTer'", LinearLayout.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.tvOcrTaskAssignmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_assignment_title, "field 'tvOcrTaskAssignmentTitle'", TextView.class);
    target.tvSponsorTitle = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_title, "field 'tvSponsorTitle'", TextView.class);
    // Found first as a plain View and then cast, because the same instance is both assigned to the
    // field and kept for listener removal; the description names the field and the bound method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor' and method 'sponsor'");
    target.tvSponsor = Utils.castView(view, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    tvSponsorView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap on the sponsor text calls sponsor() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sponsor();
      }
    });
    // The arrow icon calls the same sponsor() method, so tapping either the text or the icon opens
    // the same choice.
    view = Utils.findRequiredView(source, R.id.iv_sponsor_more, "field 'ivSponsorMore' and method 'sponsor'");
    target.ivSponsorMore = Utils.castView(view, R.id.iv_sponsor_more, "field 'ivSponsorMore'", ImageView.class);
    ivSponsorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sponsor();
      }
    });
    target.llSponsor = Utils.findRequiredViewAsType(source, R.id.ll_sponsor, "field 'llSponsor'", LinearLayout.class);
    target.tvAssisantTitle = Utils.findRequiredViewAsType(source, R.id.tv_assisant_title, "field 'tvAssisantTitle'", TextView.class);
    // Mirrors the sponsor pair: the assistant text and its arrow icon both route to assistant().
    view = Utils.findRequiredView(source, R.id.tv_assistant, "field 'tvAssistant' and method 'assistant'");
    target.tvAssistant = Utils.castView(view, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    tvAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.assistant();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_assistant_more, "field 'ivAssistantMore' and method 'assistant'");
    target.ivAssistantMore = Utils.castView(view, R.id.iv_assistant_more, "field 'ivAssistantMore'", ImageView.class);
    ivAssistantMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.assistant();
      }
    });
    target.llTaskTaskAssignment = Utils.findRequiredViewAsType(source, R.id.ll_task_task_assignment, "field 'llTaskTaskAssignment'", LinearLayout.class);
    target.tvNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_newattachment_title, "field 'tvNewattachmentTitle'", TextView.class);
    // Only the RecyclerView is bound here; its adapter and layout manager must be set by the
    // activity.
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    // The cast checks only against TextView, so any TextView subclass in the layout satisfies it;
    // the activity sees the field as a TextView.
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    // The save button is the single view that triggers onViewClicked(); no other binding calls
    // that method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Lookups are independent, so the order of these assignments after the save button has no
    // effect on the result.
    target.tvAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachmnet_explain_title, "field 'tvAttachmnetExplainTitle'", TextView.class);
    target.tvNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_newattachment, "field 'tvNewattachment'", TextView.class);
    target.tvBackMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_message_title, "field 'tvBackMessageTitle'", TextView.class);
    target.tvBackMessage = Utils.findRequiredViewAsType(source, R.id.tv_back_message, "field 'tvBackMessage'", TextView.class);
    target.llBackMessage = Utils.findRequiredViewAsType(source, R.id.ll_back_message, "field 'llBackMessage'", LinearLayout.class);
    target.llAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_attachment_explain, "field 'llAttachmentExplain'", LinearLayout.class);
    target.tvbackReasonTitle = Utils.findRequiredViewAsType(source, R.id.tvback_reason_title, "field 'tvbackReasonTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llBackReason = Utils.findRequiredViewAsType(source, R.id.ll_back_reason, "field 'llBackReason'", LinearLayout.class);
    target.tvBackNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_newattachment_title, "field 'tvBackNewattachmentTitle'", TextView.class);
    // Second attachment list, bound the same way as rvAttachment and likewise left without an
    // adapter here.
    target.rvBackAttachment = Utils.findRequiredViewAsType(source, R.id.rv_back_attachment, "field 'rvBackAttachment'", RecyclerView.class);
    target.llBackAttachment = Utils.findRequiredViewAsType(source, R.id.ll_back_attachment, "field 'llBackAttachment'", LinearLayout.class);
    target.tvBackAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_attachmnet_explain_title, "field 'tvBackAttachmnetExplainTitle'", TextView.class);
    target.etBackAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_back_attachmnet_explain, "field 'etBackAttachmnetExplain'", TextView.class);
    target.llBackAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_back_attachment_explain, "field 'llBackAttachmentExplain'", LinearLayout.class);
    target.llAddAchmentt = Utils.findRequiredViewAsType(source, R.id.ll_add_achmentt, "field 'llAddAchmentt'", LinearLayout.class);
    target.tvBackNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_back_newattachment, "field 'tvBackNewattachment'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fields below are still reached
    // through the copy.
    TaskAllocationActivity target = this.target;
    // Guards against a second unbind(): after the first call the target is null and any repeat
    // fails fast instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that even if a later step throws, the binding is already
    // marked as released.
    this.target = null;

    // After this the activity's view fields are all null, so any activity code that reads them
    // after unbinding must check for null or it will crash.
    target.topview = null;
    target.tvAhTitle = null;
    target.tvAh = null;
    target.tvMeasureTitle = null;
    target.tvMeasure = null;
    target.tvDescroptionTitle = null;
    target.tvDescroption = null;
    target.tvEntrustedTermTitle = null;
    target.tvEntrustedTerm = null;
    target.llEntrustedTer = null;
    target.tvPersonTitle = null;
    target.tvPerson = null;
    target.llPerson = null;
    target.tvOcrTaskAssignmentTitle = null;
    target.tvSponsorTitle = null;
    target.tvSponsor = null;
    target.ivSponsorMore = null;
    target.llSponsor = null;
    target.tvAssisantTitle = null;
    target.tvAssistant = null;
    target.ivAssistantMore = null;
    target.llTaskTaskAssignment = null;
    target.tvNewattachmentTitle = null;
    target.rvAttachment = null;
    target.llAttachment = null;
    target.etAttachmnetExplain = null;
    target.tvSave = null;
    target.tvAttachmnetExplainTitle = null;
    target.tvNewattachment = null;
    target.tvBackMessageTitle = null;
    target.tvBackMessage = null;
    target.llBackMessage = null;
    target.llAttachmentExplain = null;
    target.tvbackReasonTitle = null;
    target.tvReason = null;
    target.llBackReason = null;
    target.tvBackNewattachmentTitle = null;
    target.rvBackAttachment = null;
    target.llBackAttachment = null;
    target.tvBackAttachmnetExplainTitle = null;
    target.etBackAttachmnetExplain = null;
    target.llBackAttachmentExplain = null;
    target.llAddAchmentt = null;
    target.tvBackNewattachment = null;

    // Each anonymous listener captures the activity through target, so a view that outlives the
    // activity would keep it reachable unless its listener is removed here.
    tvSponsorView.setOnClickListener(null);
    tvSponsorView = null;
    ivSponsorMoreView.setOnClickListener(null);
    ivSponsorMoreView = null;
    tvAssistantView.setOnClickListener(null);
    tvAssistantView = null;
    ivAssistantMoreView.setOnClickListener(null);
    ivAssistantMoreView = null;
    // The save button is detached last in the same way; its field is then nulled so this binding
    // holds no view at all.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
