/*
 * Connects TextReplayActivity's annotated fields and its onViewClicked handler to the views under
 * a root view; the one-argument constructor uses the window's decor view as that root. Required
 * lookups fail with an error that names the field when a view is missing or has the wrong type.
 * Both clickable views get a debouncing listener, which ignores rapid repeat clicks. unbind clears
 * the fields and listeners, and a second call throws.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class TextReplayActivity_ViewBinding implements Unbinder {
  private TextReplayActivity target;

  /**
   * Keeps the clicked views so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View tvCommonTextView;

  private View btnAddDireView;

  public TextReplayActivity_ViewBinding(TextReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextReplayActivity_ViewBinding(final TextReplayActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    // The description string only appears in the error raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_common_text, "field 'tvCommonText' and method 'onViewClicked'");
    target.tvCommonText = Utils.castView(view, R.id.tv_common_text, "field 'tvCommonText'", TextView.class);
    tvCommonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    btnAddDireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextReplayActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.etContent = null;
    target.tvCommonText = null;
    target.btnAddDire = null;

    tvCommonTextView.setOnClickListener(null);
    tvCommonTextView = null;
    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
  }
}
