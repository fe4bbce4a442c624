/*
 * Binds the views of a task-allocation screen into fields of CommissionTaskAllocationActivity,
 * wires their click handlers, and later releases them. The constructor looks up each view by
 * resource id under a root view, checks and casts it, and assigns it to the matching field on the
 * target. Five clickable views also get debouncing listeners that call sponsor(), assistant() or
 * onViewClicked() on the target. Those five views are kept in fields here so unbind() can detach
 * their listeners. Construct the binding once after the layout exists, and call unbind() at most
 * once afterwards.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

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

public class CommissionTaskAllocationActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; it is non-null from construction until unbind(), and null
   * afterwards marks the bindings as cleared, so a second unbind() throws.
   */
  private CommissionTaskAllocationActivity target;

  /**
   * The five clickable views are kept here, not only on the target, because unbind() nulls the
   * target's fields before it removes these views' listeners.
   */
  private View tvSponsorView;

  private View ivSponsorMoreView;

  private View tvAssistantView;

  private View ivAssistantMoreView;

  /**
   * The save view, whose clicks go to onViewClicked() rather than to a named handler.
   */
  private View tvSaveView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the first required lookup finds nothing and throws.
   */
  public CommissionTaskAllocationActivity_ViewBinding(CommissionTaskAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call its handler
   * methods.
   */
  public CommissionTaskAllocationActivity_ViewBinding(final CommissionTaskAllocationActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the quoted description names the field in that error.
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
    // Looked up and cast in two steps because the same view object is also kept in tvSponsorView
    // and given a listener; the description mentions both the field and the handler it triggers.
    view = Utils.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor' and method 'sponsor'");
    target.tvSponsor = Utils.castView(view, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    tvSponsorView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap runs sponsor() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sponsor();
      }
    });
    // The arrow icon beside the sponsor text calls the same sponsor() handler, so tapping either
    // the text or the icon opens the same action.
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
    // Same pattern as the sponsor pair: the assistant text and its icon below both route to
    // assistant().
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
    // Containers like this are bound only as fields with no listener; the activity presumably
    // toggles or fills them, and this binder never touches them again until unbind().
    target.llTaskTaskAssignment = Utils.findRequiredViewAsType(source, R.id.ll_task_task_assignment, "field 'llTaskTaskAssignment'", LinearLayout.class);
    target.tvNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_newattachment_title, "field 'tvNewattachmentTitle'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    // Bound with TextView as the required type, so any TextView subclass at this id passes the
    // type check.
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    // Clicks on the save view call the target's onViewClicked() with no arguments, so that handler
    // cannot tell which view was clicked and serves only this one.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The remaining lookups follow the save wiring; their order has no effect, but every id must
    // exist under source or construction fails partway, leaving earlier fields already assigned.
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
    target.tvBackNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_back_newattachment, "field 'tvBackNewattachment'", TextView.class);
    target.rvBackAttachment = Utils.findRequiredViewAsType(source, R.id.rv_back_attachment, "field 'rvBackAttachment'", RecyclerView.class);
    target.llBackAttachment = Utils.findRequiredViewAsType(source, R.id.ll_back_attachment, "field 'llBackAttachment'", LinearLayout.class);
    target.tvBackAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_attachmnet_explain_title, "field 'tvBackAttachmnetExplainTitle'", TextView.class);
    target.etBackAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_back_attachmnet_explain, "field 'etBackAttachmnetExplain'", TextView.class);
    target.llBackAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_back_attachment_explain, "field 'llBackAttachmentExplain'", LinearLayout.class);
    // Every field from here to the end is a plain lookup with no listener, so unbind() only has to
    // null it on the target.
    target.llAddAchmentt = Utils.findRequiredViewAsType(source, R.id.ll_add_achmentt, "field 'llAddAchmentt'", LinearLayout.class);
    target.llBackTitle = Utils.findRequiredViewAsType(source, R.id.ll_back_title, "field 'llBackTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before any other work, so a repeated call
    // fails at the null check instead of nulling fields twice.
    CommissionTaskAllocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree; the
    // activity must not use these fields after unbind().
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
    target.tvBackNewattachment = null;
    target.rvBackAttachment = null;
    target.llBackAttachment = null;
    target.tvBackAttachmnetExplainTitle = null;
    target.etBackAttachmnetExplain = null;
    target.llBackAttachmentExplain = null;
    target.llAddAchmentt = null;
    target.llBackTitle = null;

    // Each listener captures the target, so clearing it drops the view's path back to the
    // activity; the stored view reference is then released too.
    tvSponsorView.setOnClickListener(null);
    tvSponsorView = null;
    ivSponsorMoreView.setOnClickListener(null);
    ivSponsorMoreView = null;
    tvAssistantView.setOnClickListener(null);
    tvAssistantView = null;
    ivAssistantMoreView.setOnClickListener(null);
    ivAssistantMoreView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
