/*
 * Drives an Android screen for creating or viewing one seizure record: place, person, date, a
 * free-text note and a set of media attachments. If the launching intent carries an "id", the
 * screen is read-only and filled from the presenter's detail callback. Otherwise it is a new
 * record: the presenter supplies location and person candidates, and photo, audio, video and
 * local-file pickers append results to the attachment lists. Three lists are kept in step:
 * prevImages is what gets saved, dragImages is what the grid adapter shows, and uploadMediaTime
 * holds one capture time per appended local item. Save validates on a pool thread and then hands
 * the lists to the presenter, which either uploads local files first or saves directly.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectSealDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SealJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.AddSeizureViewPersenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddSeizureView;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddSeizureViewActivity extends MvpActivity<AddSeizureViewPersenter> implements AddSeizureView, MyCallBack.DragListener2 {
    private static final String TAG = "AddFreezeViewActivity";
    /**
     * Request codes for the pickers started below; the position picker uses the literal code 1
     * instead, and onActivityResult matches on these values.
     */
    public static final int REQUEST_VIDEO = 1001;
    public static final int REQUEST_LOCAL = 1002;
    public static final int REQUEST_AUDIO = 1003;
    public static final int REQUEST_PIC = 1006;
    public static final int REQUEST_INTER_CODE = 2009;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.tv_survey_time)
    TextView tvSurveyTime;
    @BindView(R.id.start_tile)
    TextView startTile;
    @BindView(R.id.reply_start_content)
    EditText replyStartContent;
    @BindView(R.id.line_1)
    LinearLayout line1;
    @BindView(R.id.interView_person)
    TextView interViewPerson;
    @BindView(R.id.reply_content)
    EditText replyContent;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.line_top)
    LinearLayout lineTop;
    @BindView(R.id.line_2)
    RelativeLayout line2;
    @BindView(R.id.line_three)
    LinearLayout lineThree;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_survey_date_title)
    TextView tvSurveyDateTitle;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.ll_save_all)
    LinearLayout llSaveAll;
    @BindView(R.id.switch_have_financial_property)
    ToggleButton switch_have_financial_property;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Record fields shared across callbacks. setLocation, setInterviewDetail and the picker
     * results write them; savaInputData reads them when building the request.
     */
    String ajbs, ah, id, sourceId, person, address, date, longitude, latitude, state, dr, vpath, yuetanshijian;
    private String tid;
    /**
     * Attachments that are sent on save, in display order. Entries that contain
     * Constants.HTTPIMAGEURL are already on the server, and any other entry is a local file path.
     * MyCallBack receives this same list instance.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * The list the grid adapter renders. Each add to prevImages in this class is repeated here so
     * both lists hold the same items.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    private List<String> interviewList = new ArrayList();
    private ShanghaiAImageAdapter aImageAdapter;
    private Intent intent;
    MyCallBack myCallBack;
    long lastClickTimeCommit, lastClickTimeCancel;
    /**
     * One capture-time string for each attachment appended from a picker result. It is "" when no
     * time is known and is passed to the upload call with prevImages. deleteMediaList removes
     * entries by position to keep it aligned.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();
    /**
     * Request fields filled by savaInputData. Keys stay in the map across saves and are
     * overwritten on the next call.
     */
    HashMap<String, String> input = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_seizure_view);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // initView must run before the detail or location callbacks arrive, because they use
        // aImageAdapter and the bound views.
        initView();
        Intent intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("id")) {
            sourceId = intent.getStringExtra("id");
        }
        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        }
        // A non-empty "id" selects detail mode: inputs are locked, the address picker is hidden
        // and the presenter loads the record. setInterviewDetail later fills vpath, address and
        // person and calls imageUrlFormat and initData again with the loaded values.
        if (!TextUtils.isEmpty(sourceId)) {
            isCandetail(false);
            changAddress.setVisibility(View.GONE);
            mvpPresenter.getInterviewDetail(sourceId);
            imageUrlFormat(vpath);
            initData();
        } else {
            mvpPresenter.getAddressLoaction();
            mvpPresenter.getInvespPerson(ajbs);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isDeleteUpdata = true;
            switch_have_financial_property.setChecked(true);
            SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd");
            tvSurveyTime.setText(form.format(new Date(System.currentTimeMillis())));
        }

    }

    /**
     * Puts the loaded address and person into the views and greys out the date and reason fields.
     * It also disables Save and refreshes the grid so newly parsed attachments appear.
     */
    private void initData() {
        interViewAddress.setText(address);
        interViewPerson.setText(person);
        tvSurveyTime.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvSurveyTime.setClickable(false);
        tvReson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvReson.setClickable(false);
        tvSave.setText("保存");
        aImageAdapter.notifyDataSetChanged();
        tvSave.setEnabled(false);
        isCandetail(false);
        tvSave.setBackgroundResource(R.drawable.onsite_command2);


    }

    /**
     * Turns the server's comma-separated relative paths into full URLs. For example, "a.jpg,b.mp4"
     * gives HTTPIMAGEURL+"a.jpg" and HTTPIMAGEURL+"b.mp4"; a value with no comma becomes a single
     * entry. prevImages is refilled in place because the drag callback holds it, and dragImages is
     * appended to because the adapter holds that list.
     */
    void imageUrlFormat(String vpath) {
        if (TextUtils.isEmpty(vpath)) return;
        prevImages.clear();
        if (vpath.contains(",")) {
            String[] split = vpath.split(",");
            for (int i = 0; i < split.length; i++) {
                prevImages.add(Constants.HTTPIMAGEURL + split[i]);
            }
        } else {
            prevImages.add(Constants.HTTPIMAGEURL + vpath);
        }
        dragImages.addAll(prevImages);
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
    }

    /**
     * Builds the attachment grid: a 5-column staggered layout over dragImages. MyCallBack gets the
     * adapter and both lists so drag reordering and deletion act on them together.
     */
    private void initView() {
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            // Long-press starts a drag only in new-record mode. In detail mode isDeleteUpdata
            // stays false, so the attachments cannot be reordered or removed.
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (isDeleteUpdata)
                    itemTouchHelper.startDrag(vh);
            }
        });
        myCallBack.setDragListener2(this);
        // The tv bar acts as the delete target. It appears while a drag runs and turns dark red
        // with a different label when the dragged item is over the delete state.
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                if (isDelete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));

                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);

                }
            }

            @Override
            public void dragState(boolean isStart) {
                if (isStart) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }

            }

            @Override
            public void clearView() {
            }

        });
        RecyclerView.RecycledViewPool pool = rcvImg.getRecycledViewPool();
        // Lets the pool keep up to 10 recycled holders of view type 0.
        pool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(pool);
        aImageAdapter.notifyDataSetChanged();

    }

    @Override
    protected AddSeizureViewPersenter createPresenter() {
        return new AddSeizureViewPersenter(this, this);
    }

    @OnClick(R.id.chang_address)
    public void changAddress() {
        Intent intent = new Intent(this, PositionSelectActivity.class);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.interView_person)
    public void interViewPerson() {
        // Opens the person picker with the case's candidate list and, when set, the current person
        // as "xgr". The chosen name returns under the same key in onActivityResult.
        intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "所有权人");
        intent.putExtra("ajbs", ajbs);
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) interviewList);
        if (!TextUtils.isEmpty(person)) intent.putExtra("xgr", person);
        intent.putExtra("type", "2");

        startActivityForResult(intent, REQUEST_INTER_CODE);
    }

    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        // When the presenter's uplodSise check on prevImages returns true, no picker is opened.
        // The same guard precedes the audio, video and local pickers.
        if (mvpPresenter.uplodSise(prevImages)) return;


        // The camera is opened only if every listed permission is granted; otherwise a toast is
        // shown. The photo path returns as "take_photo".
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent(AddSeizureViewActivity.this, FastCameraActivity.class);
                intent.putExtra("isBack", true);
                startActivityForResult(intent, REQUEST_PIC);
            } else {
                Toast.makeText(AddSeizureViewActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        if (mvpPresenter.uplodSise(prevImages)) return;
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent();
                // Passes the recorder an output path under PathHolder.CATCH with a fixed file
                // name. The recorded path comes back as "IMG_LIST".
                String residentNo = PathHolder.CATCH;
                String medianame = "test.m4a";
                intent.putExtra("paths", residentNo + medianame);
                intent.putExtra("is_upload_osss", false);
                intent.setClass(AddSeizureViewActivity.this, NewRecoderActivity.class);
                startActivityForResult(intent, REQUEST_AUDIO);
            } else {
                Toast.makeText(AddSeizureViewActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        if (mvpPresenter.uplodSise(prevImages)) return;
        // Capture settings are 720p at high quality; the two Integer.MAX_VALUE arguments are
        // passed straight into the configuration. The recorder returns frames in IMG_LIST and the
        // clip in VIDEO_LIST.
        final CaptureConfiguration configuration = new CaptureConfiguration
                (PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);

        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        ).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent(AddSeizureViewActivity.this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, REQUEST_VIDEO);
            } else {
                Toast.makeText(AddSeizureViewActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });


    }

    @OnClick(R.id.add_interview_local)
    public void local() {
        if (mvpPresenter.uplodSise(prevImages)) return;
        Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        // Limits the local picker to the remaining slots. For example, with a MAXPICSELECT of 9
        // and 4 attachments already in the list, the picker is given 5.
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, REQUEST_LOCAL);
    }


    @OnClick(R.id.tv_save)
    public void commit() {

        // Taps within 3000 ms of the last accepted commit are ignored. The timestamp is set at the
        // tap, before the background task is submitted.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        // Caps a save at 9 attachments. This check runs on the UI thread before the debounce
        // timestamp is updated, so a rejected tap does not start the 3-second window.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        // Validation and the save run on a pool thread. Every toast is therefore posted with
        // runOnUiThread, and each failed check returns before any request is made.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                // Maps the toggle to state: checked gives "1" and unchecked gives "2".
                if (switch_have_financial_property.isChecked()) {
                    state = "1";
                } else {
                    state = "2";
                }
                address = interViewAddress.getText().toString().trim();
                person = interViewPerson.getText().toString().trim();
                yuetanshijian = tvSurveyTime.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择约谈场所");

                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(person)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择约谈人员");

                        }
                    });

                    return;
                }

                if (TextUtils.isEmpty(yuetanshijian)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择约谈时间");

                        }
                    });

                    return;
                }
                if (TextUtils.isEmpty(state)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择是否同意终本");

                        }
                    });

                    return;
                }
                // Saves with a null dr, so savaInputData takes the new-record path at the end.
                savaInputData(null, Constants.ADDCDKX_SHANGHAI, false);


            }


        });

    }

    /**
     * Builds the request in two forms, the input map and a SealJsonBean, from the same values,
     * with type fixed to "3" and the device number in sbhm. With an empty dr, a non-empty
     * prevImages goes to upLoadPictureToOOS together with uploadMediaTime; an empty list goes
     * directly to saveResultHttp.
     */
    private void savaInputData(String dr, String type, boolean isHttps) {
        person = interViewPerson.getText().toString().trim();
        String reason = replyContent.getText().toString();
        String survey_time = tvSurveyTime.getText().toString();
        input.put("ah", ah);
        input.put("ajbs", ajbs);
        input.put("createTime", survey_time);
        input.put("dsr", person);
        input.put("position", address);
        input.put("type", "3");
        input.put("zxqk", reason);
        SealJsonBean sealJsonBean = new SealJsonBean();
        sealJsonBean.ah = ah;
        sealJsonBean.ajbs = ajbs;
        sealJsonBean.createTime = survey_time;
        sealJsonBean.dsr = person;
        sealJsonBean.position = address;
        sealJsonBean.type = "3";
        sealJsonBean.zxqk = reason;
        sealJsonBean.sbhm = Utils.getDivicesNumbr(AddSeizureViewActivity.this);
        if (!TextUtils.isEmpty(dr)) {
            input.put("dr", dr);
            input.put("id", id);
            // A dr of "1" saves prevImages as they stand, without uploading anything.
            if (dr.equals("1")) {
                mvpPresenter.saveResultHttp(prevImages, null, sealJsonBean, type);
                return;
            } else {
                // Splits attachments into server paths and local files. For example,
                // [HTTPIMAGEURL+"a.jpg", "/sdcard/b.jpg"] gives hp_images ["a.jpg"] and lc_images
                // ["/sdcard/b.jpg"]. If nothing is local, the server paths are saved directly;
                // otherwise the local files are uploaded, with the server paths passed along.
                ArrayList<String> hp_images = new ArrayList<>();
                ArrayList<String> lc_images = new ArrayList<>();
                for (int i = 0; i < prevImages.size(); i++) {
                    if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                        String replace = prevImages.get(i).replace(Constants.HTTPIMAGEURL, "");
                        hp_images.add(replace);
                    } else {
                        lc_images.add(prevImages.get(i));
                    }
                }
                if (lc_images.size() == 0) {
                    mvpPresenter.saveResultHttp(hp_images, null, sealJsonBean, type);
                    return;
                } else {
                    mvpPresenter.upLoadPictureToOOS(lc_images, hp_images, sealJsonBean, ah, person, type, uploadMediaTime);
                }
            }
        }
        if (prevImages.size() > 0) {
            mvpPresenter.upLoadPictureToOOS(prevImages, null, sealJsonBean, ah, person, type, uploadMediaTime);
        } else {
            mvpPresenter.saveResultHttp(prevImages, null, sealJsonBean, type);
        }

    }

    @Override
    public void setLocation(String location, String latitude, String longitude) {
        address = location;
        this.latitude = latitude;
        this.longitude = longitude;
        interViewAddress.setText(location);
    }

    @Override
    public void setInterviewPerson(ArrayList<String> list) {
        interviewList = list;
        if (list.size() == 1) {
            person = list.get(0);
            interViewPerson.setText(person);
        }
    }

    @Override
    public void setInterviewDetail(DirectSealDetailsBean detaiBean) {
        address = detaiBean.getData().get(0).getPosition();
        date = detaiBean.getData().get(0).getCreateTime();
        person = detaiBean.getData().get(0).getDsr();
        vpath = detaiBean.getData().get(0).getVpath();
        if(!TextUtils.isEmpty(vpath)){
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        tvSurveyTime.setText(date);
        String zxqk = detaiBean.getData().get(0).getZxqk();
        replyContent.setText(TextUtils.isEmpty(zxqk) ? "" : zxqk);
        // An empty zxqk also clears the hint, so a read-only record shows a blank note instead of
        // placeholder text.
        if (TextUtils.isEmpty(zxqk)) replyContent.setHint("");
        interViewAddress.setText(address);
        interViewPerson.setText(person);
        tvSurveyTime.setText(date);
        Gson gson = new Gson();
        String json = gson.toJson(detaiBean.getData().get(0));
        imageUrlFormat(vpath);
        initData();
        // The chain badge on items is enabled only when the record has both attachments and a
        // datamd5chain value. A tap on item i opens the chain popup for that index.
        if (TextUtils.isEmpty(vpath)  || TextUtils.isEmpty(detaiBean.getData().get(0).getDatamd5chain())) {
            aImageAdapter.setShowChain(false);
        } else {
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View view, int i) {
                    showChainMsg(i, detaiBean);
                }
            });
        }


    }

    /**
     * Shows chain details for attachment i in a centred popup and dims the window to 0.4 alpha
     * until the popup is dismissed. sftg, datamd5chain and vpath are each split on commas and
     * indexed by the same i, so all three must list items in the grid's order. For example, vpath
     * "a.jpg,b.m4a", hashes "h1,h2", i=1 would show the audio type and h2.
     */
    private void showChainMsg(int i, DirectSealDetailsBean detaiBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_chain_ah = view.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = view.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = view.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = view.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = view.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = view.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = view.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = view.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = view.findViewById(R.id.tv_chain_hashcode);
        tv_chain_ah.setText("案号：" + ah);
        //上链检验是否通过集合转换
        String sftg = detaiBean.getData().get(0).getSftg();
        //上链的Hashcode
        String hashCodes = detaiBean.getData().get(0).getDatamd5chain();
        //资源图片全部数据
        String vpath = detaiBean.getData().get(0).getVpath();

        ArrayList<String> sftgs = new ArrayList<>();
        ArrayList<String> hashCodesList = new ArrayList<>();
        ArrayList<String> vpathList = new ArrayList<>();

        if (sftg.contains(",")) {
            String[] split = sftg.split(",");
            for (int j = 0; j < split.length; j++) {
                sftgs.add(split[j]);
            }
        } else {
            sftgs.add(sftg);
        }
        if (hashCodes.contains(",")) {
            String[] split = hashCodes.split(",");
            for (int j = 0; j < split.length; j++) {
                hashCodesList.add(split[j]);
            }
        } else {
            hashCodesList.add(hashCodes);
        }
        if (vpath.contains(",")) {
            String[] split = vpath.split(",");
            for (int j = 0; j < split.length; j++) {
                vpathList.add(split[j]);
            }
        } else {
            vpathList.add(vpath);
        }
        tv_chain_ah.setText("案号：" + ah);
        tv_commit_uesr.setText("提交人：" + detaiBean.getData().get(0).getTjrName());
        // The content-type label is set only when the path is recognised as audio, picture or
        // video. For any other path the label keeps its layout text.
        if (FTPUtils.isAudio(vpathList.get(i))) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(vpathList.get(i))) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(vpathList.get(i))) {
            tv_chain_content_type.setText("文件内容：视频");
        }
        tv_chain_measure.setText("执行节点：扣押");
        tv_chain_check.setText("一致性校验：" + sftgs.get(i));
        tv_chain_device.setText("设备号码：" + detaiBean.getData().get(0).getSbhm());
        tv_chain_date.setText("上链时间：" + detaiBean.getData().get(0).getAddtime());
        tv_chain_address.setText("采集地点：" + detaiBean.getData().get(0).getPosition());
        tv_chain_hashcode.setText(hashCodesList.get(i));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(AddSeizureViewActivity.this, (float) 0.4);
        // popWindow消失监听方法
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(AddSeizureViewActivity.this, (float) 1));
    }

    @Override
    public void setDate(String data) {
        tvSurveyTime.setText(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the position picker. It returns "lat", "lng" and "position", and a null result
        // leaves the current address unchanged.
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            // Each photo or recording adds one "" time and one path to both lists, so all three
            // lists grow together.
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));
            PLog.d("mediaLog", uploadMediaTime.toString() + "33");
        } else if (requestCode == REQUEST_AUDIO && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));
            PLog.d("mediaLog", uploadMediaTime.toString() + "44");
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // Any frames come first, each with a "" time, and the video path is appended last
            // with its cap_time, in the same order in both lists. A result without IMG_LIST adds
            // only the video.
            ArrayList<String> arrayList = data.getStringArrayListExtra("IMG_LIST");
            PLog.d(TAG, arrayList + " IMG_LIST ");
            PLog.d(TAG, data.getStringExtra("VIDEO_LIST") + " VIDEO_LIST ");
            if (arrayList != null) {
                prevImages.addAll(arrayList);
                dragImages.addAll(arrayList);
                for (int i = 0; i < arrayList.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            String videoPath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(videoPath);
                dragImages.add(videoPath);
            }
            PLog.d("mediaLog", uploadMediaTime.toString() + "+11");
        } else if (requestCode == REQUEST_LOCAL && resultCode == RESULT_OK) {
            ArrayList<String> arrayList = data.getStringArrayListExtra("IMG_LIST");
            // When present, VEDIO_TIME supplies one time per picked item and must match IMG_LIST
            // in length to keep the lists aligned. Without it, each item gets "". A result without
            // IMG_LIST adds nothing.
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> videoUploadTime = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(videoUploadTime);
            } else {
                if (arrayList != null) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        uploadMediaTime.add("");
                    }
                }
            }
            if (arrayList != null) {
                prevImages.addAll(arrayList);
                dragImages.addAll(arrayList);
            }
            PLog.d("mediaLog", uploadMediaTime.toString() + "+22");
        } else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {
            person = data.getStringExtra("xgr");
            interViewPerson.setText(person);
        }
        // Every result, including cancelled ones, schedules a grid refresh one second later
        // through mhandler instead of notifying the adapter here.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    /**
     * True only in new-record mode; it controls whether a long-press starts a drag in the grid.
     */
    boolean isDeleteUpdata = false;

    /**
     * Handles only message 2018, which refreshes the attachment grid. Returning false leaves the
     * message open to the Handler's own handling.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2018)
                aImageAdapter.notifyDataSetChanged();
            return false;
        }
    });

    /**
     * Enables or disables every input and media button according to isCan. The text colours are
     * set and the save and add-media rows are hidden whatever the value of isCan.
     */
    private void isCandetail(boolean isCan) {
        interViewAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        interViewAddress.setEnabled(isCan);
        interViewAddress.setClickable(isCan);
        changAddress.setEnabled(isCan);
        interViewPerson.setEnabled(isCan);
        interViewPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        changAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        addNterviewPhoto.setEnabled(isCan);

        addInterviewRecordAudio.setEnabled(isCan);
        addInterviewVideo.setEnabled(isCan);
        addInterviewLocal.setEnabled(isCan);
        switch_have_financial_property.setEnabled(isCan);
        llSaveAll.setVisibility(View.GONE);
        replyContent.setEnabled(isCan);
        llAddMedia.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While the presenter's upload popup is showing, Back asks for confirmation instead of
        // closing the screen. Choosing yes calls cacleTask, and choosing no only dismisses the
        // dialog.
        if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否取消上传任务？")
                        .setCancelable(false)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                mvpPresenter.cacleTask();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        } else {
            super.onBackPressed();
        }

    }


    @OnClick(R.id.tv_survey_time)
    public void select() {
        // The presenter shows the date picker and sends the chosen value back through setDate.
        mvpPresenter.selectTime();
    }

    @OnClick(R.id.tv_reson)
    public void reason() {
        showExecuteDialog();
    }

    /**
     * Offers three fixed reasons in a list dialog and writes the chosen text into tvReson. The
     * selection is not stored in any field.
     */
    private void showExecuteDialog() {
        List<String> items = new ArrayList<>();
        String[] simpleStringArray = {"被执行人下落不明，已依法予以查找", "申请人拒绝前来约谈", "申请人书面申请终本"};
        List<String> simpleStringList = Arrays.asList(simpleStringArray);
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title("不能约谈原因")
                .items(simpleStringList)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvReson.setText(text);

                    }
                })
                .build();
        if (materialDialog.isShowing()) {
            materialDialog.dismiss();
        } else {
            materialDialog.show();
        }
    }

    /**
     * 删除列表
     *
     * @param position
     */
    @Override
    public void deleteMediaList(int position) {
        if (position > -1) {
            uploadMediaTime.remove(position);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the capture times and switches off the adapter's chain badges when the screen is
        // destroyed.
        uploadMediaTime.clear();
        aImageAdapter.setShowChain(false);

    }
}
