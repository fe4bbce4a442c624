/*
 * Lets the user pick audio files on one of two tabbed pages and upload them, then submits the
 * uploaded object keys for the case. Pressing OK on a page calls uploadFile(), which takes the
 * selection from whichever page is showing and checks the network. uploadFiles() then copies each
 * file into the cache directory, hands the copies to the presenter for upload and counts the
 * success callbacks on the UI thread. When every expected object has arrived, it commits the file
 * info, posts the thumbnail keys for deletion and resets the shared counter and key list. The back
 * arrow and the back key both save the fragment's last browsed directory before finishing.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for UploadAudioPresenter and as the callback that both fragments call when OK
 * is pressed.
 */
public class UploadAudioActivity extends MvpActivity<UploadAudioPresenter> implements UploadAudioView,
        OSSProgressCallback<PutObjectRequest>,UploadFileCallBackListener {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tab)
    public PagerSlidingTabStrip2 mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    FragmentAdapter mFragmentAdapter;
    ArrayList<Fragment> mLists;
    Resources mRes;

    private String AudioTital = "音频列表";
    private String LocaleAudio = "本地文件";

    /**
     * ajbs and zhengjianhaoma come from the launching intent and are passed unchanged to
     * commitFileInfo.
     */
    private String ajbs;
    private String zhengjianhaoma;

    private UploadAudioFragment mUploadAudioFragment;

    private LocaleAudioFragment mLocaleAudioFragment;
    private MaterialDialog mProgressDialog;

    private String upLoadId;

    private List<FileBean> fileBeanList;
    private String rootPath = "/sdcard";
    private List<String> items = null;
    private List<String> paths = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_audio);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Replaces the top bar's back action so the browsed directory is stored before the
        // activity closes.
        topview.mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadAudioFragment.saveFilePath();
                finish();
            }
        });
        Intent i = getIntent();
        ajbs = i.getStringExtra("ajbs");
        zhengjianhaoma = i.getStringExtra("zhengjianhaoma");
        mRes = this.getResources();
        mTab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        mLists = new ArrayList<>();
        // Tab titles are matched to mLists by position, so index 0 of each array shows together on
        // the first page.
        String[] str = {AudioTital,LocaleAudio};
        mLocaleAudioFragment=LocaleAudioFragment.newInstance("");
        mUploadAudioFragment=UploadAudioFragment.newInstance("");
        mLists.add(mLocaleAudioFragment);
        mLists.add(mUploadAudioFragment);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, str);
        mViewpager.setAdapter(mFragmentAdapter);
        mTab.setViewPager(mViewpager);

    }

    @Override
    protected UploadAudioPresenter createPresenter() {
        return new UploadAudioPresenter(this);
    }

    /**
     * number and fileList are shared by all callbacks of one upload run and are reset only once
     * every expected object has succeeded.
     */
    private int number;// 记录上传数量
    private ArrayList<String> fileList = new ArrayList<>();

    private boolean isDeleteUpdata = false;

    /**
     * Precondition: uploadFile must already hold the chosen beans, which uploadFile() makes sure
     * of before calling this.
     */
    void uploadFiles() {
        // 初始化进度条
        isDeleteUpdata = false;
        // The dialog is built only once and reused, so the cancel callback is attached a single
        // time.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
        // 将选中的文件复制到缓存目录
        ArrayList<String> fileUploadList = new ArrayList<>();
        for (int i = 0; i < uploadFile.size(); i++) {
            FileBean fileBean = uploadFile.get(i);
            String tempfilePath = fileBean.path;
            // Example: a selected "/x/rec.mp3" becomes PathHolder.CATCH + "audio_" + timestamp +
            // "_" + a random number from 0 to 9999 + ".mp3". A path with no "." makes lastIndexOf
            // return -1, and substring then throws.
            String tempPath = PathHolder.CATCH + "audio_" + Util.getTimeStampString() + "_"
                    + (int) (Math.random() * 10000) +
                    tempfilePath.substring(tempfilePath.lastIndexOf("."));
            Util.copyFile(tempfilePath, tempPath);
            // The bean's path is overwritten with the cache copy, so from here on it points at the
            // copy, not the user's file.
            fileBean.path = tempPath;
            fileUploadList.add(fileBean.path);
        }
        final ArrayList list = FTPUtils
                .generalThumbnail(fileUploadList);
        final ArrayList<String> deletePath = new ArrayList<>();
        // 开始上传
        mvpPresenter.uploadAudio(list, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                UploadAudioActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDeleteUpdata) {
                            number = 0;
                            fileList.clear();
                            return;
                        }
                        // Thumbnail keys are kept apart so they can be deleted later, and real
                        // file keys are added only once even if a success is reported twice.
                        if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                            fileList.add(request.getObjectKey());
                        }
                        if (request.getObjectKey().contains("thumbnail_")) {
                            deletePath.add(request.getObjectKey());
                        }
                        number++;
                        // Completion is measured against the generated list, which can be longer
                        // than the number of selected files. A request that fails is never
                        // counted, so this branch is only reached when all of them succeed.
                        if (number >= list.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            //提交文件信息
                            mvpPresenter.commitFileInfo(fileList,ajbs,zhengjianhaoma);
                            // 上传成功，删除缓存缩略图
                            EventBus.getDefault().post(new DeleFileBean(deletePath));
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                UploadAudioActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isDeleteUpdata = true;
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        number = 0;
                        fileList.clear();
                    }
                });
            }
        });

    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }

    /**
     * Called back through UploadAudioView. It saves the browsed directory and returns RESULT_OK to
     * the caller.
     */
    @Override
    public void uploadAudio() {
        mUploadAudioFragment.saveFilePath();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getUploadId(String id) {
        upLoadId =id;
    }

    /**
     * Consumes the back key so the directory is saved first. Every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mUploadAudioFragment.saveFilePath();
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private  ArrayList<FileBean> uploadFile = new ArrayList<>();
    @Override
    public void uploadFile() {
        if (uploadFile.size() > 0) {
            uploadFile.clear();
        }
        // Page 0 holds mLocaleAudioFragment and any other page holds mUploadAudioFragment, so the
        // selection always comes from the page in view.
        if (mViewpager.getCurrentItem() == 0) {
            uploadFile = mLocaleAudioFragment.getFiles();
        }else {
            uploadFile =mUploadAudioFragment.getFiles();
        }

        // An empty or null selection shows a toast and uploads nothing. With no network, only a
        // toast is shown.
        if (uploadFile == null || uploadFile.size() <= 0) {
            AvToast.makeText(this, "请至少选择一个要上传的文件");
        } else {
            boolean result = NetWorkUtils.checkEnable(this);
            if (!result) {
                CustomToast.showToast(this, "暂无网络连接");
                return;
            }
            uploadFiles();
        }
    }
}
