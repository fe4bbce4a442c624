/*
 * Holder for one gallery item, keeping only its head image view.
 */
package com.netease.nim.uikit.exebusiness.contact.selector.adapter;

import com.netease.nim.uikit.execommon.ui.imageview.HeadImageView;

class GalleryItemViewHolder {
    HeadImageView imageView;

    GalleryItemViewHolder() {
    }
}
