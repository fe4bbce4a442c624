/*
 * Shows a support page with the user's avatar and greeting, a list of contact rows that dial a
 * number when tapped, and entries for feedback, the operation guide and common problems. Taps on
 * those three entries go through RxView with throttleFirst(2, SECONDS), so repeated taps within
 * two seconds are dropped. Each subscription is handed to addDisposable. A close button hides the
 * top staff panel.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.StaffServiceAdapter;
import com.sylavex.lawwisdom.beans.StaffBean;
import com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceFeedbackActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StaffServiceActivity extends com.sylavex.lawwisdom.Base.BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TextView tvPhoneTwo;
    @BindView(R.id.rl_system_operation_guide)
    RelativeLayout rlSystemOperationGuide;
    @BindView(R.id.rl_common_problem)
    RelativeLayout rlCommonProblem;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.ll_top_staff)
    LinearLayout llTopStaff;
    @BindView(R.id.text_tips)
    TextView textTips;
    @BindView(R.id.staff_service_delete)
    ImageView staffServiceDelete;
    private Unbinder bind;

    StaffServiceAdapter adapter;
    private List<StaffBean> data;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_service_layout);
        bind = ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        // The avatar is loaded only when non-empty, as a path appended to Constants.HTTPIMAGEURL;
        // otherwise the view keeps its layout image.
        String avatar = ContextApplicationLike.getExecueUserInfo().getUser_info().getAvatar();
        if(!TextUtils.isEmpty(avatar)){
            Glide.with(mContext).load(Constants.HTTPIMAGEURL+avatar).into(ivUserIcon);
        }
        tvName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName()+"，您好");
        initRecycleView();
        // Each handler is throttled to its first click per 2-second window.
        addDisposable(RxView.clicks(rlFeedback)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> toFeedback()));
        addDisposable(RxView.clicks(rlSystemOperationGuide)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> toSystemOperationGuidek()));
        // ButterKnife's @OnClick on this view is bound earlier. This subscription sets a new click
        // listener on the same View, and a View holds just one, so taps take this throttled path.
        addDisposable(RxView.clicks(rlCommonProblem)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> toCommonProblem()));
    }

    /**
     * Builds the contact rows and wires each row's tv_staff_service child to dial that row's tel.
     */
    private void initRecycleView() {
        data = new ArrayList<>();

            StaffBean bean = new StaffBean();
            bean.setTitel("服务热线");
            bean.setTel("4000000000");
            bean.setServerTime("服务时间:9:00-18:00");
            bean.setInconId(R.drawable.icon_rexian);
            StaffBean dianhua = new StaffBean();
            dianhua.setTitel("24小时无休服务");
            dianhua.setTel("13000000000");
            dianhua.setServerTime("");
            dianhua.setInconId(R.drawable.icon_dianhua);
            StaffBean shipin = new StaffBean();
            shipin.setTitel("在线视频服务");
            shipin.setTel("服务时间:9:00-18:00");
            shipin.setServerTime("");
            shipin.setInconId(R.drawable.staff_video_icon);
            StaffBean renrenzaixian = new StaffBean();
            renrenzaixian.setTitel("人工在线解答");
            renrenzaixian.setTel("服务时间:9:00-18:00");
            renrenzaixian.setServerTime("");
            renrenzaixian.setInconId(R.drawable.staff_write_icon);

            // Only dianhua is added, so the list shows a single row at position 0.
            data.add(dianhua);

        adapter = new StaffServiceAdapter(R.layout.item_staff_service, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_staff_service:
                        // Dials the tel of the tapped row; the position indexes the same data list
                        // the adapter was given.
                        Utils.callPhone(mContext, data.get(position).getTel());
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinds the ButterKnife views after the base class has torn down.
        super.onDestroy();
        if (bind != null)
            bind.unbind();
    }

    @OnClick(R.id.staff_service_delete)
    public void staff_service_delete() {
        llTopStaff.setVisibility(View.GONE);
        textTips.setFocusable(false);
    }

    @OnClick(R.id.rl_common_problem)
    public void toCommonProblem() {
        Intent intent = new Intent(mContext,WebViewActivity.class);
        intent.putExtra("title","常见问题");
        intent.putExtra("url","https://service.example/h5/#/bot?domainType=0");
        startActivity(intent);
        Utils.um(mContext, "常见问题");
    }

    public void toSystemOperationGuidek() {
        Intent intent = new Intent(mContext, SystemOperationGuide.class);
        startActivity(intent);
        Utils.um(mContext, "操作指南");
    }

    public void toFeedback() {
        Intent intent = new Intent(mContext, AdviceFeedbackActivity.class);
        startActivity(intent);
        Utils.um(mContext, "意见反馈");
    }


}
