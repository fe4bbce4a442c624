/* Stand-in for PopupWindowList (zhanzengyu, not served): PopupWindowList, a list of texts popped up at an anchor view. */
package com.zengyu.popupwindowlist;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

public class PopupWindowList {

    private final Context context;
    private final ListPopupWindow popup;
    private AdapterView.OnItemClickListener onItemClickListener;

    public PopupWindowList(Context context) {
        this.context = context;
        popup = new ListPopupWindow(context);
        popup.setWidth((int) (120 * context.getResources().getDisplayMetrics().density));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
    }

    public void setAnchorView(View anchor) {
        popup.setAnchorView(anchor);
    }

    public void setItemData(List<?> data) {
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
    }

    public void setModal(boolean modal) {
        popup.setModal(modal);
    }

    public void show() {
        popup.show();
    }

    public void hide() {
        popup.dismiss();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
