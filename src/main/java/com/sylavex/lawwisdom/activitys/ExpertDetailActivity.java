/*
 * Shows one expert's profile. onCreate reads the "pk_expert" extra and asks the presenter to load
 * that expert. The presenter answers through getDetailSuccess or getDetailFail. Each of these
 * moves to the UI thread and closes the loading dialog. On success the view fills its fields from
 * the bean through setDetial and keeps the bean in a field; on failure it shows a toast.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.ExperDetailView;
import com.sylavex.lawwisdom.beans.ExpertDetailBean;
import com.sylavex.lawwisdom.presenter.ExperDetialPersenter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExpertDetailActivity extends MvpActivity<ExperDetialPersenter> implements ExperDetailView {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_avatar)
    CircleImageView avatarIv;
    @BindView(R.id.tv_name)
    TextView nameTV;
    @BindView(R.id.tv_organization)
    TextView organizationTV;
    @BindView(R.id.tv_department)
    TextView departmentTV;
    @BindView(R.id.tv_years)
    TextView yearsTV;
    @BindView(R.id.tv_phone)
    TextView phoneTV;
    @BindView(R.id.tv_adept)
    TextView adeptTV;
    @BindView(R.id.tv_resume)
    TextView resumeTV;

    String pk_expert;
    ExpertDetailBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_detail_layout);
        // Binding must come after setContentView and before topview is touched, since every
        // @BindView field stays null until then.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        pk_expert = getIntent().getStringExtra("pk_expert");
        // getStringExtra returns null when the extra is absent, and that null is handed to the
        // presenter unchanged; the result arrives later in one of the two callbacks.
        mvpPresenter.getExpterDetial(pk_expert);

    }

    @Override
    protected ExperDetialPersenter createPresenter() {
        return new ExperDetialPersenter(this,this);
    }

    @Override
    public void getDetailSuccess(ExpertDetailBean expertDetailBean) {
        // View updates and dismissing the dialog are posted with runOnUiThread, so they run on the
        // main thread whichever thread the presenter calls back from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                bean = expertDetailBean;
                setDetial( bean);
            }
        });


    }

    void setDetial(ExpertDetailBean bean){
        nameTV.setText(bean.name);
        organizationTV.setText(bean.company.name);
        departmentTV.setText(bean.office.name);
        // With an empty or null workingLife the years line keeps whatever text the layout gave it.
        if(!TextUtils.isEmpty(bean.workingLife))
        yearsTV.setText("工作"+bean.workingLife+"年");
        phoneTV.setText(bean.phone);
        adeptTV.setText(bean.speciality);
        resumeTV.setText(bean.jobResume);
        if(!TextUtils.isEmpty(bean.photo)){
            // For photo "a/b/c.jpg" filename is "c.jpg" and userUrl is "a/b". With no slash,
            // lastIndexOf gives -1, so filename is the whole string, and Math.max keeps the second
            // substring at (0, 0) instead of throwing.
            String filename = bean.photo.substring(bean.photo.lastIndexOf("/") + 1);
            String userUrl = bean.photo.substring(0, Math.max(0, bean.photo.lastIndexOf("/")));
            String thumbName = "thumbnail_" + filename;
            // The thumbnail is looked up under "thumbnail_" plus the file name, both remotely and
            // in the local cache directory.
            String localPath = PathHolder.CATCH + "thumbnail_" + filename;
            FtpAdapterUtils utils = new FtpAdapterUtils(ExpertDetailActivity.this, new FTPUtils());
            utils.startImage(avatarIv, thumbName, localPath, null);
        }
    }

    @Override
    public void getDetailFail(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                CustomToast.showToast(message);
            }
        });


    }
}
