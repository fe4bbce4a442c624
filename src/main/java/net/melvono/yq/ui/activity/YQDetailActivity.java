/*
 * Shows one item, identified by the "id" extra, with its check history, and sends the user on to
 * follow-up screens such as supervision, feedback, completion, push-error and the source link.
 * onCreate binds the layout and creates FocusViewModel; initView reads the extras, wires the views
 * and listeners, starts getDetailInfo and observes the view model. The detail response fills
 * mDataBean and status, which initDatas uses to choose which buttons show. The click handlers
 * later read the id, status and version from those fields and pass them to the screens they open.
 * Most RxJava subscriptions are gathered in disposables and cleared in onDestroy.
 */
package net.melvono.yq.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.R;
import net.melvono.yq.UserInfo;
import net.melvono.yq.adapter.YQCheckAdapter;
import net.melvono.yq.bean.CheckDetailBean;
import net.melvono.yq.bean.DBanContentListBean;
import net.melvono.yq.bean.YQDetailBean;
import net.melvono.yq.bean.YQMoreDetailBean;
import net.melvono.yq.databinding.LayoutYqDetailBinding;
import net.melvono.yq.message.PointStatusMessage;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.api.YqDetailApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.feedback.FankuiActivity;
import net.melvono.yq.ui.handler_process.view.YQProcessDetailActivity;
import net.melvono.yq.ui.viewmodel.FocusViewModel;
import net.melvono.yq.ui.views.LoadingDialog;
import net.melvono.yq.utils.AppUtil;
import net.melvono.yq.utils.Dialog;
import net.melvono.yq.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class YQDetailActivity extends AppCompatActivity {
    private TextView tv_duban;
    private LayoutYqDetailBinding layoutYqDetailBinding;
    private String mId;
    private RecyclerView recyclerView;
    private TextView tvProvice;
    private TextView tvTitle;
    private TextView tvFayuan;
    private TextView tvYqfl;
    private TextView tvYqlx;
    private TextView tvCflx;
    private TextView tvKeywords;
    private TextView tvContent;
    private TextView tvCheckMore;
    private ImageView ivCheckDetail;
    /**
     * Toggled by tvCheckMore; true while the full content fetched by getMore is shown, false while
     * the abstract is shown.
     */
    private boolean isShow;
    private TextView tvSource;
    private TextView tvPushErr;
    private TextView tvSure;
    private TextView tvWancheng;

    private YQCheckAdapter yqCheckAdapter;
    private List<CheckDetailBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Null until the first detail response arrives; editYQ updates its version, and every handler
     * that opens another screen or confirms reads it from here.
     */
    private YQDetailBean.DataBean mDataBean;
    /**
     * Passed through unchanged to the feedback, completion and push-error screens; it becomes null
     * if the caller sent no "page" extra.
     */
    private String page = "";
    private boolean isSearch;
    /**
     * Status code copied from the detail response; it stays empty until that arrives, so an early
     * tap on the sure button takes the feedback/completion branch rather than the tips dialog.
     */
    private String status = "";
    /**
     * Boxed flags read from the launching intent with a default of true; initDatas and fankui use
     * them.
     */
    private Boolean upload_file_is_show, db_button_is_show;
    protected FocusViewModel focusViewModel;
    protected LoadingDialog loadingDialog;
    /**
     * Collects the subscriptions that add themselves in onSubscribe, so one clear in onDestroy
     * disposes all of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exposes this activity to the layout's binding expressions.
        layoutYqDetailBinding = DataBindingUtil.setContentView(this, R.layout.layout_yq_detail);
        layoutYqDetailBinding.setActivity(this);
        loadingDialog = new LoadingDialog(this).setLoadingText("");
        // The AndroidViewModelFactory builds a FocusViewModel scoped to this activity, so its
        // LiveData survives configuration changes.
        focusViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FocusViewModel.class);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending network callbacks from touching views of a destroyed
        // activity.
        disposables.clear();
        super.onDestroy();
    }

    private void initView() {
        // Both button flags default to true, so a caller that omits them gets the upload and
        // supervise buttons.
        upload_file_is_show = getIntent().getBooleanExtra("是否显示上传附件按钮", true);
        db_button_is_show = getIntent().getBooleanExtra("是否显示督办按钮", true);
        mId = getIntent().getStringExtra("id");
        page = getIntent().getStringExtra("page");
        // When isSearch is true, initDatas hides the sure and push-error buttons whatever the
        // status.
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        tv_duban = findViewById(R.id.tv_duban);
        recyclerView = findViewById(R.id.rcv_checked);
        tvProvice = findViewById(R.id.province);
        tvTitle = findViewById(R.id.title);
        tvFayuan = findViewById(R.id.fayuan);
        tvYqfl = findViewById(R.id.yqfl);
        tvYqlx = findViewById(R.id.yqlx);
        tvCflx = findViewById(R.id.cflx);
        tvKeywords = findViewById(R.id.keywords);
        tvContent = findViewById(R.id.content);
        tvCheckMore = findViewById(R.id.tv_checkDetail);
        ivCheckDetail = findViewById(R.id.iv_checkDetail);
        tvSource = findViewById(R.id.source_address);
        tvPushErr = findViewById(R.id.push_err);
        tvSure = findViewById(R.id.sure);
        tvWancheng = findViewById(R.id.btn_wancheng);
        // The adapter holds this same list instance, so the check request must append to
        // dataBeanList in place rather than replace it.
        yqCheckAdapter = new YQCheckAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(yqCheckAdapter);
        yqCheckAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each check record carries its own history id, which the process detail screen uses
            // to load that step.
            String yqHistoryId = dataBeanList.get(position).getYqHistoryId();
            Intent intent = new Intent(this, YQProcessDetailActivity.class);
            intent.putExtra("yq_history_Id", yqHistoryId);
            startActivity(intent);
        });
        initListener();
        getDetailInfo();
        // Runs whenever the view model's item changes, including after a follow toggle. It
        // broadcasts the new pointStatus on EventBus, closes the loading dialog opened by
        // setAttentionStatue, and shows the followed icon for "1" and the not-followed icon for
        // anything else.
        focusViewModel.getYQData().observe(this, yqDetailBean -> {
            EventBus.getDefault().post(new PointStatusMessage(yqDetailBean.getPointStatus()));
            Dialog.dismissloadingDialog();
            if ("1".equals(yqDetailBean.getPointStatus())) {
                layoutYqDetailBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.have_attention, 0, 0);
            } else {
                layoutYqDetailBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.not_attention, 0, 0);
            }
        });
        // The status LiveData carries a message string, which is shown in the no-permission dialog
        // after the loader is dismissed.
        focusViewModel.getStatus().observe(this, s -> {
            Dialog.dismissloadingDialog();
            Dialog.showNoPermissionDialog(s, this);
        });
    }

    /*
     * 编辑 完成 反馈 提示tips对话框
     * */
    private void showTipsDialog(int type) {
        // Builds a custom dialog from tips_dialog_layout with four actions. qx only dismisses; qd
        // dismisses and confirms through sure(); fk opens feedback; wc opens completion with
        // isAdvance true.
        android.app.Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(YQDetailActivity.this);
        View tipsView = LayoutInflater.from(YQDetailActivity.this).inflate(R.layout.tips_dialog_layout, null);
        TextView wc = tipsView.findViewById(R.id.wc);
        TextView fk = tipsView.findViewById(R.id.fk);
        TextView qx = tipsView.findViewById(R.id.qx);
        TextView qd = tipsView.findViewById(R.id.qd);
        TextView cc = tipsView.findViewById(R.id.cc);

        cc.setText("是否已确认本舆情！");
        builder.setView(tipsView);
        dialog = builder.create();

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * 取消
                 * */
                dialog.dismiss();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * 确定
                 * */
                dialog.dismiss();
                // Dismissing before sure() keeps the dialog from outliving the activity, which
                // finishes when the confirmation succeeds.
                sure();
            }
        });
        fk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fankui();
            }
        });
        wc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goWancheng(true);
            }
        });
        dialog.show();
    }


    /**
     * Takes a View so that it can serve as a click handler, and simply closes the screen.
     */
    public void back(View view) {
        finish();
    }

    /*
     * 制定督办计划二次确认弹窗
     * */
    private void showDialog(String message, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(YQDetailActivity.this);
        /*
         * 提示
         * */
        builder.setTitle("提示");
        // The message is fixed, so it does not use the method's parameters; confirming starts
        // supervision as a normal (non-pending) request.
        builder.setMessage("该舆情已有督办记录，是否继续发起督办");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                faqiDuban(false);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    final void faqiDuban(boolean isDaiban) {
        // Needs mDataBean to be loaded. "id" is the intent's item id, while superviseId comes from
        // the loaded bean's own id. The page tag is fixed, so the supervision screen can tell it
        // was opened from detail.
        Intent intent = new Intent(YQDetailActivity.this, DBfaqiDubanActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("page", "db_detail_act");
        intent.putExtra("superviseId", mDataBean.getId());
        intent.putExtra("courtId", mDataBean.getCourtId());
        intent.putExtra("isDaiban", isDaiban);
        intent.putExtra("version", mDataBean.getVersion());
        startActivity(intent);
    }

    private void initListener() {
        /*
         * 督办：已有督办记录时先确认
         * */
        tv_duban.setOnClickListener(view -> {
            // On each tap, fetches the existing supervision records for this item. A null or empty
            // list opens the supervision screen directly; any records lead to the confirmation
            // dialog first; an error shows a toast and opens nothing.
            NetWorkManager.getRetrofit()
                    .create(DubanApi.class)
                    .lcdbDatas(mId, (UserInfo.getUserInfo(getApplicationContext()).getToken()))
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(new Observer<ArrayList<DBanContentListBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ArrayList<DBanContentListBean.DataBean> dataBeans) {
                            if (dataBeans == null || dataBeans.size() == 0) {
                                faqiDuban(false);
                            } else {
                                showDialog("", 1);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showLong(YQDetailActivity.this, "服务器返回数据异常");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
        tvCheckMore.setOnClickListener(view -> {
            isShow = !isShow;
            tvCheckMore.setText(isShow ? "隐藏详细内容" : "查看详细内容");
            ivCheckDetail.setImageResource(isShow ? R.mipmap.icon_sqqw : R.mipmap.icon_ckqw);
            if (isShow) {
                getMore();
            } else if (mDataBean != null) {
                tvContent.setText(mDataBean.getAbs());
                tvContent.setVisibility((mDataBean.getAbs() == null || mDataBean.getAbs().length() == 0) ? View.GONE : View.VISIBLE);
            }
        });
        tvSure.setOnClickListener(view -> {
            // Statuses "01" and "02" first ask for confirmation in the tips dialog. Other statuses
            // act on the label that initDatas set from AppUtil.getText: a label containing "完成"
            // opens completion, any other opens feedback.
            if ("01".equals(status) || "02".equals(status)) {
                /*
                 * 弹窗提示
                 * */
                if ("0".equals(UserInfo.getUserInfo(getApplicationContext()).getCompanyId())) {
                    showTipsDialog(2);
                } else {
                    showTipsDialog(1);
                }
            } else {
                if (tvSure.getText().toString().contains("完成")) {
                    /*
                    * 完成
                    * */
                    goWancheng(false);
                } else {
                    /*
                    * 反馈
                    * */
                    fankui();
                }
            }
        });
        // This button is made visible only for status "03" when the company grade is not "01". A
        // user whose company id is "0" completes with isAdvance true, anyone else with false.
        tvWancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(UserInfo.getUserInfo(getApplicationContext()).getCompanyId())) {
                    goWancheng(true);
                } else {
                    goWancheng(false);
                }
            }
        });
        tvSource.setOnClickListener(v -> {
            /*
             * 查看来源
             * */
            if (mDataBean == null) {
                return;
            }
            // Opens the item's original link in whatever app handles ACTION_VIEW for that URI.
            Uri uri = Uri.parse(mDataBean.getLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        tvPushErr.setOnClickListener(view -> {
            /*
             * 推送错误
             * */
            if (mDataBean == null)
                return;
            // The push-error screen gets the current version, as the other actions do, so it
            // reports against the latest edit.
            Intent intent = new Intent(YQDetailActivity.this, PushErrActivity.class);
            intent.putExtra("id", mId);
            intent.putExtra("page", page);
            intent.putExtra("version", mDataBean.getVersion());
            startActivity(intent);
        });
    }

    private void goWancheng(boolean isAdvance) {
        /*
         * 完成
         * */
        Intent intent = new Intent(YQDetailActivity.this, WanchengActivity.class);
        // Unlike the other screens, completion receives the loaded bean's id rather than mId from
        // the intent.
        intent.putExtra("id", mDataBean.getId());
        intent.putExtra("page", page);
        intent.putExtra("isAdvance", isAdvance);
        intent.putExtra("version", mDataBean.getVersion());
        startActivity(intent);
    }

    private void getDetailInfo() {
        // Starts two independent requests: the item detail and its check history. Neither waits
        // for the other, so they can complete in either order.
        NetWorkManager.getRetrofit()
                .create(YqDetailApi.class)
                .getYQDetail(UserInfo.getUserInfo(getApplicationContext()).getToken(), mId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<YQDetailBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(YQDetailBean.DataBean dataBean) {
                        // mDataBean and status must be set before initDatas, because initDatas
                        // reads the status field to choose the buttons.
                        mDataBean = dataBean;
                        status = mDataBean.getYqStatus();
                        initDatas(dataBean);
                        // For status "01" the item is also reported as opened, after the screen is
                        // filled, so the version returned by editYQ replaces the one just loaded.
                        if ("01".equals(status)) {
                            editYQ(mDataBean.getVersion());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showLong(YQDetailActivity.this, "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        NetWorkManager.getRetrofit().create(YqDetailApi.class).checkQDetail(UserInfo.getUserInfo(getApplicationContext()).getToken(), mId).compose(ResponseTransformer.handleResult()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<ArrayList<CheckDetailBean.DataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ArrayList<CheckDetailBean.DataBean> list) {
                // Appends without clearing, so each call to getDetailInfo adds its returned
                // records after those already shown.
                dataBeanList.addAll(list);
                yqCheckAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(YQDetailActivity.this, "服务器返回数据异常", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void editYQ(int version) {
        // Sends the item id with the version the client holds; the server answers with a new
        // version as a string.
        Map<String, Object> m1 = new HashMap<>();
        m1.put("yqId", mId);
        m1.put("version", version);
        NetWorkManager.getRetrofit()
                .create(YqDetailApi.class)
                /*
                 * 带版本参数
                 * */
                .alterYQStatus(UserInfo.getUserInfo(getApplicationContext()).getToken(), m1)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        /*
                         *更新版本对象
                         * */
                        mDataBean.setVersion(Integer.parseInt(s));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Dialog.showNoPermissionDialog(e.getMessage(), YQDetailActivity.this);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * 确定 舆情
     * */
    private void sure() {
        // Confirms the item at its current version; success closes this screen, and a failure's
        // message is shown in the no-permission dialog.
        Map<String, Object> m1 = new HashMap<>();
        m1.put("yqId", mId);
        m1.put("version", mDataBean.getVersion());
        NetWorkManager.getRetrofit()
                .create(YqDetailApi.class)
                .makeSure(UserInfo.getUserInfo(getApplicationContext()).getToken(), m1)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Dialog.showNoPermissionDialog(e.getMessage(), YQDetailActivity.this);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showRefreshDialog(String content) {
        // After the user confirms, the detail and check list are requested again through
        // getDetailInfo.
        com.orhanobut.dialogplus.Dialog.showConfirmOrCancelDialog(YQDetailActivity.this, content, new com.orhanobut.dialogplus.Dialog.OnClickConfirmButtonListener() {
            @Override
            public void callBack() {
                getDetailInfo();
            }
        });
    }

    /*
     * 反馈
     * */
    private void fankui() {
        // Besides the id, page and version, feedback gets the status and whether to show the
        // attachment upload button.
        Intent intent = new Intent(YQDetailActivity.this, FankuiActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("status", status);
        intent.putExtra("page", page);
        intent.putExtra("version", mDataBean.getVersion());
        intent.putExtra("是否显示上传附件按钮", upload_file_is_show);
        startActivity(intent);
    }

    /*
     * 查看详细内容
     * */
    private void getMore() {
        NetWorkManager.getRetrofit().create(YqDetailApi.class).getMoreDetail(UserInfo.getUserInfo(getApplicationContext()).getToken(), mId).compose(ResponseTransformer.handleResult()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<YQMoreDetailBean.DataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(YQMoreDetailBean.DataBean dataBean) {
                // The content is HTML and is rendered as styled text; null content becomes empty
                // text and hides the view.
                tvContent.setText(dataBean.getContent() == null ? "" : Html.fromHtml(dataBean.getContent()));
                tvContent.setVisibility((dataBean.getContent() == null || dataBean.getContent().length() == 0) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showLong(YQDetailActivity.this, "服务器返回数据异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*
     * 初始化状态
     * */
    private void initDatas(YQDetailBean.DataBean dataBean) {
        // The supervise button appears only when the caller allows it and the user's company id
        // differs from the item's courtId.
        if (db_button_is_show) {
            if (!UserInfo.getUserInfo(this).getCompanyId().equals(dataBean.getCourtId())) {
                tv_duban.setVisibility(View.VISIBLE);
            }
        }
        // The item is stored in the view model, whose value the binding and setAttentionStatue
        // then read.
        focusViewModel.setYQData(dataBean);
        layoutYqDetailBinding.setDataBean(focusViewModel.getYQData().getValue());
        tvTitle.setText(dataBean.getTitle());
        tvProvice.setText(dataBean.getProvince());
        tvFayuan.setText(dataBean.getCourt());
        tvContent.setText(dataBean.getAbs());
        tvContent.setVisibility((dataBean.getAbs() == null || dataBean.getAbs().length() == 0) ? View.GONE : View.VISIBLE);
        tvKeywords.setText("首发媒体" + "   " + dataBean.getKeywords());
        // Each optional field with empty text hides its whole row instead of showing a bare label.
        if (!TextUtils.isEmpty(dataBean.getYqClassify())) {
            tvYqfl.setText("舆情分类：" + " " + dataBean.getYqClassify());
        } else {
            findViewById(R.id.yqflLayout).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getYqType())) {
            tvYqlx.setText("舆情类型：" + " " + dataBean.getYqType());
        } else {
            findViewById(R.id.yqlxLayout).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getTriggerType())) {
            tvCflx.setText("触发类型：" +" "+ dataBean.getTriggerType());
        } else {
            findViewById(R.id.cflxLayout).setVisibility(View.GONE);
        }
        // Button rules apply only outside search mode. Status "05" hides sure and push-error. Any
        // other status takes its label from AppUtil.getText with the company grade, and an empty
        // label hides both buttons. The advance-complete button appears for status "03" unless the
        // grade is "01". For example, status "03" with grade "02" shows the mapped label and the
        // advance-complete button.
        if (!isSearch) {
            if ("05".equals(status)) {
                /*
                 * 隐藏确定按钮
                 * */
                tvSure.setVisibility(View.INVISIBLE);
                tvPushErr.setVisibility(View.INVISIBLE);
            } else {
                String text = AppUtil.getText(status, UserInfo.getUserInfo(getApplicationContext()).getCompanyGrade());
                if (text.length() == 0) {
                    tvSure.setVisibility(View.INVISIBLE);
                    tvPushErr.setVisibility(View.INVISIBLE);
                } else {
                    tvSure.setText(text);
                }
                if (!"01".equals(UserInfo.getUserInfo(getApplicationContext()).getCompanyGrade())) {
                    if ("03".equals(status)) {
                        /*
                         * 显示提前完成按钮
                         * */
                        tvWancheng.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Checked after the branch above, so status "06" hides all three buttons even if the
            // earlier rules showed them.
            if ("06".equals(status)) {
                tvSure.setVisibility(View.INVISIBLE);
                tvPushErr.setVisibility(View.INVISIBLE);
                tvWancheng.setVisibility(View.INVISIBLE);
            }
        } else {
            tvSure.setVisibility(View.INVISIBLE);
            tvPushErr.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * This toggles follow based on the current pointStatus, where "1" cancels and anything else
     * follows. It does nothing before the detail has loaded.
     */
    public void setAttentionStatue() {
        if (focusViewModel.getYQData().getValue() == null) {
            return;
        }

        // The loading dialog shown here is closed by one of the two observers in initView when the
        // view model reports a result or a status message.
        Dialog.showloadingDialog(this);
        if ("1".equals(focusViewModel.getYQData().getValue().getPointStatus())) {
            focusViewModel.cancelYQFocus(mId);
        } else {
            focusViewModel.yqFocus(mId);
        }

    }
}
