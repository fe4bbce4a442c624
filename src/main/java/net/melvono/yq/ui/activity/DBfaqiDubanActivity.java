/*
 * Collects a supervision request, made up of a target court, an explanation and a deadline, and
 * submits it through one of two endpoints. initView reads ids and the isDaiban flag from the
 * intent, starts the asynchronous court-list fetch and prepares a bottom time picker. When
 * isDaiban is set, it also fetches the parent supervision deadline into deadTime. The court list
 * fills gradeDatas and preselects the first court, which sets code and allows submission.
 * sureFankui routes to duban, which sends superviseId and version and first requires the picked
 * time to precede deadTime, or to fankui, which sends neither. Either success shows a toast, opens
 * MainAc and finishes.
 */
package net.melvono.yq.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DlgAdapter2;
import net.melvono.yq.bean.DbReturnBackBean;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.bean.LcfkListBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.DateUtil;
import net.melvono.yq.utils.ToastUtil;

public class DBfaqiDubanActivity extends BaseActivity {

    private AppCompatEditText editText;
    private TextView tvReturn;
    private TextView db_time;
    private  DialogPlus dialog;
    /**
     * Filled only by build from the server's court list. It starts empty, and the court picker
     * dialog stays null until that fetch returns a non-empty list.
     */
    private List<FilterTypeBean> gradeDatas = new ArrayList<>();
    private String page = "";
    private boolean isDaiban;
    /**
     * cId holds the "superviseId" extra. It keys the parent deadline request and is sent as
     * superviseId by duban. mId is sent as yqId by both submit methods.
     */
    private String cId,mId;
    /**
     * Sent to supervise_court_info to get the list of courts the user can choose from.
     */
    private String courtId;
    private int version ;
    /**
     * Parent supervision deadline as returned by the server. It stays null when isDaiban is false,
     * when the fetch fails, or before it returns, and sureFankui then skips the deadline check.
     */
    private String deadTime = null;
    /**
     * Empty until build runs; the click listener treats empty as no court chosen.
     */
    private String code="";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_db_faqi_duban;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        version = getIntent().getIntExtra("version",0);
        mId = getIntent().getStringExtra("id");
        page  = getIntent().getStringExtra("page");
        cId = getIntent().getStringExtra("superviseId");
        courtId = getIntent().getStringExtra("courtId");
        isDaiban = getIntent().getBooleanExtra("isDaiban",false);

        editText = findViewById(R.id.et_fankui);
        TextView sureFankui = findViewById(R.id.sureFankui);
        TextView title = findViewById(R.id.title);
        // isDaiban selects both this title and, in sureFankui, which endpoint is called.
        title.setText(isDaiban?"督办":"发起督办");
        tvReturn = findViewById(R.id.db_choose_court);
        db_time = findViewById(R.id.db_time);

        sureFankui.setOnClickListener((view)-> {
            if("".equals(code)){
                ToastUtil.showLong(DBfaqiDubanActivity.this,"请选择法院");
                return;
            }
            if(editText.getText().toString().length() == 0) {
                ToastUtil.showLong(DBfaqiDubanActivity.this, "请输入督办信息");
                return;

            }
            sureFankui();
        });

        tvReturn.setOnClickListener((view)-> {
            if(dialog != null)
                dialog.show();
        });



        // timeDialog is assigned by initTimePicker, which runs later in initView, so by the time a
        // tap arrives it holds whatever the picker returned.
        db_time.setOnClickListener((view)-> {
            if(timeDialog != null)
                timeDialog.show();
        });

        // These calls are asynchronous. code stays "" and the court label keeps its layout text
        // until the list arrives, and until then the click listener refuses to submit.
        getParamsAndBuild();
        initTimePicker();

        if(isDaiban){
            // Only the isDaiban path compares against a parent deadline, so the fetch is skipped
            // otherwise.
            getTimeDatas();
        }
    }

    private Dialog timeDialog;
    private TimePickerBuilder builder;
    private void initTimePicker() {
        // The chosen date is written to db_time as text through DateUtil.formatDate2. That text is
        // what sureFankui checks and what both submit methods send as deadline.
        builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                db_time.setText( DateUtil.formatDate2(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, true, true,true})
        .isDialog(true);

        TimePickerView pvTime = builder.build();
        timeDialog = pvTime.getDialog();
        if (timeDialog != null) {

            // The picker content fills the width, wraps its height and sits at the bottom. Zero
            // side margins let it span edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // The window is checked for null before use. Bottom gravity and the slide animation
            // make the picker appear from the bottom of the screen.
            Window dialogWindow = timeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }
    }

    public void back(View view) {
        finish();
    }

    public void back2(View view) {
        finish();
    }

    /**
     * Converts each server entry into a FilterTypeBean, with companyId as the code and companyName
     * as the label. It is called only with a non-empty list, so get(0) always finds an entry. It
     * then preselects the first court and builds the centered picker.
     */
    private void build(ArrayList<DbReturnBackBean.DataBean> data) {
        for (DbReturnBackBean.DataBean datum : data) {
            FilterTypeBean item = new FilterTypeBean(datum.getCompanyId(),datum.getCompanyName());
            gradeDatas.add(item);
        }

        tvReturn.setText(gradeDatas.get(0).getValue());
        // Setting code here is what first lets the submit listener pass its court check.
        code=gradeDatas.get(0).getCode();
        DlgAdapter2 radarAdapter = new DlgAdapter2(gradeDatas,this);
        dialog = DialogPlus.newDialog(this)
                .setAdapter(radarAdapter)
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    dialog.dismiss();
                    // position indexes gradeDatas, which backs the adapter. Updating code and the
                    // label together keeps the sent id and name matching.
                    code=gradeDatas.get(position).getCode();
                    tvReturn.setText(gradeDatas.get(position).getValue());
                })
                .create();
    }

    private void getTimeDatas() {
        NetWorkManager.getRetrofit().create(DubanApi.class)
                .parent_deadline(mBean.getToken(), cId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<LcfkListBean.DataBean.RowsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LcfkListBean.DataBean.RowsBean data) {
                        // A null body leaves deadTime null, which disables the deadline check.
                        if(data != null){
                            deadTime = data.getDeadline();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch only shows a toast. deadTime stays null, so duban
                        // proceeds without comparing against the parent deadline.
                        ToastUtil.showLong(DBfaqiDubanActivity.this,"服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getParamsAndBuild() {

        NetWorkManager.getRetrofit().create(DubanApi.class)
                .supervise_court_info(courtId, mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<DbReturnBackBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<DbReturnBackBean.DataBean> data) {
                        loadingDialog.close();

                        // A null or empty list leaves code empty and the dialog null, so the user
                        // can neither pick a court nor submit.
                        if(data != null && data.size() != 0) {
                            build(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        Toast.makeText(DBfaqiDubanActivity.this,"服务器返回数据异常",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    public void sureFankui() {
        String content = editText.getText().toString();
        String time = db_time.getText().toString();
        // Both the text and a picked time are required here. The click listener checks only the
        // court and the text.
        if(content.length() > 0 && time.length() > 0) {
            if(isDaiban) {
                if(deadTime != null && !"".equals(deadTime)) {
                    // String comparison is lexicographic, so this rejects a picked time equal to
                    // or later than deadTime. It orders correctly only when both strings share the
                    // same fixed-width digit layout: "09" sorts before "10", but "9" sorts after
                    // "10".
                    if(time.compareTo(deadTime) >= 0) {
                        ToastUtil.showLong(this,"选择的日期需要早于上级督办截止日期 " + deadTime);
                        return;
                    }
                }
                // Reached when deadTime is null or empty, or when the picked time sorts strictly
                // before it.
                duban(content); //调用督办接口
            }else {
                fankui(content);   //调用发起督办接口
            }
        } else {
            Toast.makeText(this,"信息不能为空",Toast.LENGTH_LONG).show();
        }
    }

    private void duban(String content) {

        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("operationExplain",content);
        params.put("yqId",mId);
        params.put("sendCourtId",code);
        // Unlike fankui, this request also carries superviseId and version, tying it to an
        // existing supervision.
        params.put("superviseId",cId);
        params.put("version",version);
        params.put("sendCourtName",tvReturn.getText().toString());
        // The deadline is sent exactly as the picker formatted it into db_time.
        params.put("deadline",db_time.getText().toString());

        NetWorkManager.getRetrofit().create(DubanApi.class)
                .sponsor_supervise_db(mBean.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        loadingDialog.close();
                        goMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // Fully qualified because android.app.Dialog is imported under the same
                        // simple name for timeDialog.
                        net.melvono.yq.utils.Dialog.showNoPermissionDialog(e.getMessage(),mContext);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    private void showRefreshDialog(String msg) {
        com.orhanobut.dialogplus.Dialog.showConfirmOrCancelDialog(this, msg, new com.orhanobut.dialogplus.Dialog.OnClickConfirmButtonListener() {
            @Override
            public void callBack() {
                getParamsAndBuild();
            }
        });
    }

    /**
     * Starts a new supervision. It sends the same text, court and deadline fields as duban, but
     * omits superviseId and version and skips the parent deadline check.
     */
    private void fankui(String content) {

        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("operationExplain",content);
        params.put("yqId",mId);
        params.put("sendCourtId",code);
        params.put("sendCourtName",tvReturn.getText().toString());
        params.put("deadline",db_time.getText().toString());

        NetWorkManager.getRetrofit().create(DubanApi.class)
                .sponsor_supervise(mBean.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        loadingDialog.close();
                        goMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        net.melvono.yq.utils.Dialog.showNoPermissionDialog(e.getMessage(),mContext);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    /**
     * Finishing after starting MainAc keeps this form off the back stack once a request succeeds.
     */
    private void goMain() {
        ToastUtil.showLong(this,"操作成功");
        startActivity(new Intent(this,MainAc.class));
        finish();
    }
}
