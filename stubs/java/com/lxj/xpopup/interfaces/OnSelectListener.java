/* Stand-in for XPopup (li-xiaojun, not served): OnSelectListener, told which line of a list popup was picked. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
