/*
 * Shows one detail record and drives the actions that can follow from it. initView reads ids and a
 * status from the launching Intent, then initReq fetches the detail; on success it stores
 * mDataBean, loads the history list through getDBInfo and fills the screen through initDatas,
 * which also installs the click listeners and the follow-state observers. Most buttons either
 * start another activity with mId, superviseId and the record's version, or first make a request
 * whose answer picks the next screen. Every subscription goes into one CompositeDisposable that
 * onDestroy disposes, while status, isSearch and the user's company id decide which buttons
 * appear.
 */
package net.melvono.yq.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.UserInfo;
import net.melvono.yq.adapter.YQCheckAdapter;
import net.melvono.yq.bean.CheckDetailBean;
import net.melvono.yq.bean.DBDetailBean;
import net.melvono.yq.bean.DBanContentListBean;
import net.melvono.yq.bean.DbReturnBackBean;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.bean.YQMoreDetailBean;
import net.melvono.yq.databinding.LayoutDbDetailBinding;
import net.melvono.yq.message.PointStatusMessage;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.api.YqDetailApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.feedback.FankuiActivity;
import net.melvono.yq.ui.handler_process.view.DbProcessDetailActivity;
import net.melvono.yq.ui.viewmodel.FocusViewModel;
import net.melvono.yq.ui.views.LoadingDialog;
import net.melvono.yq.utils.Dialog;
import net.melvono.yq.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class DBDetailActivity extends AppCompatActivity {

    private TextView tvProvice, tvTitle, tvFayuan, tvYqfl, tvYqlx, tvCflx, tvKeywords, tvContent, tvCheckMore, tvSure, tvWancheng;
    private ImageView ivCheckDetail;
    private TextView tvPushErr, tvSource, dbnr;
    private RecyclerView recyclerView;
    private TextView tv_attention;
    private YQCheckAdapter yqCheckAdapter;
    /**
     * Backing list shared with yqCheckAdapter. getDBInfo appends to this same instance and then
     * calls notifyDataSetChanged, so assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<CheckDetailBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * True while the full content from getMore is shown in tvContent instead of the abstract;
     * flipped by each tap on tvCheckMore.
     */
    private boolean isShow;
    private String page="";
    private String mId;
    /**
     * Replaced first by the Intent extra, which is null when absent, and later in initDatas by the
     * response's superviseId, or its yqId when that is null. Requests made before initDatas runs
     * use the Intent value.
     */
    private String superviseId = "";
    /**
     * Set once from the Intent and never refreshed from the server. It is compared with "00",
     * "01", "02" and "03" to choose requests and button labels.
     */
    private String status;
    /**
     * Filled by initDatas and compared with the user's company id to choose the label on tvSure.
     */
    private String sponsorCourtId = "";
    private String courtId = "";
    private String historyOperateType;

    protected LoadingDialog loadingDialog;
    /**
     * Null until initReq delivers. faqiDuban, goWancheng and fankui dereference it, and they are
     * reached through listeners that initDatas installs after it is set.
     */
    private DBDetailBean.DataBean mDataBean;
    protected FocusViewModel focusViewModel;
    protected LayoutDbDetailBinding layoutDbDetailBinding;
    /**
     * When true, initDatas leaves tvSure's visibility and text as the layout defines them.
     */
    private boolean isSearch;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutDbDetailBinding = DataBindingUtil.setContentView(this, R.layout.layout_db_detail);
        layoutDbDetailBinding.setActivity(this);
        loadingDialog = new LoadingDialog(this).setLoadingText("正在加载");
        // The factory builds FocusViewModel with the Application. It is scoped to this activity,
        // and its LiveData is observed in initDatas.
        focusViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FocusViewModel.class);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels pending requests, so their callbacks do not touch views
        // or the loading dialog after destruction.
        disposables.dispose();
        super.onDestroy();
    }


    protected void initView() {
        // getStringExtra returns null for a missing extra, so page, status and superviseId can be
        // null despite their initial values. Checks are written as "00".equals(status), so a null
        // status matches no branch.
        mId = getIntent().getStringExtra("id");
        page = getIntent().getStringExtra("page");
        status = getIntent().getStringExtra("status");
        superviseId = getIntent().getStringExtra("superviseId");
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        tv_attention = this.findViewById(R.id.tv_attention);
        getIntent().getStringExtra("pointStatus");
        recyclerView = findViewById(R.id.rcv_checked);
        tvProvice = this.findViewById(R.id.province);
        tvTitle = this.findViewById(R.id.title);
        tvFayuan = this.findViewById(R.id.fayuan);
        tvYqfl = this.findViewById(R.id.yqfl);
        tvYqlx = this.findViewById(R.id.yqlx);
        tvCflx = this.findViewById(R.id.cflx);
        tvKeywords = this.findViewById(R.id.keywords);
        tvContent = this.findViewById(R.id.content);
        tvCheckMore = this.findViewById(R.id.tv_checkDetail);
        ivCheckDetail = findViewById(R.id.iv_checkDetail);
        tvSource = this.findViewById(R.id.source_address);
        tvPushErr = this.findViewById(R.id.db_return);
        tvSure = this.findViewById(R.id.sure);
        tvWancheng = this.findViewById(R.id.btn_wancheng);
        yqCheckAdapter = new YQCheckAdapter(dataBeanList);
        dbnr = findViewById(R.id.dbnr);
        // Each history row opens its own process detail, keyed by the row's history id and
        // operation type taken from dataBeanList at the tapped position.
        yqCheckAdapter.setOnItemClickListener((adapter, view, position) -> {
            String db_history_Id = dataBeanList.get(position).getSuperviseHistoryId();
            String operationType = dataBeanList.get(position).getOperationType();
            Intent intent = new Intent(this, DbProcessDetailActivity.class);
            intent.putExtra("db_history_Id", db_history_Id);
            intent.putExtra("operationType", operationType);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(yqCheckAdapter);
        // The views and adapter must exist before initReq, because its callbacks write into them.
        initReq();
    }

    /**
     * Takes a View so it can serve as a click handler. It passes only mId to DbanlcfkAct.
     */
    public void lcfk(View view){
        Intent intent = new Intent(this, DbanlcfkAct.class);
        intent.putExtra("id", mId);
        startActivity(intent);
    }

    /**
     * isFaqi is false when status is "00" and true otherwise. superviseId goes under "id" and mId
     * under "id2".
     */
    public void dbnr(boolean isFaqi){
        Intent intent = new Intent(this, DbanContentAct.class);
        intent.putExtra("isFaqi",isFaqi);
        intent.putExtra("id", superviseId);
        intent.putExtra("id2",mId);
        startActivity(intent);
    }

    /**
     * The confirm button continues to faqiDuban(false), and the cancel button only dismisses. The
     * dialog text is fixed, whatever arguments are passed.
     */
    private void showDialog(String message, final int p) {
        // 创建一个AlertDialog.Builder对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 设置对话框的标题
        builder.setTitle("提示");

        // 设置对话框显示的消息内容
        builder.setMessage("该舆情已有督办记录，是否继续发起督办");

        // 设置对话框的确认按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 执行一些操作
                faqiDuban(false);
            }
        });

        // 设置对话框的取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 关闭对话框
                dialog.dismiss();
            }
        });

        // 创建AlertDialog对象
        AlertDialog dialog = builder.create();

        // 显示对话框
        dialog.show();
    }

    public void back(View view) {
        finish();
    }

    /**
     * isDaiban is false on the lcdb path and true from tvWancheng. It needs mDataBean to be
     * non-null for the court id and version, and it always tags the launch with page
     * "db_detail_act".
     */
    private void faqiDuban(boolean isDaiban) {
        Intent intent = new Intent(this, DBfaqiDubanActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("page", "db_detail_act");
        intent.putExtra("superviseId", superviseId);
        intent.putExtra("courtId", mDataBean.getCourtId());
        intent.putExtra("isDaiban", isDaiban);
        intent.putExtra("version", mDataBean.getVersion());
        startActivity(intent);
    }

    /**
     * Used when status is "00". It fetches the existing entries for mId first, so the user is
     * asked to confirm before a new one is started on a record that already has entries.
     */
    private void lcdb() {
        loadingDialog.show();
        NetWorkManager.getRetrofit()
                .create(DubanApi.class)
                .lcdbDatas(mId, UserInfo.getUserInfo(this).getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<DBanContentListBean.DataBean>>() {
                    @Override public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override public void onNext(ArrayList<DBanContentListBean.DataBean> dataBeans) {
                        loadingDialog.close();
                        // A null or empty list skips the dialog. For example, zero entries goes
                        // straight to faqiDuban(false), while two entries shows the confirmation
                        // first.
                        if (dataBeans != null && dataBeans.size() != 0) {
                            showDialog("", 1);
                        } else {
                            faqiDuban(false);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        loadingDialog.close();
                        Toast.makeText(DBDetailActivity.this, "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }

                    @Override public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    /**
     * Called from initDatas, so these handlers exist only after the detail has loaded and
     * mDataBean is set.
     */
    private void initListener() {
        dbnr.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if ("00".equals(status)) {
                    dbnr(false);
                }else{
                    dbnr(true);
                }
            }
        });

        tvCheckMore.setOnClickListener(view -> {
            // Starting from isShow false, the first tap sets it to true, relabels the button and
            // fetches the full text. The second tap sets it back and restores the abstract from
            // mDataBean.
            isShow = !isShow;
            tvCheckMore.setText(isShow ? "隐藏详细内容" : "查看详细内容");
            ivCheckDetail.setImageResource(isShow ? R.mipmap.icon_sqqw : R.mipmap.icon_ckqw);
            if (isShow) {
                getMore();
            } else {
                tvContent.setText(mDataBean.getAbs());
                // An empty or null abstract hides the content view instead of showing a blank
                // area.
                tvContent.setVisibility((mDataBean.getAbs() == null || mDataBean.getAbs().length() == 0) ? View.GONE : View.VISIBLE);
            }
        });

        tvSure.setOnClickListener(view -> {
            // status "00" is checked before the label, so on an unstarted record lcdb runs
            // whatever tvSure shows. Otherwise the text initDatas wrote picks the action, and a
            // label containing neither word does nothing.
            if ("00".equals(status)) {
                lcdb();
            } else if (tvSure.getText().toString().contains("反馈")) {
                fankui();
            } else if (tvSure.getText().toString().contains("完成")) {
                goWancheng();
            }
        });

        tvWancheng.setOnClickListener(new View.OnClickListener() { //再次发起督办
            @Override public void onClick(View v) {
                faqiDuban(true);
            }
        });

        tvSource.setOnClickListener(view -> {
            // The guard keeps a tap from failing before the detail has arrived.
            if (mDataBean == null) return;
            Uri uri = Uri.parse(mDataBean.getLink());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        tvPushErr.setOnClickListener(view -> {
            if (mDataBean == null) return;
            doTuihui();
        });
    }

    /**
     * Asks for the lower-level responses under superviseId. The next screen opens only when at
     * least one is returned; an empty or null list just shows a toast.
     */
    private void doTuihui() {
        loadingDialog.show();
        NetWorkManager.getRetrofit()
                .create(DubanApi.class)
                .supervise_court_back(superviseId, UserInfo.getUserInfo(this).getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<DbReturnBackBean.DataBean>>() {
                    @Override public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override public void onNext(ArrayList<DbReturnBackBean.DataBean> dataBeans) {
                        loadingDialog.close();
                        if (dataBeans == null || dataBeans.size() == 0) {
                            ToastUtil.showLong(DBDetailActivity.this, "没有下级法院反馈，无法进行退回操作！");
                        } else {
                            // Each response becomes a FilterTypeBean of company id and name, in
                            // server order, for the selection list on DBReturnActivity.
                            List<FilterTypeBean> datas = new ArrayList<>();
                            for (DbReturnBackBean.DataBean data : dataBeans) {
                                datas.add(new FilterTypeBean(data.getCompanyId(), data.getCompanyName()));
                            }
                            Intent intent = new Intent(DBDetailActivity.this, DBReturnActivity.class);
                            intent.putExtra("id", mDataBean.getId());
                            intent.putExtra("superviseId", superviseId);
                            // The cast works because the list is an ArrayList, which implements
                            // Serializable. The receiving activity has to read it back with
                            // getSerializableExtra.
                            intent.putExtra("datas", (Serializable) datas);
                            intent.putExtra("version", mDataBean.getVersion());
                            startActivity(intent);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        loadingDialog.close();
                        Toast.makeText(DBDetailActivity.this, "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }

                    @Override public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    /**
     * Reached when tvSure reads as the "完成" action, which initDatas sets when the user's company
     * is the sponsor court. isDuban is always true from here.
     */
    private void goWancheng() {
        Intent intent = new Intent(this, WanchengActivity.class);
        intent.putExtra("id", mDataBean.getId());
        intent.putExtra("page", page);
        intent.putExtra("isDuban", true);
        intent.putExtra("superviseId", superviseId);
        intent.putExtra("version", mDataBean.getVersion());
        startActivity(intent);
    }

    /**
     * Uses the Intent's superviseId, because initDatas has not yet replaced it. The loading dialog
     * is closed in every terminal callback, so an error or empty completion does not leave it
     * spinning.
     */
    private void initReq() {
        loadingDialog.show();
        NetWorkManager.getRetrofit()
                .create(DubanApi.class)
                .getDBDetialInfo(UserInfo.getUserInfo(this).getToken(), superviseId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<DBDetailBean.DataBean>() {
                    @Override public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override public void onNext(DBDetailBean.DataBean dataBean) {
                        loadingDialog.close();
                        // mDataBean must be assigned before initDatas installs listeners that read
                        // it. getDBInfo runs first, so it still sees the Intent's superviseId
                        // rather than the one initDatas derives.
                        mDataBean = dataBean;
                        getDBInfo();
                        initDatas(dataBean);
                    }

                    @Override public void onError(Throwable e) {
                        loadingDialog.close();
                        ToastUtil.showLong(DBDetailActivity.this, "服务器返回数据异常");
                    }

                    @Override public void onComplete() {
                        loadingDialog.close();
                    }
                });

    }

    /**
     * status "00" loads the list by mId through dbanlicheng; any other status, null included,
     * loads it by superviseId through checkQDetail. Neither branch shows the loading dialog, and
     * errors only raise a toast.
     */
    private void getDBInfo() {
        if(!"00".equals(status)){
            Log.e("status","status is "+status);
            NetWorkManager.getRetrofit()
                    .create(DubanApi.class)
                    .checkQDetail(UserInfo.getUserInfo(this).getToken(), superviseId)
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(new Observer<ArrayList<CheckDetailBean.DataBean>>() {
                        @Override public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override public void onNext(ArrayList<CheckDetailBean.DataBean> dataBeans) {
                            // Appends without clearing. The list starts empty and this runs once
                            // per initReq success, so no rows repeat.
                            dataBeanList.addAll(dataBeans);
                            yqCheckAdapter.notifyDataSetChanged();
                        }

                        @Override public void onError(Throwable e) {
                            Toast.makeText(DBDetailActivity.this, "服务器返回数据异常", Toast.LENGTH_LONG).show();
                        }

                        @Override public void onComplete() {

                        }
                    });
        }else{
            NetWorkManager.getRetrofit()
                    .create(DubanApi.class)
                    .dbanlicheng(UserInfo.getUserInfo(this).getToken(), mId)
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(new Observer<ArrayList<CheckDetailBean.DataBean>>() {
                        @Override public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override public void onNext(ArrayList<CheckDetailBean.DataBean> dataBeans) {
                            dataBeanList.addAll(dataBeans);
                            yqCheckAdapter.notifyDataSetChanged();
                        }

                        @Override public void onError(Throwable e) {
                            Toast.makeText(DBDetailActivity.this, "服务器返回数据异常", Toast.LENGTH_LONG).show();
                        }

                        @Override public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Passes the record's yqStatus rather than this activity's status.
     */
    private void fankui() {
        Intent intent = new Intent(this, FankuiActivity.class);
        intent.putExtra("id", mId);//舆情id
        intent.putExtra("status", mDataBean.getYqStatus());
        intent.putExtra("page", page);
        // The "courtId" extra carries superviseId, not the court id from mDataBean.
        intent.putExtra("courtId", superviseId);
        intent.putExtra("version", mDataBean.getVersion());
        startActivity(intent);
    }

    /**
     * Fetches the full content for mId on demand. Its result is not cached, so each expand of
     * tvCheckMore makes a new request.
     */
    private void getMore() {
        NetWorkManager.getRetrofit()
                .create(YqDetailApi.class)
                .getMoreDetail(UserInfo.getUserInfo(this).getToken(), mId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<YQMoreDetailBean.DataBean>() {
                    @Override public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override public void onNext(YQMoreDetailBean.DataBean dataBean) {
                        // The content is rendered as HTML. A null content becomes empty text and
                        // hides the view.
                        tvContent.setText(dataBean.getContent() == null ? "" : Html.fromHtml(dataBean.getContent()));
                        tvContent.setVisibility((dataBean.getContent() == null || dataBean.getContent().length() == 0) ? View.GONE : View.VISIBLE);
                    }

                    @Override public void onError(Throwable e) {
                        ToastUtil.showLong(DBDetailActivity.this, "服务器返回数据异常");
                    }

                    @Override public void onComplete() {

                    }
                });
    }

    /**
     * Fills the screen from the detail, derives the role-dependent buttons, then installs
     * listeners and observers. It runs once per initReq success.
     */
    private void initDatas(DBDetailBean.DataBean dataBean) {
        focusViewModel.setDbData(dataBean);
        layoutDbDetailBinding.setDataBean(focusViewModel.getDbData().getValue());
        courtId = dataBean.getCourtId();
        // For example, if superviseId is null and yqId is "A1", later calls such as doTuihui and
        // fankui use "A1".
        superviseId = dataBean.getSuperviseId() == null ? dataBean.getYqId() : dataBean.getSuperviseId();
        historyOperateType = dataBean.getHistoryOperateType();
        sponsorCourtId = dataBean.getSponsorCourtId();
        tvTitle.setText(dataBean.getTitle());
        tvProvice.setText(dataBean.getProvince());
        tvFayuan.setText(dataBean.getCourt());
        tvContent.setText(dataBean.getAbs());
        tvKeywords.setText("首发媒体   " + dataBean.getKeywords());
        // Each optional field hides its whole row layout when empty, not just the text, so no
        // label is left without a value.
        if (!TextUtils.isEmpty(dataBean.getYqClassify())) {
            tvYqfl.setText("舆情分类： " + dataBean.getYqClassify());
        } else {
            findViewById(R.id.yqflLayout).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getYqType())) {
            tvYqlx.setText("舆情类型： " + dataBean.getYqType());
        } else {
            findViewById(R.id.yqlxLayout).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getTriggerType())) {
            tvCflx.setText("触发类型： " + dataBean.getTriggerType());
        } else {
            findViewById(R.id.cflxLayout).setVisibility(View.GONE);
        }

        if (!isSearch) {
            tvSure.setVisibility(View.VISIBLE);
            // Checks are in order: the user's company equal to courtId gives "反馈"; equal to
            // sponsorCourtId gives "完成" plus the return button; otherwise historyOperateType
            // decides. companyId must be non-null for these equals calls.
            if ("03".equals(status)) {
                String companyId = UserInfo.getUserInfo(this).getCompanyId();
                if (companyId.equals(courtId)) {
                    //我是下级法院
                    tvSure.setText("反馈");
                } else {
                    //我是督办法院 或者 被督办法院
                    if (companyId.equals(sponsorCourtId)){
                        tvSure.setText("完成");
                        tvPushErr.setVisibility(View.VISIBLE);
                    } else {
                        //审核状态 历次状态-01被督办，-04退回
                        if ("01".equals(historyOperateType) || "04".equals(historyOperateType)) {
                            tvSure.setText("反馈");
                            tvPushErr.setVisibility(View.VISIBLE);

                        } else if ("02".equals(historyOperateType)) {
                            tvSure.setText("反馈");
                            tvWancheng.setText("督办");
                            tvWancheng.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if ("00".equals(status)) { //未督办
                tvSure.setText("发起督办");
            } else if ("01".equals(status) || "02".equals(status)) { //已反馈和已完成
                tvSure.setVisibility(View.GONE);
            }
        }

        // This label change applies even when isSearch is true, unlike the tvSure block above.
        if ("00".equals(status)) { //未督办
            dbnr.setText("历次督办");
        }

        // Listeners go on after the labels are set, because the tvSure handler reads its own
        // current text to pick an action.
        initListener();
        // Each new follow state is broadcast on EventBus as a PointStatusMessage, and the icon is
        // swapped: "1" shows the followed drawable, anything else the unfollowed one.
        focusViewModel.getDbData().observe(this, item -> {
            EventBus.getDefault().post(new PointStatusMessage(item.getPointStatus()));
            // This closes the dialog opened by setAttentionStatue once the follow request updates
            // the data.
            Dialog.dismissloadingDialog();
            if ("1".equals(item.getPointStatus())) {
                layoutDbDetailBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.have_attention, 0, 0);
            } else {
                layoutDbDetailBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.not_attention, 0, 0);
            }
        });

        // A status update also closes that dialog, then lets Dialog show its no-permission prompt
        // for the reported value.
        focusViewModel.getStatus().observe(this, item -> {
            Dialog.dismissloadingDialog();
            Dialog.showNoPermissionDialog(item, this);
        });
    }

    /**
     * Does nothing before initReq has delivered the detail. pointStatus "1" cancels the follow and
     * anything else adds it, both keyed by mId.
     */
    public void setAttentionStatue() {
        if (focusViewModel.getDbData().getValue() == null) {
            return;
        }
        // The dialog stays up until one of the observers set in initDatas dismisses it, so a
        // request that updates neither LiveData leaves it open.
        Dialog.showloadingDialog(this);
        if ("1".equals(focusViewModel.getDbData().getValue().getPointStatus())) {
            focusViewModel.cancelDBFocus(mId);
        } else {
            focusViewModel.dbFocus(mId);
        }
    }
}
