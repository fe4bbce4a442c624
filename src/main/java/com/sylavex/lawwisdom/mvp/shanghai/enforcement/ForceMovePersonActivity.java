/*
 * Lets the user pick one person for a case and returns that person's name (xgr) and role (fldw) to
 * the caller. The person comes either from the names in the "interviewList" extra, shown as rows
 * through PersonRecycleAdapter, or from one of three typed fields: the general field, the
 * applicant field and the enforcement field. xgr, fldw and isAwr are shared state. Text watchers,
 * check-icon clicks and the EventBus subscriber write them, and the save click reads them. Save
 * puts xgr and fldw on the launching intent and finishes with RESULT_OK; cancel and back finish
 * without setting a result.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForceMovePersonActivity extends BaseActivity {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_person_choose)
    RecyclerView rvPersonChoose;
    @BindView(R.id.tv_fldw)
    TextView tvFldw;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.et_xingming_enforcement)
    EditText et_xingming_enforcement;
    @BindView(R.id.is_checked_enforcement)
    ImageView is_checked_enforcement;
    @BindView(R.id.is_checked)
    ImageView isChecked;
    @BindView(R.id.is_checked_applicant)
    ImageView isCheckedApplicant;
    @BindView(R.id.lay_enforcement)
    RelativeLayout layEnforcement;
    @BindView(R.id.lay)
    RelativeLayout lay;
    @BindView(R.id.lay_applicant)
    RelativeLayout layApplicant;
    @BindView(R.id.psrson_left)
    ImageView psrsonLeft;
    /**
     * When true, save reads the name from etXingming and keeps fldw as is. When false, save takes
     * the adapter's selected row if there is one; otherwise it keeps the xgr and fldw last set by
     * the applicant or enforcement input.
     */
    private boolean isAwr = false;
    PersonRecycleAdapter mAdapter;

    /**
     * One bean per interviewList name. The same list is handed to the adapter, so clearing
     * isChecked here and then calling notifyDataSetChanged deselects the shown rows.
     */
    List<GetRespondentDetailBean> caseBeanList = new ArrayList<>();
    /**
     * The launching intent, kept so save can write the result extras into it and hand it back
     * through setResult.
     */
    private Intent intent;
    private Unbinder mUnbinder;
    private String fldw;
    private String ajbs;
    private String xgr;
    private List<String> interviewList = new ArrayList<>();
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.et_xingming_applicant)
    EditText etXingmingApplicant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitys_person_recycle_layout);
        mUnbinder = ButterKnife.bind(this);

        if ((intent = getIntent()).hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("fldw")) {
            fldw = intent.getStringExtra("fldw");
            tvFldw.setText(fldw);
            etXingming.setHint("请填写" + fldw + "的姓名或名称");
        }

        if (intent.hasExtra("xgr")) {
            xgr = intent.getStringExtra("xgr");
        }
        // With type "1", only the applicant block stays visible. With any other type, only the
        // enforcement block stays visible. Without a type extra, all three input blocks stay
        // visible.
        if(intent.hasExtra("type")){
            if(intent.getStringExtra("type").equals("1")){
                layEnforcement.setVisibility(View.GONE);
                lay.setVisibility(View.GONE);
            }else {
                lay.setVisibility(View.GONE);
                layApplicant.setVisibility(View.GONE);
            }
        }
        // sel records whether the preset xgr matched a list name. For example, xgr "A" with list
        // ["A","B"] pre-checks row A, sets sel to true and leaves the free-text field empty.
        boolean sel = false;
        if (intent.hasExtra("interviewList")) {
            interviewList = intent.getStringArrayListExtra("interviewList");
            for (int i = 0; i < interviewList.size(); i++) {
                GetRespondentDetailBean getRespondentDetailBean = new GetRespondentDetailBean();
                getRespondentDetailBean.fldw = fldw;
                if (!TextUtils.isEmpty(xgr) && xgr.equals(interviewList.get(i))) {
                    sel = true;
                    getRespondentDetailBean.isChecked = true;
                }
                getRespondentDetailBean.xingming = interviewList.get(i);
                caseBeanList.add(getRespondentDetailBean);
                // Updated on every pass, so it ends showing the total. With an empty or absent
                // list the label keeps its layout state.
                tvPersonNum.setVisibility(View.VISIBLE);
                tvPersonNum.setText("共" + caseBeanList.size() + "条");
            }
        }

        // A preset name that matches no list entry goes into the free-text field
        if(!TextUtils.isEmpty(xgr)){
            if(!sel){
                // This runs before recycleView attaches the text watchers, so this setText does
                // not set isAwr. Save then keeps this preset xgr unless the adapter reports a
                // selected row.
                etXingming.setText(xgr);
                isChecked.setImageResource(R.drawable.check_press_shanghai);
            }
        }
        recycleView();
        // Registration lets setNormal receive MeasurMesage events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the adapter over caseBeanList and attaches one watcher to each of the three text
     * fields. Typing in any field marks that field's icon pressed, clears every row's check and
     * records the typed text in xgr.
     */
    void recycleView() {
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
                isChecked.setImageResource(R.drawable.check_press_shanghai);
                for (int j = 0; j < caseBeanList.size(); j++) {
                    caseBeanList.get(j).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
                // Typing in the general field makes save read etXingming, and fldw keeps the role
                // from the extra.
                isAwr = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                xgr = s.toString();
                isAwr = true;
            }
        });
        etXingmingApplicant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCheckedApplicant.setImageResource(R.drawable.check_press_shanghai);
                for (int j = 0; j < caseBeanList.size(); j++) {
                    caseBeanList.get(j).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                xgr = s.toString();
                // Typing in the applicant field switches the role and sets isAwr to false. Save
                // therefore prefers an adapter row if one is selected, and otherwise uses this
                // typed xgr.
                fldw = "申请人";
                isAwr = false;
            }
        });

        et_xingming_enforcement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                is_checked_enforcement.setImageResource(R.drawable.check_press_shanghai);
                for (int j = 0; j < caseBeanList.size(); j++) {
                    caseBeanList.get(j).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                xgr = s.toString();
                // Same as the applicant watcher, but it assigns the enforced-party role.
                fldw = "被执行人";
                isAwr = false;
            }
        });
    }


    @OnClick({R.id.tv_save, R.id.tv_cancle, R.id.psrson_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.psrson_left:
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                // Chooses the source of the name. The general field wins when isAwr is true;
                // otherwise the adapter's selected row, if any, overrides both xgr and fldw.
                if (isAwr) {
                    xgr = etXingming.getText().toString().trim();
                }else {
                    GetRespondentDetailBean fldwXgr = mAdapter.getFldwXgr();
                    // A null result means no row is selected, so xgr and fldw keep the values set
                    // by the last watcher or check-icon click.
                    if(fldwXgr!=null){
                        xgr=fldwXgr.xingming;
                        fldw=fldwXgr.fldw;
                    }
                }

                if (isAwr && TextUtils.isEmpty(xgr)) {
                    CustomToast.showToast("请填写" + fldw + "的姓名或名称");
                    return;
                }
                // An empty name blocks the save and shows a toast asking for the name of the
                // current fldw role.
                if (TextUtils.isEmpty(xgr)) {
                    CustomToast.showToast("请填写" + fldw + "的姓名或名称");
                    return;
                }

                // The results go on the same intent that started this screen, so the caller reads
                // the "xgr" and "fldw" extras.
                intent.putExtra("xgr", xgr);
                intent.putExtra("fldw", fldw);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @OnClick(R.id.is_checked)
    public void onViewClicked() {
        isChecked.setImageResource(R.drawable.check_press_shanghai);
        isAwr=true;
        xgr = etXingming.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.is_checked_enforcement)
    public void onCheckEnforcement(){
        is_checked_enforcement.setImageResource(R.drawable.check_press_shanghai);
        fldw = "被执行人";
        isAwr = false;
        xgr = et_xingming_enforcement.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.is_checked_applicant)
    public void onChechedApplicant(){
        isCheckedApplicant.setImageResource(R.drawable.check_press_shanghai);
        fldw = "申请人";
        isAwr = false;
        xgr = etXingmingApplicant.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNormal(MeasurMesage measurMesage) {
        isChecked.setImageResource(R.drawable.check_normal_shanghai);
        isCheckedApplicant.setImageResource(R.drawable.check_normal_shanghai);
        is_checked_enforcement.setImageResource(R.drawable.check_normal_shanghai);
        isAwr = false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
