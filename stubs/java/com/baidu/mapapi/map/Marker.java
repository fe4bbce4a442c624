// Stand-in for the Baidu Map SDK (not served): a marker shown on a BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final BaiduMap map;
    final LatLng position;
    final int zIndex;
    BitmapDescriptor icon;
    boolean visible = true;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        zIndex = options.zIndex;
        icon = options.icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.changed();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.changed();
    }
}
