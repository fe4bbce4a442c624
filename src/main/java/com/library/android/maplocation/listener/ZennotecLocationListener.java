/*
 * Turns one AMap location result into a reply for the page. On a successful fix, onLocationChanged
 * starts an asynchronous POI search within 500 metres of the point, limited to the listed
 * categories and the fix's city. The inner search listener then sends the fixed point plus up to
 * nine nearby POIs through LocationBridge.success. A failed fix goes through LocationBridge.error
 * instead. Both paths reuse the shared returnData object and the same callback id, and results are
 * expanded only when they belong to the query held in poiSearchQuery.
 */
package com.library.android.maplocation.listener;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.library.android.maplocation.browser.bridge.LocationBridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 定位监听器：定位成功后按 POI_SEARCH_TYPE 所列类型检索定位点周边的兴趣点，并回调结果。
 */
public class ZennotecLocationListener implements AMapLocationListener {
    protected LocationBridge locationBridge;
    private String callbackId;
    /**
     * Reply envelope shared by both paths. It is cleared and refilled before each send with
     * "callback" and "params", where params is the inner map serialized to a JSON string rather
     * than a nested object.
     */
    JSONObject returnData = new JSONObject();

    //兴趣点检索类型
    private static final String POI_SEARCH_TYPE = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
    //搜索查询条件
    private PoiSearch.Query poiSearchQuery = null;
    //搜索范围
    private static final int POI_SEARCH_RADIUS = 500;

    public ZennotecLocationListener(LocationBridge locationBridge, String callbackId) {
        this.locationBridge = locationBridge;
        this.callbackId = callbackId;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location produces no reply at all.
        if(location != null){
            if(location.getErrorCode() == 0){
                int locationType = location.getLocationType();//获取定位结果来源
                double latitude = location.getLatitude();//获取纬度
                double longitude = location.getLongitude();//获取经度
                float accuracy = location.getAccuracy();//获取定位精度
                String address = location.getAddress();//获取详细地址
                String country = location.getCountry();//国家信息
                String province = location.getProvince();//省信息
                String city = location.getCity();//城市信息
                String district = location.getDistrict();//区信息
                String street = location.getStreet();//街道信息
                String streetNum = location.getStreetNum();//街道门牌号信息
                String cityCode = location.getCityCode();//城市编码
                String adCode = location.getAdCode();//地区编码
                String aoiName = location.getAoiName();//获取当前定位点的AOI信息
                String buildingId = location.getBuildingId();//获取当前室内定位的建筑物Id
                String floor = location.getFloor();//获取当前室内定位的楼层

                //根据定位坐标进行poi查询
                doSearchQuery(location);
            }else{
                //定位失败
                Log.e("AmapError","location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                Map<String,Object> params = new HashMap();
                returnData.clear();
                returnData.put("callback",callbackId);
                // StringUtils.isBlank counts null, empty and whitespace-only text as blank. In
                // that case a generic retry message is sent; otherwise the SDK's errorInfo is
                // passed through as msg.
                if (StringUtils.isBlank(location.getErrorInfo())) {
                    params.put("success",false);
                    params.put("msg","定位失败，请重试！");
                } else {
                    params.put("success",false);
                    params.put("msg",location.getErrorInfo());
                }
                String param = JSONObject.toJSONString(params);
                returnData.put("params", param);
                locationBridge.error(returnData);
            }
        }

    }


    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(final AMapLocation location) {
        // Only page 1 is requested at 9 items per page, so a reply lists at most 10 entries: the
        // located point plus 9 POIs.
        int currentPage = 1;
        poiSearchQuery = null;
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        poiSearchQuery = new PoiSearch.Query("", POI_SEARCH_TYPE , location.getCity());
        // 设置每页最多返回多少条poiitem
        poiSearchQuery.setPageSize(9);
        // 设置查第一页
        poiSearchQuery.setPageNum(currentPage);
        // The search uses the bridge container's current activity as its context.
        PoiSearch poiSearch = new PoiSearch(locationBridge.getContainer().getCurrentActivity(), poiSearchQuery);
        // Each search gets its own listener carrying this fix, so the reply describes the point
        // that started the search.
        poiSearch.setOnPoiSearchListener(new ThunisofPoiSearchListener(location));
        // 设置搜索范围
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), POI_SEARCH_RADIUS, true));
        // 异步poi查询API
        poiSearch.searchPOIAsyn();

    }

    /**
     * Builds the success reply when a search finishes. Every branch ends in
     * locationBridge.success, and the located point, titled with its district, is always the first
     * list entry.
     */
    private class ThunisofPoiSearchListener implements PoiSearch.OnPoiSearchListener {

        private AMapLocation amapLocation;

        public ThunisofPoiSearchListener(AMapLocation amapLocation) {
            this.amapLocation = amapLocation;
        }

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            returnData.clear();
            returnData.put("callback",callbackId);
            Map<String,Object> params = new HashMap<String,Object>();
            //定位点
            JSONArray locations = new JSONArray();
            JSONObject location = new JSONObject();
            String address = amapLocation.getAddress();
            location.put("title",amapLocation.getDistrict());
            location.put("address",address);
            locations.add(location);
            // If the search failed, returned no query, or returned a query other than the current
            // poiSearchQuery, the reply carries only the located point.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getQuery() != null) {
                    // Compared against the field, which each doSearchQuery call replaces, so
                    // results of an earlier query fall to the else branch.
                    if (result.getQuery().equals(poiSearchQuery)) {
                        List<PoiItem> poiItems = result.getPois();// 取得当前页的poiitem数据
                        if (poiItems != null && poiItems.size() > 0) {
                            for (int i = 0; i < poiItems.size(); i++) {
                                JSONObject locationTmp = new JSONObject();//地点对象
                                PoiItem poiItem = poiItems.get(i);
                                //与定位点地址相同的兴趣点，这里过滤掉
                                StringBuffer sb = new StringBuffer();
                                sb.append(poiItem.getProvinceName());
                                sb.append(poiItem.getCityName());
                                sb.append(poiItem.getAdName());
                                sb.append(poiItem.getSnippet());
                                sb.append(poiItem.getTitle());
                                // StringUtils.equals does not throw when address is null and
                                // treats two nulls as equal.
                                if(StringUtils.equals(address,sb.toString()))
                                    continue;
                                String title = poiItem.getTitle();
                                // The joined string, not the snippet alone, becomes the entry's
                                // address.
                                locationTmp.put("address",sb.toString());
                                locationTmp.put("title",title);
                                locations.add(locationTmp);
                            }
                        }
                    } else {
                        params.put("success",true);
                        params.put("locations",locations);
                        String param = JSONObject.toJSONString(params);
                        returnData.put("params", param);
                        locationBridge.success(returnData);
                        return;
                    }
                } else {
                    params.put("success",true);
                    params.put("locations",locations);
                    String param = JSONObject.toJSONString(params);
                    returnData.put("params", param);
                    locationBridge.success(returnData);
                    return;
                }
            } else {
                params.put("success",true);
                params.put("locations",locations);
                String param = JSONObject.toJSONString(params);
                returnData.put("params", param);

                locationBridge.success(returnData);
                return;
            }

            // Reached only on the matching-query path, after any POIs have been appended.
            params.put("success",true);
            params.put("locations",locations);
            String param = JSONObject.toJSONString(params);
            returnData.put("params", param);
            locationBridge.success(returnData);
        }

        /**
         * This listener only handles list searches, so the single-item callback is left empty.
         */
        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

}
