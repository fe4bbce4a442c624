/*
 * Shows a fixed list of ten enforcement-measure labels and, when one is tapped, opens the matching
 * screen with the same two case extras. onCreate inflates the layout, binds the views, reads ajbs
 * and ah from the launching intent, fills the list, then attaches the adapter and a click
 * listener. The listener looks the tapped label up by position and branches on its text, so the
 * list entries and the switch cases must match character for character.
 */
package com.sylavex.lawwisdom.mvp.shanghai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DeliverDocListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirecSearchActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirectForceMoveActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirectFreezeActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirectReleaseMeasureActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirectSealActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirectSeizureActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.ShanghaiDirectInvestigationActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.ShanghaiSurveyItemListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.UnlineTransferListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.MeasureSHAdapter;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class MeasureSHActivity extends BaseActivity {
    @BindView(R.id.rv_measure)
    RecyclerView rvMeasure;
    /**
     * Holds the activity itself so the anonymous click listener can build intents and pass a
     * context to Utils.um.
     */
    private Context mContext;
    /**
     * Labels in display order; the adapter renders this list and the click handler reads it back
     * by position, so both see the same entries.
     */
    List<String> list = new ArrayList<>();
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Forwarded to every target screen; onCreate overwrites it with the incoming extra, which is
     * null when the launcher did not supply one.
     */
    String ajbs = "";
    /**
     * Stays empty unless the launching intent carries an ah extra, so targets then receive an
     * empty string rather than null.
     */
    String ah = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_shanghai);
        // Binding must follow setContentView, because it looks up rv_measure and topview in the
        // inflated layout; touching either field before this line would hit null.
        ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        // The hasExtra guard keeps the empty default for ah, whereas ajbs has no such guard.
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        // Order here fixes both the on-screen order and the position each label sits at; for
        // example, position 2 yields the third label, which the switch sends to
        // DirectSealActivity.
        list.add("财产调查");
        list.add("搜查");
        list.add("查封");
        list.add("冻结");
        list.add("扣押");
        list.add("划拨");
        list.add("解除控制措施");
        list.add("强制迁出或退出");
        list.add("终本约谈");
        list.add("送达记录");

        // The adapter gets this same list instance, so shown items and dispatched items stay in
        // step as long as the list is not changed afterwards.
        MeasureSHAdapter adapter = new MeasureSHAdapter(R.layout.item_measure_sh, list);
        rvMeasure.setLayoutManager(new LinearLayoutManager(this));
        rvMeasure.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Branching on the label text means reordering the entries above keeps each tap
                // routed correctly; a label with no matching case skips every branch, so the tap
                // does nothing.
                switch (list.get(position)) {
                    // Each case follows one pattern: build an explicit intent to its screen, copy
                    // ajbs and ah, start it, then call Utils.um with the shared prefix joined to
                    // the label; no finish() is called, so this list stays on the back stack.
                    case "财产调查":
                        Intent intent1 = new Intent(mContext, ShanghaiSurveyItemListActivity.class);
                        intent1.putExtra("ajbs", ajbs);
                        intent1.putExtra("ah", ah);
                        startActivity(intent1);

                        Utils.um(mContext, "执行措施-财产调查");

                        break;
                    case "搜查":
                        Intent intent = new Intent(mContext, DirecSearchActivity.class);
                        intent.putExtra("ajbs", ajbs);
                        intent.putExtra("ah", ah);
                        startActivity(intent);

                        Utils.um(mContext, "执行措施-搜查");
                        break;
                    case "查封":
                        Intent intent2 = new Intent(mContext, DirectSealActivity.class);
                        intent2.putExtra("ajbs", ajbs);
                        intent2.putExtra("ah", ah);
                        startActivity(intent2);

                        Utils.um(mContext, "执行措施-查封");
                        break;
                    case "冻结":
                        Intent intent3 = new Intent(mContext, DirectFreezeActivity.class);
                        intent3.putExtra("ajbs", ajbs);
                        intent3.putExtra("ah", ah);
                        startActivity(intent3);

                        Utils.um(mContext, "执行措施-冻结");
                        break;
                    case "扣押":
                        Intent intent4 = new Intent(mContext, DirectSeizureActivity.class);
                        intent4.putExtra("ajbs", ajbs);
                        intent4.putExtra("ah", ah);
                        startActivity(intent4);

                        Utils.um(mContext, "执行措施-扣押");
                        break;
                    case "划拨":
                        Intent intent5 = new Intent(mContext, UnlineTransferListActivity.class);
                        intent5.putExtra("ajbs", ajbs);
                        intent5.putExtra("ah", ah);
                        startActivity(intent5);

                        Utils.um(mContext, "执行措施-划拨");
                        break;
                    case "解除控制措施":
                        Intent intent6 = new Intent(mContext, DirectReleaseMeasureActivity.class);
                        intent6.putExtra("ajbs", ajbs);
                        intent6.putExtra("ah", ah);
                        startActivity(intent6);

                        Utils.um(mContext, "执行措施-解除控制措施");
                        break;
                    case "强制迁出或退出":
                        Intent intent7 = new Intent(mContext, DirectForceMoveActivity.class);
                        intent7.putExtra("ajbs", ajbs);
                        intent7.putExtra("ah", ah);
                        startActivity(intent7);

                        Utils.um(mContext, "执行措施-强制迁出或退出");
                        break;
                    case "终本约谈":
                        Intent intent8 = new Intent(mContext, ShanghaiDirectInvestigationActivity.class);
                        intent8.putExtra("ajbs", ajbs);
                        intent8.putExtra("ah", ah);
                        startActivity(intent8);

                        Utils.um(mContext, "执行措施-终本约谈");
                        break;
                    case "送达记录":
                        Intent intent9 = new Intent(mContext, DeliverDocListActivity.class);
                        intent9.putExtra("ajbs", ajbs);
                        intent9.putExtra("ah", ah);
                        startActivity(intent9);

                        Utils.um(mContext, "执行措施-送达记录");
                        break;
                }
            }
        });

    }
}
