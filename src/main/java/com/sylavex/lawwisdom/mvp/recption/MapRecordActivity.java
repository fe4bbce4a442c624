/*
 * Shows the entries of forensicRecordList for one case on a Baidu map, together with a list of
 * those entries and a horizontal strip of attachment images. onCreate sets up both lists, the map
 * at zoom 14 and a GeoCoder, then requests GET_EXECUTION_TRACE with ajbs and fy taken from the
 * Intent. The response fills the header texts and the record list, drops one marker per record and
 * selects the first record. Selecting a record, either by that call or by a list tap, goes through
 * movethis. movethis shows an info window, fills the image strip and starts a reverse geocode,
 * whose result adds a marker and centres the map.
 */
package com.sylavex.lawwisdom.mvp.recption;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.recption.adapter.HorizontalAdapter;
import com.sylavex.lawwisdom.mvp.recption.adapter.MapRecordAdapter;
import com.sylavex.lawwisdom.mvp.recption.bean.MapRecordBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 法庭执行轨迹图页面
 */
public class MapRecordActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_cbr)
    TextView tvCbr;
    @BindView(R.id.tv_waiqin_num)
    TextView tvWaiqinNum;
    @BindView(R.id.tv_waiqin_time)
    TextView tvWaiqinTime;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tv_map_text)
    TextView tvMapText;
    @BindView(R.id.crv_map_record)
    RecyclerView crvMapRecord;

    private BaiduMap mBaiduMap;

    private InfoWindow mInfoWindow;

    private Context mContext;

    /**
     * Backs the image strip; movethis clears and refills it with the selected record's
     * attachments, and the adapter reads it in place.
     */
    List<MapRecordBean.DataBean.ForensicRecordListBean.AttachmentsBean> pathList = new ArrayList<>();
    @BindView(R.id.hv_image_list)
    RecyclerView hvImageList;
    private HorizontalAdapter horizontalClueContentListViewAdapter;
    private String ajbs;
    private String cbrId;
    private MapRecordBean.DataBean mapRecordBean;
    /**
     * After a successful load, forensicRecordListBeans and mapRecordList hold the same records in
     * the same order, so one position indexes both in movethis.
     */
    private List<MapRecordBean.DataBean.ForensicRecordListBean> forensicRecordListBeans = new ArrayList<>();
    private List<MapRecordBean.DataBean.ForensicRecordListBean> mapRecordList = new ArrayList<>();
    private MapRecordAdapter mapRecordAdapter;
    private String fy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_record);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        initView();
        Intent intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("jingbanfayuan")) {
            fy = intent.getStringExtra("jingbanfayuan");
        }
        if (intent.hasExtra("cbrId")) {
            cbrId = intent.getStringExtra("cbrId");
        }
        // A missing extra leaves ajbs or fy null, and string concatenation then writes the text
        // null into the request query.
        getMapRecordData(ajbs, fy);

    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hvImageList.setLayoutManager(linearLayoutManager);
        horizontalClueContentListViewAdapter = new HorizontalAdapter(R.layout.image_list_item, pathList);
        hvImageList.setAdapter(horizontalClueContentListViewAdapter);
        hvImageList.setVisibility(View.VISIBLE);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // mSearch is created here and released only in onDestroy; its results come back to this
        // activity's onGetReverseGeoCodeResult.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(zoom);

        mapRecordAdapter = new MapRecordAdapter(R.layout.item_map_record, mapRecordList);
        crvMapRecord.setLayoutManager(new LinearLayoutManager(this));
        crvMapRecord.setAdapter(mapRecordAdapter);
        // 外勤点击事件
        mapRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position comes from the adapter, whose data is mapRecordList, the same records that
            // movethis indexes.
            MapRecordBean.DataBean.ForensicRecordListBean forensicRecordListBean = mapRecordAdapter.getData().get(position);
            movethis(forensicRecordListBean.getLat(), forensicRecordListBean.getLng(), position);
        });
    }

    /**
     * 法庭执行外勤记录图
     */
    private void getMapRecordData(String ajbs, String jingbanfayuan) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_EXECUTION_TRACE + "?anjianbiaoshi=" + ajbs + "&jingbanfayuan=" + jingbanfayuan, new BeanCallBack<MapRecordBean>() {
            @Override
            public void onSuccess(MapRecordBean mapRecordBean) {
                disDialog();
                try {
                    // A null body ends the handler with the dialog already closed and no view
                    // changed.
                    if (mapRecordBean == null) {
                        return;
                    }
                    if (mapRecordBean.getData() != null) {
                        MapRecordActivity.this.mapRecordBean = mapRecordBean.getData();
                        tvAh.setText(TextMessageUtils.textIsNotNull(mapRecordBean.getData().getAnhao()));
                        tvCbr.setText(TextUtils.isEmpty(mapRecordBean.getData().getChengbanrenName()) ? "无" : mapRecordBean.getData().getChengbanrenName());
                        // The units are appended after the text helper, so a count of 3 displays
                        // as 3次 and a duration of 2.5 as 2.5小时.
                        tvWaiqinNum.setText(TextMessageUtils.textIsNotNull(mapRecordBean.getData().getWaiqinbanlicishu()) + "次");
                        tvWaiqinTime.setText(TextMessageUtils.textIsNotNull(mapRecordBean.getData().getWaiqinbanlishichang()) + "小时");

                        if (mapRecordBean.getData().getForensicRecordList() != null && mapRecordBean.getData().getForensicRecordList().size() > 0) {
                            MapRecordActivity.this.forensicRecordListBeans = MapRecordActivity.this.mapRecordBean.getForensicRecordList();
                            // Clearing and refilling keeps mapRecordList as the same object the
                            // adapter was built with, instead of swapping in the response list.
                            mapRecordList.clear();
                            mapRecordList.addAll(MapRecordActivity.this.mapRecordBean.getForensicRecordList());
                            mapRecordAdapter.setNewData(mapRecordList);

                            for (int i = 0; i < forensicRecordListBeans.size(); i++) {
                                // Each lat and lng must parse as a double. A bad value throws
                                // NumberFormatException, which is caught below; the markers added
                                // so far stay, and selecting the first record is skipped. Later
                                // records get higher z-index values: 0 for the first, 1 for the
                                // second, and so on.
                                LatLng point = new LatLng(Double.parseDouble(forensicRecordListBeans.get(i).getLat()), Double.parseDouble(forensicRecordListBeans.get(i).getLng()));
                                //构建MarkerOption，用于在地图上添加Marker
                                MarkerOptions option = new MarkerOptions()
                                        .position(point)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.position))
                                        .zIndex(i).draggable(true);
                                //在地图上添加Marker，并显示
                                mBaiduMap.addOverlay(option);
                            }
                            // Always true here, because the enclosing check already required a
                            // non-empty list. Record 0 becomes the initial selection, and its
                            // position text fills tvMapText.
                            if (forensicRecordListBeans.size() > 0) {
                                movethis(forensicRecordListBeans.get(0).getLat(), forensicRecordListBeans.get(0).getLng(), 0);
                                tvMapText.setText(forensicRecordListBeans.get(0).getPosition());
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // On failure only the dialog closes; the header texts, list and map keep their
                // layout defaults.
                disDialog();
            }
        }, MapRecordBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Map teardown runs after super.onDestroy: location display is switched off, the GeoCoder
        // is released, then the MapView is destroyed and its field cleared.
        mBaiduMap.setMyLocationEnabled(false);
        mSearch.destroy();
        mMapView.onDestroy();
        mMapView = null;
    }

    @OnClick(R.id.tv_waiqin_num)
    public void onViewClicked() {

    }


    /**
     * 根据 经纬度定位
     */
    void movethis(String lat, String lng, int position) {

        // position must be a valid index into both forensicRecordListBeans and mapRecordList,
        // since each is read with it.
        MapRecordBean.DataBean.ForensicRecordListBean carSiteForeignSelection = forensicRecordListBeans.get(position);
        // The Button is never added to the layout. It only serves as content drawn into the info
        // window bitmap, showing the record's measureName, or 无 when that is empty.
        Button button = new Button(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        button.setLayoutParams(layoutParams);
        button.setBackgroundResource(R.drawable.custom_info_bubble);
        if (TextUtils.isEmpty(carSiteForeignSelection.getMeasureName())) {
            button.setText("无");
        } else {
            button.setText(carSiteForeignSelection.getMeasureName());
        }
        button.setTextColor(Color.BLACK);

        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
            }
        };

        // 将经纬度转换为百度地图大头针
        LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // The reverse geocode is asynchronous: the info window below appears at once, while the
        // extra marker and the recentring follow later in onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ll)
                // 设置是否返回新数据 默认值0不返回，1返回
                .newVersion(0));

        // The bubble is drawn from the button's bitmap and anchored at the record's coordinates
        // with a vertical offset of -47; tapping it calls a listener that does nothing.
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, listener);
        mBaiduMap.showInfoWindow(mInfoWindow);

        pathList.clear();
        // Replaces the image strip with the selected record's attachments; notifyDataSetChanged is
        // needed because the list object is changed in place.
        pathList.addAll(mapRecordList.get(position).getAttachments());
        horizontalClueContentListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        //获取地理编码结果

    }

    /**
     * Assigned in initView, which runs from onCreate before any geocode request or onDestroy can
     * use it.
     */
    GeoCoder mSearch = null; // 搜索模块

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // 获取反地址编码结果，添加标记并将地图移到该点
        if (result == null || result.getLocation() == null) {
            return;
        }
        // Each result adds another marker, so repeated selections keep adding markers on top of
        // those placed for the records.
        mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
    }
}
