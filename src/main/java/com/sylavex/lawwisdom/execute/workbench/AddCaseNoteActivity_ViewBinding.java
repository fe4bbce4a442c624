/*
 * Connects the views of an AddCaseNoteActivity layout to the activity's fields and routes clicks
 * on five of them to the activity's onViewClicked. The constructor looks up each required view by
 * id in the source view and casts it where the field needs a specific type. It keeps each
 * clickable view in its own field so unbind can later detach that view's listener. unbind must
 * follow construction and may run only once: it drops the target reference, nulls every bound
 * field on the activity, then removes the five click listeners.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddCaseNoteActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AddCaseNoteActivity target;

  /**
   * Holds the add-photo view only so unbind can remove its click listener; the view fields below
   * do the same for the audio, video, local and edit-save views.
   */
  private View view7f0900b6;

  private View view7f0900ac;

  private View view7f0900b8;

  private View view7f0900b3;

  private View view7f0910c2;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the content view must already be set or the required lookups fail.
   */
  public AddCaseNoteActivity_ViewBinding(AddCaseNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is missing from source, and castView
   * throws if the view has another class, so dropping or retyping one of these views in the layout
   * breaks binding at once.
   */
  public AddCaseNoteActivity_ViewBinding(final AddCaseNoteActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.etNoteContent = Utils.findRequiredViewAsType(source, R.id.et_note_content, "field 'etNoteContent'", EditText.class);
    // The local view is reused for each clickable view: looked up once, cast into the field, saved
    // for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    view7f0900b6 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once; the activity tells the buttons
    // apart by the view passed in.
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
    // The views from here on get only a field, except tv_edit_save, which is the fifth and last
    // view routed to onViewClicked.
    target.rgNoteMedia = Utils.findRequiredViewAsType(source, R.id.rg_note_media, "field 'rgNoteMedia'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llEditState = Utils.findRequiredViewAsType(source, R.id.ll_edit_state, "field 'llEditState'", LinearLayout.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_save, "field 'tvEditSave' and method 'onViewClicked'");
    target.tvEditSave = Utils.castView(view, R.id.tv_edit_save, "field 'tvEditSave'", TextView.class);
    view7f0910c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddMedia = Utils.findRequiredViewAsType(source, R.id.ll_add_media, "field 'llAddMedia'", LinearLayout.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first while the activity's fields are still
    // cleared through the copy.
    AddCaseNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.etNoteContent = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.rgNoteMedia = null;
    target.tvSave = null;
    target.llEditState = null;
    target.tvTextNum = null;
    target.tvDelete = null;
    target.tvEditSave = null;
    target.llAddMedia = null;
    target.tvAttachmentTitle = null;

    // Listeners are removed through the saved views rather than the activity fields, which were
    // nulled just above.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0910c2.setOnClickListener(null);
    view7f0910c2 = null;
  }
}
