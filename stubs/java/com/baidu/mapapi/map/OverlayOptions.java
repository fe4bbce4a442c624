// Stand-in for the Baidu Map SDK (not served): what is added to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
