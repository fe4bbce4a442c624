/*
 * Shows one grid assistance request and its feedback. onCreate sets the title bar and the dial
 * action, then load posts the intent's id and show fills the texts and the picture strip from the
 * reply. The phone field links the two stages: show stores the worker's mobile, and the click
 * handler reads it.
 */
package com.sylavex.lawwisdom.mvp.command.myassist.grid.details.feedabckDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PolicePhotoHorizontalListViewAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A grid-worker assistance request (extra "id") and the grid workers' feedback with its pictures;
 * the grid worker can be called. Opened from the request list and from the pushed notice.
 */
public class GridAssistFeedbackDetailsActivity extends BaseActivity {
    /**
     * Indexed by the numeric state code. Index 2 is blank, so state 2 shows no label.
     */
    private static final String[] STATES = {"待反馈", "已反馈", "", "已核查", "已退回"};
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_GRID_ASSIST_DETAIL = "/getGridAssistDetail";
    /**
     * Stays null until show runs, so tapping the worker line before the reply arrives does
     * nothing.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_assist_feedback_details_activity);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("协助详情");
        findViewById(R.id.tv_grider).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        load(getIntent().getStringExtra("id"));
    }

    private void load(String id) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // A missing "id" extra is sent as an empty string, not null.
        params.put("id", id == null ? "" : id);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_GRID_ASSIST_DETAIL, params, new BeanCallBack<GridAssistFeedbackDetailBean>() {
            @Override
            public void onSuccess(GridAssistFeedbackDetailBean bean) {
                disDialog();
                // A reply without data only closes the dialog, and the views keep their layout
                // contents.
                if (bean.data != null) {
                    show(bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, GridAssistFeedbackDetailBean.class);
    }

    private void show(GridAssistFeedbackDetailBean.DataBean data) {
        text(R.id.tv_ah, "案号：", data.ah);
        text(R.id.tv_be_excuter, "被执行人：", data.bzxr);
        text(R.id.tv_content, "", data.neirong);
        // The mobile is added after two spaces only when present. Name plus mobile gives "name
        // mobile", and no mobile gives the name alone.
        text(R.id.tv_grider, "网格员：", TextUtils.isEmpty(data.griderMobile) ? data.griderName : data.griderName + "  " + data.griderMobile);
        // The bounds check keeps codes such as -1 or 7 from throwing; they show an empty state.
        text(R.id.tv_state, "", data.state >= 0 && data.state < STATES.length ? STATES[data.state] : "");
        text(R.id.tv_feedback, "反馈：", TextUtils.isEmpty(data.fankuineirong) ? "暂无反馈" : data.fankuineirong);
        text(R.id.tv_feedback_time, "", data.fankuishijian);
        phone = data.griderMobile;
        List<String> urls = new ArrayList<>();
        if (data.fankuitupian != null) {
            for (String path : data.fankuitupian) {
                // Paths that start with http are kept as they are. Others get
                // Constants.HTTPIMAGEURL prepended, so "a.jpg" becomes HTTPIMAGEURL + "a.jpg".
                urls.add(path.startsWith("http") ? path : Constants.HTTPIMAGEURL + path);
            }
        }
        ((HorizontalListView) findViewById(R.id.hv_image_list)).setAdapter(new PolicePhotoHorizontalListViewAdapter(this, urls, urls));
    }

    /**
     * Puts the label in front and turns a null value into "", so a null case number shows just the
     * label.
     */
    private void text(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + (value == null ? "" : value));
    }
}
