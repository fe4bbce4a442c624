/*
 * Lets the user type an answer to one question and posts it, with the question key from the
 * "pk_question" extra, to the execute host's answer endpoint. submit trims the text and stops with
 * a toast when it is empty; otherwise it shows the loading dialog and sends pkQuestion and
 * vcontent. A reply with code 0 closes the screen with RESULT_OK. Any other code or a failed
 * request keeps the screen open and shows the server's or the error's message.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

/**
 * 我要解答：为问题（extra "pk_question"）写一条解答；提交成功后返回 RESULT_OK，问题页随之刷新
 */
public class HaveAAnswerActivity extends BaseActivity {
    /** Not among the constants of the sources; path beside the question service assumed. */
    private static final String ADD_ANSWER = "/admin/question/addAnswer";

    private EditText etAnswer;
    /**
     * Read once in onCreate; if the extra is missing it stays null and is still put into the
     * request.
     */
    private String pkQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.have_a_answer_layout);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("我要解答");
        pkQuestion = getIntent().getStringExtra("pk_question");
        etAnswer = findViewById(R.id.et_answer);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = etAnswer.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CustomToast.showToast("请输入解答内容");
            return;
        }
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pkQuestion", pkQuestion);
        params.put("vcontent", content);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.HOST + ADD_ANSWER, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                dismissDialog();
                // Only code 0 counts as success. The dialog is dismissed first on both callbacks,
                // so it is gone on every outcome.
                if (bean.getCode() == 0) {
                    CustomToast.showToast("解答成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CustomToast.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFail(Error error) {
                dismissDialog();
                CustomToast.showToast(error.errorMessage);
            }
        }, ExecuteBaseBean.class);
    }
}
