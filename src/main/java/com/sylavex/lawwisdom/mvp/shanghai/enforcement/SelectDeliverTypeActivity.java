/*
 * Shows a fixed list of labels and returns the one the user taps to the caller. onCreate inflates
 * the deliver-type layout and fills a DeliverTypeAdapter with thirteen strings. On an item click
 * it puts the chosen string into the result Intent under "type", sets RESULT_OK and finishes.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.serenegiant.common.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.DeliverTypeAdapter;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class SelectDeliverTypeActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_deliver_type)
    RecyclerView rvDeliverType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_type_select);
        // bind must follow setContentView so the @BindView fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // No title is set here, unlike the release-reason picker that shares this layout, so the
        // top view keeps its layout's own title.
        topview.setFinishActivity(this);
        // final so the click listener can read it; adapter positions map one-to-one onto this
        // list.
        final ArrayList<String> items = new ArrayList<>();
        items.add("未送达");
        items.add("直接送达");
        items.add("留置送达");
        items.add("委托其他法院送达");
        items.add("转交送达");
        items.add("邮寄送达");
        items.add("通过外交途径送达");
        items.add("委托我国使领馆代为送达");
        items.add("区际司法协助方式送达");
        items.add("国际司法协助方式送达");
        items.add("传真送达");
        items.add("电子邮件送达");
        items.add("公告送达");


        final DeliverTypeAdapter deliverTypeAdapter = new DeliverTypeAdapter(R.layout.item_deliver_type, items);
        rvDeliverType.setLayoutManager(new LinearLayoutManager(this));
        rvDeliverType.setAdapter(deliverTypeAdapter);
        deliverTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("type",items.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }
}
