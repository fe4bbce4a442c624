/*
 * Builds and submits a vehicle search assistance request. It fills read-only case and person
 * details from two intent extras and collects document images and vehicle photos through the
 * gallery, the camera and a document list. It loads the vehicle type choices from the server and
 * sends everything as one JSON payload through the presenter. Attachments arrive in
 * onActivityResult and go into picPaths and picCarPaths, the same list objects the two horizontal
 * adapters display, so each addition is followed by notifyDataSetChanged. The type list arrives
 * asynchronously from https(), and the type dialog stays inert until it has arrived. A successful
 * submit comes back through addSearchCarAssist, which returns RESULT_OK and closes the screen.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.searchcar;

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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.Base.policeassist.BaseInfo;
import com.sylavex.lawwisdom.Base.policeassist.CheliangPhotoBean;
import com.sylavex.lawwisdom.Base.policeassist.SearchCarAssist;
import com.sylavex.lawwisdom.Base.policeassist.WenShu;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.HorizontalListViewAdapter;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.lawwisdom.utils.Base64Utils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.UriGetPathUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 *查询协助
 *界面
 */
public class SearchCarAssistActivity extends MvpActivity<SearchCarAssistPresenter>implements  SearchCarAssistContract.View {
    @BindView(R.id.topview)
    TopViewLayout mTopView;

    @BindView(R.id.hv_image_list)
    HorizontalListView horizontalListView;


    @BindView(R.id.tv_ah)  //案号
    TextView tv_ah;

    @BindView(R.id.tv_be_excuted)  //被执行人
    TextView tv_be_excuted;

    @BindView(R.id.tv_card_id)         //身份证号码
    TextView tv_card_id;

    @BindView(R.id.tv_address)           //地址
    TextView tv_address;

    @BindView(R.id.tv_case_court)           //法院
    TextView tv_case_court;

    @BindView(R.id.tv_case_director)           //承办人
    TextView tv_case_director;


    @BindView(R.id.et_car_number)            //车牌号码
    EditText et_car_number;


    @BindView(R.id.hv_car_image_list)
    HorizontalListView horizontalCarListView;

    @BindView(R.id.et_car_type)               //车辆类型
    EditText et_car_type;

    @BindView(R.id.et_car_version)            //车辆版本/型号
    EditText et_car_version;

    @BindView(R.id.et_car_holder)             //车辆所有人
    EditText et_car_holder;

    @BindView(R.id.et_car_identification_number)      //车辆识别码
    EditText et_car_identification_number;


    @BindView(R.id.et_other_desc)
    EditText et_other_desc;  //其他描述

    /**
     * Displays picPaths, which holds document images plus any files picked from
     * DocumentListActivity; the other adapter shows only picCarPaths.
     */
    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    private HorizontalListViewAdapter horizontalCarListViewAdapter;

    private BeExcuteBean mBeExcuteBean;              //执行人
    private CaseDetailBean  mCaseDetailBean;       //案件详情

    /**
     * Receives each Document returned by DocumentListActivity; its path is also appended to
     * picPaths, and submission reads only picPaths.
     */
    private List<Document> mList = new ArrayList<>();

    /**
     * Request codes that tell onActivityResult which launcher a result belongs to; they must stay
     * distinct from one another.
     */
    private static final int IMAGE = 100;
    private static final int CAMERA = 101;
    private static final int DOCUMENT = 102;
    private static final int CAR_IMAGE = 104;

    /**
     * Used as the camera output file name and as the suffix of the UUID-based paths built for
     * camera results.
     */
    private static final String IMAGE_FILE_NAME = "document_image.jpg";
    /**
     * Cached camera check: -1 means not yet known or not found, 1 means a camera feature was
     * found; no other value is ever stored.
     */
    private int mIsSupportCameraFeature = -1;
    /**
     * Evaluated once per instance when the activity object is constructed; both the camera output
     * file and the camera result paths are placed in this directory.
     */
    private String storageDirPath =  Environment.getExternalStorageDirectory().getAbsolutePath();
    private PopupWindow avatorPopupWindow;
    private View avatorView;

    //文书
    private List<String> picPaths;

    //车辆
    private List<String> picCarPaths;

    private MaterialDialog mDialog;
    /**
     * Stays null until https() succeeds, and showExecuteDialog returns early while it is null.
     */
    private ArrayList<IncidentType> rows;
    /**
     * Defaults to 0, so the first label is shown once the list loads; later it tracks the dialog
     * selection.
     */
    private int lastPosition;
    /**
     * Set to the first row on load and replaced on each dialog selection.
     */
    private IncidentType measure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car_assist);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);

        // The lists must exist before the adapters are built, because the adapters are given these
        // same list objects and later additions show up through notifyDataSetChanged.
        picPaths = new ArrayList<>();
        picCarPaths = new ArrayList<>();
        horizontalListViewAdapter = new DocumentHorizontalListViewAdapter(this,picPaths );
        horizontalListView.setAdapter(horizontalListViewAdapter);

        horizontalCarListViewAdapter = new HorizontalListViewAdapter(this,picCarPaths );
        horizontalCarListView.setAdapter(horizontalCarListViewAdapter);
        // setViews must run after ButterKnife.bind because it writes into the bound TextViews;
        // https() then starts the type download.
        setViews();
        https();
    }

    @Override
    public void addSearchCarAssist(String response) {
        CustomToast.showToast(response);
        // Tells the launching screen that a request was added before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected SearchCarAssistPresenter createPresenter() {
        return new SearchCarAssistPresenter(this,this);
    }

    private void setViews() {
        // Both extras must be present: the reads below dereference each bean, so a missing extra
        // throws NullPointerException during onCreate.
        mBeExcuteBean = (BeExcuteBean)getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = (CaseDetailBean) getIntent().getParcelableExtra("mCaseDetailBean");
        tv_ah.setText(mCaseDetailBean.ah);
        tv_be_excuted.setText(mBeExcuteBean.getMingcheng());
        tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());
        tv_address.setText(mBeExcuteBean.getDizhi());
        tv_case_court.setText(mCaseDetailBean.fymc);
        tv_case_director.setText(mCaseDetailBean.cbr);
    }

    //添加文书
    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        initDocumentPop();
    }

    public void initDocumentPop() {
        // A new full-screen popup is inflated on every tap, and avatorView and avatorPopupWindow
        // are overwritten each time.
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_document_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        // The empty background, together with setOutsideTouchable and setFocusable, lets a touch
        // outside the popup or the back key dismiss it.
        BitmapDrawable dw = new BitmapDrawable();
        avatorPopupWindow.setBackgroundDrawable(dw);
        avatorPopupWindow.setFocusable(true);
        // 设置好参数之后再show
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        CardView pop_take_photo = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView pop_local_img = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView pop_document_img = (CardView) avatorView.findViewById(R.id.pop_document_img);//文档
        CardView pop_cancel = (CardView) avatorView.findViewById(R.id.pop_cancel);

        pop_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera option needs mounted external storage because the output file is
                // placed under storageDirPath; the popup stays open when storage is missing.
                if (hasSDCard()){
                    chooseFromCamera();
                }else {
                    CustomToast.showToast("没有SD卡");
                }

            }
        });

        pop_local_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
                // IMAGE results are copied and scaled in onActivityResult before their path is
                // stored.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE);
            }
        });

        pop_document_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
                Intent intent = new Intent(SearchCarAssistActivity.this, DocumentListActivity.class);
                // DOCUMENT results carry a Document under the "bean" extra.
                startActivityForResult(intent, DOCUMENT);
            }
        });

        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    private void chooseFromCamera() {
        // Dismissed first so the popup closes whichever branch follows.
        avatorPopupWindow.dismiss();

        if (!isSupportCameraFeature(this)) {
            CustomToast.showToast("not support video");// 不支持摄像功能
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            //拍照
            File dir = new File(storageDirPath);
            // mkdirs creates any missing parent directories so the camera app can write the output
            // file.
            if(!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, IMAGE_FILE_NAME);

            // Without CAMERA permission it only asks for it with request code 1; the camera is not
            // launched in this call, so the user has to tap again once the permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted,request the permission
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},1);
            } else {
                // EXTRA_OUTPUT asks the camera app to write the full-size image to
                // document_image.jpg under storageDirPath instead of returning a thumbnail in the
                // result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, CAMERA);
            }
        }
    }

    private boolean isSupportCameraFeature(Context context) {
        // Returns at once only after an earlier call found a camera; while the value is -1 the
        // feature list is scanned again.
        if (-1 != mIsSupportCameraFeature)
            return 1 == mIsSupportCameraFeature;

        // Linear scan of the system feature list; the first entry named FEATURE_CAMERA caches 1
        // and stops the loop.
        FeatureInfo[] fs = context.getPackageManager().getSystemAvailableFeatures();
        for (FeatureInfo f : fs) {
            Log.v("shenwenjian","f"+f.name);
            if (f.name.equals(PackageManager.FEATURE_CAMERA)) {
                mIsSupportCameraFeature = 1;
                return true;
            }
        }
        // A miss leaves the cache at -1, so the next call scans again.
        return false;
    }


    //车辆照片
    @OnClick(R.id.rl_add_car_image)
    void rl_add_car_image() {
        //选择本地
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked picture is handled in the CAR_IMAGE branch, which stores it in picCarPaths
        // instead of picPaths.
        startActivityForResult(intent, CAR_IMAGE);
    }

    /**
     * 车辆类型
     */
    @OnClick(R.id.ll_car_type)
    void ll_car_type() {
        showExecuteDialog();
    }

    void showExecuteDialog() {
        // Tapping before the type list has loaded, or after loading failed, does nothing.
        if (rows == null) {
            return;
        }
        // Labels are listed in the same order as rows, so the index 'which' in the callback maps
        // straight back to rows.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            strings.add(rows.get(i).label);
        }
        // The dialog is built once, on the first tap after loading, and keeps those items
        // afterwards.
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(this).title("车辆类型")
                    .items(strings)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            et_car_type.setText(text);
                            // Remembering the index keeps measure and the field text pointing at
                            // the same row; for example, picking the second label sets
                            // lastPosition to 1 and measure to rows.get(1).
                            lastPosition = which;
                            measure = rows.get(lastPosition);
                        }
                    })
                    .build();
        }
        // A second tap while the dialog is open closes it instead of opening another one.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }

    void https() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The same incident-type endpoint serves several lists; this parameter asks for the
        // vehicle types.
        map.put("vtype", "vehicleType");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType t) {
                try {
                    // An empty list is still stored, so the dialog can open with no items, while
                    // the text field stays untouched.
                    rows = t.data;
                    if (rows != null && rows.size() > 0) {
                        measure = rows.get(0);
                        // The EditText update is posted with runOnUiThread so it runs on the main
                        // thread whichever thread delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // lastPosition is normally still 0 here, so with rows [A, B] the
                                // field shows A.
                                et_car_type.setText(rows.get(lastPosition).label);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception is only printed; rows may already be assigned even though the
                    // field was not filled.
                    e.printStackTrace();
                }
            }

            // A failure is ignored, rows stays null and the type dialog never opens.
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
            }
        }, TheGetIncidentType.class);
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    void tv_commit() {
        // The ID number must be non-empty and exactly 15 or 18 characters long; for example, a
        // 17-character value is rejected before anything is built.
        if (TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma()) ) {
            CustomToast.showToast("被执行人身份证号码不存在");
            return;
        }else if (!TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma()) && (mBeExcuteBean.getZhengjianhaoma().length() != 15 && mBeExcuteBean.getZhengjianhaoma().length() != 18)) {
            CustomToast.showToast("被执行人身份证号码不正确");
            return;
        }
        // The plate number is the only required input field; every other EditText may be submitted
        // empty.
        if (TextUtils.isEmpty(et_car_number.getText().toString().trim())) {
            CustomToast.showToast("请输入车牌号码");
            return;
        }


        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setAnhao(mCaseDetailBean.ah);
        baseInfo.setAnjianbiaoshi(mCaseDetailBean.ajbs);
        baseInfo.setBeizhixingren(mBeExcuteBean.getMingcheng());   //被执行人姓名
        baseInfo.setDengjizhuzhi(mBeExcuteBean.getDizhi());        //被执行人地址
        baseInfo.setRequesttime(Util.getNowTime());
        baseInfo.setShenfenzhenghaoma(mBeExcuteBean.getZhengjianhaoma());  //被执行人身份证号码

        // Each document is read and Base64-encoded; a file that throws stops the submit with a
        // message, and with no documents the list is never set.
        if (picPaths.size() > 0) {   //文书
            List<WenShu> wenShuList = new ArrayList<>();
            for (String path : picPaths) {
                File file = new File(path);
                try {
                    String base64 = Base64Utils.encodeBase64File(file.getAbsolutePath());  //处理图片
                    WenShu wenShu = new WenShu();
                    wenShu.setNeirong(base64);
                    wenShu.setWenshusize(file.length());
                    // Extension is the text after the last dot, lowercased: "/sdcard/a/IMG.JPG"
                    // gives "jpg"; a path with no dot yields the whole path lowercased, since
                    // lastIndexOf returns -1.
                    wenShu.setWenjiangeshi(path.substring(path.lastIndexOf(".") + 1).toLowerCase());  //大小写问题
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    // Keeps the base name and lowercases only the extension: "IMG.JPG" becomes
                    // "IMG.jpg"; a name without a dot becomes the whole name lowercased.
                    wenShu.setMingcheng(name.substring(0, name.lastIndexOf(".") + 1) + name.substring(name.lastIndexOf(".") + 1).toLowerCase());
                    wenShuList.add(wenShu);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.showToast("文书读取失败");
                    return;
                }
            }
            baseInfo.setWenShuList(wenShuList);
        }

        // Always created, so photos is an empty list rather than null when no vehicle picture was
        // added.
        List<CheliangPhotoBean> mCheliangPhotoBeanList = new ArrayList<>();
        if( picCarPaths.size() > 0){        //车辆照片
          for (String path : picCarPaths){
              File file = new File(path);
              try {
                  String base64 = Base64Utils.encodeBase64File(file.getAbsolutePath());  //处理图片
                  CheliangPhotoBean photoBean = new CheliangPhotoBean();
                  photoBean.setNeirong(base64);
                  photoBean.setDaxiao(file.length());
                  // Same extension and name rules as for documents.
                  photoBean.setGeshi(path.substring(path.lastIndexOf(".") + 1).toLowerCase());  //大小写问题
                  String name = path.substring(path.lastIndexOf("/") + 1);
                  photoBean.setMingcheng(name.substring(0, name.lastIndexOf(".") + 1) + name.substring(name.lastIndexOf(".") + 1).toLowerCase());
                  mCheliangPhotoBeanList.add(photoBean);
              } catch (Exception e) {
                  e.printStackTrace();
              }
          }
        }
        SearchCarAssist searchCarAssist = new SearchCarAssist();
        searchCarAssist.setBaseInfo(baseInfo);
        searchCarAssist.setPhotos(mCheliangPhotoBeanList);

        // All text fields are trimmed before they are stored.
        searchCarAssist.setChepaihao(et_car_number.getText().toString().trim());
        searchCarAssist.setCheliangleixing(et_car_type.getText().toString().trim());
        searchCarAssist.setPinpaixinghao(et_car_version.getText().toString().trim());
        searchCarAssist.setShibiema(et_car_identification_number.getText().toString().trim());
        searchCarAssist.setSuoyouren(et_car_holder.getText().toString().trim());
        searchCarAssist.setMiaoshu(et_other_desc.getText().toString().trim());

        Gson gson = new Gson();
        // The whole request goes out as a single JSON string; on success the presenter calls back
        // into addSearchCarAssist.
        mvpPresenter.addSearchCarAssist(gson.toJson(searchCarAssist));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK results with data go through the branches below; every other result is handled only
        // for CAMERA in the else branch.
        if (resultCode == RESULT_OK && data != null) {
            if (data != null) {
                // The camera branch appends a path built from a random UUID plus IMAGE_FILE_NAME
                // under storageDirPath, for example "<uuid>document_image.jpg".
                if (requestCode == CAMERA) {
                    //拍照
                    File dir = new File(storageDirPath);
                    if(!dir.exists()) {
                        dir.mkdirs();
                    }

                    File file = new File(storageDirPath, UUID.randomUUID() + IMAGE_FILE_NAME);
                    FTPUtils.copySdcardFile(new File(storageDirPath, IMAGE_FILE_NAME).getAbsolutePath(), file.getAbsolutePath());
                    picPaths.add(file.getAbsolutePath());
                    horizontalListViewAdapter.notifyDataSetChanged();
                } else if (requestCode == IMAGE) {
                    //图库
                    String path = UriGetPathUtils.getPath(this,data.getData());

                    // The path resolved from the content URI must point to an existing file,
                    // otherwise nothing is added.
                    if(!new File(path).exists()){
                        CustomToast.showToast("文件不存在");
                        return;
                    }

                    // The copy gets a random name with the original extension in the same folder:
                    // ".../DCIM/p.png" becomes ".../DCIM/<uuid>.png"; the File that Utils.scal
                    // returns for it is what gets stored.
                    String newName = UUID.randomUUID() + path.substring(path.lastIndexOf("."));    //随机生成名字
                    String newPath = path.substring(0, path.lastIndexOf("/") + 1) + newName;
                    FTPUtils.copySdcardFile(path, newPath);
                    File scalFile = Utils.scal(newPath);
                    picPaths.add(scalFile.getAbsolutePath());
                    horizontalListViewAdapter.notifyDataSetChanged();
                } else if (requestCode == DOCUMENT) {
                    //文档
                    Document bean = data.getParcelableExtra("bean");
                    // The document's path joins picPaths, so at submit it is encoded exactly like
                    // a picture.
                    mList.add(bean);
                    picPaths.add(bean.path);
                    horizontalListViewAdapter.notifyDataSetChanged();

                }else if(requestCode == CAR_IMAGE){
                    // Same resolve, check, copy and scale steps as the gallery branch, but the
                    // result goes to the vehicle photo list and its adapter.
                    String path = UriGetPathUtils.getPath(this,data.getData());

                    if(!new File(path).exists()){
                        CustomToast.showToast("文件不存在");
                        return;
                    }

                    String newName = UUID.randomUUID() + path.substring(path.lastIndexOf("."));    //随机生成名字
                    String newPath = path.substring(0, path.lastIndexOf("/") + 1) + newName;
                    FTPUtils.copySdcardFile(path, newPath);
                    File scalFile = Utils.scal(newPath);

                    picCarPaths.add(scalFile.getAbsolutePath());
                    horizontalCarListViewAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // For CAMERA with RESULT_OK a UUID path is appended even when data is null, which is
            // common when EXTRA_OUTPUT is set.
            if(requestCode == CAMERA && resultCode == RESULT_OK){
                //拍照
                File file = new File(storageDirPath, UUID.randomUUID() + IMAGE_FILE_NAME);
                FTPUtils.copySdcardFile(new File(storageDirPath, IMAGE_FILE_NAME).getAbsolutePath(), file.getAbsolutePath());

                picPaths.add(file.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            }

        }
    }

    public boolean hasSDCard(){
        // Returns true only for MEDIA_MOUNTED; a read-only mount or any other state returns false.
        String status = Environment.getExternalStorageState();

        if (status.equals(Environment.MEDIA_MOUNTED)){
            return true;
        }
        return false;
    }
}
