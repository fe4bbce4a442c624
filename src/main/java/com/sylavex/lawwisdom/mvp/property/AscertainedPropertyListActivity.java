/*
 * Shows the records returned for one ah value in a vertical RecyclerView. onCreate binds the views
 * and builds an empty adapter. If the launching Intent carries a non-empty ah extra, it then posts
 * that value to Constants.YICHAMINGCAICHAN_SHANGHAI through HttpWorkUtilsShangHai. The callback
 * either hands the parsed list to AscertainedPropertyAdapter or reveals the empty view, and a
 * progress dialog stays up for the length of the request.
 */
package com.sylavex.lawwisdom.mvp.property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已查明财产
 */
public class AscertainedPropertyListActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    private Unbinder bind;
    private Context mContext;
    private List<AscertainedPropertyBean.DataBean> list;
    private AscertainedPropertyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ascertained_property_list);
        // Must run before topview or the other bound views are touched; the returned Unbinder is
        // released in onDestroy.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        // The adapter has to exist before getList starts, because the network callback calls
        // adapter.setNewData on it.
        initRecyclerView();
        Intent intent = getIntent();
        // With no ah extra at all, nothing is requested and the empty view stays as the layout
        // defines it; only a present but empty ah shows it.
        if (intent.hasExtra("ah")) {
            String ah = intent.getStringExtra("ah");
            if (!TextUtils.isEmpty(ah)) {
                getList(ah);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        adapter = new AscertainedPropertyAdapter(R.layout.item_ascertained_property_layout, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }


    /**
     * 已查明财产
     */
    private void getList(String ah) {
        showDialog();
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("ah",ah);

        HttpWorkUtilsShangHai.getInstance().post(Constants.YICHAMINGCAICHAN_SHANGHAI, paramMap, new BeanCallBack<AscertainedPropertyBean>() {

            @Override
            public void onSuccess(AscertainedPropertyBean ascertainedPropertyBean) {
                disDialog();
                if (ascertainedPropertyBean.getData() != null) {
                    // The list field is replaced by the response list, which setNewData then makes
                    // the adapter's backing data.
                    list = ascertainedPropertyBean.getData();
                    if (list.size() > 0) {
                        adapter.setNewData(list);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // A failed request shows the empty view just as an empty result does; nothing here
                // hides it again later.
                emptyView.setVisibility(View.VISIBLE);
            }
        }, AscertainedPropertyBean.class);
    }
}
