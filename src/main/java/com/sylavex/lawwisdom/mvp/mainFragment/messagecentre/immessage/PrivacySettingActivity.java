package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcuePrivacyBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

/**
 * Privacy setting of the address book (隐私设置, from the personal page beside the on-duty
 * setting): whether colleagues see the user's mobile number in the address book. The switch is
 * loaded from the server and each change is posted at once; a failed post puts it back.
 */
public class PrivacySettingActivity extends BaseActivity {
    /** Not among the constants of the sources; paths beside GETDUTYSTATUS / UPDATEDUTYSTATUS assumed. */
    static final String GET_PRIVACY_STATUS = "/admin/addressListController/getPrivacyStatus";
    static final String UPDATE_PRIVACY_STATUS = "/admin/addressListController/updatePrivacyStatus";

    private ToggleButton switchShowPhone;
    /** true while the switch is set from code, so the listener posts nothing */
    private boolean mSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        TopViewLayout topView = findViewById(R.id.top_view);
        topView.setFinishActivity(this);
        topView.setTitle("隐私设置");
        switchShowPhone = findViewById(R.id.switch_show_phone);
        switchShowPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!mSetting) {
                    update(isChecked);
                }
            }
        });
        load();
    }

    private void setChecked(boolean checked) {
        mSetting = true;
        switchShowPhone.setChecked(checked);
        mSetting = false;
    }

    private void load() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.HOST + GET_PRIVACY_STATUS, new BeanCallBack<ExcuePrivacyBean>() {
            @Override
            public void onSuccess(ExcuePrivacyBean bean) {
                disDialog();
                // shown unless the server says otherwise
                setChecked(bean == null || bean.getData() == null || !"0".equals(bean.getData().getIsShowPhone()));
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                setChecked(true);
                handleError(error);
            }
        }, ExcuePrivacyBean.class);
    }

    private void update(final boolean show) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("isShowPhone", show ? "1" : "0");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.HOST + UPDATE_PRIVACY_STATUS, map, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                setChecked(!show);
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }
}
