package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.os.Bundle;
import android.widget.ToggleButton;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueUserContactBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

/**
 * Privacy setting of the address book (隐私设置, from the personal page beside the on-duty
 * setting): whether colleagues see the user's mobile number and e-mail on the user's card
 * ({@link CallingCardActivity} shows "已隐藏" for a hidden one). The flags are read from the
 * user's own card (closeMobile, closeMail: "1" hidden) and each change is posted at once; a failed
 * post puts the switch back.
 */
public class PrivacySettingActivity extends BaseActivity {
    /** Not among the constants of the sources; path beside GETUSERCONTACT assumed. */
    static final String UPDATE_USER_PRIVACY = "/admin/addressListController/updateUserPrivacy";

    private ToggleButton switchHideMobile;
    private ToggleButton switchHideMail;
    /** true while the switches are set from code, so the listeners post nothing */
    private boolean mSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        TopViewLayout topView = findViewById(R.id.top_view);
        topView.setFinishActivity(this);
        topView.setTitle("隐私设置");
        switchHideMobile = findViewById(R.id.switch_hide_mobile);
        switchHideMail = findViewById(R.id.switch_hide_mail);
        switchHideMobile.setOnCheckedChangeListener((b, checked) -> {
            if (!mSetting) {
                update();
            }
        });
        switchHideMail.setOnCheckedChangeListener((b, checked) -> {
            if (!mSetting) {
                update();
            }
        });
        load();
    }

    private void set(boolean hideMobile, boolean hideMail) {
        mSetting = true;
        switchHideMobile.setChecked(hideMobile);
        switchHideMail.setChecked(hideMail);
        mSetting = false;
    }

    private void load() {
        showDialog();
        String userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERCONTACT + "?userId=" + userId, new BeanCallBack<ExcueUserContactBean>() {
            @Override
            public void onSuccess(ExcueUserContactBean bean) {
                disDialog();
                if (bean != null && bean.getData() != null) {
                    set("1".equals(bean.getData().getCloseMobile()), "1".equals(bean.getData().getCloseMail()));
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, ExcueUserContactBean.class);
    }

    private void update() {
        final boolean hideMobile = switchHideMobile.isChecked();
        final boolean hideMail = switchHideMail.isChecked();
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("closeMobile", hideMobile ? "1" : "0");
        map.put("closeMail", hideMail ? "1" : "0");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.HOST + UPDATE_USER_PRIVACY, map, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                load();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }
}
