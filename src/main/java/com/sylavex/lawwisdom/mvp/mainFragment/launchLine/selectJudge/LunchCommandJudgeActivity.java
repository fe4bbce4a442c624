/*
 * Screen for picking judges. The presenter loads the entries under the organisation id from the
 * "id" extra and shows them in a list. Tapping an entry of type "0" that is not the court staff
 * group opens another copy of this screen for that entry's id, so the tree is browsed one level
 * per screen. The confirm button hands selecedJudgeList back through the static
 * ContextApplicationLike.selecedJudgeList and finishes with RESULT_OK; the returned Intent carries
 * no extras. The grid above the list shows the same selecedJudgeList instance.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.launchLine.SelectedJudgeGridViewAdapter;
import com.sylavex.lawwisdom.mvp.showcourt.bean.CourtBean;
import com.sylavex.lawwisdom.mvp.showcourt.bean.Node;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class LunchCommandJudgeActivity extends MvpActivity<LunchCommandJudgePersenter> implements LunchCommandJudgeView, View.OnClickListener, AdapterView.OnItemClickListener {

    private TopViewLayout topViewLayout;
    private ListView judgeListView;
    private GridView gridView;
    private Button returnBT, sureBT;
    private SelectedJudgeGridViewAdapter selectedJudgeGridViewAdapter;
    private ArrayList<Node> selecedJudgeList;
    private String mId;
    /**
     * mNodes is shared with mAdapter, so the adapter shows changes after notifyDataSetChanged.
     */
    ArrayList<LunchCommandJudgeBean> mNodes = new ArrayList<>();
    OnlineUserAdapter mAdapter;
    private String unitId;
    private List<CourtBean> unitIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch_command);
        init();
    }

    void init() {
        returnBT = (Button) findViewById(R.id.bt_lunch_command_return);
        sureBT = (Button) findViewById(R.id.bt_lunch_command_sure);
        returnBT.setOnClickListener(this);
        sureBT.setOnClickListener(this);
        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_line);
        topViewLayout.setFinishActivity(this);
        judgeListView = (ListView) findViewById(R.id.lv_lunch_line);
        gridView = (GridView) findViewById(R.id.gv_lunch_command);
        selecedJudgeList = ContextApplicationLike.selecedJudgeList;
        selectedJudgeGridViewAdapter = new SelectedJudgeGridViewAdapter(this, selecedJudgeList);
        gridView.setAdapter(selectedJudgeGridViewAdapter);
        unitId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        mAdapter = new OnlineUserAdapter(this, mNodes);
        judgeListView.setAdapter(mAdapter);
        judgeListView.setOnItemClickListener(this);
        if (getIntent().hasExtra("id")) {
            mId = getIntent().getStringExtra("id");
        }
        // mId is still null when the screen was started without an "id" extra, and that null is
        // passed to the presenter as is.
        mvpPresenter.getJudgeData(mId);
    }

    @Override
    protected LunchCommandJudgePersenter createPresenter() {
        return new LunchCommandJudgePersenter(this);
    }

    /**
     * Linear search by id over the selected judges; it calls equals on each stored id, so a
     * selection with a null id would throw.
     */
    private boolean isContains(String id) {
        for (int i = 0; i < selecedJudgeList.size(); i++) {
            if (selecedJudgeList.get(i).getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks "corp" entries as branches and every other type as a leaf, then adds them after the
     * current entries without clearing the list first.
     */
    void getNode(List<LunchCommandJudgeBean> list) {
        if (list == null) {
            return;
        }
        for (LunchCommandJudgeBean node : list) {
            if ("corp".equals(node.getType())) {
                node.setIsleaf(false);
            } else {
                node.setIsleaf(true);
            }
            mNodes.add(node);
        }
    }

    @Override
    public void getJudgeData(boolean isSuccess, String msg, final List<LunchCommandJudgeBean> telDicBeanList) {
        // The result is posted to the UI thread before mNodes and the adapter are touched, since
        // the view is changed inside the Runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    // A successful but empty result keeps the entries already shown instead of
                    // clearing them.
                    if (telDicBeanList != null && telDicBeanList.size() > 0) {
                        mNodes.clear();
                        mNodes.addAll(telDicBeanList);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The dialog is dismissed only on success; the failure branch only shows the
                    // message as a toast.
                    disDialog();
                } else {
                    CustomToast.showToast(LunchCommandJudgeActivity.this, msg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_lunch_command_return:
                finish();
                break;
            case R.id.bt_lunch_command_sure:
                Intent intent = new Intent();
                // The selection is returned through a static field rather than through the Intent,
                // so the caller has to read ContextApplicationLike.selecedJudgeList after getting
                // RESULT_OK.
                ContextApplicationLike.selecedJudgeList = selecedJudgeList;
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Drill-down happens only for type "0" entries other than the "法院人员" group; taps on any
        // other entry do nothing here.
        if ("0".equals(mNodes.get(position).getType()) && !"法院人员".equals(mNodes.get(position).getName())) {
            Intent intent = new Intent(this,LunchCommandJudgeActivity.class);
            intent.putExtra("id",mNodes.get(position).getId());
            // The child screen is started with startActivity, not for a result, so its confirm
            // only updates the static selection and does not send a result back to this screen.
            startActivity(intent);
        }
    }
}
