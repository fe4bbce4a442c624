/*
 * Lets the user pick one person for a case, either from a server list fetched for the `ajbs` extra
 * or by typing a name into one of three text fields, each tied to a fixed `fldw` label. The fields
 * `xgr` and `fldw` hold the current choice and are written by the text watchers, by the check-icon
 * clicks and, on save, by the adapter's checked item. `onCreate` reads the extras, shows the empty
 * list and starts the fetch; `onSuccess` swaps in the fetched list and rebuilds it. Save returns
 * `xgr`, `fldw` and `idnum` through `setResult`; a `MeasurMesage` event only resets the three
 * icons.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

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
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.MeasurMesage;
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonChooseActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_person_choose)
    RecyclerView rvPersonChoose;

    private Unbinder mUnbinder;
    private String ajbs;
    private String fldw;
    private String xgr;
    /**
     * Kept so that save can put the result extras on the same Intent that started this screen and
     * hand it back.
     */
    private Intent intent;
    /**
     * Shared with the adapter, but `onSuccess` replaces the whole list object, so the adapter must
     * be recreated afterwards, which `recycleView` does.
     */
    List<GetRespondentDetailBean> caseBeanList = new ArrayList<>();
    @BindView(R.id.tv_fldw)
    TextView tvFldw;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    /**
     * Filled from the chosen list item's `haoma`, and reset to empty when the choice comes from a
     * text field instead.
     */
    private String IDNum = "";
    @BindView(R.id.is_checked)
    ImageView isChecked;
    PersonRecycleAdapter mAdapter;
    @BindView(R.id.et_xingming_applicant)
    EditText etXingmingApplicant;
    @BindView(R.id.is_checked_applicant)
    ImageView isCheckedApplicant;
    @BindView(R.id.et_xingming_enforcement)
    EditText etXingmingEnforcement;
    @BindView(R.id.is_checked_enforcement)
    ImageView isCheckedEnforcement;
    @BindView(R.id.lay_applicant)
    RelativeLayout layApplicant;
    @BindView(R.id.empty_view)
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_recycle_layout);
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        // Without this extra `ajbs` stays null and is still put into the request map.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        // `fldw` is read only together with `xgr`; the pair is a preselection that `onSuccess`
        // tries to match or restore.
        if (intent.hasExtra("xgr")) {
            xgr = intent.getStringExtra("xgr");
            fldw = intent.getStringExtra("fldw");
        }
        // Type "3" hides the applicant field here, and `onSuccess` also removes applicant entries
        // from the fetched list.
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
            if (type.equals("3")) {
                layApplicant.setVisibility(View.GONE);
            }
        }

        // The first call runs on the still-empty list, so the empty view shows until the fetch
        // completes and calls this again.
        recycleView();
        getInvespPerson(ajbs);
        // Paired with the unregister in `onDestroy`, so `setNormal` only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Defaults to empty so the `type.equals("3")` checks never run on null when the extra is
     * absent.
     */
    private String type = "";

    /**
     * 初始化人员列表及输入框监听
     */
    void recycleView() {
        // The empty view is decided from the list size at call time, so it only changes when this
        // method is run again.
        if (caseBeanList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each call because `caseBeanList` may now be a different list
        // object.
        mAdapter = new PersonRecycleAdapter(this, caseBeanList);
        rvPersonChoose.setLayoutManager(new LinearLayoutManager(this));
        rvPersonChoose.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        etXingmingApplicant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing makes this field the only selection: its icon is marked, the other two
                // are cleared and every list item is unchecked.
                isCheckedApplicant.setImageResource(R.drawable.checked_press);
                isChecked.setImageResource(R.drawable.checked_normal);
                isCheckedEnforcement.setImageResource(R.drawable.checked_normal);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including `setText` from `onSuccess`; `xgr` keeps the raw
                // text, untrimmed, unlike the icon click handler, which trims.
                fldw = "申请人";
                xgr = s.toString();
            }
        });
        etXingmingEnforcement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCheckedEnforcement.setImageResource(R.drawable.checked_press);
                isChecked.setImageResource(R.drawable.checked_normal);
                isCheckedApplicant.setImageResource(R.drawable.checked_normal);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                fldw = "被执行人";
                xgr = s.toString();
            }
        });
        etXingming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isChecked.setImageResource(R.drawable.checked_press);
                isCheckedApplicant.setImageResource(R.drawable.checked_normal);
                isCheckedEnforcement.setImageResource(R.drawable.checked_normal);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                fldw = "案外人";
                xgr = s.toString();
            }
        });
    }


    /**
     * 获取案件相关人员列表
     */
    protected void getInvespPerson(String ajbs) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_INVEST_PERSON, map, new BeanCallBack<GetRespondentBean>() {
            @Override
            public void onSuccess(GetRespondentBean data) {
                disDialog();
                // From here until `recycleView` runs, the adapter still holds the old list.
                caseBeanList = data.data;
                boolean noExsit = false;
                // No preselection: applicant entries are removed for type "3", then any entry
                // whose `fldw` is null or empty is dropped.
                if (TextUtils.isEmpty(xgr) || TextUtils.isEmpty(fldw)) {
                    if (type.equals("3")) {
                        Iterator<GetRespondentDetailBean> iterApply = caseBeanList.iterator();
                        while (iterApply.hasNext()) {
                            GetRespondentDetailBean item = iterApply.next();
                            if (item.fldw != null && item.fldw.equals("申请人")) {
                                iterApply.remove();
                            }
                        }
                    }
                    Iterator<GetRespondentDetailBean> it = caseBeanList.iterator();
                    while (it.hasNext()) {
                        GetRespondentDetailBean item = it.next();
                        if (!"".equals(item.fldw) && item.fldw != null) {
                        } else {
                            it.remove();
                        }
                    }
                    noExsit = true;
                } else {
                    noExsit = true;
                    // Marking runs before any removal, so index `i` points to the same item in
                    // `data.data` and `caseBeanList`, which are one list object. For example,
                    // `xgr` "A" with a matching item checks that item and sets `noExsit` false, so
                    // the text fields are left alone.
                    for (int i = 0; i < caseBeanList.size(); i++) {
                        if (fldw.equals(data.data.get(i).fldw) && xgr.equals(data.data.get(i).xingming)) {
                            caseBeanList.get(i).isChecked = true;
                            noExsit = false;
                        }
                    }
                    // In this branch, entries with an empty `fldw` are kept; only applicants are
                    // removed for type "3".
                    if (type.equals("3")) {
                        Iterator<GetRespondentDetailBean> iterApply = caseBeanList.iterator();
                        while (iterApply.hasNext()) {
                            GetRespondentDetailBean item = iterApply.next();
                            if (item.fldw != null && item.fldw.equals("申请人")) {
                                iterApply.remove();
                            }
                        }
                    }
                }
                // The preselection matched no list item, so it came from a text field: the
                // matching field and icon are restored. `setText` fires that field's watcher,
                // which sets the same `fldw` and `xgr` again.
                if (!TextUtils.isEmpty(xgr) && !TextUtils.isEmpty(fldw) && noExsit) {
                    isChecked.setImageResource(R.drawable.checked_normal);
                    isCheckedEnforcement.setImageResource(R.drawable.checked_normal);
                    isCheckedApplicant.setImageResource(R.drawable.checked_normal);
                    switch (fldw) {
                        case "申请人":
                            isCheckedApplicant.setImageResource(R.drawable.checked_press);
                            etXingmingApplicant.setText(xgr);
                            break;
                        case "被执行人":
                            isCheckedEnforcement.setImageResource(R.drawable.checked_press);
                            etXingmingEnforcement.setText(xgr);

                            break;
                        case "案外人":
                            isChecked.setImageResource(R.drawable.checked_press);
                            etXingming.setText(xgr);
                            break;
                    }
                }
                // Rebuilds the adapter over the new list and updates the empty view.
                recycleView();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // On failure the list stays empty and the empty view remains visible.
                handleError(error);
            }
        }, GetRespondentBean.class);
    }


    @OnClick({R.id.tv_save, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                // When the adapter returns a bean, its `xingming`, `fldw` and `haoma` override any
                // choice made through the text fields.
                GetRespondentDetailBean bean = mAdapter.getFldwXgr();
                if (bean != null) {
                    xgr = bean.xingming;
                    fldw = bean.fldw;
                    IDNum = bean.haoma;
                } else {
                    IDNum = "";
                }
                // With no role chosen, the user is asked to choose one and the screen stays open.
                if (TextUtils.isEmpty(fldw) || fldw == null) {
                    CustomToast.showToast("请先选择或填写案外人");
                } else {
                    // The message names the chosen role so the user knows which field is blank.
                    if (TextUtils.isEmpty(xgr)) {
                        CustomToast.showToast("请填写" + fldw + "的姓名或名称");
                    } else {
                        if (TextUtils.isEmpty(xgr)) {
                            CustomToast.showToast("请先选择或填写案外人");
                        } else {
                            intent.putExtra("xgr", xgr);
                            intent.putExtra("fldw", fldw);
                            if (IDNum != null) {
                                intent.putExtra("idnum", IDNum.toString());
                            }
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Delivered on the main thread; it clears only the icons, leaving `xgr`, `fldw` and the list's
     * checks unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNormal(MeasurMesage message) {
        isChecked.setImageResource(R.drawable.checked_normal);
        isCheckedEnforcement.setImageResource(R.drawable.checked_normal);
        isCheckedApplicant.setImageResource(R.drawable.checked_normal);
    }

    @OnClick({R.id.is_checked, R.id.is_checked_applicant, R.id.is_checked_enforcement})
    public void onViewIsCheckedClicked(View view) {
        // Everything is cleared first, then the tapped icon is marked. `xgr` takes that field's
        // trimmed text, which may be empty until the user types.
        isChecked.setImageResource(R.drawable.checked_normal);
        isCheckedEnforcement.setImageResource(R.drawable.checked_normal);
        isCheckedApplicant.setImageResource(R.drawable.checked_normal);
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
        switch (view.getId()) {
            case R.id.is_checked:
                isChecked.setImageResource(R.drawable.checked_press);
                xgr = etXingming.getText().toString().trim();
                etXingming.requestFocus();
                fldw = "案外人";
                break;
            case R.id.is_checked_applicant:
                isCheckedApplicant.setImageResource(R.drawable.checked_press);
                xgr = etXingmingApplicant.getText().toString().trim();
                etXingmingApplicant.requestFocus();
                fldw = "申请人";
                break;
            case R.id.is_checked_enforcement:
                isCheckedEnforcement.setImageResource(R.drawable.checked_press);
                xgr = etXingmingEnforcement.getText().toString().trim();
                etXingmingEnforcement.requestFocus();
                fldw = "被执行人";
                break;
        }
    }
}
