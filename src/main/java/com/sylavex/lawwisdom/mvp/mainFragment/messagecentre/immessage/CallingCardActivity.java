/*
 * Shows a contact's card for a user id passed in the intent, loads that user's name, organisation,
 * phone and email from the server, and offers a chat and a phone call. onCreate binds the views,
 * strips any test_ prefix from the id in initData, then requests contact details with the bare id.
 * The message buttons rebuild the chat id from that bare id and open a one-to-one session. The
 * call button dials whatever phone text the request left in tvTel.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.nim.session.SessionHelper;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueUserContactBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CallingCardActivity extends BaseActivity {
    private Context mConext;
    private Unbinder bind;

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.iv_icon_user)
    ImageView ivIconUser;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_court)
    TextView tvCourt;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.calling_icon_message)
    ImageView callingIconMessage;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.ll_call)
    LinearLayout llCall;

    /**
     * Holds the bare id after initData; the request URL and the chat id are both built from it.
     */
    private String targetId;
    private String userName;
    /**
     * Chat account id; it equals targetId until a message click re-adds the test_ prefix.
     */
    private String targetChatID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calling_card_layout);
        bind = ButterKnife.bind(this);
        mConext = this;
        topView.setFinishActivity(this);
        // initData must run first, because getUserContact puts targetId into the query string and
        // expects the prefix already removed.
        initData();
        getUserContact();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("targetId")) {
            // Later steps call methods on targetId, so callers must supply this extra.
            targetId = intent.getStringExtra("targetId");
        }
        if (intent.hasExtra("conv_title")) {
            userName = intent.getStringExtra("conv_title");
        }
        PLog.d("targetID:::" + targetId);
        //  获取到的值形如 test_20，需要拿到后面的 20
        if (targetId.contains("test_")) {
            targetId = targetId.replace("test_", "");
        }

        // When the logged-in user's id matches the target, the user is viewing their own card, so
        // the call row is hidden.
        if (ContextApplicationLike.getExecueUserInfo().getUser_info().getId().equals(targetId)) {
            llCall.setVisibility(View.GONE);
        }
        targetChatID = targetId;
    }

    @OnClick({R.id.calling_icon_message, R.id.tv_send_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calling_icon_message:
            case R.id.tv_send_message:
                // The prefix is rebuilt from targetId on each click, so repeated clicks give
                // test_20 rather than test_test_20; when TYPE is 1 or 2, the bare id set in
                // initData is used.
                if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                    targetChatID =  "test_" +targetId;
                }
                SessionHelper.startP2PSession(mConext, targetChatID);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }


    public void getUserContact() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERCONTACT + "?userId=" + targetId,
                new BeanCallBack<ExcueUserContactBean>() {

                    /**
                     * 请求成功后调用的方法。
                     */
                    @Override
                    public void onSuccess(ExcueUserContactBean bean) {
                        disDialog();
                        // After onDestroy unbinds, the bound fields are null, so a response that
                        // arrives late is dropped instead of touching cleared views.
                        if (tvNikeName == null) {
                            return;
                        }
                        tvNikeName.setText(TextMessageUtils.textIsNotNull(bean.getData().getUserName()));
                        userName = tvNikeName.getText().toString();
                        // Company and office names are joined with no separator.
                        tvCourt.setText(TextMessageUtils.textIsNotNull(bean.getData().getCompanyName())
                                + TextMessageUtils.textIsNotNull(bean.getData().getOfficeName()));
                        // Only "1" and "0" are handled; any other value leaves the email text as
                        // laid out.
                        if ("1".equals(bean.getData().getCloseMail())) {
                            tvEmail.setText("已隐藏");
                        } else if ("0".equals(bean.getData().getCloseMail())) {
                            tvEmail.setText(TextMessageUtils.textIsNotNull(bean.getData().getEmail()));
                        }
                        if ("1".equals(bean.getData().getCloseMobile())) {
                            tvTel.setText("已隐藏");
                        } else if ("0".equals(bean.getData().getCloseMobile())) {
                            // The four-character "+86-" prefix written here is what
                            // onViewClicked() measures against.
                            tvTel.setText("+86-" + TextMessageUtils.textIsNotNull(bean.getData().getMobile()));
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, ExcueUserContactBean.class);
    }


    @OnClick(R.id.iv_calling)
    public void onViewClicked() {
        // Empty text or the hidden marker means no number can be shown, so the call is refused.
        if (!TextUtils.isEmpty(tvTel.getText().toString()) && !"已隐藏".equals(tvTel.getText().toString())) {
            // A length above four means digits follow the "+86-" prefix; "+86-" alone has length 4
            // and gets the second toast. The full text, prefix included, is passed to callPhone.
            if (tvTel.getText().toString().length() > 4) {
                Utils.callPhone(CallingCardActivity.this, tvTel.getText().toString());
            } else {
                CustomToast.showToastMultipleClicks("手机号码为空");
            }
        } else {
            CustomToast.showToastMultipleClicks("暂时无法使用");
        }
    }
}
