/*
 * Shows the profile screen. initView fills the company and user name from the stored bean. It
 * wires navigation to the feedback templates, the focus list, help, complaints and four web pages,
 * then calls req to load the server's user info. req shows the loading dialog while the request
 * runs and closes it in each callback. Only a non-null reply makes setview attach the support
 * dialog and the back button, so both do nothing until user info has loaded.
 */
package net.melvono.yq.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.bean.UserInfoBean;
import net.melvono.yq.network.Constant;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.UserInfoApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.activity.HelpAct;
import net.melvono.yq.ui.ft_complain.ui.SubmitInfoActivity;
import net.melvono.yq.ui.mine.focus.ui.MineFocusActivity;
import net.melvono.yq.utils.ToastUtil;

public class MineAct extends BaseActivity {

    private RelativeLayout rl_tel, rl_fix;
    private TextView com, fayName, mobile_phone, fix_phone, name, nickName, tv_complain, tv_support, tv_handbook;

    /**
     * mBean and loadingDialog come from BaseActivity; the token in mBean authorises the request.
     */
    private void req() {
        loadingDialog.show();
        NetWorkManager.getRetrofit().create(UserInfoApi.class)
                .getUserInfo(mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<UserInfoBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(UserInfoBean.DataBean dataBean) {
                        // Closing on the first item hides the loader as soon as data arrives,
                        // before onComplete runs.
                        loadingDialog.close();
                        if (dataBean != null) {
                            setview(dataBean);
                        } else {
                            // A null payload is reported as a format problem and leaves the
                            // support and back controls unwired.
                            ToastUtil.showLong(MineAct.this,  "服务器返回数据格式不正确");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // An error also skips setview, so the support and back controls do nothing
                        // for this visit.
                        ToastUtil.showLong(MineAct.this, "服务器返回数据异常");
                    }
                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    private void setview(UserInfoBean.DataBean bean) {

        // The bean is captured in the lambda and handed to SupportDialog.newInstance, which stores
        // it as a fragment argument.
        tv_support.setOnClickListener(view -> SupportDialog.newInstance(bean).show(getSupportFragmentManager(), "support"));

        findViewById(R.id.a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back simply finishes the activity without setting a result.
                finish();
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_mine;
    }

    @Override
    protected void initView(Bundle savebundle) {
        //意见反馈
        findViewById(R.id.tv_feedback_template).setOnClickListener(view -> {
            DownLoadListFragment downLoadListFragment = new DownLoadListFragment();
            Bundle bundle = new Bundle();
            // DownLoadListFragment reads this key back in onCreate and sends it as the file type.
            bundle.putSerializable("type", "01"); //01 舆情录入的意见反馈
            downLoadListFragment.setArguments(bundle);
            downLoadListFragment.show(getSupportFragmentManager(), "downloadFragment");
        });
        //我的关注
        findViewById(R.id.tv_mine_focus).setOnClickListener(view -> {
            startActivity(new Intent(this, MineFocusActivity.class));
        });
        //舆情处理
        findViewById(R.id.tv_deal).setOnClickListener(view -> {
            Intent intent = new Intent(this, WebActivity.class);
            // Each web entry builds its page URL from STATIC_RESOURCE_HOST plus a fixed path and
            // passes it to WebActivity under the "url" key, with a "title" extra.
            intent.putExtra("url", Constant.STATIC_RESOURCE_HOST+"/common-file/yq-dispose.html");
            intent.putExtra("title","舆情处理");
            startActivity(intent);
        });
        //专题申请
        findViewById(R.id.tv_special_apply).setOnClickListener(view -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", Constant.STATIC_RESOURCE_HOST+"/common-file/special-apply.html");
            intent.putExtra("title","专题申请");
            startActivity(intent);
        });
        //统计分析
        findViewById(R.id.tv_analyze).setOnClickListener(view -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", Constant.STATIC_RESOURCE_HOST+"/common-file/statistic-analysis.html");
            intent.putExtra("title","统计分析");
            startActivity(intent);
        });
        //实时推送
        findViewById(R.id.tv_push).setOnClickListener(view -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", Constant.STATIC_RESOURCE_HOST+"/common-file/realtime-delivery.html");
            intent.putExtra("title","实时推送");
            startActivity(intent);
        });

        tv_complain = (TextView) findViewById(R.id.tv_complain);
        tv_support = (TextView) findViewById(R.id.tv_support);
        tv_handbook = (TextView) findViewById(R.id.tv_handbook);
        rl_tel = (RelativeLayout) findViewById(R.id.rl_tel);
        rl_fix = (RelativeLayout) findViewById(R.id.rl_fix_phone);
        nickName = (TextView) findViewById(R.id.nickName);
        com = (TextView) findViewById(R.id.com);
        // These two texts come from the locally stored bean, so they show before req returns.
        com.setText(mBean.getCompanyName());
        fayName = (TextView) findViewById(R.id.fy_name);
        mobile_phone = (TextView) findViewById(R.id.tv_mobile_phone);
        fix_phone = (TextView) findViewById(R.id.tv_fix_phone);
        nickName.setText(mBean.getUserName());

        //使用手册
        tv_handbook.setOnClickListener(view -> {
            Intent intent = new Intent(this, HelpAct.class);
            startActivity(intent);
        });
        //意见反馈
        tv_complain.setOnClickListener(view -> {
            Intent intent = new Intent(this,SubmitInfoActivity.class);
            startActivity(intent);
        });

        // req runs last, after every view it relies on has been assigned, including tv_support,
        // which setview uses.
        req();
    }



}
