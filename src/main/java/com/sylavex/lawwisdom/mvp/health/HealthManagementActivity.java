/*
 * Screen that, on create, asks HealthReportPresent for the day's statistics and for the lower
 * units of the signed-in user's unit_code. It fills a text summary and a unit list as the answers
 * arrive. The adapter draws the units list and getPrefectureInfo replaces its content, so the
 * adapter must keep seeing that same list object. An urge button on unreported rows calls expedite
 * for that unit. The export button asks for a sheet and opens the returned address in an outside
 * viewer.
 */
package com.sylavex.lawwisdom.mvp.health;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.ExportDataBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetStatisticDataBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Health statistics of the units below the user's: today's sums, each unit and whether it has
 * reported (one not yet reported can be urged), and the export of the sheet.
 */
public class HealthManagementActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_statistic)
    TextView tvStatistic;
    @BindView(R.id.rv_units)
    RecyclerView rvUnits;

    /**
     * Read once in onCreate and reused for every request; its unit_code decides whose lower units
     * are shown.
     */
    private UserInfoBean user;
    private final List<GetPrefectureInfoBean.DataBean> units = new ArrayList<>();
    private BaseQuickAdapter<GetPrefectureInfoBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_management_activity);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        user = ContextApplicationLike.getUserInfoBeanShanghai(this);
        adapter = new BaseQuickAdapter<GetPrefectureInfoBean.DataBean, BaseViewHolder>(R.layout.item_health_unit, units) {
            @Override
            protected void convert(BaseViewHolder helper, GetPrefectureInfoBean.DataBean item) {
                // Only the exact string "1" counts as reported; null or any other value shows the
                // unreported state. setGone shows the urge button only on rows that are not
                // reported.
                boolean reported = "1".equals(item.getReported());
                helper.setText(R.id.tv_name, item.getUnitName())
                        .setText(R.id.tv_state, reported ? "已填报" : "未填报")
                        .setGone(R.id.tv_expedite, !reported)
                        .addOnClickListener(R.id.tv_expedite);
            }
        };
        // The child-click listener fires for the registered urge button. position indexes units,
        // which is the adapter's own list.
        adapter.setOnItemChildClickListener((a, view, position) -> mvpPresenter.expedite(units.get(position).getUnitCode()));
        rvUnits.setLayoutManager(new LinearLayoutManager(this));
        rvUnits.setAdapter(adapter);
        // Two separate requests; neither waits for the other, and they fill different views.
        mvpPresenter.getStatisticData(user.unit_code);
        mvpPresenter.getPrefectureInfo(user.unit_code);
    }

    @Override
    public void getStatisticData(GetStatisticDataBean result) {
        GetStatisticDataBean.DataBean data = result.getData();
        if (data == null) {
            return;
        }
        // The summary reads indexes 0 to 6 of values(), so the array must hold at least seven
        // entries in this order: back-to-work count, current confirmed, suspected and cured, then
        // today's new confirmed, suspected and cured.
        String[] v = data.values();
        tvStatistic.setText("已填报单位：" + data.getReportedCount() + "/" + data.getUnitCount()
                + "\n复工人数：" + v[0] + "\n现存确诊：" + v[1] + "  现存疑似：" + v[2] + "  现存治愈：" + v[3]
                + "\n今日新增确诊：" + v[4] + "  新增疑似：" + v[5] + "  新增治愈：" + v[6]);
    }

    @Override
    public void getPrefectureInfo(GetPrefectureInfoBean result) {
        // Clearing first means a response without data empties the list instead of leaving the old
        // units.
        units.clear();
        if (result.getData() != null) {
            units.addAll(result.getData());
        }
        // A full refresh, because the list content was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void expedite() {
        CustomToast.showToast("催报成功");
    }

    @OnClick(R.id.tv_export)
    public void onExport() {
        mvpPresenter.export(user.unit_code);
    }

    @Override
    public void export(ExportDataBean bean) {
        // A null or empty address does nothing; otherwise the system picks an app to view the URI.
        if (!TextUtils.isEmpty(bean.getData())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getData())));
        }
    }
}
