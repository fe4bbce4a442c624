/*
 * Shows the parties of one case in a list and lets the user dial a party's mobile number. onCreate
 * binds the views and builds the empty list and adapter in init. When the Intent carries ajbs, it
 * then sends one GET request, whose success callback closes the progress dialog and passes the
 * bean to setPartyInfo, which fills the list. Taps on a row's phone icon reach the listener set in
 * init, which reads the number from mList.
 */
package com.sylavex.lawwisdom.execute.casedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.casedetail.adapter.CasePartyInfoAdapter;
import com.sylavex.lawwisdom.execute.casedetail.bean.CasePartyInfoBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CasePartyInfoActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.tv_anhao)
    TextView tvAnhao;

    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    private Intent intent;

    private CasePartyInfoAdapter casePartyInfoAdapter;
    /**
     * Backing list read by the phone-click handler; setPartyInfo appends each loaded party here in
     * the order the adapter shows them.
     */
    private List<CasePartyInfoBean.DataBean> mList;
    private Context mContext;

    private String ajbs = "";
    private String jin = "";
    private String jingbanfayuan = "";
    private String suoshugaoyuan ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_party_info);
        // Binding, and setting mContext, must come before init, which uses recyclerView and builds
        // its layout manager with mContext.
        ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        init();
        intent = getIntent();
        // Without ajbs no request is sent and the list stays empty; the other two extras are read
        // only in this case.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
            jingbanfayuan = intent.getStringExtra("jingbanfayuan");
            suoshugaoyuan = intent.getStringExtra("suoshugaoyuan");
            getPartyInfo(ajbs,jingbanfayuan,suoshugaoyuan);

        }
        if (intent.hasExtra("anhao")) {
            tvAnhao.setText(intent.getStringExtra("anhao"));
        }
    }

    private void init() {
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        casePartyInfoAdapter = new CasePartyInfoAdapter(R.layout.activity_case_party_info_item, mList);
        recyclerView.setAdapter(casePartyInfoAdapter);
        casePartyInfoAdapter.setNewData(mList);

        //取消滑动到边缘的水波纹
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        casePartyInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //拨打电话
                if(view.getId() == R.id.iv_tel){
                    // This lookup relies on mList holding the same items in the same order as the
                    // rows shown.
                    Utils.callPhone(mContext,mList.get(position).getShoujihaoma());
                }
            }
        });
    }

    public void getPartyInfo(String ajbs, String jingbanfayuan, String suoshugaoyuan) {
        showDialog();
        // The values are joined into the query as given, so ajbs 1, jingbanfayuan 2 and
        // suoshugaoyuan 3 give ?ajbs=1&jingbanfayuan=2&suoshugaoyuan=3.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_PARTY_INFO_BY_AJBS+"?ajbs="+ajbs+"&jingbanfayuan="+jingbanfayuan+"&suoshugaoyuan="+suoshugaoyuan, new BeanCallBack<CasePartyInfoBean>() {
            @Override
            public void onSuccess(CasePartyInfoBean bean) {
                disDialog();
                setPartyInfo(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // On failure the error message is toasted and the list keeps whatever it already
                // held.
                ToastUtils.showToast(e.errorMessage);
                disDialog();
            }
        }, CasePartyInfoBean.class);
    }

    private void setPartyInfo(CasePartyInfoBean bean) {
        // A null bean, null data or an empty list leaves both mList and the adapter unchanged.
        if (bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
            mList.addAll(bean.getData());
            // The adapter then shows the response list itself, while mList gets the same elements
            // for click lookups.
            casePartyInfoAdapter.setNewData(bean.getData());
        }
    }
}
