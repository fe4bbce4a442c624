/*
 * Binds a third-level node of the court tree: the node value as text, a checkbox for selection and
 * an expand arrow. The arrow's angle and visibility are set directly on bind and animated on
 * toggle, using the same 0 and 90 degree states.
 */
package net.melvono.yq.ui.specialtranspond;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.melvono.yq.R;
import net.melvono.yq.ui.views.treeview.TreeNode;
import net.melvono.yq.ui.views.treeview.base.CheckableNodeViewBinder;

public class ThirdLevelNodeViewBinder extends CheckableNodeViewBinder {
    TextView textView;
    ImageView imageView;

    public ThirdLevelNodeViewBinder(View itemView) {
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
        imageView.setRotation(node.isExpanded() ? 90 : 0);
        imageView.setVisibility(node.hasChild() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNodeToggled(TreeNode node, boolean expand) {
        // A 200 ms rotation to 90 marks the node as open; the else branch turns it back to 0.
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
