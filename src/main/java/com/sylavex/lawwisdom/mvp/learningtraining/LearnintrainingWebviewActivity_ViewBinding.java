/*
 * Connects the nineteen view fields of LearnintrainingWebviewActivity to views found by id under a
 * root view, and clears them on unbind. Every lookup in the constructor is required and typed: a
 * layout without one of these ids, or with a different view class under that id, throws during
 * construction, and no later field is assigned. unbind releases the activity and each field once.
 * A second call throws, so whoever owns this binder must call unbind exactly once, usually at the
 * end of the activity's life.
 */
package com.sylavex.lawwisdom.mvp.learningtraining;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LearnintrainingWebviewActivity_ViewBinding implements Unbinder {
  private LearnintrainingWebviewActivity target;

  /**
   * With no root given, ids are looked up from the window's decor view, so the content view must
   * already be set when this runs.
   */
  public LearnintrainingWebviewActivity_ViewBinding(LearnintrainingWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnintrainingWebviewActivity_ViewBinding(LearnintrainingWebviewActivity target,
      View source) {
    // The target is kept only so unbind can null the same fields later.
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.ivChakan = Utils.findRequiredViewAsType(source, R.id.iv_chakan, "field 'ivChakan'", ImageView.class);
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    // Uses the untyped lookup, so vLien receives whatever View has that id with no class check.
    target.vLien = Utils.findRequiredView(source, R.id.v_lien, "field 'vLien'");
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvLiuyan = Utils.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tvLiuyan'", EditText.class);
    target.etLiuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'etLiuyan'", TextView.class);
    target.rlLiuyan = Utils.findRequiredViewAsType(source, R.id.rl_liuyan, "field 'rlLiuyan'", RelativeLayout.class);
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.tvXinde = Utils.findRequiredViewAsType(source, R.id.tv_xinde, "field 'tvXinde'", TextView.class);
    target.fenxian = Utils.findRequiredViewAsType(source, R.id.fenxian, "field 'fenxian'", TextView.class);
    target.llDianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.nsvNews = Utils.findRequiredViewAsType(source, R.id.nsv_news, "field 'nsvNews'", NestedScrollView.class);
    target.llShareYdzx = Utils.findRequiredViewAsType(source, R.id.ll_share_ydzx, "field 'llShareYdzx'", LinearLayout.class);
    target.rlQuanbu = Utils.findRequiredViewAsType(source, R.id.rl_quanbu, "field 'rlQuanbu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LearnintrainingWebviewActivity target = this.target;
    // A null target means the bindings were already released; throwing here prevents a double
    // unbind from passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views that belong to a discarded
    // layout.
    target.mWebView = null;
    target.topview = null;
    target.ivChakan = null;
    target.tvChakan = null;
    target.llFunction = null;
    target.vLien = null;
    target.recycle = null;
    target.tvLiuyan = null;
    target.etLiuyan = null;
    target.rlLiuyan = null;
    target.tvDianzan = null;
    target.tvXinde = null;
    target.fenxian = null;
    target.llDianzan = null;
    target.ivDianzan = null;
    target.ivShoucang = null;
    target.nsvNews = null;
    target.llShareYdzx = null;
    target.rlQuanbu = null;
  }
}
