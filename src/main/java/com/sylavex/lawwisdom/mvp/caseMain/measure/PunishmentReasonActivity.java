/*
 * Builds a ListView over labels, then posts GET_INCIDENT_TYPE with the dictionary type from the
 * "cfyy" extra while a progress dialog shows. labels is the ArrayAdapter's backing list, so each
 * reply clears and refills it in place before notifyDataSetChanged. A tap on a row sets RESULT_OK
 * with that row's label under "cfyy" and finishes the screen.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the reason of a coercive measure from a dictionary (extra "cfyy": the dictionary type,
 * e.g. fk_cfyy for fines) and returns the chosen text as "cfyy".
 */
public class PunishmentReasonActivity extends BaseActivity {
    /**
     * The adapter keeps a reference to this list, so it must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private final List<String> labels = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punishment_reason);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("选择原因");
        ListView listView = findViewById(R.id.lv_reason);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels);
        listView.setAdapter(adapter);
        // position indexes labels directly because the ArrayAdapter shows labels in the same
        // order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("cfyy", labels.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
        // Runs after the adapter exists, since the reply calls notifyDataSetChanged on it.
        load(getIntent().getStringExtra("cfyy"));
    }

    private void load(String vtype) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // A missing extra is sent as an empty vtype rather than left out of the request.
        params.put("vtype", vtype == null ? "" : vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                disDialog();
                // Clearing first keeps repeated loads from duplicating rows; null data leaves the
                // list empty.
                labels.clear();
                if (bean.data != null) {
                    for (IncidentType type : bean.data) {
                        labels.add(type.label);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error error) {
                // The dialog is dismissed on failure as well as on success, so it never stays
                // open.
                disDialog();
                handleError(error);
            }
        }, TheGetIncidentType.class);
    }
}
