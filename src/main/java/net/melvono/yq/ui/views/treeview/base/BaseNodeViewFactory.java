package net.melvono.yq.ui.views.treeview.base;

import android.view.View;

/**
 * Gives the row layout and the binder of the nodes of each level.
 */
public abstract class BaseNodeViewFactory {

    public abstract int getNodeLayoutId(int level);

    public abstract CheckableNodeViewBinder getNodeViewBinder(View view, int level);
}
