/*
 * Connects six tab views in the fragment's layout to its onViewClicked, and disconnects them in
 * unbind. The constructor looks up each id, keeps the view in a field and sets a debouncing click
 * listener that passes the clicked view on. unbind clears the target, every listener and every
 * stored view, and may run only once.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class MyNewjournalismFragment_ViewBinding implements Unbinder {
  private MyNewjournalismFragment target;

  private View tvNewsView;
  private View tvPictureView;
  private View tvFileView;
  private View tvVideoView;
  private View tvAudioView;
  private View tvNoticView;

  public MyNewjournalismFragment_ViewBinding(final MyNewjournalismFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given description when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_news, "method 'onViewClicked'");
    tvNewsView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "method 'onViewClicked'");
    tvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file, "method 'onViewClicked'");
    tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "method 'onViewClicked'");
    tvAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notic, "method 'onViewClicked'");
    tvNoticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the last reference these views hold to the fragment.
    tvNewsView.setOnClickListener(null);
    tvNewsView = null;
    tvPictureView.setOnClickListener(null);
    tvPictureView = null;
    tvFileView.setOnClickListener(null);
    tvFileView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvAudioView.setOnClickListener(null);
    tvAudioView = null;
    tvNoticView.setOnClickListener(null);
    tvNoticView = null;
  }
}
