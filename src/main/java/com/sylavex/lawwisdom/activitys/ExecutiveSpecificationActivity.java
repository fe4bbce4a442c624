/*
 * Shows a list of executive specification menu entries fetched from the server, feeding an
 * ExecutiveSpecificationAdapter bound to the list view. Intent extras pick the first load: with
 * "isRoot" the root menu is loaded, otherwise the children of the "id" extra are loaded, and
 * "name" sets both titles. When "isShowSeach" is true, a search bar appears that runs keyword
 * searches or, with an empty key, reloads the root menu. Each request shows the progress dialog.
 * Its success callback posts a runnable to the UI thread that dismisses the dialog and hands the
 * returned rows to the adapter, while a failure only dismisses the dialog.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ExecutiveSpecificationAdapter;
import com.sylavex.lawwisdom.beans.TheExecutiveSpecification;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

public class ExecutiveSpecificationActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Label handed to the list as its empty view when a search returns zero rows.
     */
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Clear-text icon, visible only while the search text is non-empty.
     */
    @BindView(R.id.search_delete)
   ImageView searchDelete;
    /**
     * Search bar container, made visible only when the "isShowSeach" extra is true.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    ExecutiveSpecificationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classicfical_child_activity_layout);
        ButterKnife.bind(this);
        boolean isRoot = getIntent().getBooleanExtra("isRoot", false);
        Intent in = getIntent();
        // Both branches start their request before mAdapter is assigned. The success runnables
        // read mAdapter, so they depend on the response being delivered after onCreate has set it.
        if (isRoot) {
            getMenuRoot();
            mAdapter = new ExecutiveSpecificationAdapter(this, 0);
        } else {
            String id = in.getStringExtra("id");
            String ntype = in.getStringExtra("ntype");
            http(id, ntype);
            mAdapter = new ExecutiveSpecificationAdapter(this, 0);
        }

        if (in.hasExtra("name")) {
            String name = in.getStringExtra("name");
            tv_name.setText(name);
            topview.setTitle(name);
        }
        // The adapter is attached to the list only here, after either branch has created it.
        mAdapter.initializedSetters(list);
        topview.setFinishActivity(this);

        if (in.getBooleanExtra("isShowSeach",false)){
            rl.setVisibility(View.VISIBLE);
            searchView.setEditHintText("查找规范");
            searchView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    String key =searchView.getEditText();
                    // An empty search key reloads the full root menu instead of searching.
                    if(!TextUtils.isEmpty(key)){
                        seachSpec(key);
                    }else{
                        getMenuRoot();
                    }
                }
            });
            searchView.setTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override public void afterTextChanged(Editable s) {
                    if(TextUtils.isEmpty(s.toString())){
                        searchDelete.setVisibility(View.GONE);
                    }else{
                        searchDelete.setVisibility(View.VISIBLE);
                    }

                }
            });
           searchDelete.setOnClickListener(new View.OnClickListener() {
               @Override public void onClick(View v) {
                   searchView.setEditText("");
               }
           });

        }

    }

    /**
     * Loads the children of the menu entry with the given id.
     */
    void http(String id, String ntype) {
        showDialog();
        HashMap params = new HashMap();
        params.put("id", id);
        params.put("ntype", ntype);
        PLog.e("-----------------------------------------id:" + id);
        // Only the id reaches the server, as the tid query parameter.
        String url = ExecuteConstants.GET_EXECUTIVE_SPECIFICATION_MENU_BY_ID + "?tid=" + id;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TheExecutiveSpecification>() {
            @Override public void onSuccess(TheExecutiveSpecification getBaseBean) {
                // The try covers only posting the runnable; the code inside run() executes later
                // on the UI thread, outside this handler.
                try {

                    ExecutiveSpecificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            mAdapter.addHolders(getBaseBean.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
            }
        }, TheExecutiveSpecification.class);

    }

    private void seachSpec(String key) {
        showDialog();
        HashMap params = new HashMap();
        params.put("keyword", key);
        // Uri.encode percent-encodes the keyword so that spaces, ampersands and non-ASCII
        // characters survive in the query string, e.g. "a b" becomes "a%20b".
        String url = ExecuteConstants.SEACH_EXECUTIVE_SPECIFICATION + "?keyword=" + Uri.encode(key);

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TheExecutiveSpecification>() {
            @Override public void onSuccess(TheExecutiveSpecification getBaseBean) {
                try {
                    ExecutiveSpecificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // A null data list skips this check. A non-null empty one sets the
                            // message and registers emptyView, which the list then shows in place
                            // of its rows.
                            if (getBaseBean.getData()!=null&&getBaseBean.getData().size()==0){
                                emptyView.setText("暂无数据");
                                list.setEmptyView(emptyView);
                            }
                            // Passes the same true flag as the root load, unlike the child load in
                            // http.
                            mAdapter.addHolders(getBaseBean.getData(), true);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
            }
        }, TheExecutiveSpecification.class);


    }

    void getMenuRoot() {
        // The value is only written to the log; the root request below sends no parameters.
        String specitemid = "16842960";
        PLog.e("------------------------------------------specitemid:" + specitemid);
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_EXECUTIVE_SPECIFICATION_MENU, new BeanCallBack<TheExecutiveSpecification>() {
            @Override public void onSuccess(TheExecutiveSpecification getBaseBean) {
                try {

                    ExecutiveSpecificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            mAdapter.addHolders(getBaseBean.getData(), true);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
            }
        }, TheExecutiveSpecification.class);


    }
}
