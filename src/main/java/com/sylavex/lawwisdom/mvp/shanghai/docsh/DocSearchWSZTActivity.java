/*
 * Lets the user pick one option from a three-column grid filled from the sys_writ_condition
 * endpoint, and returns the pick to the calling screen. onCreate binds the views, builds the
 * adapter over the shared list and then starts the request. The success callback refills that same
 * list in place and notifies the adapter. Tapping a cell puts that entry's value and sort into a
 * result Intent as "wszt" and "wsztSort", sets RESULT_OK and closes the screen.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.app.Activity;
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
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocWsztSearchAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.WsztBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class DocSearchWSZTActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * The adapter is built over this exact list instance, so new data must be written into it with
     * clear and addAll; assigning a new list would leave the grid showing the old one.
     */
    ArrayList<WsztBean.DataBean> list=new  ArrayList<>();
    private DocWsztSearchAdapter docWsztSearchAdapter;
    private Context mContext;
    private String ajbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentrecord_two);
        // Binding must follow setContentView so the three annotated fields resolve against the
        // inflated layout; topview is used on the next lines.
        ButterKnife.bind(this);
        mContext=this;
        topview.setFinishActivity(this);

        ajbs = getIntent().getStringExtra("ajbs");
        // The adapter is created before the request because both the success callback and the
        // click listener rely on docWsztSearchAdapter and list being set up.
        initadapter();
        getWszt();
    }

    private void initadapter() {
        docWsztSearchAdapter=new DocWsztSearchAdapter(R.layout.documentrecordtwoactivity_item,list);
        recycle.setLayoutManager(new GridLayoutManager(mContext,3));
        recycle.setAdapter(docWsztSearchAdapter);

        docWsztSearchAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent in = new Intent();
            in.putExtra("wszt", list.get(position).getValue());
            // Concatenating with an empty string always stores the sort as a String extra, so a
            // sort of 2 arrives as "2".
            in.putExtra("wsztSort", ""+list.get(position).getSort());

            // A result is set only on a tap; leaving any other way keeps Android's default
            // RESULT_CANCELED.
            setResult(Activity.RESULT_OK, in);
            finish();
        });


    }

    /**
     * 请求 sys_writ_condition 选项并刷新列表
     */
    protected void getWszt() {
        showDialog();

        String url = ExecuteConstants.SYS_TYPE + "/sys_writ_condition";

       HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<WsztBean>() {
            @Override
            public void onSuccess(WsztBean bean) {
                    disDialog();
                    // Clearing first makes a repeated request replace the grid's contents instead
                    // of appending to them.
                    list.clear();
                    list.addAll(bean.getData());
                    docWsztSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // The dialog is dismissed on failure as well, so it never stays open after an
                // error.
                handleError(e);
                disDialog();
            }
        }, WsztBean.class);
    }
}
