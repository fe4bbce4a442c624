/*
 * Abstract data-binding class for the reply layout: it holds the layout's cancel-reply image view
 * and reply-info text view, and its static factories either inflate that layout or bind a view
 * already inflated from it. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component, so every path ends in ViewDataBinding's
 * inflateInternal or bind with the same layout resource.
 */
package com.sylavex.lawwisdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavex.lawwisdom.R;

public abstract class NimMessageActivityReplyLayoutExeBinding extends ViewDataBinding {
  public final ImageView imgCancelReply;

  public final TextView tvReplyInfo;

  /**
   * Subclasses look the two views up and hand them in here, so the public final fields are set
   * once and never change afterwards.
   */
  protected NimMessageActivityReplyLayoutExeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCancelReply, TextView tvReplyInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancelReply = imgCancelReply;
    this.tvReplyInfo = tvReplyInfo;
  }

  @NonNull
  public static NimMessageActivityReplyLayoutExeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with it false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimMessageActivityReplyLayoutExeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimMessageActivityReplyLayoutExeBinding>inflateInternal(inflater, R.layout.nim_message_activity_reply_layout_exe, root, attachToRoot, component);
  }

  @NonNull
  public static NimMessageActivityReplyLayoutExeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimMessageActivityReplyLayoutExeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NimMessageActivityReplyLayoutExeBinding>inflateInternal(inflater, R.layout.nim_message_activity_reply_layout_exe, null, false, component);
  }

  /**
   * Expects a view that was inflated from this same layout resource.
   */
  public static NimMessageActivityReplyLayoutExeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimMessageActivityReplyLayoutExeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout being a subclass of this type, such
    // as the Impl class.
    return (NimMessageActivityReplyLayoutExeBinding)bind(component, view, R.layout.nim_message_activity_reply_layout_exe);
  }
}
