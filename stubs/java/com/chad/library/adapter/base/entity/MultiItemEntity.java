/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): MultiItemEntity, an item that names its row type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
