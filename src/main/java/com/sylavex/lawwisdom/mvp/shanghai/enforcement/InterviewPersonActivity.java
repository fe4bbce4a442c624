/*
 * Lets the user pick the person being interviewed, either from a list of names passed in by the
 * caller or by typing a name into one of three input rows, and returns that choice to the caller.
 * onCreate reads the case id, role label (fldw), preselected name (xgr), layout type and candidate
 * names from the launching Intent. It builds one GetRespondentDetailBean per candidate and hands
 * that shared list to PersonRecycleAdapter. The text watchers, check-icon clicks and EventBus
 * handler all write the same fields xgr, fldw and isAwr and clear isChecked on the list beans, so
 * the most recent action decides what save sends back, in the same Intent, with RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.app.Activity;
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
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.PersonRecycleAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 被访问人信息
 */

public class InterviewPersonActivity extends BaseActivity {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_person_choose)
            RecyclerView rvPersonChoose;
    @BindView(R.id.tv_fldw)
    TextView tvFldw;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.et_xingming_enforcement)   //上海被执行人
            EditText et_xingming_enforcement;
    @BindView(R.id.is_checked_enforcement)   //上海被执行按钮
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
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_fldw_enforcement)
    TextView tvFldwEnforcement;
    @BindView(R.id.et_xingming_applicant)
    EditText etXingmingApplicant;

    /**
     * Backing list shared by reference with mAdapter; the code here changes isChecked on its
     * elements and then calls notifyDataSetChanged, so it must stay the same list instance once
     * recycleView has run.
     */
    List<GetRespondentDetailBean> caseBeanList = new ArrayList<>();
    /**
     * Kept from getIntent so save can put its results into the same Intent that carried the
     * inputs.
     */
    private Intent intent;
    private String xgr;
    /**
     * Role label used in prompts; it is reassigned to "申请人" or "被执行人" when those rows are edited
     * or selected, and to the chosen bean's fldw on save.
     */
    private String fldw;
    private String ajbs;
    private boolean isAwr = false;   //这个记录为true的话，就是自己输入被访问人，且未选择列表中已有的人
    private List<String> interviewList = new ArrayList<>();

    PersonRecycleAdapter mAdapter;

    private Unbinder mUnbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_recycle_layout_shanghai);
        mUnbinder = ButterKnife.bind(this);

        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("fldw")) {
            fldw = intent.getStringExtra("fldw");
            tvFldw.setText(fldw);
            etXingming.setHint("请填写" + fldw + "的姓名或名称");
            if (fldw.equalsIgnoreCase("受送达人")) {
                tvFldwEnforcement.setText("受送达人");
            }
        }
        if (intent.hasExtra("xgr")) {
            xgr = intent.getStringExtra("xgr");
        }

        if (intent.hasExtra("type")) {    //type为"1"时只保留申请人一栏，否则只保留被执行人一栏
            // Any value other than "1" takes the else branch, which hides lay and layApplicant and
            // leaves only the enforcement row.
            if (intent.getStringExtra("type").equals("1")) {
                layEnforcement.setVisibility(View.GONE);
                lay.setVisibility(View.GONE);
            } else {
                lay.setVisibility(View.GONE);
                layApplicant.setVisibility(View.GONE);
            }
        }

        boolean xgrInList = false;  //关联人在不在intent传来的interviewList里
        //被访问列表集合
        if (intent.hasExtra("interviewList")) {
            // Replaces the default empty list; each name becomes one bean tagged with the current
            // fldw, and every name equal to xgr starts checked, so with xgr "A" and names [A, B,
            // A] both A beans are checked and xgrInList is true.
            interviewList = intent.getStringArrayListExtra("interviewList");
            for (int i = 0; i < interviewList.size(); i++) {
                GetRespondentDetailBean getRespondentDetailBean = new GetRespondentDetailBean();
                getRespondentDetailBean.fldw = fldw;
                if (!TextUtils.isEmpty(xgr) && xgr.equals(interviewList.get(i))) {
                    getRespondentDetailBean.isChecked = true;
                    xgrInList = true;
                }
                getRespondentDetailBean.xingming = interviewList.get(i);
                caseBeanList.add(getRespondentDetailBean);

                // Set on every pass, so it ends showing the full count, e.g. "共3条" for three
                // names, and is never made visible when the extra is absent or the list is empty.
                tvPersonNum.setVisibility(View.VISIBLE);
                tvPersonNum.setText("共"+ caseBeanList.size() + "条");
            }
        }
        if (!TextUtils.isEmpty(xgr) && !xgrInList) { //被访问人人名不为空，且这个人 并不在传过来的interviewList里
            // The watchers are attached later in recycleView, so this setText leaves isAwr false
            // and does not touch the list checks.
            etXingming.setText(xgr);
            isChecked.setImageResource(R.drawable.check_press_shanghai);
        }

        recycleView();
        // Registration lets setNormal receive MeasurMesage events on the main thread.
        EventBus.getDefault().register(this);
    }


    /**
     * Binds the adapter to caseBeanList and attaches the three text watchers; it has to run after
     * onCreate has filled the list.
     */
    void recycleView() {

        mAdapter = new PersonRecycleAdapter(this, caseBeanList);
        rvPersonChoose.setLayoutManager(new LinearLayoutManager(this));
        rvPersonChoose.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Any edit in the typed-name row marks it checked, unchecks every list bean and sets
        // isAwr, so save reads this field instead of the adapter's selection.
        etXingming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isChecked.setImageResource(R.drawable.check_press_shanghai);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
                isAwr = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps xgr in step with the raw text; save re-reads and trims etXingming when
                // isAwr is set.
                xgr = s.toString();
                isAwr = true;
            }
        });
        //申请人内容编辑
        etXingmingApplicant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the typed-name watcher, this one leaves isAwr unchanged.
                isCheckedApplicant.setImageResource(R.drawable.check_press_shanghai);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save keeps this xgr and fldw only when isAwr is false and the adapter's
                // getFldwXgr returns null; otherwise they are overwritten.
                xgr = s.toString();
                fldw = "申请人";

            }
        });
        //被执行人
        et_xingming_enforcement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern as the applicant row: marks this row, clears list checks, and
                // leaves isAwr as it is.
                is_checked_enforcement.setImageResource(R.drawable.check_press_shanghai);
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


    /**
     * Save takes the name from the typed field when isAwr is set, otherwise from the adapter's
     * selected bean; when that returns null, xgr keeps whatever the last watcher or check click
     * stored.
     */
    @OnClick({R.id.tv_save, R.id.tv_cancle, R.id.psrson_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (isAwr) {      //如果是自己输入的被访问人，则要获取输入框中的内容
                    xgr = etXingming.getText().toString().trim();
                } else {
                    //非输入人名，则要从列表中获取选中的人
                    GetRespondentDetailBean applicanTemp = mAdapter.getFldwXgr();
                    if (applicanTemp != null) {
                        xgr = applicanTemp.xingming;
                        fldw = applicanTemp.fldw;
                    }
                }

                // Both checks show the same prompt; an empty xgr from either path returns before
                // any result is set, so the screen stays open.
                if (isAwr && TextUtils.isEmpty(xgr)) {
                    CustomToast.showToast("请填写" + fldw + "的姓名或名称");
                    return;
                }
                if (TextUtils.isEmpty(xgr)) {
                    CustomToast.showToast("请填写" + fldw + "的姓名或名称");
                    return;
                }

                // Results go back in the launching Intent, overwriting its incoming xgr and fldw
                // extras.
                intent.putExtra("xgr", xgr);
                intent.putExtra("fldw", fldw);
                setResult(Activity.RESULT_OK, intent);
                InterviewPersonActivity.this.finish();
                break;
            // Cancel and the back icon finish without setResult, so the caller receives the
            // default cancelled result.
            case R.id.tv_cancle:
            case R.id.psrson_left:
                this.finish();
                break;
        }
    }

    //被访问人 是自己输入的，选中这个
    @OnClick(R.id.is_checked)
    public void onViewClicked() {
        // Selecting the typed row snapshots its trimmed text into xgr and sets isAwr, so save
        // re-reads etXingming rather than the list.
        isChecked.setImageResource(R.drawable.check_press_shanghai);
        isAwr = true;
        xgr = etXingming.getText().toString().trim();  //保存被访问人，直接输入的
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    //被执行人
    @OnClick(R.id.is_checked_enforcement)
    public void onCheckEnforcement() {
        is_checked_enforcement.setImageResource(R.drawable.check_press_shanghai);
        // Leaves isAwr untouched, so if it is still true from the typed row, save replaces this
        // value with the etXingming text.
        fldw = "被执行人";
        xgr = et_xingming_enforcement.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    //申请人
    @OnClick(R.id.is_checked_applicant)
    public void onChechedApplicant() {
        isCheckedApplicant.setImageResource(R.drawable.check_press_shanghai);
        // Same rule as the enforcement row: fldw and xgr set here survive save only on the adapter
        // path with no selected bean.
        fldw = "申请人";
        xgr = etXingmingApplicant.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 收到MeasurMesage时，把三个输入项恢复为未选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNormal(MeasurMesage meg) {
        isChecked.setImageResource(R.drawable.check_normal_shanghai);
        isCheckedApplicant.setImageResource(R.drawable.check_normal_shanghai);
        is_checked_enforcement.setImageResource(R.drawable.check_normal_shanghai);
        // Clearing isAwr sends the next save through the adapter's selection.
        isAwr = false;
    }
}
