/*
 * Binds a first-level node of the court tree to a row with a name, a checkbox and an expand arrow.
 * bindView sets the arrow's state at once when a row is shown. onNodeToggled animates the same
 * change when the user expands or collapses the node.
 */
package net.melvono.yq.ui.specialtranspond;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.melvono.yq.R;
import net.melvono.yq.ui.views.treeview.TreeNode;
import net.melvono.yq.ui.views.treeview.base.CheckableNodeViewBinder;

public class FirstLevelNodeViewBinder extends CheckableNodeViewBinder {
    TextView textView;
    ImageView imageView;

    public FirstLevelNodeViewBinder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        imageView = (ImageView) itemView.findViewById(R.id.arrow_img);
    }
    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }
    @Override
    public void bindView(TreeNode node) {
        textView.setText(node.getValue().toString()) ;
        // An arrow at 90 degrees means expanded and 0 means collapsed. Leaves hide the arrow, but
        // INVISIBLE keeps the name aligned.
        imageView.setRotation(node.isExpanded() ? 90 : 0);
        imageView.setVisibility(node.hasChild() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNodeToggled(TreeNode node, boolean expand) {
        if(expand) {
            imageView.animate()
                    .rotation(90)
                    .setDuration(200)
                    .start();
        } else {
            imageView.animate()
                    .rotation(0)
                    .setDuration(200)
                    .start();
        }
    }
}
