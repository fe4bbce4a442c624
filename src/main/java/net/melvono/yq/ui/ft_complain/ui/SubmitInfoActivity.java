/*
 * Feedback form with a toolbar whose up arrow closes it. Submitting needs non-blank content after
 * trimming. It sends the trimmed title and content to ComplainApi.submit with the token from
 * UserInfo. On success it toasts and finishes; on error it toasts a fixed message and stays open.
 */
package net.melvono.yq.ui.ft_complain.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import net.melvono.yq.R;
import net.melvono.yq.UserInfo;
import net.melvono.yq.databinding.ActivitySubmitInfoBinding;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.ft_complain.api.ComplainApi;
import net.melvono.yq.ui.views.LoadingDialog;
import net.melvono.yq.utils.ToastUtil;

/**
 * 意见反馈: sends the user's opinion of the module, a title and a text.
 */
public class SubmitInfoActivity extends AppCompatActivity {
    private ActivitySubmitInfoBinding binding;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_info);
        binding.toolbar.setTitle("意见反馈");
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar set on the line before, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadingDialog = new LoadingDialog(this).setLoadingText("正在提交");
        binding.tvSubmit.setOnClickListener(view -> submit());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes the screen; the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void submit() {
        // Trimming means content made only of spaces counts as empty and is rejected by
        // TextUtils.isEmpty.
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(this, "请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The title is trimmed but never checked, so an empty title is sent.
        map.put("title", binding.etTitle.getText().toString().trim());
        map.put("content", content);
        loadingDialog.show();
        // The token is read from UserInfo when the form is submitted, not when the screen opens.
        NetWorkManager.getRetrofit().create(ComplainApi.class)
                .submit(UserInfo.getUserInfo(this).getToken(), map)
                .compose(ResponseTransformer.handleResult())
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
                        // The same message is shown for every error; the exception itself is not
                        // displayed.
                        ToastUtil.showLong(SubmitInfoActivity.this, "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                        ToastUtil.showLong(SubmitInfoActivity.this, "提交成功");
                        // Finishes only this screen, returning the user to whichever screen opened
                        // it.
                        finish();
                    }
                });
    }
}
