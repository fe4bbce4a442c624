/*
 * Builds the chat screen for picking and sending files. It inflates the layout, binds the view
 * fields, creates the SendFileView and a SendFileController around it, and registers the
 * controller as the view's click and page-change listener. The "type" extra from the launching
 * Intent selects a mode: "1", "3" or "4", with anything else recorded as "2". Each mode shows or
 * hides tab containers, may set MIME filters on the controller's document fragment, and turns
 * pager swiping on or off. The recorded mode in types is read again in onResume, so only mode "2"
 * regains swiping after a pause.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.view.ScrollControlViewPager;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.view.SendFileView;

/**
 * 上传文本界面
 */

public class SendFileActivity extends FragmentActivity {

    @BindView(R.id.return_btn)
    ImageButton returnBtn;
    @BindView(R.id.menu_title_bar)
    RelativeLayout menuTitleBar;
    @BindView(R.id.actionbar_file_btn)
    Button actionbarFileBtn;
    @BindView(R.id.slipping_1)
    ImageView slipping1;
    @BindView(R.id.actionbar_video_btn)
    Button actionbarVideoBtn;
    @BindView(R.id.slipping_2)
    ImageView slipping2;
    @BindView(R.id.actionbar_album_btn)
    Button actionbarAlbumBtn;
    @BindView(R.id.slipping_3)
    ImageView slipping3;
    @BindView(R.id.actionbar_audio_btn)
    Button actionbarAudioBtn;
    @BindView(R.id.slipping_4)
    ImageView slipping4;
    @BindView(R.id.actionbar_other_btn)
    Button actionbarOtherBtn;
    @BindView(R.id.slipping_5)
    ImageView slipping5;
    @BindView(R.id.action_bar_ll)
    LinearLayout actionBarLl;
    @BindView(R.id.viewpager)
    ScrollControlViewPager viewpager;
    @BindView(R.id.size_desc)
    TextView sizeDesc;
    @BindView(R.id.send_file_btn)
    Button sendFileBtn;
    @BindView(R.id.send_file_rl)
    RelativeLayout sendFileRl;
    @BindView(R.id.send_file_view)
    SendFileView sendFileView;
    @BindView(R.id.ll_actionbar_file)
    LinearLayout llActionbarFile;
    @BindView(R.id.ll_actionbar_video)
    LinearLayout llActionbarVideo;
    @BindView(R.id.ll_actionbar_album)
    LinearLayout llActionbarAlbum;
    @BindView(R.id.ll_actionbar_audio)
    LinearLayout llActionbarAudio;
    @BindView(R.id.ll_actionbar_other)
    LinearLayout llActionbarOther;
    private SendFileView mView;
    private SendFileController mController;
    /**
     * MIME filter for mode "1": Word .doc, PDF and .docx.
     */
    String[] selectionArgs = {"application/msword", "application/pdf"
            , "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
    /**
     * MIME filter for mode "3": .docx only, used together with setIsSign(true).
     */
    String[] selectionArgsDocx = {"application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
    /**
     * MIME filter for mode "4": PDF and .docx, without .doc.
     */
    String[] wenshuselectionArgsDocx = { "application/pdf"
            , "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
    /**
     * Raw "type" extra; it stays null when the Intent lacks it.
     */
    private String type;

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * Mode recorded in onCreate, one of "1", "2", "3" or "4"; onResume compares it with "2".
     */
    private String types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_file);
        // Must run before the branches below, which read bound fields such as llActionbarVideo and
        // sendFileRl.
        ButterKnife.bind(this);
        mView = ((SendFileView) findViewById(R.id.send_file_view));
        // The view is initialised before the controller is built around it and attached as its
        // listener.
        mView.initModule();
        mController = new SendFileController(this, mView);
        mView.setOnClickListener(mController);
        mView.setOnPageChangeListener(mController);
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        // "1".equals(type) is false when type is null, so a missing extra falls through to the
        // else branch.
        if ("1".equals(type)) {
            llActionbarVideo.setVisibility(View.GONE);
            llActionbarAudio.setVisibility(View.GONE);
            llActionbarOther.setVisibility(View.GONE);
            llActionbarFile.setVisibility(View.VISIBLE);
            llActionbarAlbum.setVisibility(View.VISIBLE);
            setTypes("1");
            mController.mDocumentFragment.setSelectionArgs(selectionArgs);
            mView.setScroll(false);
        } else if ("3".equals(type)) {
            llActionbarVideo.setVisibility(View.GONE);
            llActionbarAudio.setVisibility(View.GONE);
            llActionbarOther.setVisibility(View.GONE);
            llActionbarFile.setVisibility(View.GONE);
            llActionbarAlbum.setVisibility(View.GONE);
            sendFileRl.setVisibility(View.GONE);
            //绘制签名
            setTypes("3");
            mController.mDocumentFragment.setSelectionArgs(selectionArgsDocx);
            mController.mDocumentFragment.setIsSign(true);
            mView.setScroll(false);
        } else if ("4".equals(type)) {
            //文书
            llActionbarVideo.setVisibility(View.GONE);
            llActionbarAudio.setVisibility(View.GONE);
            llActionbarOther.setVisibility(View.GONE);
            llActionbarFile.setVisibility(View.VISIBLE);
            llActionbarAlbum.setVisibility(View.VISIBLE);
            setTypes("4");
            //文书
            mController.mDocumentFragment.setSelectionArgs(wenshuselectionArgsDocx);
            mView.setScroll(false);
        } else {
            llActionbarVideo.setVisibility(View.VISIBLE);
            llActionbarAudio.setVisibility(View.VISIBLE);
            llActionbarOther.setVisibility(View.VISIBLE);
            llActionbarFile.setVisibility(View.VISIBLE);
            llActionbarAlbum.setVisibility(View.VISIBLE);
            setTypes("2");
            mView.setScroll(true);
        }
    }

    /**
     * 提供fragment用的getSupportManager
     */
    public FragmentManager getSupportFragmentManger() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Swiping is turned off while paused, whatever the mode.
        mView.setScroll(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns swiping back on only in mode "2". For example, type "4" gives getTypes() "4", so
        // this calls setScroll(false).
        mView.setScroll("2".equals(getTypes()));
    }
}
