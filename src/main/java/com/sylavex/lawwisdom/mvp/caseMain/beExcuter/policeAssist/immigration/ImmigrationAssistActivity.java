/*
 * Collects an immigration-control assistance request for one party in one case. Case and party
 * details arrive as parcelable intent extras and are shown read-only. The user adds attachments
 * through a popup offering the camera, the gallery or a document list, and commit packs everything
 * into a BaseInfo that goes to the presenter as JSON. Attachment paths from all three sources go
 * into picPaths, which also feeds the horizontal preview list; each source is started with
 * startActivityForResult and its result is routed by request code in onActivityResult. When the
 * presenter reports back through addImmigrationAssist, the screen returns RESULT_OK and closes.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigration;

import android.Manifest;
import android.app.Activity;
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
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/* ImmigrationAssistActivity — 出入境管控协助（拍照/选图/附件上传 + 预览 + 提交）。 */

public class ImmigrationAssistActivity extends MvpActivity<ImmigrationAssistPresenter> implements ImmigrationAssistContract.View {

    /**
     * Documents picked from DocumentListActivity; their paths are also appended to picPaths.
     */
    private List<Document> mList = new ArrayList<>();

    private int mIsSupportCameraFeature = -1; //相机标志，-1没赋值，1支持相机

    @BindView(R.id.topview)
    TopViewLayout mTopView;

    @BindView(R.id.hv_image_list)
    HorizontalListView horizontalListView;

    @BindView(R.id.tv_ah)
    TextView tv_ah; // 案号

    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted; //被执行人

    @BindView(R.id.tv_card_id)
    TextView tv_card_id; //证件号码

    @BindView(R.id.tv_address)
    TextView tv_address; //被执行人地址

    @BindView(R.id.tv_case_court)
    TextView tv_case_court; // 案件所属法院

    @BindView(R.id.tv_case_director)
    TextView tv_case_director; // 案件承办人

    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * Absolute paths of every attachment, in the order they were added; tv_commit encodes each
     * one. It must be created before the adapter that is built over it.
     */
    private List<String> picPaths;

    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;

    private View avatorView;
    private PopupWindow avatorPopupWindow;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private final static int IMAGE = 100;
    private final static int CAMERA = 101;
    private final static int DOCUMENT = 102;
    // 使用照相机拍照获取图片
    private static final String IMAGE_FILE_NAME = "document_image.jpg";
    /**
     * Root of external storage, read once when the activity object is created; the camera output
     * file and the generated attachment paths are placed directly in it.
     */
    private String storageDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immigration_assist);
        // Binding must follow setContentView so the ids can be found, and must come before any use
        // of the bound views below.
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        picPaths = new ArrayList<>();
        horizontalListViewAdapter = new DocumentHorizontalListViewAdapter(ImmigrationAssistActivity.this,picPaths);
        horizontalListView.setAdapter(horizontalListViewAdapter);
        setViews();
    }

    private void setViews() {
        // Precondition: the launching intent must carry both extras. Neither is null-checked, so a
        // missing one fails on the first setText that uses it.
        mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");

        tv_ah.setText(mCaseDetailBean.ah);
        tv_be_excuted.setText(mBeExcuteBean.getMingcheng());
        tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());
        tv_address.setText(mBeExcuteBean.getDizhi());
        tv_case_court.setText(mCaseDetailBean.fymc);
        tv_case_director.setText(mCaseDetailBean.cbr);
    }

    @Override
    public void addImmigrationAssist(String msg) {
        CustomToast.showToast(msg);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected ImmigrationAssistPresenter createPresenter() {
        // Supplies the presenter that tv_commit reaches through mvpPresenter.
        return new ImmigrationAssistPresenter(this, this);
    }

    @OnClick(R.id.rl_add_document)
    void rl_add_document(){
        initDocumentPop();
    }

    public void initDocumentPop() {
        // Each call inflates a fresh popup and replaces avatorPopupWindow, so the dismiss calls
        // below always act on the latest one.
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_document_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable, together with outside-touchable and focusable, lets a tap outside
        // or the back key dismiss the full-screen popup.
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView localImgView = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView documentImgView = (CardView) avatorView.findViewById(R.id.pop_document_img);
        CardView cancelView = (CardView) avatorView.findViewById(R.id.pop_cancel);

        // The camera option does not dismiss the popup here; chooseFromCamera does that. Without a
        // mounted card, the popup stays open after the toast.
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    CustomToast.showToast("没有SD卡");
                }
            }
        });
        localImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                // Gallery pick; onActivityResult resolves the returned content URI to a file path
                // under the IMAGE code.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE);
            }
        });
        documentImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent intent = new Intent(ImmigrationAssistActivity.this, DocumentListActivity.class);
                startActivityForResult(intent, DOCUMENT);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

    }

    // 从相机获取图片
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        if (!isSupportCameraFeature(ImmigrationAssistActivity.this)) {
            CustomToast.showToast("not support video");
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 存储目录不存在时先创建
        File imgFile = new File(storageDirPath);
        if (!imgFile.exists()) {
            imgFile.mkdirs();
        }
        File file = new File(imgFile, IMAGE_FILE_NAME);
        // When the permission is not granted, this branch only requests it and does not start the
        // capture intent on this tap.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            //申请相机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},1);
        } else {
            // The camera app is told to write the photo to the fixed file name inside
            // storageDirPath.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, CAMERA);
        }
    }

    /**
     * Scans all system features for the camera feature. Only a positive result is cached in
     * mIsSupportCameraFeature, so when no camera is found the scan repeats on every call.
     */
    private boolean isSupportCameraFeature(Context context) {
        if (mIsSupportCameraFeature == -1) {
            PackageManager pm = context.getPackageManager();
            FeatureInfo[] infos = pm.getSystemAvailableFeatures();
            for (FeatureInfo info : infos) {
                Log.v("zhangsan", "f" + info.name);
                if (info.name.equals(PackageManager.FEATURE_CAMERA)) {
                    mIsSupportCameraFeature = 1;
                    return true;
                }
            }
            return false;
        } else {
            return mIsSupportCameraFeature == 1;
        }
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel(){
        finish();
    }

    @OnClick(R.id.tv_commit)
    void tv_commit(){
        // A missing number is reported first, before its length is checked.
        if(TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma())){
            CustomToast.showToast("被执行人身份证号码不存在");
            return;
        }

        // Only lengths 15 and 18 pass; a 16-character number, for example, is rejected. The
        // non-empty test is already guaranteed by the check above.
        if(!TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma()) && (mBeExcuteBean.getZhengjianhaoma().length() != 15) && (mBeExcuteBean.getZhengjianhaoma().length() != 18)){
            CustomToast.showToast("被执行人身份证号码不正确");
            return;
        }

        // Party and case fields are copied unchanged; the request time is taken from
        // Util.getNowTime at the moment of commit.
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setAnhao(mCaseDetailBean.ah);
        baseInfo.setAnjianbiaoshi(mCaseDetailBean.ajbs);
        baseInfo.setBeizhixingren(mBeExcuteBean.getMingcheng());
        baseInfo.setDengjizhuzhi(mBeExcuteBean.getDizhi());
        baseInfo.setRequesttime(Util.getNowTime());
        baseInfo.setShenfenzhenghaoma(mBeExcuteBean.getZhengjianhaoma());
        // With no attachments, setWenShuList is never called on baseInfo.
        if (picPaths.size() > 0) {
            List<WenShu> wenShuList = new ArrayList<>();
            for (String documentPath : picPaths) {
                File file = new File(documentPath);
                try {
                    // Each attachment's whole file content is Base64-encoded in memory. A file
                    // that fails is logged and reported, and the commit is abandoned.
                    String fileString = Base64Utils.encodeBase64File(file.getAbsolutePath());
                    WenShu wenshu = new WenShu();
                    wenshu.setNeirong(fileString);
                    wenshu.setWenshusize(file.length());
                    // The format is the text after the last dot, lowercased. The name keeps the
                    // base name but lowercases the extension: /sdcard/a/Scan.JPG gives format jpg
                    // and name Scan.jpg.
                    wenshu.setWenjiangeshi(documentPath.substring(documentPath.lastIndexOf(".") + 1).toLowerCase());
                    String documentName = documentPath.substring(documentPath.lastIndexOf("/") + 1);
                    wenshu.setMingcheng(documentName.substring(0, documentName.lastIndexOf(".") + 1) + documentName.substring(documentName.lastIndexOf(".") + 1).toLowerCase());
                    wenShuList.add(wenshu);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.showToast("附件读取失败：" + file.getName());
                    return;
                }
            }
            baseInfo.setWenShuList(wenShuList);
        }

        // The whole request, encoded files included, goes to the presenter as one JSON string.
        Gson gson = new Gson();
        mvpPresenter.addImmigrationAssist(gson.toJson(baseInfo));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IMAGE and DOCUMENT results are handled only with RESULT_OK and a non-null intent. Every
        // other outcome returns here, after the camera-specific step.
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
                File imgFile = new File(storageDirPath, UUID.randomUUID() + IMAGE_FILE_NAME);
                FTPUtils.copySdcardFile(new File(storageDirPath, IMAGE_FILE_NAME).getAbsolutePath(), imgFile.getAbsolutePath());
                picPaths.add(imgFile.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (requestCode == CAMERA) {//拍照
            File imgFile = new File(storageDirPath);
            if (!imgFile.exists()) {
                imgFile.mkdirs();
            }
            File file = new File(storageDirPath, UUID.randomUUID() + IMAGE_FILE_NAME);
            FTPUtils.copySdcardFile(new File(storageDirPath, IMAGE_FILE_NAME).getAbsolutePath(), file.getAbsolutePath());
            picPaths.add(file.getAbsolutePath());
            horizontalListViewAdapter.notifyDataSetChanged();
        } else if (requestCode == IMAGE) {//图库
            // The URI is turned into a file path. The file must exist; otherwise a toast is shown
            // and nothing is added.
            String path = UriGetPathUtils.getPath(this, data.getData());
            File file = new File(path);
            if (!file.exists()) {
                CustomToast.showToast("文件不存在");
                return;
            }
            // The copy keeps the directory and extension but gets a random name, so
            // /sdcard/DCIM/p.png becomes /sdcard/DCIM/<uuid>.png. The stored path is that of the
            // File returned by Utils.scal for the copy.
            String fileName = UUID.randomUUID() + path.substring(path.lastIndexOf("."));
            String newPath = path.substring(0, path.lastIndexOf("/") + 1) + fileName;
            FTPUtils.copySdcardFile(path, newPath);
            File newFile = Utils.scal(newPath);
            picPaths.add(newFile.getAbsolutePath());
            horizontalListViewAdapter.notifyDataSetChanged();
        } else if (requestCode == DOCUMENT) {//选择文书
            // The chosen Document arrives under the extra key bean. Its path joins picPaths, so it
            // is previewed and uploaded like an image.
            Document document = data.getParcelableExtra("bean");
            mList.add(document);
            picPaths.add(document.path);
            horizontalListViewAdapter.notifyDataSetChanged();
        }
    }
    // 判断内存中是否有SD卡
    public boolean hasSDCard() {
        // True only for MEDIA_MOUNTED; a read-only mount reports a different state and counts as
        // no card.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
