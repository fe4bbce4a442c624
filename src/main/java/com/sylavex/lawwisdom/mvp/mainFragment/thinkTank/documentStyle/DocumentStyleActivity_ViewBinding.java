/*
 * ButterKnife binding that fills the activity's view fields when ButterKnife.bind is called and
 * clears them again on unbind. The constructor looks up each id under the source view and fails if
 * a view is missing or has a different type. The quoted field names are used only in that error
 * message.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.documentStyle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DocumentStyleActivity_ViewBinding implements Unbinder {
  private DocumentStyleActivity target;

  public DocumentStyleActivity_ViewBinding(DocumentStyleActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentStyleActivity_ViewBinding(DocumentStyleActivity target, View source) {
    this.target = target;

    // Assigns the fields directly, so they must stay non-private in the activity.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", TopViewLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", ListView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.activityQueryLay = Utils.findRequiredViewAsType(source, R.id.activity_query_lay, "field 'activityQueryLay'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentStyleActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mListView = null;
    target.mSearchView = null;
    target.searchDelete = null;
    target.rl = null;
    target.activityQueryLay = null;
    target.emptyView = null;
  }
}
