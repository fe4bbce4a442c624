/*
 * Screen for completing an item or a supervision with a written statement. It reuses the feedback
 * layout with the uploads hidden. The intent extras choose which of three endpoints receives the
 * statement, id and version: DubanApi.complete, YqDetailApi.wanchengNow or YqDetailApi.wancheng.
 * Success and failure are handled the same way for all three: a toast, then the main screen, or an
 * error dialog.
 */
package net.melvono.yq.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.api.YqDetailApi;
import net.melvono.yq.network.response.Response;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.Dialog;
import net.melvono.yq.utils.ToastUtil;

/**
 * 完成: closes an item (or, with isAdvance, closes it at once) or a supervision (isDuban) with a statement.
 */
public class WanchengActivity extends BaseActivity {
    private AppCompatEditText editText;
    private String mId;
    private String superviseId;
    private boolean isDuban;
    private boolean isAdvance;
    private int version;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fankui;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        superviseId = getIntent().getStringExtra("superviseId");
        // Both flags default to false, which selects the plain wancheng call.
        isDuban = getIntent().getBooleanExtra("isDuban", false);
        isAdvance = getIntent().getBooleanExtra("isAdvance", false);
        // -1 when the extra is missing; it is sent as is.
        version = getIntent().getIntExtra("version", -1);
        ((TextView) findViewById(R.id.title)).setText(isDuban ? "督办完成" : "完成");
        findViewById(R.id.tv_upload).setVisibility(View.GONE);
        findViewById(R.id.rv_files).setVisibility(View.GONE);
        editText = findViewById(R.id.et_fankui);
        editText.setHint("请输入完成说明");
        findViewById(R.id.sureFankui).setOnClickListener(view -> sure());
    }

    public void back(View view) {
        finish();
    }

    private void sure() {
        String content = editText.getText().toString();
        // Only an empty statement is rejected; text made only of spaces is accepted.
        if (content.length() == 0) {
            Toast.makeText(this, "完成说明不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("operationExplain", content);
        map.put("yqId", mId);
        map.put("version", version);
        Observable<Response<String>> observable;
        // isDuban is checked first, so it wins when both flags are set. Duban gives complete,
        // isAdvance alone gives wanchengNow, and neither gives wancheng.
        if (isDuban) {
            // superviseId is added only for the supervision call; the two item calls send just the
            // statement, yqId and version.
            map.put("superviseId", superviseId);
            observable = NetWorkManager.getRetrofit().create(DubanApi.class).complete(mBean.getToken(), map);
        } else if (isAdvance) {
            observable = NetWorkManager.getRetrofit().create(YqDetailApi.class).wanchengNow(mBean.getToken(), map);
        } else {
            observable = NetWorkManager.getRetrofit().create(YqDetailApi.class).wancheng(mBean.getToken(), map);
        }
        // The dialog is shown after the observable is built but before it is subscribed, and each
        // terminal callback closes it.
        loadingDialog.show();
        observable.compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // The error message is shown in a dialog and the form stays open for
                        // another try.
                        Dialog.showNoPermissionDialog(e.getMessage(), mContext);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                        ToastUtil.showLong(WanchengActivity.this, "操作成功");
                        // Goes back to the main screen and finishes this one, so back does not
                        // reopen the finished form.
                        startActivity(new Intent(WanchengActivity.this, MainAc.class));
                        finish();
                    }
                });
    }
}
