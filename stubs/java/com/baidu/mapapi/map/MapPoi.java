// Stand-in for the Baidu Map SDK (not served): a point of interest; this plain map shows none.
package com.baidu.mapapi.map;

public class MapPoi {
}
