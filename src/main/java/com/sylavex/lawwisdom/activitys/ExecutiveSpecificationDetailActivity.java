/*
 * Shows the detail rows of one specification item. onCreate binds the views, attaches an
 * ExecutiveSpecificationDetailAdapter to the list, sets both titles from the "name" extra and
 * requests the item named by the "itemid" extra. A non-null response list is passed to the adapter
 * on the UI thread. A null list, a thrown exception or a failed request only dismisses the
 * progress dialog.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ExecutiveSpecificationDetailAdapter;
import com.sylavex.lawwisdom.db.beans.TheExecutiveSpecificationDetailBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 规范项详情
 */
public class ExecutiveSpecificationDetailActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_name)
    TextView tv_name;
    ExecutiveSpecificationDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.executive_specification_detail_activity_layout);
        ButterKnife.bind(this);
        // The adapter is created and attached before the request starts, so the success runnable
        // finds it set.
        mAdapter = new ExecutiveSpecificationDetailAdapter(this, 0);
        mAdapter.initializedSetters(list);
        Intent in = getIntent();
        String ntype = in.getStringExtra("ntype");
        String itemid = in.getStringExtra("itemid");
        String id = in.getStringExtra("id");

        String name = in.getStringExtra("name");
        tv_name.setText(name);
        topview.setTitle(name);
        topview.setFinishActivity(this);
        http(ntype, itemid, id);

    }

    void http(String ntype, String itemid, String id) {

        showDialog();
        HashMap params = new HashMap();
        params.put("ntype", ntype);
        params.put("itemid", itemid);
        params.put("id", id);
        // Only itemid goes into the URL, as a query parameter.
        String url = ExecuteConstants.GET_SPECIFICATION_ITEM + "?itemid=" + itemid;

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TheExecutiveSpecificationDetailBean>() {
            @Override public void onSuccess(TheExecutiveSpecificationDetailBean getBaseBean) {
                try {

                    final List<TheExecutiveSpecificationDetailBean.Row> rows = getBaseBean.data;
                    // With null rows nothing is posted, so the dialog is dismissed here directly.
                    if (rows != null) {
                        ExecutiveSpecificationDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                mAdapter.addHolders(rows);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        dismissDialog();
                    }
                    PLog.e("--------------------" + rows);
                } catch (Exception e) {
                    // Any exception while reading the rows or posting the runnable still dismisses
                    // the dialog, so it does not stay open.
                    dismissDialog();
                    e.printStackTrace();
                }
            }

            @Override public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
            }
        }, TheExecutiveSpecificationDetailBean.class);

    }
}
