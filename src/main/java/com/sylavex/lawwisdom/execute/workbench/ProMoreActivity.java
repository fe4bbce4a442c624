/*
 * Shows one case's header, filled from the recordsBean extra, above a list of property records
 * fetched from the server for that case, and sends taps to the screens that add or show those
 * records. onCreate reads the intent extras, builds the adapter, starts the first load and fills
 * the header. initDatas is the single loader; pull-to-refresh and any EventRefreshBean posted to
 * the default EventBus run it again. The proMoreBeans list is shared: the loader replaces its
 * contents and the row-tap handler reads the tapped item's type and ids from it. The add screen
 * and every detail screen are started with the request code ADD_CODE.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.PropertyregistrationBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.ProMoreAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.EventRefreshBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ProMoreBean;
import com.sylavex.lawwisdom.execute.workbench.present.ProCollectAddPresent;
import com.sylavex.lawwisdom.execute.workbench.view.ProCollectView;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProCollectView only with empty callbacks; the list and the header are driven directly
 * by this class.
 */
public class ProMoreActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {

    /**
     * Holds this activity so the anonymous listeners below can build Intents without naming the
     * outer instance.
     */
    private Context mContext;

    /**
     * Request code shared by the add screen and all the per-type detail screens, so the code alone
     * cannot tell which of them returned.
     */
    public static final int ADD_CODE = 234;

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_one)
    RelativeLayout llOne;
    @BindView(R.id.rccycle)
    RecyclerView rccycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.ll_case_bzxr_item)
    RelativeLayout llCaseBzxrItem;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.tv_cbr)
    TextView tvCbr;
    @BindView(R.id.ll_cbr)
    RelativeLayout llCbr;
    @BindView(R.id.tv_sqr_title)
    TextView tvSqrTitle;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.ll_sqr)
    RelativeLayout llSqr;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Case record passed under the "recordsBean" key; initData reads it without a null check, so
     * the screen must be started with this extra.
     */
    private PropertyregistrationBean.DataBean.RecordsBean recordsBean;
    // 执行案件 bean
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Forwarded unchanged to the add screen when present.
     */
    private ExexutiveMeasureBean.DataBean incidentType;

    /**
     * Case key sent as the query parameter of the list request and, under "anjianbiaoshimore", to
     * the add screen; it stays null when the extra is absent.
     */
    private String anjianbiaoshi;
    /**
     * Rows currently shown; created in initAdapter, refilled in place by initDatas and indexed by
     * adapter position in the tap handler, so it must match what the adapter displays.
     */
    private ArrayList<ProMoreBean.DataBean> proMoreBeans;
    private ProMoreAdapter proMoreAdapter;
    /**
     * Current user's id as text, appended to the list request.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_more);
        // Binding must follow setContentView so the ids exist; it fills every @BindView field
        // through ProMoreActivity_ViewBinding.
        ButterKnife.bind(this);
        mContext = this;
        // Registered before the first load, so an EventRefreshBean posted at any point in the
        // screen's life reloads the list; onDestroy undoes this.
        EventBus.getDefault().register(this);

        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
        }

        if (getIntent().hasExtra("incidentType")) {
            incidentType = getIntent().getParcelableExtra("incidentType");
        }

        // Appending "" turns the id into a string, so an id of 42 becomes "42".
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";


        topView.setFinishActivity(this);


        if (getIntent().hasExtra("recordsBean")) {
            recordsBean = getIntent().getParcelableExtra("recordsBean");
        }

        if (getIntent().hasExtra("anjianbiaoshi")) {
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
        }

        // Order matters: initAdapter creates proMoreBeans and the adapter that the success
        // callback of initDatas clears and refills, and initData needs the views bound above.
        initAdapter();
        initDatas();
        initData();

        // throttleFirst keeps the first click and drops any others in the next 2 seconds, so a
        // double tap opens the add screen once.
        addDisposable(RxView.clicks(llAdd)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, PropertyregistrationSelectActivity.class);
                    // The case number is read back from the header view that initData filled, not
                    // from recordsBean directly.
                    intent.putExtra("anhao", name.getText().toString());
                    intent.putExtra("anjianbiaoshimore", anjianbiaoshi);
                    // Optional extras are forwarded only if they arrived with this screen.
                    if (caseBean != null) {
                        intent.putExtra("caseBean", caseBean);
                    }
                    if (incidentType != null) {
                        intent.putExtra("incidentType", incidentType);
                    }
                    startActivityForResult(intent, ADD_CODE);
                }));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // initDatas only starts the request; the new rows reach the adapter later, through
                // setNewData in its callback.
                initDatas();
                proMoreAdapter.notifyDataSetChanged();

                refreshlayout.finishRefresh();
            }
        });

    }

    /**
     * Fetches the property list for anjianbiaoshi and userId between showDialog and disDialog;
     * both callbacks dismiss the dialog, and a failure leaves the current rows as they were.
     */
    private void initDatas() {
        showDialog();
        // Parameters are joined into the URL as raw text; a null anjianbiaoshi is written as
        // "null" by string concatenation.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJILIST + "?anjianbiaoshi=" + anjianbiaoshi + "&userId=" + userId, new BeanCallBack<ProMoreBean>() {
            @Override
            public void onSuccess(ProMoreBean response) {
                disDialog();
                // Clearing and then adding replaces the rows in place, so proMoreBeans holds
                // exactly the last response; addAll throws if getData() returns null.
                proMoreBeans.clear();
                proMoreBeans.addAll(response.getData());
                proMoreAdapter.setNewData(proMoreBeans);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProMoreBean.class);
    }


    /**
     * Fills the header from recordsBean, joining each name list with "、" and skipping empty names.
     */
    private void initData() {

        name.setText(recordsBean.getAnhao());
        tvCbr.setText(recordsBean.getChengbanrenmingcheng());

        // The applicant row is made visible only here; when the list is null or empty it keeps its
        // layout visibility and shows "无".
        if (recordsBean.getSqr() != null && recordsBean.getSqr().size() > 0) {
            llSqr.setVisibility(View.VISIBLE);
            StringBuilder proposer = new StringBuilder();
            int size = recordsBean.getSqr().size();
            for (int j = 0; j < size; j++) {
                String mingcheng = recordsBean.getSqr().get(j).getMingcheng();
                // A separator goes only between non-empty names: ["A", "", "B"] gives "A、B".
                if (!TextUtils.isEmpty(mingcheng)) {
                    if (proposer.length() > 0) {
                        proposer.append("、");
                    }
                    proposer.append(mingcheng);
                }
            }
            // If every name is empty the text is an empty string, not "无".
            tvSqr.setText(proposer.toString());
        } else {
            tvSqr.setText("无");
        }

        //被执行人
        if (recordsBean.getZhixingzhuti() != null && recordsBean.getZhixingzhuti().size() > 0) {
            // Shown whenever at least one respondent entry exists, even if all of its names are
            // empty.
            llCaseBzxrItem.setVisibility(View.VISIBLE);
            StringBuilder respondent = new StringBuilder();
            int size = recordsBean.getZhixingzhuti().size();
            for (int j = 0; j < size; j++) {
                String mingcheng = recordsBean.getZhixingzhuti().get(j).getMingcheng();
                if (!TextUtils.isEmpty(mingcheng)) {
                    if (respondent.length() > 0) {
                        respondent.append("、");
                    }
                    respondent.append(mingcheng);
                }
            }
            // Unlike the applicant line, the joined respondent names pass through
            // TextMessageUtils.textIsNotNullAddWu before they are shown.
            tvBzxr.setText(TextMessageUtils.textIsNotNullAddWu(respondent.toString()));
        } else {
            tvBzxr.setText("无");
        }


    }


    /**
     * Sets up the list view and sends each row tap to a detail screen.
     */
    private void initAdapter() {
        proMoreAdapter = new ProMoreAdapter(R.layout.pro_collect_item, proMoreBeans);

        // This manager turns off vertical scrolling, so the RecyclerView does not scroll its rows
        // by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        proMoreBeans = new ArrayList<>();
        rccycle.setLayoutManager(linearLayoutManager);
        rccycle.setAdapter(proMoreAdapter);

        // Maps the tapped row's property-type name to a detail screen. The name must equal one of
        // these literals exactly; any other name leaves intent null, and the tap does nothing. A
        // null name makes the string switch throw NullPointerException.
        proMoreAdapter.setOnClier(new ProMoreAdapter.OnClier() {
            @Override
            public void getonClier(int position) {
                Intent intent = null;
                switch (proMoreBeans.get(position).getCaichanleixingname()) {
                    case "古玩字画"://古玩字画
                        intent = new Intent(mContext, ProAntiqueActivity.class);
                        break;
                    case "交通运输工具"://交通运输工具
                        intent = new Intent(mContext, ProtTransportationActivity.class);
                        break;
                    case "货币现金"://货币现金
                        intent = new Intent(mContext, ProCashActivity.class);
                        break;
                    case "存款"://存款
                        intent = new Intent(mContext, ProdepositActivity.class);
                        break;
                    case "土地使用权"://土地使用权
                        intent = new Intent(mContext, ProLandtenureActivity.class);
                        break;
                    case "房产"://房产
                        intent = new Intent(mContext, ProHouseActivity.class);
                        break;
                    case "知识产权"://知识产权
                        intent = new Intent(mContext, ProIntellectualActivity.class);
                        break;
                    case "机器设备"://机器设备
                        intent = new Intent(mContext, ProEquipmentActivity.class);
                        break;
                    case "产品、原材料"://产品、原材料
                        intent = new Intent(mContext, ProProductActivity.class);
                        break;
                    case "债券"://债券
                        intent = new Intent(mContext, ProBondsActivity.class);
                        break;
                    case "债权"://债权
                        intent = new Intent(mContext, ProCreditorActivity.class);
                        break;
                    case "股权"://股权
                        intent = new Intent(mContext, ProStockActivity.class);
                        break;
                    case "股票"://股票
                        intent = new Intent(mContext, ProLofActivity.class);
                        break;
                    case "基金"://基金
                        intent = new Intent(mContext, ProFundActivity.class);
                        break;
                    case "森林、林木所有权"://森林、林木所有权
                        intent = new Intent(mContext, ProForestActivity.class);
                        break;
                    case "集体土地所有权"://集体土地所有权
                        intent = new Intent(mContext, ProCollectivelyActivity.class);
                        break;
                    case "珠宝玉石首饰"://珠宝玉石首饰
                        intent = new Intent(mContext, ProJewelryActivity.class);
                        break;
                    case "探矿、采矿权"://探矿、采矿权
                        intent = new Intent(mContext, ProProspectActivity.class);
                        break;
                    case "其他财产"://其他财产
                        intent = new Intent(mContext, ProElseActivity.class);
                        break;

                }
                if (intent != null) {
                    // Detail screens receive only the record's source id and type code.
                    intent.putExtra("sourceid", proMoreBeans.get(position).getSourceId());
                    intent.putExtra("caichanleixing", proMoreBeans.get(position).getCaichanleixing());
                    startActivityForResult(intent, ADD_CODE);
                }
            }
        });

    }

    /**
     * Presenter for this view, handed to the MvpActivity base class.
     */
    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * ProCollectView callback that does nothing on this screen.
     */
    @Override
    public void setDate(Date date, int i) {

    }

    /**
     * Also part of ProCollectView and does nothing here.
     */
    @Override
    public void setFileList(String file) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips cleanup if onCreate never reached initAdapter.
        if (proMoreAdapter != null) {
            proMoreAdapter.clearDis();
        }

        // Checks registration first, so unregister is never called for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread whatever thread posted the event, so initDatas can show its dialog;
     * the event's contents are ignored and the whole list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventRefreshBean eventBusModel) {
        initDatas();
    }
}
