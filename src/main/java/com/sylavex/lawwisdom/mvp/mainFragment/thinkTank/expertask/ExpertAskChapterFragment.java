/*
 * Shows question categories as a two-level expandable list loaded over HTTP. getExpertAskGroupNew
 * fetches the groups when the view is created. A group's children are fetched only on its first
 * click, using the group's pkClassId, and the group is expanded once they arrive. groupList,
 * childList and flagLoadList are parallel lists indexed by group position and must stay the same
 * length. Only one group stays expanded at a time. Tapping a child or the search view opens
 * ExpertAskActivity with the chosen category or the typed keyword.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ExpertAskChapterExpandableAdapter;
import com.sylavex.lawwisdom.beans.ExpertAskChapterItemBean;
import com.sylavex.lawwisdom.beans.QuestionBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.main.viewInter.ExpertAskChapterView;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答大全fragment
 */
public class ExpertAskChapterFragment extends MvpFragment<ExpertAskChapterPresenter> implements ExpertAskChapterView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.expandable_list_expert_ask)
    ExpandableListView mExpandableListView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;

    /**
     * Set in onCreateView and used as the Context for the adapter and for the Intent that launches
     * ExpertAskActivity.
     */
    FragmentActivity mActivity;

    private ExpertAskChapterExpandableAdapter mAdapter;
    /**
     * Index i here matches index i in childList and flagLoadList; all three are filled together
     * when the groups arrive.
     */
    private List<QuestionBean.DataBean> groupList = new ArrayList<>();
    private List<List<QuestionBean.DataBean>> childList = new ArrayList<>();
    /**
     * One entry per group, false at first and set true once that group's children arrive, so later
     * clicks expand from the cached list without a new request.
     */
    private List<Boolean> flagLoadList = new ArrayList<>();//子节点是否加载过数据的标识
    private int sign = -1;

    @Override
    protected ExpertAskChapterPresenter createPresenter() {
        return new ExpertAskChapterPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_ask_chapter, container, false);
        // Binding must happen before the bound fields are used below, otherwise
        // mExpandableListView and searchView are still null.
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        // 去除默认的箭头图标
        mExpandableListView.setGroupIndicator(null);
        // 监听组展开和组点击事件
        mExpandableListView.setOnGroupExpandListener(new ExpandListener());
        // This listener consumes every group click, so the list's own expand and collapse toggle
        // is replaced by the lazy-load logic.
        mExpandableListView.setOnGroupClickListener(new GroupClickListener());
        // 监听子节点的点击事件
        mExpandableListView.setOnChildClickListener(new ChildClickListener());

        // Starts the group request; the list has no adapter until its success callback runs.
        getExpertAskGroupNew();
        searchView.setEditHintText("查找问题");
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the search text is non-empty.
                if (TextUtils.isEmpty(s.toString())) {
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        //点击删除按钮文本恢复默认为空
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将文本置为空“”
                searchView.setEditText("");
            }
        });


        return view;
    }

    @OnClick(R.id.searchView)
    void onClick(View v) {
        // The keyword is read before the field is cleared at the end of this method.
        String keyWord = searchView.getEditText().toString().trim();

        searchView.setEditHintText("查找问题");
        // An empty vlabs and typeStr with isFromMain true marks a plain keyword search rather than
        // a category pick.
        startExpertAskActivity(keyWord, "", "", true);

        //将文本置为空“”
        searchView.setEditText("");
    }

    public static ExpertAskChapterFragment newInstance() {
        return new ExpertAskChapterFragment();
    }

    /**
     * 专家问题组信息获取
     */
    @Override
    public void getExpertAskGroup(boolean flag, String resultStr, List<ExpertAskChapterItemBean.DataBean> list) {
        //隐藏进度条
        disDialog();
    }

    /**
     * 专家问题子节点信息获取
     */
    @Override
    public void getExpertAskChild(int groupPosition, boolean flag, String resultStr, List<ExpertAskChapterItemBean.DataBean> list) {
        //隐藏进度条
        disDialog();

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 将用户输入的关键字以及点击的问题分类对应的vlabs传递给ExpertAskActivity界面
     *
     * @param vlabs      问题分类的vlabs
     * @param typeStr    问题分类的string类型标示
     * @param keyWord    用户输入的查找关键字
     * @param isFromMain 是否是从主界面搜索出来的标签
     */
    private void startExpertAskActivity(String keyWord, String vlabs, String typeStr, boolean isFromMain) {
        Intent intent = new Intent(mActivity, ExpertAskActivity.class);
        // isFromMain travels under the key "flagVisibility", not under its own name.
        intent.putExtra("keyWord", keyWord).putExtra("vlabs", vlabs).putExtra("typeStr", typeStr).putExtra("flagVisibility", isFromMain);
        mActivity.startActivity(intent);
    }



    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    public void getExpertAskGroupNew() {
        // Requests the base URL without a pkClassId to get the top-level groups; child requests
        // reuse the same URL with a pkClassId query.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_QUESTION_LABS, new BeanCallBack<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean data) {
                try {
                    // On an empty result the empty view is attached; the loop below then runs zero
                    // times and an adapter over empty lists is still set.
                    if (data.getData().size() == 0) {
                        emptyView.setText("暂无数据");
                        mExpandableListView.setEmptyView(emptyView);
                    }
                    // Replaces the groups, then adds one empty child list and one false flag per
                    // group so all three lists line up by index.
                    groupList.clear();
                    childList.clear();
                    flagLoadList.clear();
                    groupList.addAll(data.getData());
                    for (int i = 0; i < groupList.size(); i++) {
                        List<QuestionBean.DataBean> list = new ArrayList<>();
                        childList.add(list);
                        flagLoadList.add(false);
                    }
                    // The adapter keeps these list references, so children added later appear
                    // after notifyDataSetChanged without a new adapter.
                    mAdapter = new ExpertAskChapterExpandableAdapter(groupList, childList, mActivity);
                    mExpandableListView.setAdapter(mAdapter);
                } catch (Exception e) {
                    // Any exception, such as a null data list, is only printed and leaves the list
                    // without an adapter.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        }, QuestionBean.class);
    }

    /**
     * 专家问题子节点信息获取
     */
    public void getExpertAskGroupChild(final int groupPosition, String vlabs) {
        // For example, vlabs "7" gives GET_QUESTION_LABS + "?pkClassId=7".
        String childUrl = ExecuteConstants.GET_QUESTION_LABS + "?pkClassId=" + vlabs;
        HttpExcueWorkUtils.getInstance().get(childUrl, new BeanCallBack<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean data) {
                try {
                    if (data.getData().size() == 0) {
                        emptyView.setText("暂无数据");
                        mExpandableListView.setEmptyView(emptyView);
                    }
                    // Clearing first means a reload replaces the group's children instead of
                    // appending duplicates.
                    childList.get(groupPosition).clear();
                    childList.get(groupPosition).addAll(data.getData());
                    // From now on GroupClickListener expands this group straight from childList.
                    flagLoadList.set(groupPosition, true);
                    mAdapter.notifyDataSetChanged();
                    // Expanding fires ExpandListener, which collapses every other group.
                    mExpandableListView.expandGroup(groupPosition, false);//  这是父节点 家在完数据后需要将其展开
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        }, QuestionBean.class);
    }

    /**
     * 监听组点击事件
     */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // An open group collapses. A closed group either requests its children, and the
            // callback then expands it, or expands at once if they are already loaded.
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                if (!flagLoadList.get(groupPosition)) {
                    getExpertAskGroupChild(groupPosition, groupList.get(groupPosition).getPkClassId() + "");
                } else {
                    mExpandableListView.expandGroup(groupPosition, false);
                }
            }
            // Returning true stops ExpandableListView from toggling the group itself, which would
            // otherwise expand it before its children arrive.
            return true;
        }
    }

    /**
     * 监听子节点的点击事件
     */
    class ChildClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Concatenating with "" turns the child's pkClassId into the string sent as vlabs.
            String vlabs = childList.get(groupPosition).get(childPosition).getPkClassId() + "";
            // Takes the text after "、" in both names. For example, group "1、A" and child "2、B"
            // give "A-B". Each name is assumed to contain that separator.
            String typeStr = groupList.get(groupPosition).getDirName().split("、")[1] + "-" + childList.get(groupPosition).get(childPosition).getDirName().split("、")[1];
            startExpertAskActivity("", vlabs, typeStr, false);
            //返回是否展开或列表
            return false;
        }
    }

    /**
     * 监听组展开的事件
     */
    class ExpandListener implements ExpandableListView.OnGroupExpandListener {
        @Override
        public void onGroupExpand(int groupPosition) {
            // 只保持当前分组展开，收起其他分组
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    mExpandableListView.collapseGroup(i);
                }
            }
        }
    }


}
