/*
 * Lets the user pick one reason from a list fetched over HTTP and returns the chosen item's value
 * to the caller. onCreate reads the previous choice, builds the adapter over the shared list
 * data2, then requests the reasons. On success, items are appended to data2 and any item equal to
 * the previous choice is preselected. A row tap moves the single selection, and the top bar's
 * right text confirms it. initRec must run before initReason because the response handler writes
 * into data2 and the adapter that initRec creates.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.app.Activity;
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
import com.sylavex.lawwisdom.execute.bean.ReasonBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.ReasonAdapter;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.List;

public class ReasonActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.Rec)
    RecyclerView Rec;
    private ReasonAdapter reasonAdapter;
    private String value;
    /**
     * Value passed in by the caller, compared as a string against each item's value to restore the
     * earlier choice.
     */
    private String value1;
    /**
     * Index of the row returned on confirm. It stays 0 unless preselection or a tap changes it.
     */
    private int vposition;
    /**
     * The same list object the adapter displays, so changes to it appear once the adapter is
     * refreshed.
     */
    private List<ReasonBean.DataBean> data2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason);
        ButterKnife.bind(this);
        topview.setFinishActivity(ReasonActivity.this);
        topview.setRightText("确定");
        Intent intent = getIntent();
        value1 = intent.getStringExtra("value");
        initRec();
        initReason();
    }
    private void initReason() {
        // The progress dialog is closed in both the success and the failure branch.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.REASON, new BeanCallBack<ReasonBean>() {
            @Override
            public void onSuccess(ReasonBean bean) {
            disDialog();
                // Items are appended to the list created in initRec rather than replacing it.
                data2.addAll(bean.getData());
                reasonAdapter.setNewData(data2);
                inithuixian();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
               disDialog();
                handleError(e);
            }
        },ReasonBean.class);
    }

    // Marks the item matching the value passed in as selected
    private void inithuixian() {
        // If several items match value1, all of them are marked selected and vposition ends at the
        // last match. Values are compared through toString, so non-string values can still match.
        if (!TextUtils.isEmpty(value1)) {
            for (int i = 0; i < data2.size(); i++) {
                if (data2.get(i).getValue().toString().equals(value1)) {
                    data2.get(i).setSelected(true);
                    vposition = i;
                }
            }
        }
    }

    private void initRec() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        Rec.setLayoutManager(linearLayoutManager);
        data2 = new ArrayList<>();
        // The cast holds because data2 was just assigned an ArrayList.
        reasonAdapter = new ReasonAdapter(R.layout.layout_reason_item, (ArrayList<ReasonBean.DataBean>) data2);
        Rec.setAdapter(reasonAdapter);

        Rec.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // vposition starts at 0 or at the preselected row, so confirming without a tap
                // returns that row.
                vposition=position;
                // Every other row is cleared, so exactly the tapped row is selected afterwards.
                for (int i = 0; i < data2.size(); i++) {
                    if (position==i){
                        if (data2.get(i).isSelected()){
                            data2.get(i).setSelected(true);
                        }else {
                            data2.get(i).setSelected(true);
                        }
                    }else {
                        data2.get(i).setSelected(false);
                    }
                }
                // A full refresh redraws both the newly selected row and any row that lost its
                // flag.
                reasonAdapter.notifyDataSetChanged();
            }
        });
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items loaded, for example after a failed request, confirm does nothing
                // and the screen stays open. This also keeps get(vposition) from indexing an empty
                // list.
                if (data2.isEmpty()) {
                    return;
                }
                // Reuses the launching Intent as the result, so its other extras go back to the
                // caller along with the overwritten "value".
                Intent intent = getIntent();
                intent.putExtra("value",data2.get(vposition).getValue());
                setResult(Activity.RESULT_OK,intent);
                ReasonActivity.this.finish();
            }
        });
    }
}
