/*
 * Attaches SendFileActivity's view fields to the views in its layout and detaches them again. The
 * one-argument constructor searches from the window's decor view, and the two-argument constructor
 * searches from a given root. Each field is looked up by id and cast with ButterKnife's
 * Utils.findRequiredViewAsType. unbind works only once: it drops the activity reference and then
 * nulls every field it set.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.view.ScrollControlViewPager;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.view.SendFileView;

public class SendFileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private SendFileActivity target;

  /**
   * Uses the decor view as the search root, so any view in the window can be found. The layout
   * must already be set, because otherwise the lookups fail.
   */
  public SendFileActivity_ViewBinding(SendFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendFileActivity_ViewBinding(SendFileActivity target, View source) {
    this.target = target;

    // Each lookup is required and cast to the given class. The quoted text only names the field in
    // the error raised when the id is missing.
    target.returnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'returnBtn'", ImageButton.class);
    target.menuTitleBar = Utils.findRequiredViewAsType(source, R.id.menu_title_bar, "field 'menuTitleBar'", RelativeLayout.class);
    target.actionbarFileBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_file_btn, "field 'actionbarFileBtn'", Button.class);
    target.slipping1 = Utils.findRequiredViewAsType(source, R.id.slipping_1, "field 'slipping1'", ImageView.class);
    target.actionbarVideoBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_video_btn, "field 'actionbarVideoBtn'", Button.class);
    target.slipping2 = Utils.findRequiredViewAsType(source, R.id.slipping_2, "field 'slipping2'", ImageView.class);
    target.actionbarAlbumBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_album_btn, "field 'actionbarAlbumBtn'", Button.class);
    target.slipping3 = Utils.findRequiredViewAsType(source, R.id.slipping_3, "field 'slipping3'", ImageView.class);
    target.actionbarAudioBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_audio_btn, "field 'actionbarAudioBtn'", Button.class);
    target.slipping4 = Utils.findRequiredViewAsType(source, R.id.slipping_4, "field 'slipping4'", ImageView.class);
    target.actionbarOtherBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_other_btn, "field 'actionbarOtherBtn'", Button.class);
    target.slipping5 = Utils.findRequiredViewAsType(source, R.id.slipping_5, "field 'slipping5'", ImageView.class);
    target.actionBarLl = Utils.findRequiredViewAsType(source, R.id.action_bar_ll, "field 'actionBarLl'", LinearLayout.class);
    // The layout must hold a ScrollControlViewPager at this id, because the cast is to that
    // subclass.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScrollControlViewPager.class);
    target.sizeDesc = Utils.findRequiredViewAsType(source, R.id.size_desc, "field 'sizeDesc'", TextView.class);
    target.sendFileBtn = Utils.findRequiredViewAsType(source, R.id.send_file_btn, "field 'sendFileBtn'", Button.class);
    target.sendFileRl = Utils.findRequiredViewAsType(source, R.id.send_file_rl, "field 'sendFileRl'", RelativeLayout.class);
    // The activity also finds this id with findViewById into mView, so both fields point to the
    // same view.
    target.sendFileView = Utils.findRequiredViewAsType(source, R.id.send_file_view, "field 'sendFileView'", SendFileView.class);
    target.llActionbarFile = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_file, "field 'llActionbarFile'", LinearLayout.class);
    target.llActionbarVideo = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_video, "field 'llActionbarVideo'", LinearLayout.class);
    target.llActionbarAlbum = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_album, "field 'llActionbarAlbum'", LinearLayout.class);
    target.llActionbarAudio = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_audio, "field 'llActionbarAudio'", LinearLayout.class);
    target.llActionbarOther = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_other, "field 'llActionbarOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendFileActivity target = this.target;
    // A second call to unbind finds target null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call hits the guard
    // above.
    this.target = null;

    // Clearing every field releases the activity's references to the views. After this, any use of
    // these fields in the activity would find null.
    target.returnBtn = null;
    target.menuTitleBar = null;
    target.actionbarFileBtn = null;
    target.slipping1 = null;
    target.actionbarVideoBtn = null;
    target.slipping2 = null;
    target.actionbarAlbumBtn = null;
    target.slipping3 = null;
    target.actionbarAudioBtn = null;
    target.slipping4 = null;
    target.actionbarOtherBtn = null;
    target.slipping5 = null;
    target.actionBarLl = null;
    target.viewpager = null;
    target.sizeDesc = null;
    target.sendFileBtn = null;
    target.sendFileRl = null;
    target.sendFileView = null;
    target.llActionbarFile = null;
    target.llActionbarVideo = null;
    target.llActionbarAlbum = null;
    target.llActionbarAudio = null;
    target.llActionbarOther = null;
  }
}
