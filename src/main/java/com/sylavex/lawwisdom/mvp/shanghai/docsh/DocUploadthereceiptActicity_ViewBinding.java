/*
 * Connects the activity's thirteen @BindView fields to the views of its layout and later clears
 * them. The constructor looks up each id under a root view and stores the cast result in the
 * matching field of the target. unbind drops the target and nulls every field, and it may be
 * called only once.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DocUploadthereceiptActicity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind and set to null there, which is what makes a second unbind throw.
     */
    private DocUploadthereceiptActicity target;

    /**
     * Searches from the window's decor view, so it has to run after setContentView has installed
     * the layout.
     */
    public DocUploadthereceiptActicity_ViewBinding(DocUploadthereceiptActicity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocUploadthereceiptActicity_ViewBinding(DocUploadthereceiptActicity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tvDocTitleName = Utils.findRequiredViewAsType(source, R.id.tv_doc_title_name, "field 'tvDocTitleName'", TextView.class);
        target.rvDocName1 = Utils.findRequiredViewAsType(source, R.id.rv_doc_name1, "field 'rvDocName1'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.llSqr = Utils.findRequiredViewAsType(source, R.id.ll_sqr, "field 'llSqr'", LinearLayout.class);
        target.tvCslxName = Utils.findRequiredViewAsType(source, R.id.tv_cslx_name, "field 'tvCslxName'", TextView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.llBzxr = Utils.findRequiredViewAsType(source, R.id.ll_bzxr, "field 'llBzxr'", LinearLayout.class);
        target.tvDocNext = Utils.findRequiredViewAsType(source, R.id.tv_doc_next, "field 'tvDocNext'", TextView.class);
        target.tvScfsName = Utils.findRequiredViewAsType(source, R.id.tv_scfs_name, "field 'tvScfsName'", TextView.class);
        target.rvScfs = Utils.findRequiredViewAsType(source, R.id.rv_scfs, "field 'rvScfs'", RecyclerView.class);
        target.llScfs = Utils.findRequiredViewAsType(source, R.id.ll_scfs, "field 'llScfs'", LinearLayout.class);
        target.ivDocpaizhao = Utils.findRequiredViewAsType(source, R.id.iv_docpaizhao, "field 'ivDocpaizhao'", ImageView.class);
    }

    @Override
    public void unbind() {
        DocUploadthereceiptActicity target = this.target;
        // A repeated unbind throws instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, and any later dereference of them throws
        // NullPointerException.
        target.topview = null;
        target.tvDocTitleName = null;
        target.rvDocName1 = null;
        target.emptyView = null;
        target.llSqr = null;
        target.tvCslxName = null;
        target.rvType = null;
        target.llBzxr = null;
        target.tvDocNext = null;
        target.tvScfsName = null;
        target.rvScfs = null;
        target.llScfs = null;
        target.ivDocpaizhao = null;
    }
}
