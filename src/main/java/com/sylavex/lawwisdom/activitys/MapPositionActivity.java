/*
 * Shows a single location on a Baidu map. onCreate sets a fixed zoom and creates a GeoCoder that
 * reports back to this activity. init then reads coordinates from the launching intent, drops a
 * draggable marker there and requests a reverse geocode of that point. On success another marker
 * is placed at the location in the result and the map is centred on it; on failure a toast is
 * shown. The map view's lifecycle calls are forwarded from the activity's own, and the geocoder is
 * destroyed together with the activity.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MapPositionActivity extends MvpActivity<BasePresenter> implements OnGetGeoCoderResultListener {
    private MapView mapView;
    TopViewLayout topViewLayout;
    private BaiduMap mBaiduMap;
    /**
     * Must be created before init runs, since init sends its reverse geocode request through it.
     */
    private GeoCoder mSearch = null;

    private String vposition;
    /**
     * Boxed values filled from the intent in init; intent extras always supply a number thanks to
     * the defaults there.
     */
    private Double vlat;
    private Double vlng;
    LayoutInflater mInflater;
    Marker marker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_select);
        mInflater = getLayoutInflater();
        topViewLayout = findViewById(R.id.topview);
        topViewLayout.setFinishActivity(this);

        mapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mapView.getMap();
        // The zoom level is set before any marker is added and is not changed when the map is
        // later centred.
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.zoomTo(14);
        mBaiduMap.setMapStatus(mapstatusupdate);

        mSearch = GeoCoder.newInstance();
        // The listener is registered before init sends its request, so the asynchronous answer
        // reaches onGetReverseGeoCodeResult.
        mSearch.setOnGetGeoCodeResultListener(this);
        init();
    }


    void init() {
        Intent intent = getIntent();
        // The fixed fallback coordinates are used whenever the caller passes no "vlat" or "vlng"
        // extra.
        vlat = intent.getDoubleExtra("vlat", 31.766395);
        vlng = intent.getDoubleExtra("vlng", 104.726459);
        vposition = intent.getStringExtra("vposition");
        LatLng arrivalPosition = new LatLng(vlat, vlng);
        MarkerOptions markerOption = new MarkerOptions().position(arrivalPosition);
        LatLng ph = arrivalPosition;
        // zIndex 9 draws this marker above overlays with a lower index; it is also made draggable.
        MarkerOptions markerOptions = new MarkerOptions().position(ph).zIndex(9).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.position));
        Marker marker = mBaiduMap.addOverlay(markerOptions);
        marker.setVisible(true);
        // Returns at once; the outcome arrives later in onGetReverseGeoCodeResult on this
        // activity.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(arrivalPosition).newVersion(0));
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
        // 在activity执行onPause时必须调用mMapView. onPause ()
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after super, and the geocoder is destroyed too, so no search
        // result is delivered after the activity is gone.
        mapView.onDestroy();
        mSearch.destroy();
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A missing result and any error code are treated the same and only produce the toast.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            CustomToast.showToast(MapPositionActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG);

        } else {
            // Adds a second marker on top of the one from init, then moves the map centre to the
            // reported location without changing the zoom.
            mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the activity works with the map and geocoder directly.
        return null;
    }


}
