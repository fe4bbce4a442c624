// Stand-in for the Baidu Map SDK (not served): the point to look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** Extra data is not returned here, whatever the version. */
    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }
}
