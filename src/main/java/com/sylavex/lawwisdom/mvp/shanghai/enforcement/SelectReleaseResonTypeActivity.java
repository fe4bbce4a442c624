/*
 * Offers a fixed list of seventeen reason labels and returns the one the user taps to the caller.
 * It reuses the deliver-type layout, the item layout and DeliverTypeAdapter. After binding it
 * retitles the top view and builds the list. On an item click it sets RESULT_OK with the label
 * under the "type" extra and finishes.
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

public class SelectReleaseResonTypeActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_deliver_type)
    RecyclerView rvDeliverType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_type_select);
        ButterKnife.bind(this);
        // The layout is shared with the delivery-type picker, so the title is replaced here; this
        // must come after bind(), once topview has been assigned.
        topview.setTitle("解除事由");

        topview.setFinishActivity(this);
        final ArrayList<String> items = new ArrayList<>();
        items.add("被执行人履行法律文书确定的全部债务");
        items.add("被执行人提供充分、有效的担保");
        items.add("案外人提供充分、有效的担保 ");
        items.add("申请执行人同意");
        items.add("共有物分割");
        items.add("第三人对执行财产继续履行并支付全部价款");
        items.add("第三人解除与被执行人有关执行财产的买卖合同");
        items.add("查封、扣押、冻结财产超标");
        items.add("查封、扣押、冻结案外人财产");
        items.add("申请执行人撤回执行申请或者放弃债权");
        // The embedded \n is part of the string, so it goes to the adapter and into the result
        // unchanged.
        items.add("查封、扣押、冻结的财产流拍或者变卖不成，申请执行人和其他执行债权人又不同意接受\n抵债 ");
        items.add("人民法院裁定以物抵债");
        items.add("异议裁定中止执行后申请执行人未起诉");
        items.add("终结执行");
        items.add("裁定不予执行");
        items.add("执行行为异议成立");
        items.add("人民法院认为应当解除的其他情形");


        // The same adapter and item layout as the delivery picker, so both screens render and
        // report their strings the same way.
        final DeliverTypeAdapter deliverTypeAdapter = new DeliverTypeAdapter(R.layout.item_deliver_type, items);
        rvDeliverType.setLayoutManager(new LinearLayoutManager(this));
        rvDeliverType.setAdapter(deliverTypeAdapter);
        deliverTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // Callers get the label text itself rather than the position, so any matching on
                // the result depends on these exact strings.
                intent.putExtra("type",items.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }
}
