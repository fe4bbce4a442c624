/*
 * Shows the text-message push history of one case. The case number from the intent sets the title,
 * and the case id is added to the record query path. The response fills a list, or shows an
 * empty-state message when there are no records or the server returns an error code. The request
 * is made once from onCreate after the adapter is attached, so the result can go straight to it.
 */
package com.sylavex.lawwisdom.mvp.msgpush;

import android.content.Intent;
import android.os.Bundle;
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
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class PushRecordActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.push_record_recycleview)
    RecyclerView pushRecordRecycleview;
    PushRecordAdapter recordAdapter;
    private List<PushMessageBean.DataBean> recordList;
    private Unbinder unbinder;
    private String ajbs;

    @BindView(R.id.empty_view)
    TextView empty_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push_record);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        // Without a case number the title falls back to a generic text.
        if (intent.hasExtra("ah")) {
            topview.setTitle(intent.getStringExtra("ah") + "推送记录");
        } else {
            topview.setTitle("短信推送记录");
        }
        // The case id is the only value used to select records.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }

        initADapter();
        getMessageRecord(ajbs);
    }

    private void initADapter() {
        // The list starts empty; a successful response replaces its contents through setNewData.
        recordList = new ArrayList<>();
        recordAdapter = new PushRecordAdapter(R.layout.item_push_record, recordList);
        pushRecordRecycleview.setLayoutManager(new LinearLayoutManager(this));
        pushRecordRecycleview.setAdapter(recordAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }

    }

    /**
     * Sends a GET to the record path plus "/" plus the case id; for example, an id of 42 gives a
     * path ending in "/42". Code 0 with records shows the list and hides the empty view. Code 0
     * with an empty list hides the list and shows the empty text. Any other code shows the empty
     * text and the server's message.
     */
    private void getMessageRecord(String ajbs) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.FORENSIC_MESSAGEBYAJBS + "/" + ajbs, new BeanCallBack<PushMessageBean>() {
            @Override
            public void onSuccess(PushMessageBean pushMessageBean) {
                disDialog();
                if (pushMessageBean.getCode() == 0) {
                    // A code of 0 with null data leaves both views unchanged.
                    if (pushMessageBean.getData() != null) {
                        if (pushMessageBean.getData().size() != 0) {
                            pushRecordRecycleview.setVisibility(View.VISIBLE);
                            empty_view.setVisibility(View.GONE);
                            recordAdapter.setNewData(pushMessageBean.getData());
                        } else {
                            pushRecordRecycleview.setVisibility(View.GONE);
                            empty_view.setText("暂无短信推送记录");
                            empty_view.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    empty_view.setText("暂无短信推送记录");
                    empty_view.setVisibility(View.VISIBLE);
                    CustomToast.showToastMultipleClicks(pushMessageBean.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // On a transport failure the dialog is hidden and the shared error handler runs,
                // with neither view changed.
                handleError(error);
            }
        },PushMessageBean.class);
    }
}
