/*
 * Shows an expert list through ExpertListPersenter and keeps earlier levels for back navigation.
 * initData requests the root list with an empty id. Each non-empty getExpertListSuccess replaces
 * the shown list after pushing the level saved by onItemClick, while an empty or failed result
 * discards that saved level. The host reads the adapter's selection with getSelectExperts and
 * calls clickBack on back press.
 */
package com.sylavex.lawwisdom.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.ExpertListView;
import com.sylavex.lawwisdom.adapters.ExpertListItemAdapter;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.presenter.ExpertListPersenter;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Browses experts level by level. Clicking a group entry loads its children and, once a non-empty
 * child list arrives, pushes the current level onto mList. clickBack pops that level again.
 */
public class ExpertListFragment extends MvpFragment<ExpertListPersenter> implements ExpertListView, AdapterView.OnItemClickListener{

    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.list)
    ListView list;
    ExpertListItemAdapter mAdapter;
    boolean isMeeting;
    FragmentActivity mActivity;
    List<ExpertBean> bean = new ArrayList<>();
    private String mId = "";
    ArrayList<ExpertBean> mExperts;
    /**
     * Stack of earlier levels, with the top at the end. For example, from root A, opening a group
     * with children B makes mList [A] and shows B; one clickBack shows A again and empties the
     * stack.
     */
    List<List<ExpertBean>> mList = new ArrayList<>();
    /**
     * Copy of the level a click left, held until the child request answers; null when no request
     * is pending.
     */
    private List<ExpertBean> mPendingLevel;
    private int mFirstPageIndex = 1;
    private int mPageIndex = 1;
    private String number;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.export_list_fragment, null);

        mActivity = getActivity();
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            isMeeting = bundle.getBoolean("isMeeting", false);
            // Handed to the adapter with isMeeting; when no arguments are given, isMeeting is
            // false and mExperts is null.
            mExperts = bundle.getParcelableArrayList("experts");
            number = bundle.getString("number");
        }
        initData();
        return view;
    }

    /**
     * Delegates to the adapter, which exists only after onCreateView has run initData.
     */
    public ArrayList<ExpertBean> getSelectExperts() {
        return mAdapter.getSelectExperts();
    }

    void initData() {
        mAdapter = new ExpertListItemAdapter(mActivity, 0, isMeeting,mExperts);
        mAdapter.initializedSetters(list);
        mvpPresenter.getRepertList(mId);
        list.setOnItemClickListener(this);
    }

    @Override
    protected ExpertListPersenter createPresenter() {
        return new ExpertListPersenter(this,getActivity());
    }

    @Override
    public void getExpertListSuccess(final List<ExpertBean> bean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                // Only a non-empty result counts as entering a level, so a group without children
                // leaves the current list and the stack unchanged.
                if (bean != null && bean.size() != 0) {
                    if (mPendingLevel != null) {
                        mList.add(mPendingLevel);
                        mPendingLevel = null;
                    }
                    ExpertListFragment.this.bean = bean;
                    mAdapter.clear();
                    mAdapter.clearStatue();
                    mAdapter.addHolders(ExpertListFragment.this.bean);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mPendingLevel = null;
                    // With both indices at 1, this branch sets the "没有专家" empty view on every
                    // empty result before the toast.
                    if (mPageIndex == mFirstPageIndex) {
                        empty_view.setText("没有专家");
                        list.setEmptyView(empty_view);
                    }
                    CustomToast.showToast(mActivity, "没有更多专家了");
                }
            }
        });
    }

    @Override
    public void getExpertListFail(String errMsg) {
        // Dropping the saved level means a failed request pushes nothing onto the stack.
        mPendingLevel = null;
    }

    @Override
    public void searchExpertListSuccess(List<ExpertBean> bean) {

    }

    @Override
    public void searchExpertListFail(String errMsg) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only entries of type "0" open a sub-list, and the one named "法院人员" is excluded.
        if ("0".equals(this.bean.get(position).type)) {
            if (!"法院人员".equals(this.bean.get(position).name)) {
                List<ExpertBean> tempList = new ArrayList<>();
                // A copy, so clickBack's in-place clear and refill of bean cannot change a level
                // already stored.
                tempList.addAll(this.bean);
                mPendingLevel = tempList;
                mId = this.bean.get(position).id;
                mvpPresenter.getRepertList(mId);
            }

        }
    }
    /**
     * Restores the last stored level into bean and the adapter, resets selection state, and
     * removes that level from the stack.
     */
    public boolean clickBack() {
        boolean isBack = true; // 没有上一级列表时返回 true，由外部处理返回
        if (mList.size() > 0) {
            bean.clear();
            bean.addAll(mList.get(mList.size() - 1));
            mAdapter.clear();
            mAdapter.clearStatue();
            mAdapter.addHolders(bean);
            mAdapter.notifyDataSetChanged();
            mList.remove(mList.size() - 1);
            isBack = false;
        }
        return isBack;
    }
}
