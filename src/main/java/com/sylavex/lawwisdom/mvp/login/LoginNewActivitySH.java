package com.sylavex.lawwisdom.mvp.login;

import android.widget.TextView;

import butterknife.BindView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Login screen of the Shanghai courts (Constants.TYPE 2 or 4). It logs in like LoginNewActivity,
 * on the same layout, and also binds the device line tv_devices. After the 3.0 login it logs in
 * to the Shanghai server (LOGIN_USER_SH, as HttpWorkUtilsShangHai.loginAgain does), keeps the
 * Shanghai user under USER_STR_SHANGHAI and goes on through onSuccess.
 */
public class LoginNewActivitySH extends LoginNewActivity {
    @BindView(R.id.tv_devices)
    TextView tvDevices;

    @Override
    public void onSuccessExecute(ExecuteLoginBean loginInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("jumpfrom", "jumpfromshanghai");
        params.put("crop", AESSPUtils.getString(Constants.GET_COURT_ID, ""));
        params.put("device", Utils.getDivicesNumbr(this));
        params.put("userCode", AESSPUtils.getString(Constants.USERNAME, ""));
        HttpWorkUtilsShangHai.login(Constants.LOGIN_USER_SH, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> onPasswordError("网络或服务器异常，请稍后重试", 2));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                UserInfoBean user = ParseJsonUtils.parseByGson(json, UserInfoBean.class);
                runOnUiThread(() -> {
                    if (user == null || user.iserror) {
                        onPasswordError(user == null ? "解析异常" : user.message, 2);
                        return;
                    }
                    ContextApplicationLike.userInfoBeanShanghai = user;
                    AESSPUtils.saveString(Constants.USER_STR_SHANGHAI, json);
                    onSuccess(user);
                });
            }
        });
    }
}
