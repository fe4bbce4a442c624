/*
 * Shows the clues of one case. The case identifiers and party names come from the launching
 * intent, and the header shows ah. Loading is a chain: the clue types are fetched first and turned
 * into a value-to-label map, then a new adapter is built with that map, and only then are the
 * clues for ajbs fetched and added to it. If the type list fails or comes back empty, the clue
 * request is never sent and the list gets no adapter. A RESULT_OK from the edit screen reruns the
 * whole chain. The header image opens CaseWebActivity for the same ajbs.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseWebActivity;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.TheGetPerformCluesBean;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.TheGetPerformCluesStatus;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

public class PerformCluesActivity extends BaseActivity {


    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.case_name)
    TextView case_name;
    @BindView(R.id.topview)
    TopViewLayout topview;

    String ajbs;
    String ah;
    String pkEmergency;
    /**
     * The same map instance is cleared and refilled on each reload, and each new adapter is given
     * it.
     */
    HashMap<String, String> mCluseMap = new HashMap<>();
    /**
     * Replaced by a new instance on every reload, so clues from an earlier load are not kept.
     */
    PerfomCluesAdapter mAdapter;

    private String cbrName;
    private String sqrName;
    private String bzxrName;
    private String bzxrsfz;


    /**
     * Defaults to 0 when the extra is absent; it is only forwarded through the adapter to
     * SaveCluesActivity.
     */
    int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perform_clues_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        Intent intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        ah = intent.getStringExtra("ah");
        // pkEmergency stays null when the extra is missing.
        if (intent.hasExtra("pkEmergency")) {
            pkEmergency = intent.getStringExtra("pkEmergency");
        }
        bzxrName = intent.getStringExtra("bzxr");
        cbrName = intent.getStringExtra("cbr");
        sqrName = intent.getStringExtra("sqr");
        position = intent.getIntExtra("position", 0);
        case_name.setText(ah);


        httpGetEventType();

    }

    /**
     * Posts vtype=clueType to GET_INCIDENT_TYPE. The progress dialog shown here is dismissed in
     * both callbacks, and getPerformClues shows its own dialog afterwards.
     */
    void httpGetEventType() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", "clueType");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map,
                new BeanCallBack<TheGetPerformCluesStatus>() {
                    @Override
                    public void onSuccess(TheGetPerformCluesStatus bean) {
                        disDialog();
                        try {
                            // The map is cleared before filling so a reload does not keep stale
                            // types. If two entries share a value, the later label wins.
                            mCluseMap.clear();
                            if (bean != null && bean.data != null && bean.data.size() > 0) {
                                int size = bean.data.size();

                                for (int i = 0; i < size; i++) {
                                    IncidentType incidentType = bean.data.get(i);
                                    mCluseMap.put(incidentType.value, incidentType.label);
                                }
                                // runOnUiThread runs the adapter setup at once if already on the
                                // UI thread, and queues it otherwise.
                                PerformCluesActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter = new PerfomCluesAdapter(PerformCluesActivity.this,
                                                0,
                                                mCluseMap,
                                                position,
                                                pkEmergency,
                                                cbrName,
                                                sqrName,
                                                bzxrName);
                                        mAdapter.initializedSetters(list);
                                    }
                                });
                                // The adapter setup is run or queued before this request is sent,
                                // so it comes before the runnable this request later queues. That
                                // runnable calls addHolders on mAdapter and depends on this order.
                                getPerformClues(ajbs);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                    }
                }, TheGetPerformCluesStatus.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            httpGetEventType();
        }
    }

    /**
     * Posts ajbs to GET_PERFORM_CLUES and appends the returned clues to the adapter built by
     * httpGetEventType.
     */
    void getPerformClues(String ajbs) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_PERFORM_CLUES, map,
                new BeanCallBack<TheGetPerformCluesBean>() {
                    @Override
                    public void onSuccess(final TheGetPerformCluesBean bean) {
                        disDialog();
                        try {

                            PerformCluesActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null or empty result attaches empty_view as the list's
                                    // empty view instead of adding rows. notifyDataSetChanged runs
                                    // in both cases.
                                    if (bean == null || bean.data == null || bean.data.size() == 0) {
                                        list.setEmptyView(empty_view);
                                    } else {
                                        mAdapter.addHolders(bean.data);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                    }
                }, TheGetPerformCluesBean.class);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.imageView)
    public void onViewClicked() {
        if (TextUtils.isEmpty(ajbs)) {
            CustomToast.showToast(PerformCluesActivity.this, "案件信息错误，请重新登录！");
            return;
        }
        Intent intent = new Intent(PerformCluesActivity.this, CaseWebActivity.class);
        intent.putExtra("ajbs", ajbs);
        startActivity(intent);
    }
}
