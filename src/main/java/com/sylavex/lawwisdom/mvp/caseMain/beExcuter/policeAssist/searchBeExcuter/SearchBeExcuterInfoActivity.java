/*
 * Shows the party and case details handed in by the caller and builds a request for police
 * information lookups. Six switches choose which categories to ask for, and a horizontal strip
 * collects attachment images from the camera, the gallery or a document list. Intent extras are
 * read once in setViews, and attachments arrive through onActivityResult into picPaths, which the
 * strip's adapter reads. The switch listener keeps six "1"/"0" flags in step with the switches. On
 * commit the identity number is checked, each attachment is Base64-encoded into a WenShu, and the
 * request goes to the presenter as Gson JSON; the presenter's success callback closes the screen
 * with RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.Base.policeassist.BaseInfo;
import com.sylavex.lawwisdom.Base.policeassist.SearchBeExcuter;
import com.sylavex.lawwisdom.Base.policeassist.WenShu;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.lawwisdom.utils.Base64Utils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.UriGetPathUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CustomSwitch;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the contract's view for the presenter and as the single checked-change listener shared
 * by all six switches.
 */
public class SearchBeExcuterInfoActivity extends MvpActivity<SearchBeExcuterInfoPresenter> implements SearchBeExcuterInfoContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.hv_image_list)
    HorizontalListView horizontalListView;
    @BindView(R.id.cs1)
    CustomSwitch mCS1;
    @BindView(R.id.cs2)
    CustomSwitch mCS2;
    @BindView(R.id.cs3)
    CustomSwitch mCS3;
    @BindView(R.id.cs4)
    CustomSwitch mCS4;
    @BindView(R.id.cs5)
    CustomSwitch mCS5;
    @BindView(R.id.cs6)
    CustomSwitch mCS6;
    /**
     * Both are filled from Intent extras in setViews and dereferenced there and in tv_commit, so
     * the screen needs both extras to be present when it is launched.
     */
    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;
    /**
     * Only appended to when a document is chosen; the attachments actually sent come from
     * picPaths.
     */
    private List<Document> mList = new ArrayList<>();
    private PopupWindow avatorPopupWindow;
    private View avatorView;
    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * The same list instance is handed to the strip's adapter, so every add here is followed by
     * notifyDataSetChanged to redraw it; list order is both display order and upload order.
     */
    private List<String> picPaths;
    /**
     * Only a positive result is cached; a failed check leaves -1, so the feature list is scanned
     * again on the next call.
     */
    private int mIsSupportCameraFeature = -1; //-1-未检测 1-可用
    /**
     * Fixed name under the external storage root that the camera app is told to write to, so each
     * capture replaces the previous one.
     */
    private static final String IMAGE_FILE_NAME = "document_image.jpg";//临时的拍照文件
    /**
     * Request codes used by onActivityResult to tell the three attachment sources apart.
     */
    private static final int IMAGE = 100;//相册
    private static final int DOCUMENT = 102;//文书列表
    private static final int CAMERA = 101;//相机
    /**
     * Resolved once when the activity object is constructed.
     */
    private String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Each flag is "1" when its category is requested and "0" when not; they start at "1" to match
     * the switches being checked in setViews, and are sent as they stand.
     */
    private String mCS1Select = "1";
    private String mCS2Select = "1";
    private String mCS3Select = "1";
    private String mCS4Select = "1";
    private String mCS5Select = "1";
    private String mCS6Select = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_beexcuter_info);
        // Must follow setContentView, because binding looks up views in the layout just set.
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        // Created before the adapter because the adapter is given this exact list and reads it
        // directly.
        picPaths = new ArrayList<>();
        horizontalListViewAdapter = new DocumentHorizontalListViewAdapter(this, picPaths);
        horizontalListView.setAdapter(horizontalListViewAdapter);
        setViews();
    }

    private void setViews() {
        mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");

        tv_ah.setText(mCaseDetailBean.ah);
        tv_be_excuted.setText(mBeExcuteBean.getMingcheng());
        tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());
        tv_address.setText(mBeExcuteBean.getDizhi());

        tv_case_court.setText(mCaseDetailBean.fymc);
        tv_case_director.setText(mCaseDetailBean.cbr);
        // Listeners are registered before the switches are checked, so any change fired by
        // setChecked is recorded in the flags; the flags already start at "1", so both paths
        // agree.
        mCS1.setOnCheckedChangeListener(this);
        mCS2.setOnCheckedChangeListener(this);
        mCS3.setOnCheckedChangeListener(this);
        mCS4.setOnCheckedChangeListener(this);
        mCS5.setOnCheckedChangeListener(this);
        mCS6.setOnCheckedChangeListener(this);

        mCS1.setChecked(true);
        mCS2.setChecked(true);
        mCS3.setChecked(true);
        mCS4.setChecked(true);
        mCS5.setChecked(true);
        mCS6.setChecked(true);
    }

    @Override
    public void addSearchBeExcuterInfo(String msg) {
        CustomToast.showToast(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected SearchBeExcuterInfoPresenter createPresenter() {
        // The activity is passed twice, once as the Context and once as the contract view.
        return new SearchBeExcuterInfoPresenter(this, this);
    }

    @OnClick(R.id.rl_add_document)
    void rl_add_document() {//添加附件
        initDocumentPop();
    }

    /**
     * Builds a new full-screen popup on every tap; a background drawable together with
     * outside-touchable and focusable lets taps outside it and the back key dismiss it.
     */
    public void initDocumentPop() {
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_document_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView ll_cancel = avatorView.findViewById(R.id.pop_cancel);
        CardView ll_pick = avatorView.findViewById(R.id.pop_local_img);
        CardView ll_take_photo = avatorView.findViewById(R.id.pop_take_photo);
        CardView ll_document = avatorView.findViewById(R.id.pop_document_img);

        // This option does not dismiss the popup itself; chooseFromCamera does that, and when
        // storage is not mounted the popup stays open behind the toast.
        ll_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    CustomToast.showToast("没有SD卡");
                }
            }
        });

        ll_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent choosePictureIntent;
                // Opens the system picker for images in external media; the chosen item returns as
                // a content Uri under request code IMAGE.
                choosePictureIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(choosePictureIntent, IMAGE);
            }
        });

        ll_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                // The document list is expected to return a Document under the extra "bean".
                Intent intent = new Intent(SearchBeExcuterInfoActivity.this, DocumentListActivity.class);
                startActivityForResult(intent, DOCUMENT);
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    /**
     * Dismisses the popup first, then checks the camera feature, makes sure the storage directory
     * exists and checks the permission. When the permission is missing it only asks for it, and no
     * capture starts in this call, so the user has to tap the option again once it is granted.
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        if (!isSupportCameraFeature(this)) {
            CustomToast.showToast("not support video");
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File sd = new File(externalStoragePath);
            if (!sd.exists()) {
                sd.mkdirs();  //如果不存在，创建路径
            }
            File file = new File(sd, IMAGE_FILE_NAME);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {  //判断权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, CAMERA);
            }
        }
    }

    /**
     * Scans every system feature for FEATURE_CAMERA. For example, the first call on a device with
     * a camera scans, stores 1 and returns true, and later calls return true at once; when the
     * camera is absent it returns false each time, after a full scan.
     */
    private boolean isSupportCameraFeature(Context context) {
        if (mIsSupportCameraFeature != -1) {
            return mIsSupportCameraFeature == 1;
        }
        PackageManager manager = context.getPackageManager();
        final FeatureInfo[] infos = manager.getSystemAvailableFeatures();
        for (final FeatureInfo f : infos) {
            Log.v("camera_check", "f" + f.name);
            if (f.name.equals(PackageManager.FEATURE_CAMERA)) {
                mIsSupportCameraFeature = 1;
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    void tv_commit() {
        // Two gates: an empty number stops with one toast, and any length other than 15 or 18
        // stops with another. For example, 17 characters are rejected and 18 pass, whatever the
        // characters are.
        if (TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma())) {
            CustomToast.showToast("被执行人身份证号码不存在");
            return;
        }
        if (!TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma())
                && mBeExcuteBean.getZhengjianhaoma().length() != 15
                && mBeExcuteBean.getZhengjianhaoma().length() != 18) {
            CustomToast.showToast("被执行人身份证号码不正确");
            return;
        }

        // The base record combines case fields, party fields and the current time from
        // Util.getNowTime.
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setAnhao(mCaseDetailBean.ah);
        baseInfo.setAnjianbiaoshi(mCaseDetailBean.ajbs);
        baseInfo.setBeizhixingren(mBeExcuteBean.getMingcheng());
        baseInfo.setDengjizhuzhi(mBeExcuteBean.getDizhi());
        baseInfo.setRequesttime(Util.getNowTime());
        baseInfo.setShenfenzhenghaoma(mBeExcuteBean.getZhengjianhaoma());

        // With no attachments the WenShu list is never set on baseInfo.
        if (picPaths.size() > 0) {
            List<WenShu> wenshuList = new ArrayList<>();
            for (String path : picPaths) {
                File src = new File(path);
                try {
                    // The whole file is read and encoded into a single in-memory string.
                    String encodePic = Base64Utils.encodeBase64File(src.getAbsolutePath());
                    WenShu wenShu = new WenShu();
                    wenShu.setNeirong(encodePic);
                    wenShu.setWenshusize(src.length());
                    // The format is the text after the last dot, lowercased: "/sd/a/IMG.JPG" gives
                    // "jpg".
                    wenShu.setWenjiangeshi(path.substring(path.lastIndexOf(".") + 1).toLowerCase());
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    // Keeps the base name with its dot and lowercases only the extension:
                    // "/sd/a/IMG.JPG" becomes "IMG.jpg".
                    wenShu.setMingcheng(name.substring(0, name.lastIndexOf(".") + 1) + name.substring(name.lastIndexOf(".") + 1).toLowerCase());
                    wenshuList.add(wenShu);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.showToast("附件读取失败");
                    return;
                }
            }
            baseInfo.setWenShuList(wenshuList);
        }

        SearchBeExcuter searchBeExcuter = new SearchBeExcuter();
        searchBeExcuter.setBaseInfo(baseInfo);
        searchBeExcuter.setShenfenxinxi(mCS1Select);
        searchBeExcuter.setZhusuxinxi(mCS2Select);
        searchBeExcuter.setShangwangxinxi(mCS3Select);
        searchBeExcuter.setChurujingxinxi(mCS4Select);
        searchBeExcuter.setShoujidingweixinxi(mCS5Select);
        searchBeExcuter.setCheliangdengjixinxi(mCS6Select);

        Gson gson = new Gson();
        // The presenter receives the full request as one JSON string and calls
        // addSearchBeExcuterInfo on success.
        mvpPresenter.addSearchBeExcuterInfo(gson.toJson(searchBeExcuter));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CAMERA) {//相机
                File sd;
                sd = new File(externalStoragePath);
                if (!sd.exists()) {
                    sd.mkdirs();  //如果不存在，创建路径
                }

                // The capture is copied to, and added as, "<storage root>/<random UUID>document_image.jpg"
                // so that each shot keeps its own file.
                File file = new File(externalStoragePath, UUID.randomUUID() + IMAGE_FILE_NAME);
                FTPUtils.copySdcardFile(new File(externalStoragePath, IMAGE_FILE_NAME).getAbsolutePath(), file.getAbsolutePath());
                picPaths.add(file.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();

            } else if (requestCode == IMAGE) {//相册
                // Turns the picker's content Uri into a filesystem path; the existence check below
                // stops when that path has no file.
                String path = UriGetPathUtils.getPath(this, data.getData());
                File imgFile1 = new File(path);
                if (!imgFile1.exists()) {
                    CustomToast.showToast("文件不存在");
                    return;
                }
                // The copy goes in the same folder under a random name with the original
                // extension, so "/sd/DCIM/a.png" becomes "/sd/DCIM/<uuid>.png" and the original is
                // left untouched. The path that Utils.scal returns for it is what gets attached.
                String name = UUID.randomUUID() + path.substring(path.lastIndexOf("."));
                String destpath = path.substring(0, path.lastIndexOf("/") + 1) + name;
                FTPUtils.copySdcardFile(path, destpath);
                File file = Utils.scal(destpath);
                picPaths.add(file.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            } else if (requestCode == DOCUMENT) {//文书列表
                // The bean is kept in mList and its path is attached like any other image.
                Document bean = data.getParcelableExtra("bean");
                mList.add(bean);
                picPaths.add(bean.path);

                horizontalListViewAdapter.notifyDataSetChanged();

            }
        } else if (requestCode == CAMERA && resultCode == RESULT_OK) {
            File file = new File(externalStoragePath, UUID.randomUUID() + IMAGE_FILE_NAME);
            FTPUtils.copySdcardFile(new File(externalStoragePath, IMAGE_FILE_NAME).getAbsolutePath(), file.getAbsolutePath());
            picPaths.add(file.getAbsolutePath());
            horizontalListViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true only for MEDIA_MOUNTED, so read-only or missing storage returns false.
     */
    public boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cs1://身份信息
                if (isChecked) {
                    mCS1Select = "1";
                } else {
                    mCS1Select = "0";
                }
                break;
            case R.id.cs2://住宿信息
                if (isChecked) {
                    mCS2Select = "1";
                } else {
                    mCS2Select = "0";
                }
                break;
            case R.id.cs3://上网信息
                if (isChecked) {
                    mCS3Select = "1";
                } else {
                    mCS3Select = "0";
                }
                break;
            case R.id.cs4://出入境信息
                if (isChecked) {
                    mCS4Select = "1";
                } else {
                    mCS4Select = "0";
                }
                break;
            case R.id.cs5://手机定位信息
                if (isChecked) {
                    mCS5Select = "1";
                } else {
                    mCS5Select = "0";
                }
                break;
            case R.id.cs6://车辆登记信息
                if (isChecked) {
                    mCS6Select = "1";
                } else {
                    mCS6Select = "0";
                }
                break;
        }
    }
}
