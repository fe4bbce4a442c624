/*
 * Opens a detail screen for one supervision message. Three optional intent extras, each defaulting
 * to an empty string, are posted as a JSON body to the detail endpoint. When a response arrives,
 * its data fields are written into the bound text views. A loading dialog is shown before the
 * request and closed in both the success and failure callbacks. In onCreate, setContentView has to
 * come before ButterKnife.bind, and both have to come before topview is used.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.supervise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SuperviseDetailsBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;
import java.util.Map;

public class SuperviseActivity extends BaseActivity {

    private Context mContext;
    /**
     * ButterKnife fills these package-visible fields during bind(), so they stay null until that
     * call.
     */
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_supervise_num_title)
    TextView tvSuperviseNumTitle;
    @BindView(R.id.tv_supervise_num)
    TextView tvSuperviseNum;
    @BindView(R.id.tv_supervise_theme)
    TextView tvSuperviseTheme;
    @BindView(R.id.tv_supervise_requirement)
    TextView tvSuperviseRequirement;
    @BindView(R.id.tv_supervise_term)
    TextView tvSuperviseTerm;
    @BindView(R.id.tv_supervise_time)
    TextView tvSuperviseTime;
    @BindView(R.id.tv_supervise_launch)
    TextView tvSuperviseLaunch;
    @BindView(R.id.tv_supervise_handle)
    TextView tvSuperviseHandle;
    private Unbinder bind;
    private Intent intent;
    /**
     * These empty defaults are the values that get sent when the matching extra is absent.
     */
    private String fKey = "";
    private String emnId = "";
    private String msgType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervise_detail_message);
        // Has to follow setContentView, because the views are looked up in the layout that call
        // inflates.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        mContext = this;
        // Each hasExtra check keeps the empty default in place when the extra is missing. For
        // example, an intent with only fKey and emnId sends msgType as an empty string.
        if (intent.hasExtra("fKey")) {
            fKey = intent.getStringExtra("fKey");
        }
        if (intent.hasExtra("emnId")) {
            emnId = intent.getStringExtra("emnId");
        }
        if (intent.hasExtra("msgType")) {
            msgType = intent.getStringExtra("msgType");
        }
        getSystemMessageNoticeDetail(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), emnId, msgType, fKey);
    }


    /**
     * The request body is a map with the keys id, sourceId and msgType, holding emnId, fKey and
     * msgType respectively.
     */
    public void getSystemMessageNoticeDetail(String userID, String emnId, String msgType, String fKey) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", emnId);
        map.put("sourceId", fKey);
        map.put("msgType", msgType);
        // Gson turns the map into one flat JSON object, and the order of its keys is not fixed
        // because the map is a HashMap. The response is parsed into a SuperviseDetailsBean.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GETDUBAN_DETAIL_FORAPP, new Gson().toJson(map), new BeanCallBack<SuperviseDetailsBean>() {
            @Override
            public void onSuccess(SuperviseDetailsBean value) {
                disDialog();
                // A null response only closes the dialog, and the views keep whatever text the
                // layout gave them.
                if (value != null) {
                    SuperviseDetailsBean.DataBean dataBean = value.getData();
                    tvSuperviseNum.setText(TextMessageUtils.textIsNotNull(dataBean.getDbh()));
                    tvSuperviseTheme.setText(TextMessageUtils.textIsNotNull(dataBean.getDbzt()));
                    tvSuperviseRequirement.setText(TextMessageUtils.textIsNotNull(dataBean.getDbyq()));
                    tvSuperviseTime.setText(TextMessageUtils.textIsNotNull(dataBean.getXfsj()));
                    tvSuperviseTerm.setText(TextMessageUtils.textIsNotNull(dataBean.getDbqx()));
                    tvSuperviseLaunch.setText(TextMessageUtils.textIsNotNull(dataBean.getFqfyName()));
                    tvSuperviseHandle.setText(TextMessageUtils.textIsNotNull(dataBean.getDbfyName()));
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // Failure only closes the dialog, so the screen keeps its layout text and shows no
                // error here.
                disDialog();
            }
        }, SuperviseDetailsBean.class);
    }

}
