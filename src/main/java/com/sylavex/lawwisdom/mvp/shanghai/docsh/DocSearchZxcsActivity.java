/*
 * Shows a three-column grid of options loaded from the sys_writ_make_execute endpoint and returns
 * the tapped option to the caller. It follows the same pattern as the writ-condition picker: bind
 * the views, create the adapter over a shared list, then request data and refill that list in
 * place. A tap returns the entry's value and sort as "zxcs" and "zxcsSort" with RESULT_OK, then
 * finishes.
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
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocZxcsSearchAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.WsztBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class DocSearchZxcsActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * The adapter keeps this list instance, so the callback must change its contents rather than
     * replace it.
     */
    ArrayList<WsztBean.DataBean> list=new  ArrayList<>();
    private DocZxcsSearchAdapter docZxcsSearchAdapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentrecord_two);
        ButterKnife.bind(this);
        mContext=this;
        topview.setFinishActivity(this);

        // initadapter runs before getMeasure because the success callback calls
        // notifyDataSetChanged on docZxcsSearchAdapter.
        initadapter();
        getMeasure();
    }

    protected void getMeasure() {
        showDialog();

        String url = ExecuteConstants.SYS_TYPE + "/sys_writ_make_execute";

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<WsztBean>() {
            @Override
            public void onSuccess(WsztBean bean) {
                disDialog();
                // Clearing before addAll makes each response replace the old items instead of
                // adding to them.
                list.clear();
                list.addAll(bean.getData());
                docZxcsSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
                // The dialog opened in getMeasure is closed on both paths.
                disDialog();
            }
        }, WsztBean.class);
    }


    private void initadapter() {
        docZxcsSearchAdapter=new DocZxcsSearchAdapter(R.layout.documentrecordtwoactivity_item,list);
        recycle.setLayoutManager(new GridLayoutManager(mContext,3));
        recycle.setAdapter(docZxcsSearchAdapter);

        docZxcsSearchAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent in = new Intent();
            in.putExtra("zxcs", list.get(position).getValue());
            // The sort is turned into a String through concatenation, so a sort of 5 is sent as
            // "5".
            in.putExtra("zxcsSort",""+list.get(position).getSort());

            // Only a tap sets a result; other ways of leaving keep Android's default
            // RESULT_CANCELED.
            setResult(Activity.RESULT_OK,in);
            finish();
        });
    }
}
