/*
 * Shows the user's collected training materials as a paged list that loads ten records per request
 * and loads more as the user scrolls. onViewCreated requests page 1 and builds the adapter. Each
 * response adds its records to both the adapter and recordsBeans, and item clicks, activity
 * results and EventBus events all look up records in recordsBeans by position. onLoadMoreRequested
 * advances current until it reaches the page count from the latest response, and a failed page
 * rolls current back. Tapping an item opens the web view activity for a result, and like and
 * completion events adjust the matching record in place.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingWebviewActivity;
import com.sylavex.lawwisdom.mvp.learningtraining.adapter.CourseAdapter;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CompletedBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CourseBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.DianzanEvenBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的培训 (收藏)
 */
public class MyNewtrainingFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private CourseAdapter courseAdapter;
    /**
     * Every record loaded so far, in display order. Positions index into this list; it is cleared
     * and refilled when page 1 arrives and extended by later pages.
     */
    private ArrayList<CourseBean.DataBean.RecordsBean> recordsBeans;

    /**
     * 1-based page number of the last page requested; it grows through onLoadMoreRequested, steps
     * back when that page fails, and is reset to 1 when the view is created.
     */
    int current = 1;
    /**
     * Records requested per page, sent as the size parameter.
     */
    int pageSize = 10;
    /**
     * Total page count from the latest response. It starts at 1, so load-more ends at once until a
     * response reports more pages.
     */
    int lastPage = 1;
    /**
     * Host activity, captured in onViewCreated and used as the context for the layout manager and
     * intents.
     */
    private Context mContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout parameters are not applied
        // against a parent.
        View inflate = inflater.inflate(R.layout.mynewtraining_fragment, null);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mContent = getActivity();
        // Reset so that a recreated view starts again from the first page rather than the last
        // page loaded.
        current = 1;
        // The request is issued before initAdapter runs, but its callback uses courseAdapter and
        // recordsBeans, so both must exist by the time a response is delivered.
        initData(current, pageSize);
        initAdapter();
        // The guard stops a second onViewCreated on the same fragment instance from registering
        // twice, because unregistering happens only in onDestroy. Registering also delivers any
        // sticky like or completion events already posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initAdapter() {
        recordsBeans = new ArrayList();
        courseAdapter = new CourseAdapter(R.layout.coursefragment_item, recordsBeans);
        rvMyCollection.setLayoutManager(new LinearLayoutManager(mContent));
        rvMyCollection.setAdapter(courseAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        courseAdapter.setLoadMoreView(customLoadMoreView);
        courseAdapter.setEnableLoadMore(true);
        // Scrolling to the end of rvMyCollection calls onLoadMoreRequested on this fragment.
        courseAdapter.setOnLoadMoreListener(this, rvMyCollection);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = ExecuteConstants.HOST + "/h5/#/training/tvDetail";
                Intent intent = new Intent(mContent, LearnintrainingWebviewActivity.class);
                // Reads from recordsBeans, so it relies on that list holding records in the same
                // order as the adapter.
                intent.putExtra("id", recordsBeans.get(position).getId());
                intent.putExtra("viewFrom", "2");
                intent.putExtra("url", url);
                // The position travels to the activity and comes back in onActivityResult to
                // identify which record to update.
                intent.putExtra("position", position);
                intent.putExtra("read", "read");
                // Request code 1111 is matched again in onActivityResult.
                startActivityForResult(intent, 1111);


            }
        });
    }

    private void initData(int current, int pageSize) {
        // Page and size go in the query string; for example, the second page asks for
        // current=2&size=10.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.LISTTRAININGMATERIALCOLLECT + "?current=" + current + "&size=" + pageSize, new BeanCallBack<CourseBean>() {
            @Override
            public void onSuccess(CourseBean courseBean) {
                // Recorded before the emptiness check, so onLoadMoreRequested knows where to stop
                // even when this page is empty.
                lastPage = courseBean.getData().getPages();
                if (courseBean.getData().getRecords() != null && courseBean.getData().getRecords().size() > 0) {
                    // This reads the parameter current, the page this request was for, not the
                    // field.
                    if (current == 1) {
                        recordsBeans.clear();
                        // Page 1 replaces the adapter's contents, and disableLoadMoreIfNotFullPage
                        // turns load-more off when that first page does not fill the list.
                        courseAdapter.setNewData(courseBean.getData().getRecords());
                        courseAdapter.disableLoadMoreIfNotFullPage(rvMyCollection);
                    } else {
                        courseAdapter.addData(courseBean.getData().getRecords());
                    }
                    emptyView.setVisibility(View.GONE);
                    // Mirrors the same records into recordsBeans after the adapter update, so both
                    // hold the pages in the same order.
                    recordsBeans.addAll(courseBean.getData().getRecords());
                } else {


                    // Any page that returns no records shows the empty view and leaves the rows
                    // already shown in place.
                    emptyView.setVisibility(View.VISIBLE);
                }
                courseAdapter.loadMoreComplete();
                // Reaching the reported last page shows the end tips. For example, with pages = 3,
                // the response for page 3 ends loading, while the responses for pages 1 and 2
                // leave it open.
                if (lastPage == current) {
                    courseAdapter.loadMoreEnd(false);
                }

            }

            @Override
            public void onFail(Error error) {
                // Rolls the field back so the next load-more asks for the failed page again. For
                // example, if page 3 fails, current becomes 2 and the retry requests page 3. A
                // failed page 1 leaves current at 1.
                if (current > 1) {
                    MyNewtrainingFragment.this.current = current - 1;
                }
                courseAdapter.loadMoreFail();
            }
        }, CourseBean.class);
    }


    @Override
    public void onLoadMoreRequested() {
        // Example with lastPage = 3: from current 1 or 2 the next page is requested, and at 3 the
        // list shows its end.
        if (current >= lastPage) {
            courseAdapter.loadMoreEnd(false);
        } else {
            current++;
            initData(current, pageSize);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {

            //返回值
            int position = data.getIntExtra("position", 0);
            // The outcome is read from static getters on the web view activity; only the position
            // comes from the result intent, and it defaults to 0 when absent.
            String dianzan = LearnintrainingWebviewActivity.getDianzan();
            String chakan = LearnintrainingWebviewActivity.getChakan();
            if (dianzan != null) {
                if ("0".equals(dianzan)) {
                } else {
                }
            }
            if (chakan != null) {
                // A value of "0" adds one to that record's kanguo count.
                if ("0".equals(chakan)) {
                    recordsBeans.get(position).setKanguo(recordsBeans.get(position).getKanguo() + 1);

                }
            }
            courseAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 参数 : DianzanEvenBean 是事件源
     * <p>
     * sticky = true，订阅者能接受到先于订阅者执行的事件。
     * threadMode = ThreadMode.MAIN，将订阅者订阅事件的方法的执行放在主线程
     * <p>
     * EventBus会通过订阅者订阅事件的方法的参数类型来通知订阅者
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(DianzanEvenBean bean) {
        // Positions outside recordsBeans are ignored, and type 0 removes one like while any
        // other type adds one.
        int type = bean.type;
        int position = bean.position;
        if (position < 0 || position >= recordsBeans.size()) {
            return;
        }
        if (type == 0) {
            recordsBeans.get(position).setDianzan(recordsBeans.get(position).getDianzan() - 1);
        } else {
            recordsBeans.get(position).setDianzan(recordsBeans.get(position).getDianzan() + 1);
        }

        // The whole list is redrawn because the changed row is known only by its position.
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 学习完成相关
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(CompletedBean bean) {
        // A sticky event delivered while recordsBeans is still empty has an out-of-range position
        // and is ignored.
        int position = bean.position;
        if (position < 0 || position >= recordsBeans.size()) {
            return;
        }
        // Sets the studied flag to 1 for that record before redrawing.
        recordsBeans.get(position).setIsStudied(1);
        courseAdapter.notifyDataSetChanged();

    }
}
