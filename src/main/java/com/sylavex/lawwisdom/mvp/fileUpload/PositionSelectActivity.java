/*
 * Lets the user tap a point on the map and returns its coordinates and address to the calling
 * activity. onCreate sets up the map, starts periodic location updates and a reverse geocoder, and
 * the first location fix centers the map and stops the updates. A map tap stores the coordinates
 * and requests a reverse geocode, whose answer draws a marker with a clickable info window;
 * tapping that window puts lat, lng and position extras in the result and finishes. The fields
 * latitude, longitude, addressstr and positionStr carry state between the tap, the geocode
 * callback, the court-center fallback request and the window click.
 */
package com.sylavex.lawwisdom.mvp.fileUpload;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.GetCenterDataBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

public class PositionSelectActivity extends MvpActivity implements BDLocationListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {
    private MapView mapView;
    TopViewLayout topViewLayout;
    Marker mPositionMark;
    Marker marker;
    private LocationClient mlocationClient;
    private MyLocationData locData;
    private float mCurrentAccracy;
    private InfoWindow mInfoWindow;
    // 定位相关
    boolean isFirstLoc = true; // 是否首次定位
    HashMap<String, Marker> jukerMarkers = new HashMap<>();
    private int mCurrentDirection = 0;

    private BaiduMap mBaiduMap;
    LayoutInflater mInflater;

    //定位
    private LocationClientOption mLocationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_select);
        mInflater = getLayoutInflater();
        topViewLayout = (TopViewLayout) findViewById(R.id.topview);
        topViewLayout.setFinishActivity(this);
        mapView = findViewById(R.id.bmapView);
        // 获取地图控件引用
        mBaiduMap = mapView.getMap();

        // The map starts at zoom 8 until the first location fix zooms it in to 14 in
        // onReceiveLocation.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(8.0f);
        mBaiduMap.setMapStatus(msu);

        mBaiduMap.setOnMarkerClickListener(this);

        mBaiduMap.setOnMapClickListener(this);
        mBaiduMap.setMyLocationEnabled(true);

        mlocationClient = new LocationClient(this);
        //设置定位监听
        mlocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 2000 ms, but onReceiveLocation stops the client after the first
        // usable fix, so the periodic scan matters only until then.
        option.setScanSpan(2000);
        //设置定位参数
        mlocationClient.setLocOption(option);
        // 启动定位
        mlocationClient.start();

        // 初始化搜索模块，注册搜索事件监听
        mSearch = GeoCoder.newInstance();
        // mSearch must exist before any map tap, since onMapClick calls it with no null check.
        mSearch.setOnGetGeoCodeResultListener(this);

        init();

    }



    /**
     * 初始化位置
     */
    void init() {
        LatLng center = null;
        MarkerOptions mMarker;
        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null, so positionHold must hold numeric coordinate strings
        // before this activity is created.
        center = new LatLng(Double.parseDouble(MainReportService.positionHold.latitude), Double.parseDouble(MainReportService.positionHold.longitude));//定义Maker坐标点
        mMarker = new MarkerOptions().position(center);


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mlocationClient.unRegisterLocationListener(this);
        mlocationClient.stop();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mapView.onDestroy();
        // Both geocoders are released here: the one created in onCreate and the one created by the
        // field initializer.
        mSearch.destroy();
        geoCoder.destroy();
        PLog.e("--------------------ondestroy");
    }


    @Override
    public void onReceiveLocation(BDLocation location) {
        // Ignores null fixes and fixes that arrive when the layout had no map view.
        if (location == null || mapView == null) {
            return;
        }
        mCurrentAccracy = location.getRadius();
        // The location dot uses the fix radius as its accuracy and the direction in
        // mCurrentDirection, which the shown code never changes from 0.
        locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        // Only the first fix recenters the map: it clears isFirstLoc, animates to the fix at zoom
        // 14 in NORMAL mode, and stops updates so later fixes do not pull the view away from where
        // the user pans.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(14.0f);
            mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            if (mlocationClient.isStarted())
                mlocationClient.stop();
        }

    }

    double latitude,longitude;

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false does not consume the marker tap, so the map handles it by default.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The tap is kept in fields because the reverse-geocode answer arrives later in
        // onGetReverseGeoCodeResult, which places the marker from them.
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        LatLng ptCenter = new LatLng(latLng.latitude, latLng.longitude);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter).newVersion(0));
        // For example, a tap at 30.5, 114.3 sets "30.5,114.3  点击选择" followed by a newline, and the
        // geocode answer then appends the address to it.
        positionStr = latLng.latitude + "," + latLng.longitude + "  点击选择" + "\n";
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null or failed forward-geocode result falls through to the not-found toast, and a
        // successful one returns silently.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址没有找到

        }else{
        //获取地理编码结果
            return;
        }

        CustomToast.showToast("抱歉，未能找到结果");
    }

    String addressstr;
    private GeoCoder geoCoder = GeoCoder.newInstance();
    private GeoCoder mSearch = null; // 搜索模块
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed lookup leaves the earlier marker and window in place and only shows a
        // toast.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            CustomToast.showToast("抱歉，未能找到结果");
            return;
        }
        // Removes the overlays from the previous pick so that only the current tap is marked.
        mBaiduMap.clear();
        //获取反向地理编码结果
        positionStr += result.getAddress()+ result.getSematicDescription();
        addressstr = result.getAddress()+ result.getSematicDescription();
        // Falls back to the court center when a coordinate is 0, the address is empty, or either
        // part was null, because joining a null String yields the text "null". getCenter runs
        // asynchronously and only overwrites the fields, so the marker below still goes at the
        // tapped point.
        if(latitude==0 || longitude == 0 || TextUtils.isEmpty(addressstr) || addressstr.contains("null")){
            getCenter();
        }
        //定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_location);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
         mBaiduMap.addOverlay(option);

        //创建InfoWindow展示的view
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        // The label shows the whole positionStr, with the coordinates on the first line and the
        // address on the second.
        button.setText(positionStr);
        button.setTextSize(10);
        button.setTextColor(getResources().getColor(R.color.gray_color));
        button.setPadding(10,0,10,0);
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(button);
        //创建InfoWindow点击监听事件
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                Intent intent = new Intent();
                // The coordinates go back as strings under "lat" and "lng", and the address goes
                // under "position", with RESULT_OK.
                intent.putExtra("lat",String.valueOf(latitude));
                intent.putExtra("lng",String.valueOf(longitude));
                intent.putExtra("position",addressstr);
                PositionSelectActivity.this.setResult(RESULT_OK,intent);
                PositionSelectActivity.this.finish();
            }
        };
        //创建InfoWindow
        InfoWindow infoWindow = new InfoWindow(bitmapDescriptor, point,-40, listener);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    private String positionStr;


    /**
     * 获取中心点
     */
    public void getCenter() {
        // Builds the URL from the position endpoint plus the logged-in user's court id; a null
        // user info or court along this chain throws before any request is sent.
        String url = ExecuteConstants.GET_POSITION_ADRESS+ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean centerDataBeans) {
                    // On success, the court center replaces the picked coordinates and address
                    // that the info-window click returns; on failure, the values from the tap are
                    // kept.
                    latitude = centerDataBeans.getData().getLat();
                    longitude = centerDataBeans.getData().getLng();
                    addressstr = centerDataBeans.getData().getAddress();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // 加载失败，不需要处理
            }
        }, GetCenterDataBean.class);
    }

}
