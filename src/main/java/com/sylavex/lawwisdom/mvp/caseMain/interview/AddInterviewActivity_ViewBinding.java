/*
 * Connects an AddInterviewActivity to its layout by looking up each required view under a source
 * view, casting it to the expected widget type and storing it in the activity's fields. For
 * clickable views it also attaches a debounced click listener that forwards to an activity method,
 * and keeps the view in a private field of its own. The constructor does all binding at once, and
 * unbind later undoes it by clearing the activity's fields, detaching every listener and dropping
 * the kept views. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set or the required lookups fail.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Holds the bound activity until unbind; a null target marks bindings as already cleared.
 */
public class AddInterviewActivity_ViewBinding implements Unbinder {
  private AddInterviewActivity target;

  /**
   * One field per view that got a click listener, kept only so unbind can remove that listener;
   * views without listeners are not stored here.
   */
  private View view7f090597;

  private View view7f0912fc;

  private View view7f090127;

  private View view7f0914d1;

  private View view7f0902d1;

  private View view7f0901fe;

  private View view7f090489;

  private View view7f090598;

  private View view7f090596;

  private View view7f0900b6;

  private View view7f0900ac;

  private View view7f0900b8;

  private View view7f0900b3;

  /**
   * Convenience form for an activity: binds against the whole window decor view, so every id below
   * must exist somewhere in the set content view.
   */
  public AddInterviewActivity_ViewBinding(AddInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup in sequence; the first required view that is missing or of the wrong type
   * throws, leaving the fields before it assigned and the ones after it unset.
   */
  public AddInterviewActivity_ViewBinding(final AddInterviewActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookup and cast in one call, used for views that only need a field and no listener.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    target.rlYuetanneirong = Utils.findRequiredViewAsType(source, R.id.rl_yuetanneirong, "field 'rlYuetanneirong'", RelativeLayout.class);
    // Clickable views are fetched first as a plain View, then cast for the field, because the same
    // View instance is also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.interView_person, "field 'interViewPerson' and method 'interViewPerson'");
    target.interViewPerson = Utils.castView(view, R.id.interView_person, "field 'interViewPerson'", TextView.class);
    view7f090597 = view;
    // The anonymous listener captures the final target parameter, so the view keeps a reference to
    // the activity until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interViewPerson();
      }
    });
    target.rgLastInterview = Utils.findRequiredViewAsType(source, R.id.rg_last_interview, "field 'rgLastInterview'", RadioGroup.class);
    target.tvDateDetail = Utils.findRequiredViewAsType(source, R.id.tv_date_detail, "field 'tvDateDetail'", EditText.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    target.rbDisagree = Utils.findRequiredViewAsType(source, R.id.rb_disagree, "field 'rbDisagree'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0912fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // back, update and delte all forward to onviewClicked with the clicked view, so the activity
    // must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onviewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onviewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    view7f0914d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onviewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    // Field-only views: no listener is attached, so nothing about them needs detaching in unbind.
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'changAddress'");
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changAddress();
      }
    });
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The tap forwards to generating_instruments with no arguments, unlike the shared
    // onviewClicked handlers above.
    view = Utils.findRequiredView(source, R.id.generating_instruments, "field 'generatingInstruments' and method 'generating_instruments'");
    target.generatingInstruments = Utils.castView(view, R.id.generating_instruments, "field 'generatingInstruments'", TextView.class);
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generating_instruments();
      }
    });
    target.llGeneratingInstruments = Utils.findRequiredViewAsType(source, R.id.ll_generating_instruments, "field 'llGeneratingInstruments'", LinearLayout.class);
    // interView_time and interView_finish_time each have their own no-argument handler, so no id
    // check is needed in those methods.
    view = Utils.findRequiredView(source, R.id.interView_time, "field 'interViewTime' and method 'onInterViewTime'");
    target.interViewTime = Utils.castView(view, R.id.interView_time, "field 'interViewTime'", TextView.class);
    view7f090598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterViewTime();
      }
    });
    target.interViewContent = Utils.findRequiredViewAsType(source, R.id.interView_content, "field 'interViewContent'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.interViewType = Utils.findRequiredViewAsType(source, R.id.interView_type, "field 'interViewType'", Spinner.class);
    target.etInterViewContent = Utils.findRequiredViewAsType(source, R.id.et_interView_content, "field 'etInterViewContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.interView_finish_time, "field 'interViewFinishTime' and method 'interView_finish_time'");
    target.interViewFinishTime = Utils.castView(view, R.id.interView_finish_time, "field 'interViewFinishTime'", TextView.class);
    view7f090596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interView_finish_time();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // add_photo, add_audio, add_video and add_local share onViewClicked, spelled with a capital V
    // and separate from onviewClicked used by back, update and delte.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'onViewClicked'");
    target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'onViewClicked'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; a second call throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    AddInterviewActivity target = this.target;
    // A null target means unbind already ran, which turns a double unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets so that any later unbind call hits the guard
    // above.
    this.target = null;

    // Every field assigned in the constructor is reset here, so the activity no longer reaches its
    // views after unbinding.
    target.topview = null;
    target.interViewAddress = null;
    target.rlYuetanneirong = null;
    target.interViewPerson = null;
    target.rgLastInterview = null;
    target.tvDateDetail = null;
    target.rbAgree = null;
    target.rbDisagree = null;
    target.tvSave = null;
    target.back = null;
    target.title = null;
    target.update = null;
    target.delte = null;
    target.llTopview = null;
    target.tvCourtTitle = null;
    target.changAddress = null;
    target.tvSjcbrTitle = null;
    target.tvLast = null;
    target.tvDate = null;
    target.generatingInstruments = null;
    target.llGeneratingInstruments = null;
    target.interViewTime = null;
    target.interViewContent = null;
    target.tvTimeTitle = null;
    target.tvTypeTitle = null;
    target.interViewType = null;
    target.etInterViewContent = null;
    target.interViewFinishTime = null;
    target.rcvImg = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;

    // Listeners are removed before the kept views are dropped, which releases the views' hold on
    // the activity through the captured target.
    view7f090597.setOnClickListener(null);
    view7f090597 = null;
    view7f0912fc.setOnClickListener(null);
    view7f0912fc = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f0914d1.setOnClickListener(null);
    view7f0914d1 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f090598.setOnClickListener(null);
    view7f090598 = null;
    view7f090596.setOnClickListener(null);
    view7f090596 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
