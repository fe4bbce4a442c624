/*
 * Lists the records returned for one case key, the "ajbs" extra, under a header with the case
 * number and two joined lists of names. onCreate binds views, registers on EventBus, reads the
 * extras and calls initAdapter, which wires the list and starts the first GET. Tapping a row opens
 * ForensicAttenmentActivity with the case key, the case number and that row's measure type. Any
 * AttachmentsBean event posted on the bus reloads the whole screen. onDestroy releases the
 * bindings and the EventBus registration.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.ForensicAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ForensicBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForensicActivity extends BaseActivity {


    @BindView(R.id.topView)
    TopViewRightTextLayout topView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.ll_case_bzxr_item)
    LinearLayout llCaseBzxrItem;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Unbinder returned by ButterKnife.bind, kept so onDestroy can clear the bound fields.
     */
    private Unbinder bind;
    private List<ForensicBean.DataBean.ForensicListBean> forensicListBeans;
    private Context mContext;
    private ForensicAdapter mAdapter;
    /**
     * Case key and case number from the intent. Each stays null when its extra is absent and is
     * passed on unchanged to the detail screen.
     */
    private String ajbs, ah;

    @BindView(R.id.ll_sqr)
    LinearLayout llSqr;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_forensic_activity_layout);
        bind = ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        // Registration lets mainCHord receive events. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("ajbs")) {
            ajbs = getIntent().getStringExtra("ajbs");
        }
        if (getIntent().hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
        }
        initAdapter();
    }

    private void initAdapter() {
        forensicListBeans = new ArrayList<>();
        mAdapter = new ForensicAdapter(R.layout.e_forensic_layout, forensicListBeans);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(mAdapter);
        // position indexes forensicListBeans directly, which works because this adapter adds no
        // header views.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ForensicAttenmentActivity.class);
            intent.putExtra("ajbs", ajbs);
            intent.putExtra("ah", ah);
            intent.putExtra("measureType", forensicListBeans.get(position).getMeasureType());
            startActivity(intent);
            Utils.um(mContext, "取证记录详情");
        });
        // The first load starts here, after mAdapter exists, because the callback calls setNewData
        // on it.
        forensicListByAjbs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 查询案件下所有查控测量列表
     */
    public void forensicListByAjbs() {
        showDialog();
        // The case key is appended as a path segment: ajbs "X1" gives FORENSICLIST_BYAJBS + "/X1".
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.FORENSICLIST_BYAJBS + "/" + ajbs, new BeanCallBack<ForensicBean>() {
            @Override
            public void onSuccess(ForensicBean bean) {
                disDialog();
                // With no data, only the dialog is closed, and the header and list keep their
                // previous contents.
                if (bean.getData() == null) return;
                // When case info is missing, the header views keep their old text, but the list
                // below is still refreshed.
                if (bean.getData().getAjxx() != null) {
                    name.setText(TextMessageUtils.textIsNotNull(bean.getData().getAjxx().getAnhao()));
                    if (bean.getData().getAjxx().getShenqingren() != null && bean.getData().getAjxx().getShenqingren().size() > 0) {
                        llSqr.setVisibility(View.VISIBLE);
                        // Names are joined with "、" between entries and none after the last, so
                        // ["A", "B"] gives "A、B". A null or empty name list hides the whole row.
                        StringBuilder sqrColagea = new StringBuilder();
                        int sqr = bean.getData().getAjxx().getShenqingren().size();
                        for (int i = 0; i < sqr; i++) {
                            sqrColagea.append(bean.getData().getAjxx().getShenqingren().get(i));
                            if (i != sqr - 1) sqrColagea.append("、");
                        }
                        tvSqr.setText(sqrColagea.toString());
                    } else {
                        llSqr.setVisibility(View.GONE);
                    }

                    // The second name list follows the same joining and hiding rule, using its own
                    // row.
                    if (bean.getData().getAjxx().getBeizhixingren() != null && bean.getData().getAjxx().getBeizhixingren().size() > 0) {
                        llCaseBzxrItem.setVisibility(View.VISIBLE);
                        StringBuilder bzxrColagea = new StringBuilder();
                        int bzxr = bean.getData().getAjxx().getBeizhixingren().size();
                        for (int i = 0; i < bzxr; i++) {
                            bzxrColagea.append(bean.getData().getAjxx().getBeizhixingren().get(i));
                            if (i != bzxr - 1) bzxrColagea.append("、");
                        }
                        tvBzxr.setText(bzxrColagea.toString());
                    } else {
                        llCaseBzxrItem.setVisibility(View.GONE);
                    }
                }
                // An empty or null list clears the existing rows and shows the empty view.
                if (bean.getData().getForensicList() == null || bean.getData().getForensicList().size() == 0) {
                    forensicListBeans.clear();
                    mAdapter.setNewData(forensicListBeans);
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                // The same list instance is cleared, refilled and passed to setNewData, so this
                // field and the adapter keep pointing at one list.
                forensicListBeans.clear();
                emptyView.setVisibility(View.GONE);
                forensicListBeans.addAll(bean.getData().getForensicList());
                mAdapter.setNewData(forensicListBeans);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // Error display is left to handleError. The current rows are not touched here.
                handleError(error);
            }
        }, ForensicBean.class);
    }

    /**
     * EventBus订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainCHord(ExecutForensicDatailsBean.DataBean.AttachmentsBean effigyCase) {
        // The event's content is ignored, and receiving it is enough to trigger a full reload.
        // Delivery on the main thread lets the callback update views.
        forensicListByAjbs();
    }

}
