/*
 * Shows one received file message and downloads its attachment on request. onCreate reads the
 * IMMessage passed by start, fills in the file name, title and a size label, then waits for the
 * button. Pressing it starts an OkGo download into ContextApplicationLike.FILE_DIR_NIM, tagged
 * with this activity. Progress callbacks store a percent in mProcessNum and post the progressBar
 * runnable, which hands the percent to mHandler to set the bar. Success opens FileDisplayActivity
 * on the saved file and closes this screen, failure brings the button back, and onDestroy cancels
 * the tagged request and removes the runnable.
 */
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.utils.PLog;

import java.io.File;

public class NimFileDownLoadActivity extends Activity {


    private static final String INTENT_EXTRA_DATA = "INTENT_EXTRA_DATA";

    private IMMessage mMessage;
    private FileAttachment mFileContent;
    private TextView mFileName;
    private TextView mProcess;
    /**
     * Latest whole percent from downloadProgress, read by the progressBar runnable when it builds
     * its message.
     */
    private int mProcessNum;
    private ProgressBar mProcessBar;
    private Button mBtnDown;
    private TextView mTv_titleName;
    private ImageView mIv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load);
        // Must run before the views are filled, because mFileContent stays null until
        // onParseIntent sets it.
        onParseIntent();
        mFileName = findViewById(R.id.file_name);
        mProcess = findViewById(R.id.process_num);
        mProcessBar = findViewById(R.id.processbar);
        mBtnDown = findViewById(R.id.btn_down);
        mTv_titleName = findViewById(R.id.tv_titleName);
        mIv_back = findViewById(R.id.iv_back);
        mFileName.setText(mFileContent.getDisplayName());
        mTv_titleName.setText(mFileContent.getDisplayName());
        long size = mFileContent.getSize();
        // The label wraps byteToMB's text, so a 5,242,880-byte file shows "5.0 MB" inside the
        // brackets.
        mBtnDown.setText("下载(" + byteToMB(size) + ")");
        mBtnDown.setTextColor(Color.WHITE);
        mBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides while the progress views show; onError reverses this so the
                // download can be started again.
                mBtnDown.setVisibility(View.GONE);
                mProcess.setVisibility(View.VISIBLE);
                mProcessBar.setVisibility(View.VISIBLE);
                File file = new File(ContextApplicationLike.FILE_DIR);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Only the last path segment of the display name becomes the save name, so
                // separators in the display name add no directories to the save path.
                final String localFileName = toLocalFileName(mFileContent.getDisplayName());


                // Tagging the request with the activity lets onDestroy cancel it through
                // cancelTag.
                OkGo.<File>get(mFileContent.getUrl())
                        .tag(NimFileDownLoadActivity.this)
                        .execute(new FileCallback(ContextApplicationLike.FILE_DIR_NIM, localFileName) {  //文件下载时，同样可以指定保存文件的文件名

                            @Override
                            public void onSuccess(Response<File> response) {
                                //文件下载成功
                                if (response.body().exists()) {
                                    PLog.d("YUNXIN", "下载路径：：" + response.body().getAbsolutePath());
                                    // The viewer gets the same directory plus name given to
                                    // FileCallback, not the body's path; if the body file is
                                    // missing, nothing happens and the progress views stay on
                                    // screen.
                                    FileDisplayActivity.openActivity(NimFileDownLoadActivity.this, ContextApplicationLike.FILE_DIR_NIM + localFileName);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                //文件下载失败
                                Log.e("YUNXIN", "onError:" + "downloadProgress ---" + response.getException().getMessage());
                                Log.e("YUNXIN", "onError: 下载失败");
                                mProcess.setVisibility(View.GONE);
                                mProcessBar.setVisibility(View.GONE);
                                mBtnDown.setVisibility(View.VISIBLE);
                                Toast.makeText(NimFileDownLoadActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                // fraction runs from 0 to 1 and the int cast truncates, so 0.457
                                // gives 45.
                                int curProcess = (int) (progress.fraction * 100);
                                mProcessNum = curProcess;
                                mProcess.setText(curProcess + "%");
                                // The text is set here directly, but the bar is updated through
                                // the runnable and mHandler.
                                mHandler.post(progressBar);
                            }

                        });
            }
        });

        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request tagged with this activity, which is the download started from
        // the button.
        OkGo.getInstance().cancelTag(this);
        mHandler.removeCallbacks(progressBar);
    }

    /**
     * Turns backslashes into slashes and keeps the final segment, so docs\a\report.pdf gives
     * "report.pdf". Null stays null, and a name that is just "." or ".." becomes an empty string.
     */
    private static String toLocalFileName(String displayName) {
        if (displayName == null) {
            return null;
        }
        String name = new File(displayName.replace('\\', '/')).getName();
        if (".".equals(name) || "..".equals(name)) {
            return "";
        }
        return name;
    }

    /**
     * Formats a byte count in 1024-based units. GB keeps one decimal, while MB and KB drop
     * decimals above 100: 157,286,400 bytes gives "150 MB" and 2,048 gives "2.0 KB". Exactly 1024
     * falls to the byte branch as "1024 B", because the KB test is strict.
     */
    private String byteToMB(long size) {
        String str = "";
        if (size >= 1024 * 1024 * 1024) {
            float bMsize = (float) size / (1024 * 1024 * 1024);
            str = String.format("%.1f GB", bMsize);
        } else if (size >= 1024 * 1024) {
            float kbsize = (float) size / (1024 * 1024);
            if (kbsize > 100) {
                str = String.format("%.0f MB", kbsize);
            } else {
                str = String.format("%.1f MB", kbsize);
            }

        } else if (size > 1024) {
            float kbsize = (float) size / 1024;
            if (kbsize > 100) {
                str = String.format("%.0f KB", kbsize);
            } else {
                str = String.format("%.1f KB", kbsize);
            }

        } else {
            str = String.format("%d B", size);
        }
        return str;
    }


    /**
     * ****************************** 启动/初始化 ******************************
     */

    public static void start(Context context, IMMessage data) {
        // Stores the message under INTENT_EXTRA_DATA, the key onParseIntent reads back.
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_DATA, data);
        intent.setClass(context, NimFileDownLoadActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each message from the progressBar runnable sets the bar.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 carries the percent that the progressBar runnable copied from mProcessNum.
            mProcessBar.setProgress(msg.arg1);
        }
    };

    private void onParseIntent() {
        // The extra is read back as Serializable and cast. The message must carry a
        // FileAttachment, otherwise the next cast throws ClassCastException.
        mMessage = (IMMessage) getIntent().getSerializableExtra(INTENT_EXTRA_DATA);
        FileAttachment attachment = (FileAttachment) mMessage.getAttachment();
        mFileContent = attachment;
    }

    Runnable progressBar = new Runnable() {
        @Override
        public void run() {
            // Each run sends one message with the current percent. At 100, any pending posts of
            // this runnable are removed.
            Message msg = mHandler.obtainMessage();
            msg.arg1 = mProcessNum;
            mHandler.sendMessage(msg);
            if (mProcessNum == 100) {
                mHandler.removeCallbacks(progressBar);
            }
        }
    };
}
