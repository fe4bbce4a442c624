/*
 * Shows one grid worker: reads the id extra, posts it under a loading dialog, and on success fills
 * five labelled text fields. The phone number from the reply is kept in a field, and tapping the
 * phone line opens the dialer with it. Before a reply arrives, the tap does nothing.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain.griderInfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain.GriderInfoBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

/**
 * A grid worker (extra "id"): name, phone (tap to call), community, grid and organisation.
 */
public class GriderInfoActivity extends BaseActivity {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_GRIDER_INFO = "/getGriderInfo";
    /**
     * Set only by show, so it stays null until a reply with a worker arrives.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grider_info);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("网格员信息");
        findViewById(R.id.tv_phone).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL only fills in the number; the user still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        String id = getIntent().getStringExtra("id");
        // A missing extra is sent as an empty id rather than null.
        params.put("id", id == null ? "" : id);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_GRIDER_INFO, params, new BeanCallBack<GetGriderInfoBean>() {
            @Override
            public void onSuccess(GetGriderInfoBean bean) {
                // Closed before the data check, so the dialog never stays open on an empty reply.
                disDialog();
                if (bean.data != null) {
                    show(bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, GetGriderInfoBean.class);
    }

    private void show(GriderInfoBean bean) {
        phone = bean.getMobile();
        text(R.id.tv_name, "姓名：", bean.getName());
        text(R.id.tv_phone, "电话：", bean.getMobile());
        text(R.id.tv_address, "社区：", bean.getCommunity());
        text(R.id.tv_grid, "网格：", bean.getGridName());
        text(R.id.tv_organization, "单位：", bean.getOrganization());
    }

    private void text(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + (value == null ? "" : value));
    }
}
