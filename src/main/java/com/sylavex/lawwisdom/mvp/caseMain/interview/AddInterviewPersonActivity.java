/*
 * Lists candidate persons passed in through the "GetSqrListData" extra and lets the user toggle
 * each one by tapping its row. Save joins the names of the selected entries with full-width commas
 * and returns them under "xgr" with RESULT_OK, reusing the launching intent as the result. Cancel
 * simply finishes, and the empty view stays visible unless a non-empty list was supplied.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.GetSqrListData;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class AddInterviewPersonActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    private Unbinder mUnbinder;

    @BindView(R.id.rv_person_choose)
    RecyclerView rvPersonChoose;
    /**
     * Starts as an empty list and is replaced by the extra when present; the adapter shares this
     * same list, so selection flags set on its items are what save reads.
     */
    List<GetSqrListData.DataBean> data = new ArrayList<>();
    InterViewPersonRecycleAdapter mAdapter;
    @BindView(R.id.empty_view)
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_recycle_layout);
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        // Visible by default, so the empty state also shows when the extra is missing entirely.
        emptyView.setVisibility(View.VISIBLE);
        if (intent.hasExtra("GetSqrListData")) {
            data = intent.getParcelableArrayListExtra("GetSqrListData");
            if (null == data || data.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
        recycleView();
    }

    private void recycleView() {
        // The adapter receives the list object itself, not a copy, so toggling flags below changes
        // what it renders.
        mAdapter = new InterViewPersonRecycleAdapter(R.layout.item_person_choose, data);
        rvPersonChoose.setLayoutManager(new LinearLayoutManager(AddInterviewPersonActivity.this));
        rvPersonChoose.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the selected flag on the tapped entry; tapping the same row twice returns
                // it to unselected.
                if (AddInterviewPersonActivity.this.data.get(position).isSelected()) {
                    AddInterviewPersonActivity.this.data.get(position).setSelected(false);
                } else {
                    AddInterviewPersonActivity.this.data.get(position).setSelected(true);
                }
                // Hands the same list back to the adapter to force a redraw of the changed
                // selection state.
                mAdapter.setNewData(AddInterviewPersonActivity.this.data);
            }
        });
    }

    /**
     * Keeps the intent that started this screen; save puts its result into it, so extras sent in
     * come back with the result too.
     */
    private Intent intent;

    @OnClick({R.id.tv_cancle, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                try {
                    // Example: with entries A, B and C where A and C are selected, the builder
                    // holds "A，C，" and the substring drops the trailing comma to give "A，C".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isSelected()) {
                            builder.append(data.get(i).getMingcheng()).append("，");
                        }
                    }
                    // Fails when nothing is selected; handled by the toast below
                    intent.putExtra("xgr", builder.substring(0, builder.length() - 1));
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    CustomToast.showToast("暂无被约谈人");
                }

                break;
        }
    }

    /**
     * Releases the view bindings made in onCreate; the null check covers a destroy before binding
     * completed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
