/*
 * Shows the evaluation of one task. onCreate reads an id from the launching intent, sets up a
 * five-column star grid backed by the list field, and then sends a single GET request. The
 * request's callback fills the text views and appends to that same list. The list is then handed
 * back to the adapter, which redraws the grid.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.StarAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.EvaDetailsBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskEvaluateDetailsActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;
    @BindView(R.id.tv_evalute_text)
    TextView tvEvaluteText;
    @BindView(R.id.ll_eva_details)
    LinearLayout llEvaDetails;
    @BindView(R.id.rcv_star)
    RecyclerView rcvStar;

    private StarAdapter taskImageAdapter;
    /**
     * This object is shared with the adapter, which receives it both at creation and again after
     * the request succeeds.
     */
    List<String> list = new ArrayList<>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_evalute);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        // Without an id extra, id stays null, and the request URL is then built with the text null
        // in its query.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

        // A span count of five in a vertical staggered grid places up to five star items per row,
        // with extra rows below.
        rcvStar.setLayoutManager(new StaggeredGridLayoutManager(5,
                StaggeredGridLayoutManager.VERTICAL));
        taskImageAdapter = new StarAdapter(R.layout.item_star_yellow, list);

        rcvStar.setAdapter(taskImageAdapter);
        gettaskEvaluateDetails(id);
    }

    private void gettaskEvaluateDetails(String id) {

        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String http = ExecuteConstants.ASSESS + "?id=" + id;
        HttpExcueWorkUtils.getInstance().get(http, new BeanCallBack<EvaDetailsBean>() {
            @Override
            public void onSuccess(EvaDetailsBean bean) {
                tvCaseAnhaoText.setText(bean.getData().getAnhao());
                tvWaitMeasureText.setText(bean.getData().getZxcs());

                // Falls back to fixed placeholder text when the evaluation object is null, its
                // text is null, or its text is empty.
                if (bean.getData().getBl() == null || bean.getData().getBl().getPlsm() == null || "".equals(bean.getData().getBl().getPlsm())) {
                    tvEvaluteText.setText("暂无评价");
                } else {
                    tvEvaluteText.setText(bean.getData().getBl().getPlsm());
                }

                if (bean.getData().getBl() != null) {
                    // Each star point adds one dummy entry, so a star value of 3 yields three
                    // entries and three item_star_yellow items. With no evaluation object, the
                    // list stays empty and no stars show.
                    int star = Integer.valueOf(bean.getData().getBl().getStar());
                    for (int i = 0; i < star; i++) {
                        list.add("0");
                    }
                }
                taskImageAdapter.setNewData(list);
                disDialog();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // The progress dialog opened before the request is dismissed on both paths, here
                // before the error is handled.
                disDialog();
                handleError(error);
            }
        }, EvaDetailsBean.class);
    }
}
