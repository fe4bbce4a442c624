/*
 * Runs the field-work record screen, where a case and an enforcement measure are chosen, a
 * field-work record is opened or closed on the server, and evidence capture screens are launched.
 * Picking a case leads straight to the measure chooser, and a returned measure opens a record when
 * no record id is stored in SpUtils under "judegRecordBeanId". A successful open stores that id,
 * shows the close label, posts a JudgeBean event and starts location updates that post positions
 * to the server. On creation getJudgeRecord syncs from the server's first open record, and the
 * close button's current text decides whether a tap opens or closes. The fields caseBean and
 * incidentType are shared by every handler and travel as extras to each evidence screen.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.ExecutiveMeasureActivity;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casedetail.CaseDetailActivity;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.common.ExecuteLocationUtils;
import com.sylavex.lawwisdom.execute.workbench.adapter.EvidenceAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.bean.GetJudgeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.JudgeBean;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.MarqueeView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 *外勤记录
 */
public class LawEnforcementRecordActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife in onCreate; they are usable from then until onDestroy calls
     * unbind on the stored Unbinder.
     */
    @BindView(R.id.topView)
    TopViewRightTextLayout topView;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_case_title)
    TextView tvCaseTitle;
    @BindView(R.id.tv_case_number)
    TextView tvCaseNumber;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_execution_node)
    TextView tvExecutionNode;
    @BindView(R.id.e_case_point_one)
    RelativeLayout eCasePointOne;
    @BindView(R.id.ll_case)
    LinearLayout llCase;
    @BindView(R.id.recycle_evidence)
    RecyclerView recycleEvidence;
    @BindView(R.id.tv_case_detail)
    TextView tvCaseDetail;
    @BindView(R.id.tv_case_close)
    TextView tvCaseClose;
    @BindView(R.id.ll_ponit)
    LinearLayout llPonit;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;
    @BindView(R.id.ll_function_one)
    LinearLayout llFunctionOne;
    @BindView(R.id.ll_case_execute)
    LinearLayout llCaseExecute;
    /**
     * Set in onCreate to this activity and used as the context for every intent, toast and
     * permission request below.
     */
    private Context mContext;
    /**
     * Shared by the click handlers in onCreate, each of which builds a new intent into it before
     * starting a screen.
     */
    Intent intent;
    /**
     * Parallel arrays matched by index, five titles to five icons. The titles double as the switch
     * keys in the item click listener, so renaming one needs the matching case label renamed too.
     */
    private String[] evidenceTitle = {"拍照", "录像", "录音", "上传", "取证记录"};
    private Integer[] evidenceIcon = {R.drawable.e_evidence_takephoto, R.drawable.e_evidence_video,
            R.drawable.e_evidence_audio, R.drawable.e_evidence_upload, R.drawable.e_evidence_execue};
    /**
     * Built once in initAdapter and read by position in the click listener to find the tapped
     * title.
     */
    private List<FunctionIconNameBean> evidenceBeans;

    /**
     * The selected case, or null when none is chosen. It is set from the case search result or
     * rebuilt by getJudgeRecord, and cleared when a record is closed or reset locally.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * The chosen measure, or null. It is filled from the measure chooser result or rebuilt from a
     * synced record, and cleared together with caseBean.
     */
    private ExexutiveMeasureBean.DataBean incidentType;

    /**
     * Last known location, seeded from SpUtils in initLocation; the listener overwrites each part
     * only when a fix supplies a usable value.
     */
    private String address;
    private double latitude;
    private double longitude;
    private Unbinder bind;
    /**
     * Location listener built by initLocation and registered with ExecuteLocationUtils; the
     * singleton is told to unregister in onDestroy and after a successful close.
     */
    BDAbstractLocationListener listen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_law_enforcement_layout);
        // Binding must come before any bound view is touched, since initAdapter and the click
        // subscriptions below use them.
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        mContext = LawEnforcementRecordActivity.this;

        initAdapter();
        TextMessageUtils.justifyTextString(tvCaseTitle, 4);

        // throttleFirst keeps the first tap and drops further taps for 2 seconds, so a double tap
        // opens one screen. The search result returns to onActivityResult under CASE_SELECT_CODE.
        addDisposable(RxView.clicks(tvCaseNumber).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));

        // The measure chooser needs a case, so without one a toast is shown and nothing opens.
        addDisposable(RxView.clicks(tvExecutionNode).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (caseBean == null) {
                CustomToast.showToastMultipleClicks("请先选择案号");
                return;
            }
            String cas = caseBean.getAnhao();
            // Case numbers containing any of these five markers use NewExecutiveMeasureActivity,
            // and all others use ExecutiveMeasureActivity; for example a number containing "执异"
            // goes to the first. onActivityResult repeats this rule, so both must change together.
            if (cas.contains("执异") || cas.contains("执复") || cas.contains("执监") || cas.contains("执他") || cas.contains("执协")) {
                intent = new Intent(mContext, NewExecutiveMeasureActivity.class);
                intent.putExtra("caseBean", caseBean);
            } else {
                intent = new Intent(mContext, ExecutiveMeasureActivity.class);
                intent.putExtra("caseBean", caseBean);
            }
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_MEASURE);
        }));

        // Opens case details for the selected case, passing it under "caseInfo" rather than
        // "caseBean".
        addDisposable(RxView.clicks(tvCaseDetail).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (caseBean == null) {
                CustomToast.showToastMultipleClicks("请先选择案号");
                return;
            }
            intent = new Intent(mContext, CaseDetailActivity.class);
            intent.putExtra("caseInfo", caseBean);
            startActivity(intent);
        }));

        // The button's text is the open/closed state. With the close label, a stored record id
        // leads to a server close, and no stored id only resets the case and measure locally. With
        // the open label, a record is opened with the current case and measure, either of which
        // may be null.
        addDisposable(RxView.clicks(tvCaseClose).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if ("关闭外勤".equalsIgnoreCase(tvCaseClose.getText().toString())) {
                String judegRecordBeanId = SpUtils.getString("judegRecordBeanId", "");
                if (!TextUtils.isEmpty(judegRecordBeanId)) {
                    // 可关闭外勤
                    closeJudgeRecord(judegRecordBeanId);
                } else {
                    tvCaseClose.setText("开启外勤");
                    tvCaseNumber.setText("");
                    tvExecutionNode.setText("");
                    caseBean = null;
                    incidentType = null;
                }
            } else if ("开启外勤".equalsIgnoreCase(tvCaseClose.getText().toString())) {
                // 可开启外勤
                addjudgeRecord(caseBean, incidentType);
            }
        }));

        // Called last so the server's open record, if any, can override the initial state of the
        // views set up above.
        getJudgeRecord();
    }

    /**
     * Builds the evidence grid from the parallel title and icon arrays and routes each tap by
     * title to its capture or listing screen.
     */
    private void initAdapter() {
        //初始化 evidence adapter
        evidenceBeans = new ArrayList<>();
        for (int i = 0; i < evidenceTitle.length; i++) {
            FunctionIconNameBean iconNameBean = new FunctionIconNameBean();
            iconNameBean.setTitle(evidenceTitle[i]);
            iconNameBean.setIcon(evidenceIcon[i]);
            evidenceBeans.add(iconNameBean);
        }
        // Five spans for five entries puts every item in a single row; vertical scrolling is
        // switched off so the grid does not scroll on its own.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5,
                StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleEvidence.setLayoutManager(layoutManager);
        recycleEvidence.setHasFixedSize(true);
        EvidenceAdapter evidenceAdapter = new EvidenceAdapter(R.layout.e_evidence_item_layout, evidenceBeans);
        recycleEvidence.setAdapter(evidenceAdapter);

        evidenceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch uses the title text, not the position, so reordering the arrays does
                // not change what each item opens.
                String title = evidenceBeans.get(position).getTitle();

                switch (title) {
                    // Photo capture asks for camera and storage permissions and opens only when
                    // all are granted; otherwise the permission prompt toast is shown. Case and
                    // measure extras are added only when set, so the camera screen may receive
                    // neither.
                    case "拍照":
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent2 = new Intent(mContext, FastCameraActivity.class);
                                        if (caseBean != null) {
                                            intent2.putExtra("caseBean", caseBean);
                                        }
                                        if (incidentType != null) {
                                            intent2.putExtra("incidentType", incidentType);
                                        }
                                        mContext.startActivity(intent2);
                                    } else {
                                        Toast.makeText(mContext, com.sylavex.lawwisdom.R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    // Video capture follows the same pattern and also needs RECORD_AUDIO.
                    case "录像":
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent2 = new Intent(mContext, VideoCameraActivity.class);
                                        if (caseBean != null) {
                                            intent2.putExtra("caseBean", caseBean);
                                        }
                                        if (incidentType != null) {
                                            intent2.putExtra("incidentType", incidentType);
                                        }
                                        mContext.startActivity(intent2);
                                    } else {
                                        Toast.makeText(mContext, com.sylavex.lawwisdom.R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    // Audio recording needs the microphone and storage permissions and passes the
                    // same optional extras.
                    case "录音":
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent2 = new Intent(mContext, NewRecoderActivity.class);
                                        if (caseBean != null) {
                                            intent2.putExtra("caseBean", caseBean);
                                        }
                                        if (incidentType != null) {
                                            intent2.putExtra("incidentType", incidentType);
                                        }
                                        mContext.startActivity(intent2);
                                    } else {
                                        Toast.makeText(mContext, com.sylavex.lawwisdom.R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    // Upload asks for no permissions here; it passes the optional case and measure
                    // plus ISSHOW_LOOK_MEDIA set to true.
                    case "上传":
                        Intent intent1 = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                        if (caseBean != null) {
                            intent1.putExtra("caseBean", caseBean);
                        }
                        if (incidentType != null) {
                            intent1.putExtra("incidentType", incidentType);
                        }
                        intent1.putExtra(Constants.ISSHOW_LOOK_MEDIA, true);
                        mContext.startActivity(intent1);
                        break;
                    // With a case selected, the evidence list for that case opens with its id as
                    // "ajbs"; without one, the general evidence record list opens.
                    case "取证记录":
                        Intent intent3 = null;
                        if (caseBean != null) {
                            intent3 = new Intent(mContext, ForensicActivity.class);
                            intent3.putExtra("ajbs", caseBean.getId());
                        } else {
                            intent3 = new Intent(mContext, ForensicRecordActivity.class);
                        }
                        mContext.startActivity(intent3);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (bind != null) {
            bind.unbind();
        }

        // Stops location updates that initLocation may have started, so this screen no longer
        // posts positions after it is gone.
        ExecuteLocationUtils.getInstace().unregisterListener();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored, leaving the current case and
        // measure unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A chosen case is shown and then the measure chooser opens at once, chaining case
            // selection into measure selection with the same routing rule as the measure button.
            if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                caseBean = data.getParcelableExtra("caseInfo");
                PLog.d("案号::" + caseBean.getAnhao() + "----ajbs::" + caseBean.getId());
                String cas = caseBean.getAnhao();
                tvCaseNumber.setText(cas);
                Intent measureIntent;
                if (cas.contains("执异") || cas.contains("执复") || cas.contains("执监") || cas.contains("执他") || cas.contains("执协")) {
                    measureIntent = new Intent(mContext, NewExecutiveMeasureActivity.class);
                    measureIntent.putExtra("caseBean", caseBean);
                } else {
                    measureIntent = new Intent(mContext, ExecutiveMeasureActivity.class);
                    measureIntent.putExtra("caseBean", caseBean);
                }
                startActivityForResult(measureIntent, NormalWorkBenchFragment.CASE_SELECT_MEASURE);
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_MEASURE) {
                // The chosen measure replaces any earlier one and its label is shown in the
                // measure field.
                incidentType = data.getParcelableExtra("incidentType");
                PLog.d("案号::" + incidentType.getLabel());
                tvExecutionNode.setText(incidentType.getLabel());
                // A record is opened once the measure is chosen, and only when none is open yet.
                if (TextUtils.isEmpty(SpUtils.getString("judegRecordBeanId", ""))) {
                    addjudgeRecord(caseBean, incidentType);
                }
            }
        }
    }

    /**
     * Seeds location from SpUtils keys l_address, l_latitude and l_longitude, where missing
     * coordinates default to "0.0", then registers a listener that posts a position update on each
     * fix.
     */
    public void initLocation() {
        address = SpUtils.getString("l_address", "");
        latitude = Double.parseDouble(SpUtils.getString("l_latitude", "0.0"));
        longitude = Double.parseDouble(SpUtils.getString("l_longitude", "0.0"));
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A fix without an address object posts nothing. Otherwise an empty address or one
                // containing "null" keeps the previous address, and a coordinate of exactly 0
                // keeps the previous one; for example a fix with latitude 0 and longitude 116.4
                // sends the old latitude with 116.4.
                if (bdLocation != null && bdLocation.getAddress() != null) {
                    if (!TextUtils.isEmpty(bdLocation.getAddress().address) && !bdLocation.getAddress().address.contains("null")) {
                        address = bdLocation.getAddress().address;
                    }
                    if (bdLocation.getLatitude() != 0) {
                        latitude = bdLocation.getLatitude();
                    }
                    if (bdLocation.getLongitude() != 0) {
                        longitude = bdLocation.getLongitude();
                    }
                    updateJudgePosition(address, String.valueOf(longitude), String.valueOf(latitude));
                }
            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    /**
     * 开启外勤  上传
     */
    public void addjudgeRecord(ExecuteCaseListBean.DataBean.RecordsBean caseBean, ExexutiveMeasureBean.DataBean incidentType) {
        // Shows the progress dialog, which both callbacks dismiss.
        showDialog();
        // Case fields ah and ajbs and measure fields measuretype and measurename are each added
        // only when their object is non-null, so with neither set the body is an empty JSON
        // object.
        JSONObject jsonObject = new JSONObject();
        if (caseBean != null) {
            jsonObject.put("ah", caseBean.getAnhao());
            jsonObject.put("ajbs", caseBean.getId());
        }
        if (incidentType != null) {
            jsonObject.put("measuretype", incidentType.getValue());
            jsonObject.put("measurename", incidentType.getLabel());
        }
        PLog.d("开启外勤：：：" + jsonObject.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.ADDJUDGE_RECORD, jsonObject.toString(), new BeanCallBack<JudgeBean>() {
            @Override
            public void onSuccess(JudgeBean judgeBean) {
                disDialog();
                // Only a response carrying a non-empty record id counts as opened; any other
                // success response just closes the dialog and leaves the screen unchanged.
                if (judgeBean.getData() != null && !TextUtils.isEmpty(judgeBean.getData().getId())) {
                    // The stored id is what the close button and onActivityResult check to tell
                    // whether a record is already open.
                    SpUtils.putString("judegRecordBeanId", judgeBean.getData().getId());
                    tvCaseClose.setText("关闭外勤");
                    marqueeView.setText("外勤取证中...");
                    marqueeView.setTextColor(AppUtils.getColor(R.color.text_liuyan));
                    marqueeView.setTextSize(R.dimen.font_15);
                    llCaseExecute.setVisibility(View.VISIBLE);
                    // Subscribers on the default EventBus receive the case, the measure and an
                    // open flag of true.
                    JudgeBean errorEvent = new JudgeBean(true);
                    errorEvent.setCaseBean(caseBean);
                    errorEvent.setIncidentType(incidentType);
                    errorEvent.setOpen(true);
                    EventBus.getDefault().post(errorEvent);
                    // Location updates start only after a successful open. Each call builds a new
                    // listener that replaces any registered before.
                    initLocation();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, JudgeBean.class);
    }

    /**
     * 位置信息更新
     *
     * @param address   用户的地址
     * @param longitude 用户的现在的经度
     * @param latitude  用户的现在的纬度
     */
    public void updateJudgePosition(String address, String longitude, String latitude) {
        // Builds the position body from the address and the coordinate strings, each passed
        // through textIsNotNull.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("vposition", TextMessageUtils.textIsNotNull(address));
        jsonObject.put("vlng", TextMessageUtils.textIsNotNull(String.valueOf(longitude)));
        jsonObject.put("vlat", TextMessageUtils.textIsNotNull(String.valueOf(latitude)));
        //type：外勤0
        jsonObject.put("type", "0");
        // The case id comes from the static caseBean on NormalWorkBenchFragment, not from this
        // activity's caseBean, and is omitted when that is null.
        if (NormalWorkBenchFragment.caseBean != null) {
            jsonObject.put("ajbs", NormalWorkBenchFragment.caseBean.getId());
        }
        // Both callbacks are empty, so a failed update is dropped and the next fix simply posts
        // again.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.JUDGEPOSITION_UPDATE, jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 获取同步外勤记录
     */
    public void getJudgeRecord() {
        // Sent with no parameters; the server decides which open records to return.
        HashMap<String, String> params = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GETJUDGE_RECORD, params, new BeanCallBack<GetJudgeBean>() {
            @Override
            public void onSuccess(GetJudgeBean getJudgeBean) {
                disDialog();
                // A null data list shows the server's message and changes no state.
                if (getJudgeBean.getData() != null) {
                    // Only the first record in the list is used. Its id is stored and the screen
                    // switches to the open state, and the case or measure is rebuilt only when
                    // that record carries a case id or a measure type.
                    if (getJudgeBean.getData().size() > 0) {
                        PLog.d(" judgeBeanid=" + getJudgeBean.getData().get(0).getId());
                        tvCaseClose.setText("关闭外勤");
                        marqueeView.setText("外勤取证中...");
                        marqueeView.setTextColor(AppUtils.getColor(R.color.text_liuyan));
                        marqueeView.setTextSize(R.dimen.font_15);
                        llCaseExecute.setVisibility(View.VISIBLE);
                        marqueeView.setTextColor(AppUtils.getColor(R.color.text_liuyan));
                        marqueeView.setTextSize(R.dimen.font_15);
                        SpUtils.putString("judegRecordBeanId", getJudgeBean.getData().get(0).getId());
                        if (!TextUtils.isEmpty(getJudgeBean.getData().get(0).getAjbs())) {
                            // The rebuilt case holds only the id and case number from the record,
                            // so screens that receive it get just those two values.
                            caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(getJudgeBean.getData().get(0).getAjbs(), getJudgeBean.getData().get(0).getAh());
                            tvCaseNumber.setText(caseBean.getAnhao());
                        }

                        if (!TextUtils.isEmpty(getJudgeBean.getData().get(0).getMeasuretype())) {
                            incidentType = new ExexutiveMeasureBean.DataBean();
                            incidentType.setLabel(getJudgeBean.getData().get(0).getMeasurename());
                            incidentType.setValue(getJudgeBean.getData().get(0).getMeasuretype());
                            tvExecutionNode.setText(incidentType.getLabel());
                        }
                    } else {
                        // An empty list means no record is open, so the case and measure are
                        // cleared, the open label is shown and the execute row is hidden.
                        incidentType = null;
                        caseBean = null;
                        tvCaseClose.setText("开启外勤");
                        llCaseExecute.setVisibility(View.INVISIBLE);

                    }
                } else {
                    CustomToast.showToastMultipleClicks(getJudgeBean.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetJudgeBean.class);

    }

    /**
     * 关闭外勤记录
     */
    public void closeJudgeRecord(String judgeRecordId) {
        // The record id is appended to the JUDGE_RECORD path; the dialog is closed by either
        // callback.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.JUDGE_RECORD + "/" + judgeRecordId, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean baseBean) {
                disDialog();
                // Code 0 means the server closed the record. The case, measure, labels and stored
                // id are all cleared and location updates stop, so the next measure choice opens a
                // new record.
                if (baseBean.getCode() == 0) {
                    caseBean = null;
                    incidentType = null;
                    tvCaseNumber.setText("");
                    tvExecutionNode.setText("");
                    tvCaseClose.setText("开启外勤");
                    llCaseExecute.setVisibility(View.INVISIBLE);
                    // An empty stored id is how later checks in the close button and
                    // onActivityResult see that no record is open.
                    SpUtils.putString("judegRecordBeanId", "");
                    ExecuteLocationUtils.getInstace().unregisterListener();
                    CustomToast.showToastMultipleClicks("外勤关闭成功");

                    // The event is built after the fields are cleared, so it carries a null case
                    // and measure with the open flag false.
                    JudgeBean errorEvent = new JudgeBean(true);
                    errorEvent.setCaseBean(caseBean);
                    errorEvent.setIncidentType(incidentType);
                    errorEvent.setOpen(false);
                    EventBus.getDefault().post(errorEvent);
                } else {
                    // Any other code leaves the record open and the screen unchanged, showing the
                    // server's message.
                    CustomToast.showToastMultipleClicks(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);

    }


}
