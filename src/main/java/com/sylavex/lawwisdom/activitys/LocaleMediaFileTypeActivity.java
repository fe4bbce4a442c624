/*
 * Lets the user pick a kind of local media, opens the matching file picker and passes the picker's
 * result back to the caller. onCreate reads optional extras from the launching intent: incident
 * type, case record, interview flag, selection limit and out-work flag. A card tap copies the
 * relevant extras into a new intent, asks for external-storage read and write permission, and
 * starts the picker with request code 1002. onActivityResult closes this screen with the picker's
 * data once that request succeeds.
 */
package com.sylavex.lawwisdom.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mediaselector.MediaActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * 本地文件选择
 */
public class LocaleMediaFileTypeActivity extends BaseActivity {
    private boolean isTimer;
    Intent getIntent;
    private Context mContext;
    private ExexutiveMeasureBean.DataBean incidentType;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private String pk_forensic_record;
    private boolean isIntrerview;
    /**
     * -1 means no limit was passed, and the value is forwarded to pickers only when it differs
     * from -1.
     */
    private int maxPicSelect = -1;
    private boolean isShowVideo = true;
    /**
     * Stays true unless the caller passes isOpenOutWork explicitly.
     */
    private boolean isOpenOutWork = true;

    @BindView(R.id.topview)
    TopViewLayout topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locale_media_file_type);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        isTimer = getIntent().getBooleanExtra("isTimer", false);
        // The intent is cached in a field because the click handler reads pk_forensic_record from
        // it later, at tap time rather than here.
        getIntent = getIntent();
        mContext = this;
        if (getIntent.hasExtra("incidentType")) {
            incidentType = getIntent.getParcelableExtra("incidentType");
        }
        if (getIntent.hasExtra("caseBean")) {
            caseBean = getIntent.getParcelableExtra("caseBean");
        }
        isIntrerview = getIntent.getBooleanExtra("is_interview", false);
        if (getIntent().hasExtra("maxPicSelect")) {
            maxPicSelect = getIntent.getIntExtra("maxPicSelect", -1);
        }
        if (getIntent().hasExtra("isOpenOutWork")) {
            isOpenOutWork = getIntent.getBooleanExtra("isOpenOutWork", true);
        }
    }


    @OnClick({R.id.cardview_picture,
            R.id.cardview_audio,
            R.id.cardview_video})
    void cardview_picture(View view) {
        // The switch below fills this intent. Any id other than the audio and picture cards
        // reaches the default branch and returns before a permission request is made.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.cardview_audio://音频
                intent.setClass(this, LocaleAudioFileListActivity.class);
                intent.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_3GP);
                intent.putExtra("is_interview", isIntrerview);
                intent.putExtra("isOpenOutWork", isOpenOutWork);
                // For example, a caller passing maxPicSelect 3 has 3 forwarded; a caller passing
                // nothing leaves it at -1, and the picker receives no such extra.
                if (maxPicSelect != -1) intent.putExtra("maxPicSelect", maxPicSelect);
                break;
            case R.id.cardview_picture: //图片
                intent.setClass(this, MediaActivity.class);
                intent.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_PCTURES);
                intent.putExtra("is_interview", isIntrerview);
                // Only the picture picker receives is_ishow_video and upload_type 0; the audio
                // list gets neither.
                intent.putExtra("is_ishow_video", isShowVideo);
                intent.putExtra("upload_type", 0);
                intent.putExtra("isOpenOutWork", isOpenOutWork);

                if (maxPicSelect != -1) intent.putExtra("maxPicSelect", maxPicSelect);
                break;
            default:
                return;

        }
        if (incidentType != null) {
            intent.putExtra("incidentType", incidentType);
        }
        if (caseBean != null) {
            intent.putExtra("caseBean", caseBean);
        }
        // The record key is forwarded only when the launching intent carries it; otherwise the
        // field stays null and no extra is added.
        if (getIntent.hasExtra("pk_forensic_record")) {
            pk_forensic_record = getIntent.getStringExtra("pk_forensic_record");
            intent.putExtra("pk_forensic_record", pk_forensic_record);
        }
        PLog.e("manny", "------");
        // The picker starts only if both storage permissions are granted. If either is denied, a
        // toast is shown, nothing is started, and the screen stays as it is.
        PermissionX.init((FragmentActivity) mContext)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startActivityForResult(intent, 1002);
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's data is passed unchanged to whoever opened this screen, and this screen
        // then closes. A cancelled pick leaves it open.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
