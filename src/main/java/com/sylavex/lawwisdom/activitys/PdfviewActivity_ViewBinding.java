/*
 * Wires PdfviewActivity's four @BindView fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor searches any given root. No click listeners are set, so unbind only nulls fields.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class PdfviewActivity_ViewBinding implements Unbinder {
  private PdfviewActivity target;

  public PdfviewActivity_ViewBinding(PdfviewActivity target) {
    // Searching from the window's decor view covers the whole content view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PdfviewActivity_ViewBinding(PdfviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PdfviewActivity target = this.target;
    // unbind is one-shot: target is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbind.
    target.remotePdfRoot = null;
    target.topview = null;
    target.pdfViewPager = null;
    target.content = null;
  }
}
