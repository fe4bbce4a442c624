/*
 * Shows the RespondentBean items for one ajbs in a three-column grid and returns the one the user
 * taps. onCreate reads ajbs, builds the adapter over the shared list field, and then fetches the
 * items with a GET request. A loading dialog stays up until either callback runs. Tapping an item
 * puts its getMingcheng value in the result under the key bzxr with RESULT_OK and closes the
 * screen.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocBzxrSearchAdapter;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class DocSearchBzxrActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private DocBzxrSearchAdapter documentrecordtwoAdapter;
    private Context mContext;
    private String ajbs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentrecord_two);
        ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        // ajbs goes into the query unchanged; if the extra is missing, the request carries
        // anjianbiaoshi=null.
        ajbs = intent.getStringExtra("ajbs");
        // The adapter must exist before getBzxr, because onSuccess calls notifyDataSetChanged on
        // it.
        initadapter();
        getBzxr();
    }

    /**
     * Backing list for the adapter; onSuccess refills it in place, and the click listener reads it
     * by position.
     */
    ArrayList<RespondentBean.DataBean> list = new ArrayList<>();

    private void getBzxr() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_BEIZHIXING_RENBYAJBS + "?type=0&anjianbiaoshi=" + (ajbs), new BeanCallBack<RespondentBean>() {
            @Override
            public void onSuccess(RespondentBean response) {
                disDialog();
                // Clearing first means a repeated load replaces the items instead of appending to
                // them.
                list.clear();
                list.addAll(response.getData());
                documentrecordtwoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error response) {
                // The dialog is closed on failure too, after handleError.
                handleError(response);
                disDialog();
            }
        }, RespondentBean.class);
    }

    private void initadapter() {
        documentrecordtwoAdapter = new DocBzxrSearchAdapter(R.layout.documentrecordtwoactivity_item, list);
        // Three items per row.
        recycle.setLayoutManager(new GridLayoutManager(mContext,3));
        recycle.setAdapter(documentrecordtwoAdapter);

        documentrecordtwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // position indexes the same list the adapter shows, so the returned name matches the
            // tapped cell.
            intent.putExtra("bzxr", list.get(position).getMingcheng());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

}
