/*
 * Shows one tab of the leader mailbox as a list of cases, filtered by the type given to
 * newInstance. Each onResume asks the presenter for that type's list, and the presenter answers
 * through getLeaderMailBoxDataSuccess, which refills the list the adapter shares and refreshes it.
 * Tapping a case opens LeaderMessageActivity for that case and passes along its identifiers and
 * the same type.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageActivity;

import java.util.ArrayList;

public class LeaderMailBoxFragment extends MvpFragment<LeaderMailFragmentPersenter> implements LeaderMailBoxView {

    private int type;//1 是已读
    ListView listView ;
    FragmentActivity mActivity;
    /**
     * The same list object is handed to the adapter and is only cleared and refilled in place,
     * never replaced, so the adapter and the click handler read the same rows.
     */
    ArrayList<LeaderMailBoxCaseItemBean> leaderMailBoxCaseItemBeanArrayList;
    LeaderMailBoxAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leader_mail_box,null);
        mActivity = getActivity();
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        listView = rootView.findViewById(R.id.lv_leader_mail);
        leaderMailBoxCaseItemBeanArrayList = new ArrayList<>();
        mAdapter = new  LeaderMailBoxAdapter(mActivity,leaderMailBoxCaseItemBeanArrayList);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), LeaderMessageActivity.class);
                // position indexes the same list the adapter draws from, so the extras match the
                // tapped row.
                intent.putExtra("ajbs",leaderMailBoxCaseItemBeanArrayList.get(position).getAjbs());
                intent.putExtra("ah",leaderMailBoxCaseItemBeanArrayList.get(position).getVcaseno());
                intent.putExtra("type" , type);
                startActivity(intent);
            }
        });
        return   rootView;

    }

    public static LeaderMailBoxFragment newInstance(int type) {
        LeaderMailBoxFragment leaderMailBoxFragment = new LeaderMailBoxFragment();
        // type is stored on the instance and in the arguments, so it survives recreation;
        // onResume and the click handler read it later.
        leaderMailBoxFragment.setType(type);
        Bundle args = new Bundle();
        args.putInt("type", type);
        leaderMailBoxFragment.setArguments(args);
        return leaderMailBoxFragment;
    }

    private void setType(int type) {
        this.type = type;
    }

    @Override
    protected LeaderMailFragmentPersenter createPresenter() {
        return new LeaderMailFragmentPersenter(this);
    }

    @Override
    public void getLeaderMailBoxDataSuccess(GetLeaderMailBoxCaseBean getLeaderMailBoxCaseBean) {

        // A null response, null data or an empty data list all fall to the else branch, which
        // empties the list rather than keeping stale rows.
        if(getLeaderMailBoxCaseBean != null && getLeaderMailBoxCaseBean.data != null && getLeaderMailBoxCaseBean.data.size() > 0){
           leaderMailBoxCaseItemBeanArrayList.clear();
            leaderMailBoxCaseItemBeanArrayList.addAll(getLeaderMailBoxCaseBean.data);
            mAdapter.notifyDataSetChanged();
        }else{
            leaderMailBoxCaseItemBeanArrayList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a case's messages refreshes the list.
        mvpPresenter.getLeaderMailBoxList(type);
    }
}
