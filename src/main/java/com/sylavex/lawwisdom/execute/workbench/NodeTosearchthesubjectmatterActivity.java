/*
 * Shows a selectable list of items fetched from the server for one case and returns the chosen
 * names and ids to the calling activity. onCreate reads the request parameters from the intent.
 * initRec then sets up the list, the click toggling and the confirm button, and initReason loads
 * the data and pre-selects the items listed in nscdw. Selection is stored as a flag on each
 * DataBean in data2, which the adapter displays and the confirm handler reads back. The result
 * carries two parallel lists, names under value and ids under id, in list order.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.NodeTosearchthesubjectmatterAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeTosearchesubjectmatterBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;

public class  NodeTosearchthesubjectmatterActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.Rec)
    RecyclerView Rec;

    private ArrayList<String> value;
    private NodeTosearchthesubjectmatterAdapter nodeTosearchthesubjectmatterAdapter;
    private int vposition;
    /**
     * Backing list shared with the adapter. It is filled by the request and read by the click,
     * confirm and pre-selection code.
     */
    private ArrayList<NodeTosearchesubjectmatterBean.DataBean> data2;
    private String anjianbiaoshi;
    private String executedName;
    /**
     * Reused on each confirm tap and cleared first, so the returned lists never hold entries from
     * an earlier tap.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private ArrayList<String> idlist = new ArrayList<>();
    /**
     * Comma-separated source ids to mark as already selected once the list arrives, for example
     * 12,15.
     */
    private String nscdw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_tosearchthesubjectmatter);
        ButterKnife.bind(this);
        topview.setRightText("确定");
        topview.setFinishActivity(this);
        // A missing extra leaves the field null, and string concatenation then puts the text null
        // into the request query.
        if(getIntent().hasExtra("anjianbiaoshi")){
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
        }

        if(getIntent().hasExtra("executedName")){
            executedName = getIntent().getStringExtra("executedName");
        }

        if(getIntent().hasExtra("value")){
            value = getIntent().getParcelableExtra("value");
        }

        if(getIntent().hasExtra("nscdw")){
            nscdw = getIntent().getStringExtra("nscdw");
        }

        // initRec must run first because it creates data2 and the adapter that the request
        // callback writes into.
        initRec();
        initReason();
    }

    private void initReason() {
        // 调接口
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJILIST+"?anjianbiaoshi="+anjianbiaoshi+"&executedName="+executedName, new BeanCallBack<NodeTosearchesubjectmatterBean>() {
            @Override
            public void onSuccess(NodeTosearchesubjectmatterBean bean) {
                disDialog();
                // Items are appended to data2; the shown code issues the request only from
                // onCreate.
                data2.addAll(bean.getData());
                nodeTosearchthesubjectmatterAdapter.setNewData(data2);
                // Pre-selection runs after the data arrives because it matches against the loaded
                // items.
                inithuixian();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        },NodeTosearchesubjectmatterBean.class);
    }

    /**
     * 回显
     */
    private void inithuixian() {
        // Each item is compared with every id in nscdw and selected on the first match. With nscdw
        // 12,15, an item whose sourceId is 15 is marked and one with 7 is left as it was. Ids are
        // matched as exact strings, so a space after a comma prevents a match.
        if(!TextUtils.isEmpty(nscdw)){
            String[] split = nscdw.split(",");
            for (int i = 0; i < data2.size(); i++) {
                for (int j = 0; j < split.length; j++) {
                    if(data2.get(i).getSourceId().equals(split[j])){
                        data2.get(i).setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    private void initRec() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        Rec.setLayoutManager(linearLayoutManager);
        data2 = new ArrayList<>();
        nodeTosearchthesubjectmatterAdapter = new NodeTosearchthesubjectmatterAdapter(R.layout.activity_reason_item, data2);
        Rec.setAdapter(nodeTosearchthesubjectmatterAdapter);
        nodeTosearchthesubjectmatterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vposition = position;
                // Tapping toggles the item's flag, and notifyDataSetChanged redraws every row so
                // the new state shows.
                if (data2.get(position).isSelected()) {
                    data2.get(position).setSelected(false);
                } else {
                    data2.get(position).setSelected(true);
                }
                nodeTosearchthesubjectmatterAdapter.notifyDataSetChanged();
            }
        });

        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strings.clear();
                idlist.clear();
                // Name and id are added together for each selected item, so index i of one list
                // matches index i of the other. With nothing selected both lists are empty and
                // RESULT_OK is still returned.
                for (int i = 0; i < data2.size(); i++) {
                    if(data2.get(i).isSelected()){
                        strings.add(data2.get(i).getCaichanmingcheng());
                        idlist.add(data2.get(i).getSourceId());

                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("value",strings);
                bundle.putSerializable("id",idlist);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
