/*
 * Lets the user pick one person for an interview, either from a list passed in by the caller or by
 * typing a name into one of three manual rows. The choice is returned as the "xgr" and "fldw"
 * extras on the launching intent, with RESULT_OK. onCreate reads the extras, hides rows according
 * to "type" and marks the preselected person, then recycleView wires the adapter and the text
 * watchers. xgr, fldw and isAwr are shared state: the watchers, the row check handlers and
 * setNormal write them, and the save click reads them once. The activity registers with EventBus
 * so that a posted MeasurMesage clears all manual row checks.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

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

/**
 * 谈话
 */

public class InterviewPersonActivity extends BaseActivity {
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
    @BindView(R.id.et_xingming_applicant)
    EditText etXingmingApplicant;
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
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * Kept so the save click can return the result on the same intent that started this activity,
     * which still carries its original extras.
     */
    private Intent intent;
    private String ajbs;
    /**
     * fldw and xgr start from the extras. Every edit, row check or list pick overwrites them, and
     * whatever they hold at save time is returned.
     */
    private String fldw;
    private String xgr;
    private Unbinder mUnbinder;
    PersonRecycleAdapter mAdapter;
    /**
     * True when the first manual row is the current choice, so save reads that row's text instead
     * of asking the adapter. Typing in or tapping that row sets it, and setNormal clears it.
     */
    private boolean isAwr=false;
    /**
     * Starts empty so the adapter always has a list, even when no "interviewList" extra is passed;
     * the parcelable list replaces it otherwise.
     */
    List<GetRespondentDetailBean> caseBeanList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_recycle_layout);
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Records whether xgr matched someone in the list. If it did not, xgr is shown in the
        // first manual row instead.
        boolean isChoose=false;
        emptyView.setVisibility(View.VISIBLE);
        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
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
        // type decides which manual input rows stay visible
        if(intent.hasExtra("type")){
            String type = intent.getStringExtra("type");
            // For "1" only the applicant row stays and for "3" all three manual rows are hidden.
            // Any other value keeps only the enforcement row, and without the extra all three rows
            // stay visible.
            if(type.equals("1")){
                layEnforcement.setVisibility(View.GONE);
                lay.setVisibility(View.GONE);
            }else if(type.equals("3")){
                layEnforcement.setVisibility(View.GONE);
                lay.setVisibility(View.GONE);
                layApplicant.setVisibility(View.GONE);
            }else{
                lay.setVisibility(View.GONE);
                layApplicant.setVisibility(View.GONE);
            }
        }
        if(intent.hasExtra("interviewList")) {
            caseBeanList = intent.getParcelableArrayListExtra("interviewList");
            // Marks each list entry whose xingming equals xgr, so the caller's previous choice
            // appears preselected. With an empty xgr nothing is marked.
            for (int i = 0; i < caseBeanList.size(); i++) {
                GetRespondentDetailBean bean = new GetRespondentDetailBean();
                bean.fldw=fldw;
                if (!TextUtils.isEmpty(xgr) && xgr.equals(caseBeanList.get(i).xingming)) {
                    caseBeanList.get(i).isChecked=true;
                    isChoose=true;
                }
            }
            if (caseBeanList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Runs before recycleView attaches the text watchers, so this setText does not fire them.
        // isAwr stays false and the list selection is left untouched.
        if(!TextUtils.isEmpty(xgr)&&!isChoose){
            etXingming.setText(xgr);
            isChecked.setImageResource(R.drawable.checked_press);

        }
        recycleView();
        // Registered only after all views are wired, because setNormal changes the check images.
        EventBus.getDefault().register(this);
    }

    /**
     * Hands caseBeanList to the adapter by reference, so isChecked changes made here on its items
     * show after notifyDataSetChanged. Then it attaches one watcher per manual row.
     */
    void recycleView() {
        mAdapter = new PersonRecycleAdapter(this,caseBeanList);
        rvPersonChoose.setLayoutManager(new LinearLayoutManager(this));
        rvPersonChoose.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        etXingming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit makes this row the choice: its check image turns on, every list entry
                // is unchecked, and isAwr is set so that save reads this row.
                isChecked.setImageResource(R.drawable.checked_press);
                for (int j = 0; j < caseBeanList.size(); j++) {
                    caseBeanList.get(j).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
                isAwr=true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // xgr follows the raw, untrimmed text. Save re-reads and trims the field itself
                // when isAwr is set.
                xgr = s.toString();
                isAwr=true;
            }
        });
        etXingmingApplicant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern as the first row, but isAwr is left as it was and afterTextChanged
                // also sets fldw to this row's fixed label. When isAwr is false, save keeps these
                // values only if getFldwXgr returns null.
                isCheckedApplicant.setImageResource(R.drawable.checked_press);
                for (int j = 0; j < caseBeanList.size(); j++) {
                    caseBeanList.get(j).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                xgr = s.toString();
                fldw="申请人";
            }
        });
        et_xingming_enforcement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the applicant watcher, using the enforcement row's own label.
                is_checked_enforcement.setImageResource(R.drawable.checked_press);
                for (int j = 0; j < caseBeanList.size(); j++) {
                    caseBeanList.get(j).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                xgr = s.toString();
                fldw="被执行人";
            }
        });
    }

    /**
     * Save and cancel share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_save, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                // Example: with " abc " typed in the first row, isAwr is true, so xgr becomes
                // "abc" and fldw keeps its incoming value. Otherwise a non-null bean from the
                // adapter supplies both xgr and fldw.
                if(isAwr){
                    xgr = etXingming.getText().toString().trim();
                }else{
                    /**
                     * 被申请人是选中了相关人员
                     */
                    GetRespondentDetailBean bean = mAdapter.getFldwXgr();
                    if(bean!=null){
                        xgr = bean.xingming;
                        fldw=bean.fldw;
                    }

                }
                /**
                 * 如果是被申请人选中了
                 */
                if(isAwr && TextUtils.isEmpty(xgr)){
                    CustomToast.showToast("请填写"+fldw+"的姓名或名称");
                    return;
                }
                if(TextUtils.isEmpty(xgr)){
                    CustomToast.showToast("请选择或填写申请人");
                    return;
                }
                intent.putExtra("xgr",xgr);
                intent.putExtra("fldw",fldw);
                // The caller reads xgr and fldw; any other extras from launch go back unchanged.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Tapping the first row's check takes that row's current trimmed text as xgr and clears the
     * list selection. fldw is left unchanged.
     */
    @OnClick(R.id.is_checked)
    public void onViewClicked() {
        isChecked.setImageResource(R.drawable.checked_press);
        isAwr = true;
        xgr = etXingming.getText().toString().trim();
        for (int j = 0; j < caseBeanList.size(); j++) {
            caseBeanList.get(j).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.is_checked_enforcement)
    public void onCheckEnforcement() {
        is_checked_enforcement.setImageResource(R.drawable.checked_press);
        isAwr = false;
        fldw = "被执行人";
        xgr = et_xingming_enforcement.getText().toString().trim();
        for (int j = 0; j < caseBeanList.size(); j++) {
            caseBeanList.get(j).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.is_checked_applicant)
    public void onChechedApplicant() {
        isCheckedApplicant.setImageResource(R.drawable.checked_press);
        isAwr = false;
        fldw = "申请人";
        xgr = etXingmingApplicant.getText().toString().trim();
        for (int j = 0; j < caseBeanList.size(); j++) {
            caseBeanList.get(j).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread whenever a MeasurMesage is posted, because it changes views. It
     * resets all three row check images and isAwr, so the next save asks the adapter for the
     * choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNormal(MeasurMesage bean) {
        isChecked.setImageResource(R.drawable.checked_normal);
        isCheckedApplicant.setImageResource(R.drawable.checked_normal);
        is_checked_enforcement.setImageResource(R.drawable.checked_normal);
        isAwr=false;
    }
}
