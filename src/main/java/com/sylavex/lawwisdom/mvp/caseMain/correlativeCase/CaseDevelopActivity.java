/*
 * Shows the progress entries of one case, identified by the "ajbs" intent extra, as a vertical
 * list. onCreate binds the views and attaches an adapter over an empty list, then either starts
 * the request or, with no extra, shows the empty text at once. getDevelop posts the identifier,
 * fills the adapter on success, and on failure swaps in the empty text and passes the error to
 * handleError.
 */
package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.adapter.CaseDevAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.bean.CaseDevBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 案件进展
 */
public class CaseDevelopActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rcv_case_dev)
    RecyclerView rcvCaseDev;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private CaseDevAdapter caseDevAdapter;
    /**
     * Backing list given to the adapter when it is built; it starts empty, so nothing is drawn
     * until the request answers.
     */
    List<CaseDevBean.CaseDev> caseDevList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_develop);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        caseDevAdapter = new CaseDevAdapter(R.layout.item_case_develop, caseDevList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvCaseDev.setLayoutManager(manager);
        rcvCaseDev.setAdapter(caseDevAdapter);
        // With no "ajbs" extra no request is sent at all, and the empty text takes the list's
        // place straight away.
        if (getIntent().hasExtra("ajbs")) {
            String ajbs = getIntent().getStringExtra("ajbs");
            getDevelop(ajbs);
        } else {
            rcvCaseDev.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void getDevelop(String ajbs) {
        // The progress dialog opened here is closed in both callbacks, so any new path out of the
        // request must also call disDialog.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CASES_DEVELOP, map, new BeanCallBack<CaseDevBean>() {
            @Override
            public void onSuccess(CaseDevBean bean) {
                disDialog();
                // Success shows the list whatever the size of the returned data; the empty text
                // appears only on failure or when the extra is missing.
                rcvCaseDev.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                caseDevAdapter.setNewData(bean.getData());
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                rcvCaseDev.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                handleError(e);
            }
        }, CaseDevBean.class);
    }
}
