/*
 * Shows one bounty fetched by the "id" extra. onCreate sets up the title bar and the edit button,
 * then load posts the id and, on a reply with data, stores it in reward and fills the views
 * through show. The edit button is visible only when the "fbrid" extra equals the logged-in user's
 * id. It acts only once reward has arrived, hands the bounty to BountyInfoActivity and closes this
 * screen.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.BountyInfoActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooRewardContent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PolicePhotoHorizontalListViewAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A bounty (extra "id"; "fbrid" who posted it): the case and person, the rewards, validity and its
 * pictures. Its poster can edit it (BountyInfoActivity with the bounty).
 */
public class BountyInfoDetailsActivity extends BaseActivity {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_COO_REWARD = "/getCooReward";
    /**
     * Null until load succeeds, so the edit click does nothing before then.
     */
    private CooReward reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bounty_info_details);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("悬赏详情");
        String fbrid = getIntent().getStringExtra("fbrid");
        // A missing fbrid gives false and hides the edit button.
        boolean mine = fbrid != null && fbrid.equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        TextView edit = findViewById(R.id.tv_edit);
        edit.setVisibility(mine ? android.view.View.VISIBLE : android.view.View.GONE);
        edit.setOnClickListener(v -> {
            if (reward != null) {
                Intent intent = new Intent(this, BountyInfoActivity.class);
                intent.putExtra("title", "悬赏");
                intent.putExtra("id", reward.id);
                // The bounty travels as a Parcelable, written as its Gson JSON string, alongside
                // id and ajbs.
                intent.putExtra("cooreward", reward);
                intent.putExtra("ajbs", reward.ajbs);
                startActivity(intent);
                finish();
            }
        });
        load(getIntent().getStringExtra("id"));
    }

    private void load(String id) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // A missing id is sent as an empty string rather than left out.
        params.put("id", id == null ? "" : id);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_COO_REWARD, params, new BeanCallBack<GetCooRewardBean>() {
            @Override
            public void onSuccess(GetCooRewardBean bean) {
                disDialog();
                // The dialog is closed on both paths; a reply without data leaves the views
                // unfilled and reward null.
                if (bean.data != null) {
                    reward = bean.data;
                    show(bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, GetCooRewardBean.class);
    }

    private void show(CooReward bean) {
        text(R.id.tv_ah, "案号：", bean.anhao);
        text(R.id.tv_be_excuter, "被执行人：", bean.bzxr);
        text(R.id.tv_id_number, "证件号码：", bean.bzxrsfz);
        text(R.id.tv_address, "地址：", bean.bzxrzz);
        text(R.id.tv_amount, "执行标的：", bean.xsbd);
        text(R.id.tv_time, "有效期至：", bean.youxiaoqixian);
        // The court name follows in full-width brackets; a null court name gives empty brackets.
        text(R.id.tv_publisher, "发布人：", bean.fbrxm + "（" + (bean.cbfymc == null ? "" : bean.cbfymc) + "）");
        StringBuilder rewards = new StringBuilder();
        if (bean.contents != null) {
            for (CooRewardContent content : bean.contents) {
                if (rewards.length() > 0) {
                    rewards.append('\n');
                }
                rewards.append(content.neirong == null ? "" : content.neirong).append("：");
                // A non-empty fixed amount wins over the percentage: jianglijine 500 gives 奖励500元,
                // otherwise dwzxkbfb 10 gives 奖励执行到位款的10%. Each reward gets its own line, content
                // first.
                rewards.append(!TextUtils.isEmpty(content.jianglijine) ? "奖励" + content.jianglijine + "元"
                        : "奖励执行到位款的" + (content.dwzxkbfb == null ? "" : content.dwzxkbfb) + "%");
            }
        }
        text(R.id.tv_rewards, "", rewards.toString());
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.fujian)) {
            // fujian holds comma-separated server paths, each prefixed with HTTPIMAGEURL, so a,b
            // gives two URLs; the same list goes to the photo adapter twice.
            for (String path : bean.fujian.split(",")) {
                urls.add(Constants.HTTPIMAGEURL + path);
            }
        }
        ((HorizontalListView) findViewById(R.id.hv_image_list)).setAdapter(new PolicePhotoHorizontalListViewAdapter(this, urls, urls));
    }

    /**
     * Prefixes the label and turns a null value into empty text.
     */
    private void text(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + (value == null ? "" : value));
    }

    /** Reply with one bounty. */
    public static class GetCooRewardBean extends GetBaseBean {
        public CooReward data;
    }
}
