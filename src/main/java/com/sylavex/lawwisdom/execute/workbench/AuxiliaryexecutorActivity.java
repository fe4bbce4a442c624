/*
 * Lets the user pick executors from a server-supplied list and returns their names to the caller,
 * also sending their ids to the server for the current case. onCreate reads the optional
 * detailBean and the fzzxr name list, starts the list request, builds the empty list and adapter,
 * and sets up the confirm menu. When the list arrives, inithuixian marks the names in fzzxr as
 * selected. On confirm, initsear sends the selected ids with the case's anjianbiaoshi, then the
 * selected names go back under "value" and the screen finishes without waiting for that request's
 * reply.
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
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.FzzxrAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.FzzxrBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuxiliaryexecutorActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.Rec)
    RecyclerView Rec;
    private FzzxrAdapter reasonAdapter;
    /**
     * Shared by the adapter and both click handlers; created in initRec and filled only by the
     * list reply.
     */
    private List<FzzxrBean.DataBean> data2;
    private ArrayList<String> strings = new ArrayList<>();
    private String fzzxr;
    private ExecuteCaseDetailBean.DataBean detailBean;
    /**
     * Ids of selected executors, gathered by initsear for the server call.
     */
    ArrayList<String> idlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auxiliaryexecutor);
        ButterKnife.bind(this);
        // Without this extra, detailBean stays null and confirm skips the server call, returning
        // only the names.
        if(getIntent().hasExtra("detailBean")){
             detailBean = getIntent().getParcelableExtra("detailBean");

        }


        fzzxr = getIntent().getStringExtra("fzzxr");

        initReason();
        initRec();
        topview.setFinishActivity(this);
        topview.setRightText("确定");

        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // initsear runs first, so the request is sent before the names are collected and
                // the activity finishes.
                initsear();

                strings.clear();
                for (FzzxrBean.DataBean dataBean : data2){
                    if(dataBean.isSelected()){
                        // Names, not ids, go back to the caller; the ids are sent only to the
                        // server.
                        strings.add(dataBean.getName());
                    }

                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("value",strings);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }


            // Sends the ids of the selected executors to the server as a comma-separated list
            private void initsear() {
                for (int i = 0; i < data2.size(); i++) {
                    if (data2.get(i).isSelected()) {
                        idlist.add(data2.get(i).getId());
                    }
                }
                StringBuffer sb = new StringBuffer();
                // The request is made only when a case detail was passed in.
                if (idlist != null && detailBean != null) {
                    for (int i = 0; i < idlist.size(); i++) {
                        String substring = idlist.get(i).toString().trim();
                        sb.append(substring + ",");
                    }
                    // Drops the trailing comma: for ids 12 and 15 the buffer holds "12,15," and
                    // the substring is "12,15".
                    String substring = sb.length() > 0 ? sb.substring(0,sb.length() - 1).toString() : "";


                    // The ids travel as actualUserId next to the case's ajbs value; the reply only
                    // closes the dialog or reports the error.
                    HttpExcueWorkUtils.getInstance().get(ExecuteConstants.ADDACTUALUNDERTAKER+"?ajbs="+detailBean.getAnjianbiaoshi()+"&actualUserId="+substring, new BeanCallBack<ExecuteBaseBean>() {
                        @Override
                        public void onSuccess(ExecuteBaseBean bean) {
                            disDialog();
                        }

                        @Override
                        public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                            disDialog();
                            handleError(error);

                        }
                    },ExecuteBaseBean.class);
                }
            }
        });

    }

   private void initReason() {
        showDialog();
        // The list request is posted with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();

        HttpWorkUtils.getInstance().post(Constants.FIND_EXECUTIVE_USERS_BY_COMPANY, params, new BeanCallBack<FzzxrBean>() {
            @Override
            public void onSuccess(FzzxrBean bean) {
                disDialog();
                // After the items are added, inithuixian applies the preselection from fzzxr and
                // refreshes the adapter again.
                if(bean!=null){
                    data2.addAll(bean.getData());
                    reasonAdapter.setNewData(data2);

                 inithuixian();
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);

            }
        },FzzxrBean.class);


    }

    private void initRec() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        Rec.setLayoutManager(layoutManager);
        data2 = new ArrayList<>();
        reasonAdapter = new FzzxrAdapter(R.layout.item_fzzxr_layout,data2);
        Rec.setAdapter(reasonAdapter);
        Rec.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping flips the item's selection and redraws the whole list.
                if(data2.get(position).isSelected()){
                    data2.get(position).setSelected(false);
                }else {
                    data2.get(position).setSelected(true);
                }
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    // Pre-selects the executors whose names are given in fzzxr, separated by full-width commas
    public void inithuixian() {

        if (!TextUtils.isEmpty(fzzxr)) {

            // Example: "A，B" splits into ["A","B"], and an item named exactly A or B is marked; an
            // ASCII comma would not split, leaving the whole string as one name.
            String[] split = fzzxr.split("，");
            for (int i = 0; i < data2.size(); i++) {
                for (int j = 0; j < split.length; j++) {
                    if(data2.get(i).getName().equals(split[j])){
                        data2.get(i).setSelected(true);
                        break;
                    }

                }
            }

        }
        // Runs even when fzzxr is empty, so the newly loaded items are shown either way.
        reasonAdapter.setNewData(data2);
    }

}
