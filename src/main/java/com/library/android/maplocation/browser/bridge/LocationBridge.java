/*
 * Lets a web page start a one-shot AMap location request. getLocationByAmap is exposed to
 * JavaScript. It checks both location permissions, builds a fresh client with options chosen from
 * the request's locationType, and hands results to a ZennotecLocationListener bound to this bridge
 * and the caller's jsCallback. That listener answers through the success and error methods that
 * concrete subclasses supply from XFeedbackInterface. When a permission is missing, only a toast
 * is shown and the page gets no reply.
 */
package com.library.android.maplocation.browser.bridge;

import android.Manifest;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.library.android.maplocation.listener.ZennotecLocationListener;
import com.library.android.widget.bridge.basic.XBridge;
import com.library.android.widget.bridge.basic.XFeedbackInterface;
import com.library.android.widget.container.basic.XContainer;
import com.library.android.widget.utils.settings.WidgetPermissionsChecker;

/**
 * 地图定位模块。这个是地图定位插件的核心控制类，负责调度、操作地图定位插件的其它部件完成整个地图定位的功能。
 */
public abstract class LocationBridge extends XBridge implements XFeedbackInterface
{
	/**
	 * Each getLocationByAmap call assigns a new client and option object here, tied to the
	 * container's current activity at that moment.
	 */
	public AMapLocationClient mLocationClient = null;
	public AMapLocationClientOption mLocationOption = null;
	// 声明定位回调监听器
	public ZennotecLocationListener mLocationListener;

	public LocationBridge(XContainer container) {
		super(container);
	}

	/**
	 * 使用高德定位SDK 定位功能
	 * @param params JSON，含 locationType(0:高精度1:低功耗2:仅用设备) 和 jsCallback
	 */
	@JavascriptInterface
	public void getLocationByAmap(String params)
	{
		// Both coarse and fine location must be granted; if either is lacking, the request goes to
		// the toast branch instead of starting location.
		if(!WidgetPermissionsChecker.lacksPermissions(getContainer().getCurrentActivity(),Manifest.permission.ACCESS_COARSE_LOCATION) &&
				!WidgetPermissionsChecker.lacksPermissions(getContainer().getCurrentActivity(),Manifest.permission.ACCESS_FINE_LOCATION))
		{
			//根据控件的选择，重新设置定位参数
			JSONObject jsonParam = JSONObject.parseObject(params);
			// locationType selects the positioning mode below, and jsCallback is the id the
			// listener echoes back as "callback" so the page can match the reply.
			int locationType = jsonParam.getInteger("locationType");
			String jsCallback = jsonParam.getString("jsCallback");
			// 初始化定位
			mLocationListener = new ZennotecLocationListener(this, jsCallback);
			mLocationClient = new AMapLocationClient(mContainer.getCurrentActivity());
			//设置定位回调监听
			mLocationClient.setLocationListener(mLocationListener);

			//初始化AMapLocationClientOption对象
			mLocationOption = new AMapLocationClientOption();
			// Only 0 and 1 are matched explicitly; any other value, for example 2 or 7, selects
			// Device_Sensors.
			if(locationType == 0){
				mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			}else if(locationType == 1){
				mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
			}else{
				mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
			}

			//设置是否只定位一次,默认为false
			mLocationOption.setOnceLocation(true);
			//设置是否返回地址信息（默认返回地址信息）
			mLocationOption.setNeedAddress(true);
			//设置是否强制刷新WIFI，默认为true，强制刷新。
			mLocationOption.setWifiActiveScan(false);
			//设置是否允许模拟位置,默认为false，不允许模拟位置
			mLocationOption.setMockEnable(false);
			//单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
			mLocationOption.setHttpTimeOut(20000);
			//关闭缓存机制
			mLocationOption.setLocationCacheEnable(false);
			//给定位客户端对象设置定位参数
			mLocationClient.setLocationOption(mLocationOption);
			//启动定位
			mLocationClient.startLocation();
		}else{
			// The page's callback is never invoked in this case.
			Toast.makeText(getContainer().getCurrentActivity(),"您已取消定位权限，请手动开启定位权限",Toast.LENGTH_SHORT).show();
		}
	}

}
