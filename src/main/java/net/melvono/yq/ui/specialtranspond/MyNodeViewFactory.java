package net.melvono.yq.ui.specialtranspond;

import android.view.View;

import net.melvono.yq.R;
import net.melvono.yq.ui.views.treeview.base.BaseNodeViewFactory;
import net.melvono.yq.ui.views.treeview.base.CheckableNodeViewBinder;

/**
 * The court tree: the top court, its courts, and their courts at the third and fourth levels.
 */
public class MyNodeViewFactory extends BaseNodeViewFactory {

    @Override
    public int getNodeLayoutId(int level) {
        return R.layout.item_tree_node;
    }

    @Override
    public CheckableNodeViewBinder getNodeViewBinder(View view, int level) {
        switch (level) {
            case 1:
                return new FirstLevelNodeViewBinder(view);
            case 2:
                return new SecondLevelNodeViewBinder(view);
            default:
                return new ThirdLevelNodeViewBinder(view);
        }
    }
}
