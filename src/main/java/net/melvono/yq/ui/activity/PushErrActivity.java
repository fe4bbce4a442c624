/*
 * Screen for reporting a wrongly pushed item. It reuses the feedback layout with the file upload
 * hidden and sends the typed reason, the item id and its version to YqDetailApi.returnBack. On
 * success it shows a toast, opens MainAc and closes itself. On failure it shows the error message
 * in a dialog.
 */
package net.melvono.yq.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.YqDetailApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.Dialog;
import net.melvono.yq.utils.ToastUtil;

/**
 * 推送错误: returns an item that was pushed to this court by mistake, with the reason.
 */
public class PushErrActivity extends BaseActivity {
    private AppCompatEditText editText;
    private String mId;
    private int version;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fankui;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        // Defaults to -1 when the caller did not put a version extra, and that value is still sent
        // in the request.
        version = getIntent().getIntExtra("version", -1);
        ((TextView) findViewById(R.id.title)).setText("推送错误");
        // The layout is shared with feedback, so the upload button and the file list are hidden
        // here.
        findViewById(R.id.tv_upload).setVisibility(View.GONE);
        findViewById(R.id.rv_files).setVisibility(View.GONE);
        editText = findViewById(R.id.et_fankui);
        editText.setHint("请输入推送错误的原因");
        findViewById(R.id.sureFankui).setOnClickListener(view -> sure());
    }

    public void back(View view) {
        finish();
    }

    private void sure() {
        String content = editText.getText().toString();
        // Only an empty field is rejected; a reason made of spaces passes, because the text is not
        // trimmed.
        if (content.length() == 0) {
            Toast.makeText(this, "原因不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("operationExplain", content);
        map.put("yqId", mId);
        map.put("version", version);
        // The dialog is closed in both onError and onComplete, so every ending of the request
        // dismisses it.
        loadingDialog.show();
        // The token comes from mBean of BaseActivity. Any failure of the request, or of the
        // handleResult step, ends in onError.
        NetWorkManager.getRetrofit().create(YqDetailApi.class).returnBack(mBean.getToken(), map)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // The returned string is not used; success is handled in onComplete.
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // Shows the exception message in a dialog; the screen stays open so the
                        // user can try again.
                        Dialog.showNoPermissionDialog(e.getMessage(), mContext);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                        ToastUtil.showLong(PushErrActivity.this, "操作成功");
                        // Opens the main screen and then finishes this one, so that back does not
                        // return to the form.
                        startActivity(new Intent(PushErrActivity.this, MainAc.class));
                        finish();
                    }
                });
    }
}
