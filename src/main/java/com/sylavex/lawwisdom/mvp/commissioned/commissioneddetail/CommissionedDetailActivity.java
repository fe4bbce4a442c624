/*
 * Loads one entrustment record by id from the server and shows it in one of two modes chosen by
 * the "type" extra, with buttons to phone or video-call the people on it. onCreate reads the
 * extras, starts initHttp and builds the list views in initView; the reply reaches setData, which
 * fills the text fields, turns the fujian string into image URLs and wires the call buttons.
 * Coming back from DealWithResultActivity clears ImageList and fetches again. A video call goes
 * through httpCallCbr, which checks whether the user is online. If so it opens a meeting through
 * lunchLineNoCase, which then sends an SMS invitation with sengMessage; if not it shows a shared
 * waiting dialog.
 */
package com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.GetCallCbrBean;
import com.sylavex.lawwisdom.events.DataReset;
import com.sylavex.lawwisdom.mvp.mainFragment.todotask.DealWithResultActivity;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;
import com.sylavex.lawwisdom.utils.CommandLine.GetCommandLineBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.RecycleViewDivider;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 委托事项详情
 * 本院受托事项详情  本院委托事项详情
 */
@SuppressLint("NewApi")
@SuppressWarnings("all")
public class CommissionedDetailActivity extends BaseActivity {


    /**
     * Passed to requestPermissions in callPhone and matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 100;
    /**
     * Record shown on screen, assigned only in setData; onViewClicked and the click listeners read
     * it from here.
     */
    CommissionedDetailBean cbean;
    /**
     * Record id from the "id" extra; used for every fetch and forwarded as "fkid" when adding a
     * result.
     */
    String id;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.relthree)
    RelativeLayout relthree;
    @BindView(R.id.line_1)
    LinearLayout line1;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.lin_second_title)
    LinearLayout linSecondTitle;
    @BindView(R.id.text_name2)
    TextView textName2;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_4)
    TextView text4;
    @BindView(R.id.text_5)
    TextView text5;
    @BindView(R.id.line_four)
    LinearLayout lineFour;
    @BindView(R.id.line_five)
    LinearLayout lineFive;
    @BindView(R.id.wtrlxdh)
    TextView wtrlxdh;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.img_wt_phone)
    ImageView ImgWtPhone;
    @BindView(R.id.img_wt_video)
    ImageView imgWtVideo;
    @BindView(R.id.img_call_phone)
    ImageView imgCallPhone;
    @BindView(R.id.img_call_video)
    ImageView imgCallVideo;
    @BindView(R.id.text_8)
    TextView text8;
    @BindView(R.id.text_7)
    TextView text7;
    @BindView(R.id.text_6)
    TextView text6;
    @BindView(R.id.weituochengbanren)
    TextView weituochengbanren;
    @BindView(R.id.weituofayuan)
    TextView weituofayuan;
    @BindView(R.id.btn_add_new)
    Button btnAddNew;

    private HashMap<String, String> hashMap;
    EntrustedAfderAdapter entrustedAfderAdapter;
    /**
     * Full image URLs built by jsontoMap. Created in initView, appended to on every load, and
     * cleared before a refetch in onActivityResult.
     */
    private List<String> ImageList;
    private List<String> getImageList;
    com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter imageAdapter;
    public static final int ADD_RSULT = 1006;
    Intent intent;
    /**
     * Besides the title, this sets whether btnAddNew is visible and whether the back key posts
     * DataReset.
     */
    int type;//1 本院委托，其他为本院受托
    /**
     * Time of the last accepted video-button click; clicks within 3000 ms of it are dropped.
     */
    private long lastClickTime;

    @SuppressLint({"NewApi"})
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.item_commissioned_detail);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        this.id = this.intent.getStringExtra("id");
        // A missing extra gives 0, which is treated as the 受托 mode with the add button shown.
        type = intent.getIntExtra("type", 0);

        // The request is started before initView, but setData depends on the ImageList and layout
        // managers that initView creates.
        this.initHttp(this.id);
        initView();
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        if (type == 1) {
            btnAddNew.setVisibility(View.GONE);
            topview.setTitle("本院委托事项详情");
        } else {
            topview.setTitle("本院受托事项详情");
            btnAddNew.setVisibility(View.VISIBLE);
        }
        hashMap = new HashMap<>();
        ImageList = new ArrayList<>();
        // Three columns, laid out vertically.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyItem.setLayoutManager(new LinearLayoutManager(CommissionedDetailActivity.this));
        // Puts a 10-pixel gray divider between the rows of handling results.
        recyItem.addItemDecoration(new RecycleViewDivider(CommissionedDetailActivity.this,
                LinearLayoutManager.VERTICAL, 10,
                getResources().getColor(R.color.gray_color)));
    }


    private void initHttp(String id) {
        // The loading dialog opened here is closed by setData on success or by onFail.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);

        // Posts {"id": id} to GETENTRUSTEDBYID and parses the reply as TheCommissionBean.
        HttpWorkUtils.getInstance().post(Constants.GETENTRUSTEDBYID, map, new BeanCallBack<TheCommissionBean>() {
            @Override
            public void onSuccess(TheCommissionBean bean) {
                if (bean != null) {
                    setData(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                LogUtils.i("tag233", error.errorMessage + "..." + error.errorCode);
            }
        }, TheCommissionBean.class);
    }

    void setData(TheCommissionBean bean) {
        disDialog();
        cbean = new CommissionedDetailBean();
        cbean = bean.data;

        this.textName.setText(cbean.ah);
        // Status code as a string; a value other than "0", "1" or "2" leaves textName2 as it was.
        switch (cbean.type) {
            case "0":
                this.textName2.setText("状态:办理完毕");
                break;
            case "1":
                this.textName2.setText("状态:指定办理人");
                break;
            case "2":
                this.textName2.setText("状态:办理中");
                break;
        }
        // Builds the type text from the non-empty parts, each followed by a space. For example,
        // bank "A" and other "B" give "银行:A 其他:B ", and all three empty give "".
        String trf = "";
        if (!TextUtils.isEmpty(cbean.entrustedTypeBank)) {
            trf = trf + "银行:" + cbean.entrustedTypeBank + " ";
        }
        if (!TextUtils.isEmpty(cbean.entrustedTypeImmovables)) {
            trf = trf + "不动产:" + cbean.entrustedTypeImmovables + " ";
        }
        if (!TextUtils.isEmpty(cbean.entrustedTypeOther)) {
            trf = trf + "其他:" + cbean.entrustedTypeOther + " ";
        }
        this.text1.setText(TextMessageUtils.TextviewUtils("委托事项类型:", trf));
        this.text2.setText(TextMessageUtils.TextviewUtils("委托日期:", cbean.createTime));
        this.text3.setText(TextMessageUtils.TextviewUtils("办理期限:", cbean.endTime));
        this.text4.setText(TextMessageUtils.TextviewUtils("委托法院:", cbean.entrustedFayuanName));
        this.text5.setText(TextMessageUtils.TextviewUtils("承办人:", cbean.undertrakerName));

        // Empty phone shows "无" and hides both icons. A non-empty phone that Utils.isNotMyPhone
        // accepts also hides the icons but leaves text6 unchanged. Otherwise the icons appear and
        // the number is shown.
        if (!TextUtils.isEmpty(cbean.undertakerPhone)){
            if (Utils.isNotMyPhone(cbean.undertakerPhone)){
                imgWtVideo.setVisibility(View.GONE);
                ImgWtPhone.setVisibility(View.GONE);
            }else{
                imgWtVideo.setVisibility(View.VISIBLE);
                ImgWtPhone.setVisibility(View.VISIBLE);
                this.text6.setText("联系电话:" + cbean.undertakerPhone);
            }

        }else {
            this.text6.setText("联系电话:无");
            ImgWtPhone.setVisibility(View.GONE);
            imgWtVideo.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(cbean.content)) {
            this.text7.setText("委托说明:" + cbean.content);
        } else {
            this.text7.setText("委托说明:无");
        }
        this.weituofayuan.setText("受托法院:" + cbean.beEntrustedFayuanName);
        if (!TextUtils.isEmpty(cbean.beEntrustedUserName)) {
            this.weituochengbanren.setText("指定事项办理人:" + cbean.beEntrustedUserName);
        } else {
            this.weituochengbanren.setText("指定事项办理人:无");
        }

        // Same three-way rule as for the undertaker, applied to beEntrustedPhone, wtrlxdh and the
        // imgCall icons.
        if (!TextUtils.isEmpty(cbean.beEntrustedPhone)){
            if (Utils.isNotMyPhone(cbean.beEntrustedPhone)){
                imgCallPhone.setVisibility(View.GONE);
                imgCallVideo.setVisibility(View.GONE);
            }else{
                imgCallVideo.setVisibility(View.VISIBLE);
                imgCallPhone.setVisibility(View.VISIBLE);
                this.wtrlxdh.setText("联系电话:" + cbean.beEntrustedPhone);
            }
        }else{
            imgCallPhone.setVisibility(View.GONE);
            imgCallVideo.setVisibility(View.GONE);
            this.wtrlxdh.setText("联系电话:无");
        }


        // Only a non-empty fujian is parsed; an empty one leaves rcvImg's adapter as it was.
        if (cbean.fujian.length() == 0 || cbean.fujian.isEmpty()) {

        } else {
            stringFormat(cbean.fujian);
        }

        // A new adapter over cbean.affers is built on every load, so a refetch replaces the list.
        entrustedAfderAdapter = new EntrustedAfderAdapter(cbean.affers, this);
        this.recyItem.setAdapter(entrustedAfderAdapter);
        entrustedAfderAdapter.notifyDataSetChanged();

        // Listeners are set again on each load and read the cbean field, so they always act on the
        // latest record.
        ImgWtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMDDialog(cbean.undertakerPhone);
            }
        });


        imgWtVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a click at 10000 ms is accepted, one at 12000 is dropped (2000 < 3000),
                // and one at 13000 is accepted.
                if ((System.currentTimeMillis() - lastClickTime) < 3000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                httpCallCbr(cbean.undertraker, cbean.undertrakerName);
            }
        });

        imgCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMDDialog(cbean.beEntrustedPhone);
            }
        });

    }

    @OnClick(R.id.btn_add_new)
    public void onViewClicked() {
        // Forwards id as "fkid" along with phone, ah and ajbs; when the result returns under
        // ADD_RSULT, onActivityResult reloads the record whatever the resultCode.
        if (cbean == null) {
            return;
        }
        Intent intent = new Intent(this, DealWithResultActivity.class);
        intent.putExtra("fkid", this.id);
        intent.putExtra("undertakerPhone", cbean.undertakerPhone);
        intent.putExtra("ah", cbean.ah);
        intent.putExtra("ajbs", cbean.ajbs);
        startActivityForResult(intent, ADD_RSULT);
    }

    /**
     * Splits the attachment string on commas and parses each piece as a JSON object; a string with
     * no comma is parsed whole. Each piece must be valid JSON object text, or fastjson throws.
     */
    public void stringFormat(String name) {
        if (name.contains(",")) {
            String[] strings = name.split(",");
            for (int i = 0; i < strings.length; i++) {
                JSONObject js = JSONObject.parseObject(strings[i].replace(",", "\""));
                jsontoMap(js);
            }
        } else {
            JSONObject js = JSONObject.parseObject(name.replace(",", "\""));
            jsontoMap(js);
        }
    }

    /**
     * Only values are used, prefixed with HTTPIMAGEURL; keys are only logged. Example: values
     * "a.jpg" and "b.jpg" add two URLs. The adapter is rebuilt after each object over the whole
     * accumulated list.
     */
    private void jsontoMap(JSONObject js) {
        Set<Map.Entry<String, Object>> entries = js.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            LogUtils.i("stringformat", entry.getKey() + "&&&" + entry.getValue());
            ImageList.add(Constants.HTTPIMAGEURL + entry.getValue());
        }
        imageAdapter = new com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter(ImageList, this);
        rcvImg.setAdapter(imageAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is cleared first because jsontoMap only appends; without that a reload would
        // show every image twice.
        switch (requestCode) {
            case ADD_RSULT:
                ImageList.clear();
                initHttp(this.id);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Neither branch places a call, so after granting permission the user taps the phone icon
        // again.
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                } else {
                    // Permission Denied
                }
                break;
            default:
                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @SuppressLint("NewApi")
    public void callPhone(String mPhoneNum) {
        // Both the permission check and the call sit inside the M-or-later branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int phonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (phonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
            } else {
                IntentUtils.callPhone(mPhoneNum, this);
            }
        }
    }

    /**
     * Confirmation dialog showing the number; "确定" goes to callPhone and "取消" just dismisses.
     */
    public void showMDDialog(String phonenumber) {
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialog.setTitle("是否立即拨打电话？");
        dialog.setMessage(phonenumber);
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callPhone(phonenumber);
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In 本院委托 mode, back first posts DataReset("1") on the default EventBus, then normal back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && type == 1) {
            DataReset dataReset = new DataReset("1");
            EventBus.getDefault().post(dataReset);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so one field is shared by all instances of this activity. It is built anew on every
     * offline reply, with that reply's activity, name and user.
     */
    public static AlertDialog mCallDialog;

    /**
     * Posts the user id to GET_USER_ONLINE. A true data flag starts a meeting and keeps the
     * loading dialog open until lunchLineNoCase's callback closes it. False closes the loading
     * dialog and shows mCallDialog.
     */
    public void httpCallCbr(final String cbr, final String name) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", cbr);
        HttpWorkUtils.getInstance().post(Constants.GET_USER_ONLINE, params, new BeanCallBack<GetCallCbrBean>() {
            @Override
            public void onSuccess(GetCallCbrBean datas) {
                if (datas.data) {//办案人在线，拉起聊天会议
                    lunchLineNoCase(CommissionedDetailActivity.this, cbr);
                } else {//不在线  或者不存在提示短信通知
                    disDialog();
                    mCallDialog = null;
                    if (mCallDialog == null) {
                        View dialogView = LayoutInflater.from(CommissionedDetailActivity.this).inflate(R.layout.layout_callcbr_dialog, null);
                        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
                        tvContent.setText("承办人" + name + "未在线，已短信通知其上线，请进入视频模式等待进入会议。");
                        TextView tvJoin = (TextView) dialogView.findViewById(R.id.tv_jonin);

                        tvJoin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Joining from the waiting dialog takes the same path as the
                                // online case, with a fresh loading dialog.
                                showDialog();
                                lunchLineNoCase(CommissionedDetailActivity.this, cbr);
                            }
                        });
                        mCallDialog = new AlertDialog.Builder(CommissionedDetailActivity.this).create();
                        mCallDialog.setView(dialogView);
                    }
                    mCallDialog.show();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                LogUtils.i("tag", error + "");
            }
        }, GetCallCbrBean.class);
    }


    /**
     * 发起指挥连线会议，并短信邀请对方入会
     *
     * @param mcontext
     */
    public void lunchLineNoCase(final Context mcontext, final String cbrbs) {

        // Asks CommandLine to create a meeting for cbrbs. A null reply shows a "not created"
        // toast; otherwise the meeting is entered and the SMS invitation is sent.
        CommandLine.lunchLineNoCase(cbrbs, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean data) {
                disDialog();
                if (data == null) {//创建会议未成功
                    CustomToast.showToast(mcontext, "会议未能创建");
                } else {
                    // Entry settings: main view on, microphone not muted, video not maximized,
                    // default camera.
                    Setting setting = new Setting();
                    setting.setMainView(true);
                    setting.setMicMute(false);
                    setting.setVideoMax(false);
                    setting.setCameraType(CameraType.DEFAULT);

                    // Only the first meeting in data.data is entered and sent in the invitation.
                    CommandLine.getInstance().enterLine(data.data.get(0), "指挥连线", " ", setting);

                    sengMessage(cbrbs, data.data.get(0), mcontext);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                CustomToast.showToast(mcontext, error.errorMessage);
            }
        });

    }


    /**
     * Sends userid, meetingid and password to SENDMESSAGE. A network failure is only logged, and
     * any response, whatever its status, shows the invitation toast.
     */
    public static void sengMessage(final String s, CommandLineBean data, final Context mcontext) {

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", s);
        map.put("meetingid", data.getMeetingid());
        map.put("password", data.getMeetingpassword());
        HttpConnectionUtils.post(Constants.SENDMESSAGE, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("tag", e + "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.i("tag", response + "");
                response.close();
                CustomToast.showToast(mcontext, "已向对方发送入会邀请短信，请稍等");
            }
        });
    }


}
