/*
 * Shows a paged, load-more list of training courses from the server and opens each one in
 * LearnintrainingWebviewActivity. initdata fills both the adapter and recordsBeans with the same
 * records in the same order, so positions from clicks, activity results and events address the
 * matching row. View counts, dianzan and the studied flag are edited through recordsBeans and
 * redrawn with notifyDataSetChanged. EventBus registration lasts from onCreateView to onDestroy,
 * and the two sticky subscribers patch rows after the detail screen acts.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.learningtraining.CourseSearchActivity;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingWebviewActivity;
import com.sylavex.lawwisdom.mvp.learningtraining.adapter.CourseAdapter;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CompletedBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CourseBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.DianzanEvenBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContent;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private CourseAdapter courseAdapter;
    private ArrayList<CourseBean.DataBean.RecordsBean> recordsBeans;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.et_search)
    TextView etSearch;
    /**
     * pageIndex is the 1-based page last requested. lastPage holds the page count from the latest
     * response, and load-more stops once pageIndex reaches it.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    /**
     * Never reassigned, so every list request from this fragment sends an empty keyword.
     */
    private String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment, container, false);
        // Guarded because onCreateView runs again each time the view is recreated, while the
        // fragment and its registration live on until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mContent = getActivity();
        initdata(pageIndex, pageSize, keyWord);
        initadapter();
        initClier();
        TheonlinetestFragment.setType(0);
    }

    private void initClier() {
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContent, CourseSearchActivity.class);
                // The current text of the search box is handed over as the "context" extra.
                intent.putExtra("context", etSearch.getText().toString());
                startActivity(intent);
            }
        });
    }


    /**
     * 加载适配器
     */
    private void initadapter() {
        // This list is what the click handler, onActivityResult and both event subscribers index
        // into, so it must stay aligned with the adapter rows.
        recordsBeans = new ArrayList<>();
        courseAdapter = new CourseAdapter(R.layout.coursefragment_item, recordsBeans);
        recycle.setLayoutManager(new LinearLayoutManager(mContent));
        recycle.setAdapter(courseAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        courseAdapter.setLoadMoreView(customLoadMoreView);
        courseAdapter.setEnableLoadMore(true);//设置加载更多
        courseAdapter.setOnLoadMoreListener(this, recycle);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = ExecuteConstants.HOST + "/h5/#/training/tvDetail";
                Intent intent = new Intent(mContent, LearnintrainingWebviewActivity.class);
                intent.putExtra("id", recordsBeans.get(position).getId());
                intent.putExtra("viewFrom", "1");
                intent.putExtra("fengmian", recordsBeans.get(position).getFengmian());
                intent.putExtra("url", url);
                // The position goes along so that the result can name the row to update.
                intent.putExtra("position", position);
                intent.putExtra("read", "read");
                // Request code 1111 is the one matched in onActivityResult.
                startActivityForResult(intent, 1111);
                Utils.um(mContent, "学习培训详情");
            }
        });
    }

    /**
     * 数据请求
     */
    private void initdata(int pageIndex,int pageSize,String keyWord) {
        showDialog();
        // Builds the query from current, size and keyword. For example, page 2 of size 10 requests
        // "?current=2&size=10&keyword=".
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETTRAININGMATERIALLIST+
                        "?current=" + pageIndex + "&size=" + pageSize+ "&keyword="+keyWord,
                new BeanCallBack<CourseBean>() {
                    @Override
                    public void onSuccess(CourseBean courseBean) {
                        hideDialog();
                        // Updated on every successful response, including one with no records.
                        lastPage = courseBean.getData().getPages();
                        if (courseBean.getData().getRecords() != null && courseBean.getData().getRecords().size() > 0) {
                            // Page 1 replaces the rows and empties recordsBeans.
                            // disableLoadMoreIfNotFullPage drops the load-more footer when the
                            // first page doesn't fill the screen. Later pages are appended.
                            if (pageIndex == 1) {
                                recordsBeans.clear();//清除 当前页面的数据 ，会重新赋值
                                courseAdapter.setNewData(courseBean.getData().getRecords());
                                courseAdapter.disableLoadMoreIfNotFullPage(recycle);
                            } else {
                                courseAdapter.addData(courseBean.getData().getRecords());
                            }
                            emptyView.setVisibility(View.GONE);
                            // Filled after the page-1 clear, so recordsBeans lists the same
                            // records in the same order as the rows.
                            recordsBeans.addAll(courseBean.getData().getRecords());
                        } else {
                            // An empty records list shows the empty view even for a later page,
                            // while rows already shown remain.
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // Ends the current loading state first, then ends load-more for good when
                        // this was the last page. For example, lastPage 3 with pageIndex 3 stops
                        // further requests.
                        courseAdapter.loadMoreComplete();
                        if (lastPage == pageIndex) {
                            //最后一页，结束加载更多，不显示到底提示
                            courseAdapter.loadMoreEnd(false);
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        hideDialog();
                        CustomToast.showToastMultipleClicks(error.toString());
                    }
                }, CourseBean.class);
    }


    @Override
    public void onLoadMoreRequested() {
        // For example, with lastPage 3, scrolling requests pages 2 and 3, and the next request
        // only calls loadMoreEnd.
        if (pageIndex >= lastPage) {//如果是最后一页，就不再请求
            courseAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            initdata(pageIndex, pageSize, keyWord);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1111:
                    // The detail screen returns the position it was opened with. If the extra is
                    // absent, this falls back to 0.
                    int position = data.getIntExtra("position", 0);
                    // Results come back through static getters on LearnintrainingWebviewActivity,
                    // not through the intent.
                    String isOperation = LearnintrainingWebviewActivity.getDianzan();
                    String isChakan = LearnintrainingWebviewActivity.getChakan();

                    if (!TextUtils.isEmpty(isOperation)) {
                        if ("0".equals(isOperation)) {

                        } else {

                        }
                    }
                    if (!TextUtils.isEmpty(isChakan)) {
                        if ("0".equals(isChakan)) {
                            // A value of "0" adds one to kanguo. Resetting the shared value to ""
                            // keeps a later result from counting the same view again.
                            recordsBeans.get(position).setKanguo(recordsBeans.get(position).getKanguo() + 1);
                            LearnintrainingWebviewActivity.setChakan("");
                        }
                    }
                    courseAdapter.notifyDataSetChanged();


                    break;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(DianzanEvenBean event) {
        // Removing the sticky event on delivery makes it apply once. Otherwise it would be
        // delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        int type = event.type;
        int position = event.position;
        // Drops events that arrive before initadapter has created the list, or whose position lies
        // outside the current list.
        if (recordsBeans == null || position < 0 || position >= recordsBeans.size()) {
            return;
        }
        // Type 0 subtracts one and any other type adds one. For example, a count of 5 becomes 4
        // for type 0.
        if (type == 0) {
            recordsBeans.get(position).setDianzan(recordsBeans.get(position).getDianzan() - 1);
        } else {
            recordsBeans.get(position).setDianzan(recordsBeans.get(position).getDianzan() + 1);
        }
        courseAdapter.notifyDataSetChanged();


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(CompletedBean event) {
        int position = event.position;
        // Setting isStudied to 1 makes CourseAdapter show the iv_hasbeenlearning marker on the
        // next redraw.
        recordsBeans.get(position).setIsStudied(1);
        courseAdapter.notifyDataSetChanged();


    }
}
