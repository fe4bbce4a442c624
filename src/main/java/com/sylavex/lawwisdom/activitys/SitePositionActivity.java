/*
 * Shows a Baidu map for one command item: it centres on the device's first location fix, pins the
 * item's incident position and adds markers for other judges fetched from the server. Five tabs
 * open either SiteCommandActivity or a video command line started through CommandLine. onResume
 * starts the judge-position fetches, resumes the map and registers with EventBus, and onPause
 * undoes each of these, so SiteMessageBean badges only arrive while the screen is in front.
 * Opening from a notification first accepts the invitation over HTTP, and onDestroy sends a leave
 * request and posts a DISCONN message.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.AllJudgePositionBean;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.beans.OperaterType;
import com.sylavex.lawwisdom.beans.TheGetAllJudgePositionBean;
import com.sylavex.lawwisdom.db.SiteMessageBean;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;
import com.sylavex.lawwisdom.utils.CommandLine.GetCommandLineBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ResourcesUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SitePositionActivity extends BaseActivity implements View.OnClickListener, BDLocationListener {
    private BaiduMap mBaiduMap;
    // UI相关
    LayoutInflater mInflater;

    /**
     * Five tab views, command0 to command4, each tagged with its index so that one shared listener
     * can tell them apart.
     */
    TextView[] tabs;
    TextView textViews;
    /**
     * Cleared on the first location callback, so the map is centred and the location client
     * stopped only once.
     */
    boolean isFirstLoc = true;// 是否首次定位

    private MyLocationData locData;

    private LocationClientOption mLocationOption;

    //自定义视图titleView
    @BindView(R.id.topviewtopview)
    TopViewLayout topview;
    @BindView(R.id.new_msg_notice) TextView new_msg_notice;
    private MapView mapView;
    /**
     * Serves only as a main-thread queue for getAllJukerRunnable; handleMessage ignores any
     * message sent to it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    private LocationClient mlocationClient;
    /**
     * Incident marker at the command item's coordinates; each location callback that has
     * coordinates adds a new overlay and stores it here.
     */
    Marker mPositionMark;
    CommandItemBean commandItem;
    private float mCurrentAccracy;
    /**
     * Judge markers keyed by pkJudge; while this map holds any entry, later fetches add no
     * markers.
     */
    HashMap<String, Marker> jukerMarkers = new HashMap<>();
    /**
     * Lets only the first fetch show the loading dialog, so later fetches run without it.
     */
    boolean isFirst=true;
    /**
     * Does not repost itself, so each post or postDelayed of it triggers exactly one fetch.
     */
    Runnable getAllJukerRunnable = new Runnable() {
        @Override
        public void run() {
            getJukerPosition();
        }
    };
    /**
     * Direction given to the location overlay; nothing here changes it from 0.
     */
    private int mCurrentDirection  = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_position_layout);
        ButterKnife.bind(this);
        ActivityManagerUtil.getAppInstance().addActivity(this, SitePositionActivity.class);
        mapView = findViewById(R.id.bmapView);
        tabs=new TextView[5];
        String packageName=getPackageName();
        Intent intent = getIntent();
        // Must be non-null, since its pkEmergency is read right after and a missing "cib" extra
        // would throw there.
        commandItem = (CommandItemBean) intent.getParcelableExtra("cib");
        topview.setFinishActivity(this);

        // Announces the connection for this emergency; onDestroy posts the matching DISCONN.
        EventBus.getDefault().post(new com.sylavex.lawwisdom.beans.Message(commandItem.pkEmergency, OperaterType.CONN));
        mInflater = getLayoutInflater();
        for (int i=0;i<tabs.length;i++){
            // Views are looked up by resource name, so the layout has to define ids command0
            // through command4.
            tabs[i]= (TextView) findViewById(ResourcesUtils.getResourceId(this, "command"+i, "id", packageName));
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag= (int) view.getTag();
                    // Tag 4 opens the video command line; every other tag opens
                    // SiteCommandActivity at that tab index, and tag 1 also hides the new-message
                    // badge.
                    if (tag==4){
                        enterCommandLine(getApplicationContext(),commandItem);
                    }else {
                        if (tag==1){
                            new_msg_notice.setVisibility(View.GONE);
                        }
                        Intent intent=new Intent(SitePositionActivity.this,SiteCommandActivity.class);
                        intent.putExtra("position",tag);
                        intent.putExtra("ah",commandItem);
                        startActivity(intent);
                    }
                }
            });
        }
        // Reaching this screen from a notification means the invitation still has to be accepted
        // on the server.
        boolean isFromNotification =intent.getBooleanExtra("isFromNotification",false);
        if (isFromNotification){
            httpAcceptInvited(commandItem.pkInvitenote);
        }


        mBaiduMap = mapView.getMap();
        // Zoom 14 applies before any fix; onReceiveLocation later recentres at the same zoom.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);


        mlocationClient=new LocationClient(this);
        mlocationClient.registerLocationListener(this);
        LocationClientOption option=new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, but the client is stopped once the first fix is handled.
        option.setScanSpan(1000);
        mlocationClient.setLocOption(option);
        mlocationClient.start();
        setUpMap();
    }


    /**
     * Shows the dialog and asks CommandLine for the lines of this emergency. On success it enters
     * the first line returned; on failure it hands the error to Error.handleError. Both paths
     * dismiss the dialog.
     */
    void enterCommandLine(Context mContext,CommandItemBean cib){
        showDialog();
        CommandLine.emergencyLine(cib.pkEmergency, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean getCommandLineBean) {
                dismissDialog();
                // A null response, null data or an empty list all mean no meeting exists, so the
                // user sees a toast and nothing is entered.
                if (getCommandLineBean ==null||getCommandLineBean.data==null||getCommandLineBean.data.size()==0){
                    CustomToast.showToast(SitePositionActivity.this,"会议未能创建");
                }else{
                    // Joins with the main view, an unmuted microphone, video not maximised and the
                    // default camera.
                    Setting setting = new Setting();
                    setting.setMainView(true);
                    setting.setMicMute(false);
                    setting.setVideoMax(false);
                    setting.setCameraType(CameraType.DEFAULT);
                    CommandLine. getInstance().enterLine(getCommandLineBean.data.get(0),"指挥连线",cib.vcaseno,setting);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
                com.sylavex.lawwisdom.Base.Error.handleError(SitePositionActivity.this,error);
            }
        });
    }

    /**
     * Posts pk_invitenote to accept the invitation, and then joins the meeting stored in
     * commandItem. Network failures are ignored.
     */
    void httpAcceptInvited(String pk_invitenote) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_invitenote", pk_invitenote);
        HttpConnectionUtils.post(Constants.SITE_ACCEPT_INVITED, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
                // Any HTTP response, whatever its status, leads here. If the video SDK is not
                // ready it is started instead, and the meeting is not entered in this call.
                if (ExecuteActivity.isHSVideoSDKInit){
                    CommandLineBean commandLineBean=new CommandLineBean();
                    commandLineBean.setMeetingid(commandItem.mettingId);
                    commandLineBean.setMeetingpassword(commandItem.mettingPassword);
                    Setting setting = new Setting();
                    setting.setMainView(true);
                    setting.setMicMute(false);
                    setting.setVideoMax(false);
                    setting.setCameraType(CameraType.DEFAULT);
                    CommandLine.getInstance().enterLine(commandLineBean,"指挥连线",commandItem.vcaseno,setting);
                }else{
                    PLog.outPutLog(" httpAcceptInvited initHSVideoSDK");
                    MainActivity.initHSVideoSDK();
                    if (!TextUtils.isEmpty(MainActivity.hyxErrMsg)){
                        CustomToast.showToast(MainActivity.hyxErrMsg);
                    }
                }
            }
        });
    }

    /**
     * Posts an empty parameter map to fetch the positions of every judge, then places markers for
     * them on the map.
     */
    void getJukerPosition(){

        if (isFirst){
            showDialog();
            isFirst=false;
        }
        HashMap<String, String> mParams = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS_GET_ALL_JUDGE_POSITION, mParams, new BeanCallBack<TheGetAllJudgePositionBean>() {
            @Override
            public void onSuccess(TheGetAllJudgePositionBean theGetAllJudgePositionBean) {
                dismissDialog();
                    int len=theGetAllJudgePositionBean.data.size();
                    // Worked once per response. With an empty map, every judge except the current
                    // user gets a marker in this pass, so 3 entries that include the user add 2
                    // markers. Once any marker exists, later responses add none.
                    boolean isNeedUpdate=jukerMarkers.size()==0?true:false;
                    for (int i=0;i<len;i++){
                        AllJudgePositionBean judger=theGetAllJudgePositionBean.data.get(i);
                        if (!ContextApplicationLike.getExecueUserInfo().getUser_info().getId().equals(judger.pkJudge)&&isNeedUpdate){
                            LatLng llA = new LatLng(Double.parseDouble(judger.vlat),Double.parseDouble(judger.vlng));
                            MarkerOptions markerOptions = new MarkerOptions().position(llA);
                            // The marker is built inside runOnUiThread; parseDouble throws
                            // NumberFormatException if vlat or vlng is not numeric.
                            SitePositionActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LatLng ll = new LatLng(Double.parseDouble(judger.vlat),Double.parseDouble(judger.vlng));
                                    OverlayOptions option = new MarkerOptions()
                                            .position(ll)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.position))
                                            .zIndex(1)
                                            .draggable(true);
                                    // Putting the same pkJudge again replaces the stored Marker
                                    // reference.
                                    jukerMarkers.put(judger.pkJudge, mBaiduMap.addOverlay(option));
                                }
                            });
                        }
                    }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
            }
        }, TheGetAllJudgePositionBean.class);
    }

    /**
     * Runs on the main thread. It only fires between onResume and onPause, while this screen is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteMessageBean msgBean) {
        if (msgBean == null) {
            return;
        }
        new_msg_notice.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetches at once, and once more after Constants.get_faguan_update_time; onPause removes
        // any fetch still pending.
        mHandler.post(getAllJukerRunnable);
        mHandler.postDelayed(getAllJukerRunnable, Constants.get_faguan_update_time);
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapView.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //在activity执行onPause时必须调用mMapView. onPause ()
        mapView.onPause();
        mHandler.removeCallbacks(getAllJukerRunnable);
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also drops this screen from ActivityManagerUtil before finishing, and the key is
        // still passed to super.
        if (keyCode == event.KEYCODE_BACK) {
            ActivityManagerUtil.getAppInstance().removeMapActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Tells the server the judge left if an online-judge id is stored, then stops location updates
     * and destroys the map after super.onDestroy.
     */
    @Override
    public void onDestroy() {
        ActivityManagerUtil.getAppInstance().removeMapActivity(this);
        if (commandItem!=null){
            // The stored id is read from AESSPUtils; an empty value means there is nothing to
            // leave, so no request is sent.
            String userLineId=AESSPUtils.getString("pk_emergency_online_judge","");
            if (!TextUtils.isEmpty(userLineId)){
                httpLeave(userLineId);
            }
        }
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView. onDestroy ()
        EventBus.getDefault().post(new com.sylavex.lawwisdom.beans.Message("", OperaterType.DISCONN));
        mlocationClient.unRegisterLocationListener(this);
        mlocationClient.stop();
        mapView.onDestroy();
        PLog.e("--------------------ondestroy");
    }

    /**
     * Posts the online-judge id to leave the command session. Failures are ignored and the
     * response body is read but not used.
     */
    void httpLeave(String pk_emergency_online_judge){
        HashMap<String,String> params=new HashMap<>();
        params.put("pk_emergency_online_judge",pk_emergency_online_judge);
        HttpConnectionUtils.post(Constants.SITE_LEAVE_COMMAND, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str=response.body().string();
            }
        });
    }
    @Override
    public void onClick(View view) {
    }


    /**
     * Inflates info_window and fills in the judge's name, giving a view that can serve as marker
     * content.
     */
    View renderMarker(AllJudgePositionBean bean) {
        View view = mInflater.inflate(R.layout.info_window, null);
        TextView judgerName = (TextView) view.findViewById(R.id.name);
        judgerName.setText(bean.vjudgename);
        return view;
    }


    /**
     * Sets the incident marker's icon from map_incident_view_layout; does nothing if no incident
     * marker exists yet.
     */
    private void addPositionMarker() {
        if (mPositionMark == null) {
            return;
        }
        View view = mInflater.inflate(R.layout.map_incident_view_layout, null);
        mPositionMark.setIcon(BitmapDescriptorFactory.fromView(view));
    }
    /**
     * 定位SDK监听函数
     */
    double  latitude,longitude;
    /**
     * Every non-null fix updates the blue location dot with its accuracy radius. Only the first
     * fix recentres the map and stops the client.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null && mapView != null) {
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            mCurrentAccracy = bdLocation.getRadius();
            locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                    .direction(mCurrentDirection).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;

                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.f);


                // NORMAL mode with direction enabled and no custom icon, set once on the first
                // fix.
                mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));

                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
                // Stops periodic fixes after the first one, since the map only needs to be centred
                // once.
                if (mlocationClient.isStarted()) {
                    mlocationClient.stop();
                }
            }

            // Latitude and longitude must both be present; a non-numeric string makes
            // Double.valueOf throw NumberFormatException.
            if (commandItem!=null&&commandItem.lat!=null&&commandItem.lng!=null){
                LatLng llA = new LatLng(Double.valueOf(commandItem.lat),Double.valueOf(commandItem.lng));
                MarkerOptions markerOptions = new MarkerOptions().position(llA);
                View view = mInflater.inflate(R.layout.map_incident_view_layout, null);
                markerOptions = new MarkerOptions().position(llA).draggable(true).icon(BitmapDescriptorFactory.fromView(view));
                mPositionMark = mBaiduMap.addOverlay(markerOptions);
                addPositionMarker();
            }
        }
    }

    private void setUpMap() {
    }
}
