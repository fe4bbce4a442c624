/*
 * Shows one case party's police-assistance requests and opens their detail or add screens.
 * onCreate binds the views, reads the party bean and case details from the launching intent,
 * builds a JSON request from the party's case id and the current user id, and passes it to the
 * presenter. The presenter answers through sendPoliceAssist, which fills the list. A row's type
 * string picks the detail activity. After a successful add, the same cached JSON is sent again to
 * reload the list.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.Base.policeassist.BaseInfo;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BeExcuterInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.carinfodetails.SearchCarInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigrationdetails.ImmigrationDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.judicialdetails.JudicialDetentionDetailsActivity;
import com.sylavex.lawwisdom.view.MyListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class PoliceAssistActivity extends MvpActivity<BeExcuterInfoPresenter> implements PoliceAssistContract.View, View.OnClickListener {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_be_excuter)
    TextView tvBeExcuter;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lay_add_require)
    TextView layAddRequire;
    @BindView(R.id.applicant_contaner)
    MyListView applicantContaner;

    private String json;
    private BeExcuteBean bean;
    PoliceAssistAdapter policeAssistAdapter;
    List<PolicAssistBean> policAssistBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_police_assist);
        ButterKnife.bind(this);
        // Created before init() because the click listeners set up there reuse this single Intent.
        mIntent = new Intent();
        init();
        // getJson reads bean, so it must run after init() has loaded bean from the intent.
        json = getJson();
        mvpPresenter.sendPoliceAssist(json);
    }

    private void init() {
        topview.setFinishActivity(this);
        policeAssistAdapter = new PoliceAssistAdapter(this, policAssistBeanList);
        applicantContaner.setAdapter(policeAssistAdapter);
        bean = getIntent().getParcelableExtra("bean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
        tvAh.setText(getIntent().getStringExtra("ah"));
        // The labels stay empty when no bean was passed.
        if (bean != null) {
            tvBeExcuter.setText(bean.getMingcheng());
            tvIdNumber.setText(bean.getZhengjianhaoma());
            tvAddress.setText(bean.getDizhi());
        }
        applicantContaner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Types "0" to "3" map to the four detail screens. mIntent is shared, so any other
                // type keeps whatever class was set last, and extras added in onViewClicked stay
                // on it.
                String type = policAssistBeanList.get(position).type;
                if ("0".equals(type)) {
                    mIntent.setClass(PoliceAssistActivity.this, BeExcuterInfoDetailsActivity.class);
                } else if ("1".equals(type)) {
                    mIntent.setClass(PoliceAssistActivity.this, ImmigrationDetailsActivity.class);
                } else if ("2".equals(type)) {
                    mIntent.setClass(PoliceAssistActivity.this, SearchCarInfoDetailsActivity.class);
                } else if ("3".equals(type)) {
                    mIntent.setClass(PoliceAssistActivity.this, JudicialDetentionDetailsActivity.class);
                }
                mIntent.putExtra("id",policAssistBeanList.get(position).id);
                startActivity(mIntent);
            }
        });
    }

    private String getJson() {
        BaseInfo info = new BaseInfo();
        // Only the case id and the creating user's id are sent; Gson turns the BaseInfo into the
        // request body.
        info.setAnjianbiaoshi(bean.anjianbiaoshi);
        info.setCreateBy(ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        return new Gson().toJson(info);
    }

    @Override
    public void sendPoliceAssist(List<PolicAssistBean> policAssistBeanList) {
        // A null or empty reply leaves the items already shown; only a non-empty reply replaces
        // them.
        if (policAssistBeanList != null && policAssistBeanList.size() > 0) {
            this.policAssistBeanList.clear();
            this.policAssistBeanList.addAll(policAssistBeanList);
            policeAssistAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BeExcuterInfoPresenter createPresenter() {
        return new BeExcuterInfoPresenter(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reused for every navigation from this screen, so extras accumulate across clicks.
     */
    private Intent mIntent;
    private CaseDetailBean mCaseDetailBean;
    /**
     * Request code matched in onActivityResult to tell the add screen's result apart from others.
     */
    private static int CODE_ADD_POLICE_ASSIST = 100;

    @OnClick(R.id.lay_add_require)
    public void onViewClicked() {
        mIntent.setClass(this, AddPoliceAssistTypeActivity.class);
        mIntent.putExtra("mBeExcuteBean", bean);
        mIntent.putExtra("mCaseDetailBean", mCaseDetailBean);
        startActivityForResult(mIntent, CODE_ADD_POLICE_ASSIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add screen triggers a reload, which reuses the JSON built in
        // onCreate.
        if (RESULT_OK == resultCode && requestCode == CODE_ADD_POLICE_ASSIST) {
            mvpPresenter.sendPoliceAssist(json);
        }
    }
}
