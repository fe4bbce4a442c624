/*
 * Shows a server web page in a screenshot-blocked screen and offers a button that starts face
 * verification. onCreate keeps the second part of the shared login token, loads HOST plus the
 * intent's url with that token as a query parameter, and wires the button. The verification screen
 * reports back through onActivityResult, and the shared verified flag is cleared when this screen
 * is destroyed.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NetworkcontrolActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.bu_ceshi)
    Button buCeshi;

    private Context context;
    private String token;

    public static final int CERTIFICATION = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window content from non-secure displays
        // such as screen recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_networkcontrol);
        // Keeps the second space-separated part of the stored token, e.g. "a b" gives "b"; a token
        // with no space throws ArrayIndexOutOfBoundsException here.
        token = ContextApplicationLike.token.split(" ")[1];
        // Views are bound only from here on, so topview and webview must not be touched before
        // this call.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        context = this;
        String url = getIntent().getStringExtra("url");
        PLog.d("网络控制 url===" + ExecuteConstants.HOST + url);
        // Example: url "/p" yields HOST + "/p?token=b"; a missing extra puts the text "null" into
        // the path.
        WebUtils.setUrl(webview, ExecuteConstants.HOST + url + "?token=" + token);

        buCeshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The face-recognition screen sets this static flag after a passed check, so later
                // taps skip verification while this screen stays alive.
                if (ContextApplicationLike.iswangluokongzhi){
                    ToastUtils.showToast("已实名");
                }else {
                    Intent intent = new Intent(context, NetworkcontrolFaceRecognitionActivity.class);
                    // Marks the request so that a passed check sets iswangluokongzhi and not the
                    // other flag.
                    intent.putExtra("wangluokongzhi","wangluokongzhi");
                    startActivityForResult(intent,CERTIFICATION);
                }


            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the verified flag so each new visit to this screen must verify again.
        ContextApplicationLike.iswangluokongzhi=false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // Fires for any successful result, whatever the request code.
            ToastUtils.showToast("跳转");
        }
    }
}
