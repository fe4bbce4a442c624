/*
 * Lets the user pick or type one related person and hands that choice back to the screen that
 * launched it. onCreate reads the intent extras, hides some of the three typed-name rows depending
 * on "type", and turns the "interviewList" names into list rows, pre-checking the row equal to the
 * incoming xgr. The text watchers, the three check-icon clicks and the adapter all compete for one
 * selection held in xgr, fldw and isAwr, and every typed-name path unchecks all list rows. A
 * MeasurMesage event resets the icons and isAwr so that save reads the adapter instead. Saving
 * writes xgr, fldw and xuhao onto the launching intent and finishes with RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.MeasurMesage;
import com.sylavex.lawwisdom.mvp.caseMain.measure.PersonRecycleAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryPersonSelectActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_person_choose)
    RecyclerView rvPersonChoose;
    @BindView(R.id.tv_fldw)
    TextView tvFldw;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.is_checked)
    ImageView isChecked;
    /**
     * Kept from onCreate and reused as the result intent, so every extra the caller sent goes back
     * along with xgr, fldw and xuhao.
     */
    private Intent intent;
    PersonRecycleAdapter mAdapter;
    List<GetRespondentDetailBean> caseBeanList = new ArrayList<>();
    private String ajbs;
    private String fldw;
    private String xgr;
    /**
     * True while the top typed-name row (etXingming) is the active choice; save then reads that
     * field instead of asking the adapter. The applicant and enforcement watchers never set it.
     */
    private boolean isAwr = false;
    /**
     * Only ever set from an adapter row on save, so it stays null when a typed name is returned.
     */
    private String xuhao;
    private Unbinder mUnbinder;
    private List<String> interviewList = new ArrayList<>();
    @BindView(R.id.et_xingming_applicant)
    EditText etXingmingApplicant;
    @BindView(R.id.is_checked_applicant)
    ImageView isCheckedApplicant;
    @BindView(R.id.lay_enforcement)
    RelativeLayout layEnforcement;
    @BindView(R.id.lay)
    RelativeLayout lay;
    @BindView(R.id.lay_applicant)
    RelativeLayout layApplicant;
    @BindView(R.id.et_xingming_enforcement)
    EditText et_xingming_enforcement;
    @BindView(R.id.is_checked_enforcement)
    ImageView is_checked_enforcement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_recycle_layout);
        mUnbinder = ButterKnife.bind(this);

        topview.setFinishActivity(this);

        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("fldw")) {
            fldw = intent.getStringExtra("fldw");
            tvFldw.setText(fldw);
            // The hint repeats the fldw label, and the save toast for an empty typed name uses the
            // same wording.
            etXingming.setHint("请填写" + fldw + "的姓名或名称");
        }
        if (intent.hasExtra("xgr")) {
            xgr = intent.getStringExtra("xgr");
        }
        if (intent.hasExtra("type")) {
            String type = intent.getStringExtra("type");
            // "1" leaves only the applicant row visible, "3" hides all three rows so only the list
            // remains, and any other value leaves only the enforcement row.
            switch (type) {
                case "1":// 申请人
                    layEnforcement.setVisibility(View.GONE);
                    lay.setVisibility(View.GONE);
                    break;
                case "3":
                    layEnforcement.setVisibility(View.GONE);
                    lay.setVisibility(View.GONE);
                    layApplicant.setVisibility(View.GONE);
                    break;
                default:
                    lay.setVisibility(View.GONE);
                    layApplicant.setVisibility(View.GONE);
                    break;
            }

        }
        // Records whether the incoming xgr matched one of the list names, which decides below
        // whether it goes into the typed field instead.
        boolean is = false;
        if (intent.hasExtra("interviewList")) {
            interviewList = intent.getStringArrayListExtra("interviewList");
            for (int i = 0; i < interviewList.size(); i++) {
                GetRespondentDetailBean getRespondentDetailBean = new GetRespondentDetailBean();
                getRespondentDetailBean.fldw = fldw;
                // For example, if xgr is "张三" and the list holds "张三", that row starts checked and
                // etXingming stays empty.
                if (!TextUtils.isEmpty(xgr) && xgr.equals(interviewList.get(i))) {
                    getRespondentDetailBean.isChecked = true;
                    is = true;
                }
                getRespondentDetailBean.xingming = interviewList.get(i);
                caseBeanList.add(getRespondentDetailBean);
            }
        }
        // The watchers are only added in recycleView, after this, so this setText does not fire
        // them and isAwr stays false.
        if (!TextUtils.isEmpty(xgr) && !is) {
            etXingming.setText(xgr);
            isChecked.setImageResource(R.drawable.checked_press);
        }

        recycleView();

        EventBus.getDefault().register(this);// 注册
    }

    void recycleView() {
        // The adapter holds caseBeanList itself, so the loops that clear isChecked change its rows
        // directly and notifyDataSetChanged redraws them.
        mAdapter = new PersonRecycleAdapter(this, caseBeanList);

        rvPersonChoose.setLayoutManager(new LinearLayoutManager(this));
        rvPersonChoose.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        etXingming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit selects the typed row: its icon is checked, every list row is unchecked
                // and isAwr is set.
                isChecked.setImageResource(R.drawable.checked_press);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
                isAwr = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the untrimmed text; save reads the field again and trims it when isAwr is
                // set.
                xgr = s.toString();
                isAwr = true;
            }
        });
        // 业务处理申请人
        etXingmingApplicant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isAwr is not set here, so save takes the adapter branch and keeps this xgr and
                // fldw only when getFldwXgr returns null.
                isCheckedApplicant.setImageResource(R.drawable.checked_press);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {
                xgr = s.toString();
                // Overrides whatever label came in through the intent, so the result carries this
                // fixed label.
                fldw = "申请人";
            }
        });
        et_xingming_enforcement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                is_checked_enforcement.setImageResource(R.drawable.checked_press);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {
                xgr = s.toString();
                fldw = "被执行人";
            }
        });
    }

    @OnClick({R.id.tv_cancle, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                // A typed name wins over the list; otherwise the checked adapter row supplies
                // name, label and xuhao, and a null row leaves the earlier xgr and fldw as they
                // were.
                if (isAwr) {
                    xgr = etXingming.getText().toString().trim();
                } else {
                    GetRespondentDetailBean fldwXgr = mAdapter.getFldwXgr();
                    if (fldwXgr != null) {
                        xgr = fldwXgr.xingming;
                        fldw = fldwXgr.fldw;
                        xuhao = fldwXgr.xuhao;
                    }
                }
                // An empty typed name gets a toast that names the current fldw; any other empty
                // xgr gets the generic toast below.
                if (isAwr && TextUtils.isEmpty(xgr)) {
                    CustomToast.showToast("请填写" + fldw + "的姓名或名称");
                    return;
                }
                if (TextUtils.isEmpty(xgr)) {
                    CustomToast.showToast("请选择或填写申请人");
                    return;
                }


                intent.putExtra("xgr", xgr);
                intent.putExtra("fldw", fldw);
                intent.putExtra("xuhao", xuhao);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the icon has the same effect as typing, but it also takes the current text at once,
     * trimmed.
     */
    @OnClick(R.id.is_checked)
    public void onViewClicked() {
        isChecked.setImageResource(R.drawable.checked_press);
        isAwr = true;
        xgr = etXingming.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fixes fldw to the enforcement label and leaves isAwr as it is, like the enforcement watcher.
     */
    @OnClick(R.id.is_checked_enforcement)
    public void onCheckEnforcement() {
        is_checked_enforcement.setImageResource(R.drawable.checked_press);
        fldw = "被执行人";
        xgr = et_xingming_enforcement.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.is_checked_applicant)
    public void onChechedApplicant() {
        isCheckedApplicant.setImageResource(R.drawable.checked_press);
        fldw = "申请人";
        xgr = etXingmingApplicant.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //接收被调查人员选择界面的按钮信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNormal(MeasurMesage message) {
        isChecked.setImageResource(R.drawable.checked_normal);
        isCheckedApplicant.setImageResource(R.drawable.checked_normal);
        is_checked_enforcement.setImageResource(R.drawable.checked_normal);
        isAwr = false;
    }
}
