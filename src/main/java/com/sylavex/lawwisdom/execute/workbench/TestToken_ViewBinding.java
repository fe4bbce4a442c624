/*
 * Assigns TestToken's title, divider and content fields from the views found under a root view,
 * and clears them again on unbind. The divider is fetched as a plain View, so only its presence is
 * checked, while the title and content must also have the expected types.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class TestToken_ViewBinding implements Unbinder {
  private TestToken target;

  public TestToken_ViewBinding(TestToken target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestToken_ViewBinding(TestToken target, View source) {
    this.target = target;

    target.tvPopCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_custom_title, "field 'tvPopCustomTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
  }

  @Override
  public void unbind() {
    TestToken target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopCustomTitle = null;
    target.tvContent = null;
    target.viewDivide = null;
  }
}
