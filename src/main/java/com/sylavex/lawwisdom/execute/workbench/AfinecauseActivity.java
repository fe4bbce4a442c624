/*
 * Shows a server-supplied list of reasons as a multi-select list and returns the chosen reasons'
 * values to the calling screen. onCreate reads the intent extras and builds the empty list and
 * adapter in initRec. It then requests the reasons for one node through initReason, using
 * node_afinecause and falling back to node_passive when the former is null or empty. When the
 * reply arrives, reasons named in the yuanyin extra start out selected. Taps toggle selection, and
 * the right-hand menu packs the selected values into the result and finishes.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.AfinecauseAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.FineBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;

public class AfinecauseActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.Rec)
    RecyclerView Rec;
    private AfinecauseAdapter afinecauseAdapter;
    /**
     * Same list instance the adapter receives in initRec; selection flags live on its elements and
     * are read back on confirm.
     */
    private ArrayList<FineBean.DataBean> dataBeans;
    /**
     * Result buffer, cleared at the start of each confirm so values do not pile up across taps.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private String node_afinecause,node_passive;
    private String yuanyin,title;
    private ArrayList<String> value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afinecause);
        ButterKnife.bind(this);

        topview.setFinishActivity(this);
        // The right-hand menu text acts as the confirm button handled below.
        topview.setRightText("确定");

        Intent intent = getIntent();
        node_afinecause = intent.getStringExtra("node_afinecause") ;
        node_passive = intent.getStringExtra("node_passive") ;
        title = intent.getStringExtra("title");
        value = intent.getParcelableExtra("value");
        topview.setTitle(title);

        yuanyin = getIntent().getStringExtra("yuanyin");

        PLog.d("yyyyyyyyyyyyyyyyyyyyy"+yuanyin);
        // initRec has to come first because the reply handler adds into dataBeans, which is
        // created there.
        initRec();
        if(!TextUtils.isEmpty(node_afinecause)){
            initReason(node_afinecause);
        }else{
            initReason(node_passive);
        }
        // Returns the values of all selected reasons to the caller
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strings.clear();
                // Values are added in list order, so the result follows the server's order, not
                // the order of taps.
                for (FineBean.DataBean dataBean : dataBeans){
                    if(dataBean.isSelected()==true){
                        strings.add(dataBean.getValue());

                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The list goes in as a Serializable under "value", next to RESULT_OK, for the
                // caller to read back.
                bundle.putSerializable("value",strings);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();

            }
        });


    }

    private void initReason(String node) {
        showDialog();
        // The node is appended as a path segment, e.g. node "A" requests GET_FINE + "/A".
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_FINE+"/"+node, new BeanCallBack<FineBean>() {
            @Override
            public void onSuccess(FineBean bean) {
                disDialog();
                // A null data list leaves the list empty and the adapter untouched.
                if (bean.getData() != null) {
                    dataBeans.addAll(bean.getData());
                    // Pre-select the reasons passed in as an '&'-separated list
                    if(!TextUtils.isEmpty(yuanyin)){
                        // Example: yuanyin "x&y" splits into ["x","y"], and each reason whose
                        // value equals x or y exactly is marked selected; the break stops the
                        // inner loop at the first match.
                        String[] split = yuanyin.split("&");
                        for (int i = 0; i <dataBeans.size() ; i++) {

                            for (int j = 0; j < split.length; j++) {
                                if(dataBeans.get(i).getValue().equals(split[j])){
                                    dataBeans.get(i).setSelected(true);
                                    break;
                                }

                            }
                        }



                    }

                 // Handing the adapter the list it already holds makes it redraw with the new
                 // items and their selections.
                 afinecauseAdapter.setNewData(dataBeans);


                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);

            }
        },FineBean.class);

    }

    private void initRec() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        Rec.setLayoutManager(layoutManager);
        dataBeans = new ArrayList<>();
        afinecauseAdapter = new AfinecauseAdapter(R.layout.layout_reason_item,dataBeans);
        Rec.setAdapter(afinecauseAdapter);
        Rec.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));


        afinecauseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item's flag; notifyDataSetChanged then redraws every row so the
                // selection mark follows.
                if(dataBeans.get(position).isSelected()){
                    dataBeans.get(position).setSelected(false);
                }else {
                    dataBeans.get(position).setSelected(true);
                }
                afinecauseAdapter.notifyDataSetChanged();
            }
        });
    }



}
