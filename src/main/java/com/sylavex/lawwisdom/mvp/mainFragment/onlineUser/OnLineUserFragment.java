/*
 * Shows a drill-down list of court units and judges that the presenter loads by parent id,
 * starting from the "id" extra of the host activity. Tapping a node of type "0" saves the current
 * level on the mList stack and loads that node's children into the shared mNodes list. Tapping any
 * other node opens a chat screen for that user. clickBack pops one level off the stack, and
 * onActivityResult resets the unread count of the chat entry that was opened.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.onlineUser;

import android.app.Activity;
import android.content.Intent;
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
import com.sylavex.lawwisdom.activitys.MessageActivity;
import com.sylavex.lawwisdom.beans.OnLineUserBean;
import com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgeBean;
import com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgePersenter;
import com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgeView;
import com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge.OnlineUserAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class OnLineUserFragment extends MvpFragment<LunchCommandJudgePersenter> implements LunchCommandJudgeView, AdapterView.OnItemClickListener {

    private FragmentActivity mActivity;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_view)
    TextView empty_view;
    OnlineUserAdapter mAdapter;
    /**
     * Request code that ties startActivityForResult in onItemClick to the check in
     * onActivityResult.
     */
    private int CODE_READ_MESSAGE = 212;
    /**
     * Index in mNodes of the last user opened for chat, read back when the chat screen returns.
     */
    private int mPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_listview,null);
        mActivity = getActivity();
        ButterKnife.bind(this, view);
        topview.setVisibility(View.GONE);
        topview.setTitle("在线法官");
        // The adapter is given mNodes itself, so every clear or addAll on mNodes followed by
        // notifyDataSetChanged redraws the list.
        mAdapter = new OnlineUserAdapter(mActivity, mNodes);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);
        // Without the extra, mId keeps its field initial value for the first query.
        if (mActivity.getIntent().hasExtra("id")) {
            mId = mActivity.getIntent().getStringExtra("id");
        }
        mvpPresenter.getJudgeData(mId);
        return view;
    }

    @Override
    protected LunchCommandJudgePersenter createPresenter() {
        return new LunchCommandJudgePersenter(this);
    }

    @Override
    public void getJudgeData(boolean isSuccess, String messgae, List<LunchCommandJudgeBean> telDicBeanList) {
        // Posts the result to the main thread so mNodes and the adapter are only changed there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                if(isSuccess){
                    // A successful but null or empty result leaves the current level on screen
                    // unchanged.
                    if (telDicBeanList != null && telDicBeanList.size() > 0) {
                        mNodes.clear();
                        mNodes.addAll(telDicBeanList);
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    CustomToast.showToast(mActivity, messgae);
                }

            }
        });
    }


    /**
     * Current level shown by the list; mList holds copies of the earlier levels.
     */
    List<LunchCommandJudgeBean> mNodes = new ArrayList<>();

    /**
     * 转换数据：类型为 corp 的节点不是叶子节点
     * @param LunchCommandJudgeBeans 节点列表
     */
    void getNode(List<LunchCommandJudgeBean> LunchCommandJudgeBeans){
        // Appends to mNodes without clearing it; a null list is ignored.
        if (LunchCommandJudgeBeans == null)
            return;
        for (LunchCommandJudgeBean LunchCommandJudgeBean : LunchCommandJudgeBeans) {
            if("corp".equals(LunchCommandJudgeBean.getType())){
                LunchCommandJudgeBean.setIsleaf(false);
            }else{
                LunchCommandJudgeBean.setIsleaf(true);
            }
            mNodes.add(LunchCommandJudgeBean);
        }
    }


    /**
     * 处理页面返回结果：读完消息后清除未读数
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing, including for CODE_READ_MESSAGE.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CODE_READ_MESSAGE){
            // mPosition still points at the entry tapped before the chat opened, so its unread
            // count is set to "0" locally without a new query.
            mNodes.get(mPosition).setNo("0");
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 回收资源
     */
    @Override
    public void onDestroy() {
        if (mAdapter != null)
            mAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type "0" marks a group node whose children are loaded; a group named "法院人员" cannot be
        // opened.
        if ("0".equals(mNodes.get(position).getType())){
            if ("法院人员".equals(mNodes.get(position).getName()))
                return;
            // Copies the current level before the reload replaces mNodes, so clickBack can restore
            // it.
            List<LunchCommandJudgeBean> list = new ArrayList<>();
            list.addAll(mNodes);
            mList.add(list);
            mId = mNodes.get(position).getId();
            mvpPresenter.getJudgeData(mId);
        }else{
            Intent mIntent = new Intent(mActivity, MessageActivity.class);
            OnLineUserBean bean = new OnLineUserBean();
            bean.cuserid = mNodes.get(position).getId();
            bean.userName = mNodes.get(position).getName();
            mIntent.putExtra("user",bean);
            // Opening a chat empties the back stack, so a later back press returns true even from
            // a nested level.
            mList.clear();
            mPosition = position;
            startActivityForResult(mIntent,CODE_READ_MESSAGE);
        }
    }


    /**
     * Parent id of the level being loaded; it is overwritten on each drill-down and not restored
     * by clickBack.
     */
    private String mId = "";
    /**
     * Stack of earlier levels, with the newest last; for example, two drill-downs leave two
     * entries, and two back presses return to the root.
     */
    List<List<LunchCommandJudgeBean>> mList = new ArrayList<>();
    /**
     * 返回键处理
     * @return boolean true出界面  false 不出界面
    */
    public boolean clickBack(){
        if (mList.size() > 0){
            mNodes.clear();
            // Restores the most recent saved level, then removes it so the next back press goes
            // one level further up.
            mNodes.addAll(mList.get(mList.size() -1));
            mAdapter.notifyDataSetChanged();
            mList.remove(mList.size() -1);
            return false;
        }
        return true;
    }
}
