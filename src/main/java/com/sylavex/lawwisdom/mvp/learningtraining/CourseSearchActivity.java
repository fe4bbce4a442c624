/*
 * Runs a course search screen where a keyword is typed or picked from a history grid, sent as a
 * paged GET request, and the results fill a list whose header holds that grid. Each successful
 * search reloads history through initdatajilu, which also deletes entries and keeps at most eight
 * of those returned. pageIndex, lastPage and keyWord are shared between initdata and
 * onLoadMoreRequested to drive paging. Like counts, view counts and studied flags in the result
 * rows are changed in place from EventBus events and the detail screen's result, found by adapter
 * position.
 */
package com.sylavex.lawwisdom.mvp.learningtraining;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.learningtraining.adapter.CourseAdapter;
import com.sylavex.lawwisdom.mvp.learningtraining.adapter.CourseSearchjiluAdapter;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CompletedBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CourseBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CoursejiluBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.DianzanEvenBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索页面
 */
public class CourseSearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Holds the activity itself, used as the context for inflating, layout managers and intents.
     */
    private Context mContent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    private RecyclerView recyclerJilu;
    private CourseAdapter courseAdapter;
    /**
     * Holds the same course rows as courseAdapter in the same order; item clicks, onActivityResult
     * and both event handlers index it by position, so it must stay in step with the adapter.
     */
    private ArrayList<CourseBean.DataBean.RecordsBean> recordsBeans;
    /**
     * History entries shown in the grid, at most eight; initadapterjilu replaces it with a new
     * list each time it runs, and the history callback fills whatever list this field then holds.
     */
    private ArrayList<CoursejiluBean.DataBean> dataBeans;
    private CourseSearchjiluAdapter courseSearchjiluAdapter;
    private ImageView ivDelete;
    private LinearLayout llDelete, ll_all;
    private TextView tvSave, tvAllDelete, tv_xxjl_title;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * The page last requested, counted from 1; it is reset to 1 for every new search.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count reported by the last successful search response.
     */
    int lastPage = 1;
    /**
     * Keyword of the last search, kept so load-more asks for later pages of the same query even if
     * the text field has since been edited.
     */
    private String keyWord = "";
    @BindView(R.id.empty_view)
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursesearch);
        // The handlers are not sticky, so only events posted while this activity is registered
        // are delivered.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mContent = this;
        topview.setFinishActivity(this);

        // The header is inflated without a parent and later added to courseAdapter, so the history
        // grid scrolls above the results.
        View headview = LayoutInflater.from(mContent).inflate(R.layout.activity_coursesearch_top, null);
        recyclerJilu = headview.findViewById(R.id.recycler_jilu);
        ivDelete = headview.findViewById(R.id.iv_delete);
        llDelete = headview.findViewById(R.id.ll_delete);
        tvAllDelete = headview.findViewById(R.id.tv_all_delete);
        tvSave = headview.findViewById(R.id.tv_save);
        tv_xxjl_title = headview.findViewById(R.id.tv_xxjl_title);
        ll_all = headview.findViewById(R.id.ll_all);

        // Empty id and empty flag only fetch the current history without removing anything.
        initdatajilu("", "", 0);
        //历史记录
        initadapterjilu();
        initadapter();
        initClient();
        // Must follow initadapter, which creates courseAdapter.
        courseAdapter.addHeaderView(headview);
    }

    private void initadapterjilu() {
        dataBeans = new ArrayList<>();
        courseSearchjiluAdapter = new CourseSearchjiluAdapter(R.layout.coursesearchjilu_items, dataBeans);
        recyclerJilu.setLayoutManager(new GridLayoutManager(mContent, 2));
        recyclerJilu.setAdapter(courseSearchjiluAdapter);
        courseSearchjiluAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon in a cell removes an entry: the server is sent that id with
                // flag "0" and the row is dropped locally at once; the response then replaces the
                // list with delete mode still marked.
                if (view.getId() == R.id.iv_delete_news) {
                    initdatajilu(dataBeans.get(position).getId(), "0", position);
                    dataBeans.remove(position);
                    courseSearchjiluAdapter.notifyDataSetChanged();
                }
            }
        });
        courseSearchjiluAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an entry copies its text into the field, puts the cursor at the end and
                // runs a page-1 search for that text.
                etSearch.setText(dataBeans.get(position).getContent());
                Editable etext = etSearch.getText();
                etSearch.setSelection(etext.length());
                String content = etSearch.getText().toString();
                pageIndex = 1;
                initdata(pageIndex, pageSize, content);
                initdatajilu("", "", 0);
            }
        });
    }

    private void initClient() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etSearch.getText().toString();
                // Blank input is ignored, and each new search restarts from page 1.
                if (!TextUtils.isEmpty(content)) {
                    pageIndex = 1;
                    initdata(pageIndex, pageSize, content);
                }
            }
        });
        // Enters delete mode by swapping the icon for the bar holding tvSave and tvAllDelete and
        // setting isdelete to 1 on every shown entry.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivDelete.setVisibility(View.GONE);
                llDelete.setVisibility(View.VISIBLE);
                for (CoursejiluBean.DataBean dataBean : dataBeans) {
                    dataBean.setIsdelete(1);
                }
                courseSearchjiluAdapter.notifyDataSetChanged();
            }
        });
        // Leaves delete mode by reversing each change the delete icon made.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
                for (CoursejiluBean.DataBean dataBean : dataBeans) {
                    dataBean.setIsdelete(0);
                }
                courseSearchjiluAdapter.notifyDataSetChanged();
            }
        });
        //监听键盘搜索按键
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard search key runs the same page-1 search as tvSearch; returning false
                // leaves the key to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String content = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        pageIndex = 1;
                        initdata(pageIndex, pageSize, content);
                    }
                    return false;
                }
                return false;
            }
        });
        tvAllDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends flag "1" and rebuilds the history adapter on a new empty list, which the
                // response then fills.
                initdatajilu("", "1", 0);
                initadapterjilu();
            }
        });
    }

    private void initadapter() {
        recordsBeans = new ArrayList<>();
        courseAdapter = new CourseAdapter(R.layout.coursefragment_item, recordsBeans);
        recycleList.setLayoutManager(new LinearLayoutManager(mContent));
        recycleList.setAdapter(courseAdapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        //设置上拉加载更多的样式
        courseAdapter.setLoadMoreView(loadMoreView);
        //开启上拉加载更多的功能
        courseAdapter.setEnableLoadMore(true);
        //上拉加载更多的监听事件
        courseAdapter.setOnLoadMoreListener(this, recycleList);
        // Opens the course detail page with the row id, its position and a URL under
        // ExecuteConstants.HOST; request code 1111 and the returned position let onActivityResult
        // find the row to update.
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                String url = ExecuteConstants.HOST + "/h5/#/training/tvDetail";
                Intent intent = new Intent(mContent, LearnintrainingWebviewActivity.class);
                intent.putExtra("id", recordsBeans.get(position).getId());
                intent.putExtra("viewFrom", "1");
                intent.putExtra("url", url);
                intent.putExtra("position", position);
                startActivityForResult(intent, 1111);
            }
        });
    }

    //获取课程搜索数据
    private void initdata(int pageIndex, int pageSize, String content) {
        // Stored before the request so onLoadMoreRequested reuses it.
        keyWord = content;
        showDialog();
        // The keyword is URI-encoded; current and size choose the page, e.g. page 2 of 10 rows.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETTRAININGMATERIALLIST + "?current=" + pageIndex + "&size=" + pageSize + "&keyword=" + Uri.encode(content), new BeanCallBack<CourseBean>() {
            @Override
            public void onSuccess(CourseBean bean) {
                disDialog();
                lastPage = bean.getData().getPages();
                // A null or empty record list counts as no result.
                boolean success = bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0;
                if (success) {
                    // This pageIndex is the parameter, the page this request asked for, not the
                    // field; page 1 replaces the list and stops load-more if it does not fill the
                    // screen.
                    if (pageIndex == 1) {
                        recordsBeans.clear();
                        courseAdapter.setNewData(bean.getData().getRecords());
                        courseAdapter.disableLoadMoreIfNotFullPage(recycleList);
                    } else {
                        courseAdapter.addData(bean.getData().getRecords());
                    }
                    emptyView.setVisibility(View.GONE);
                    recordsBeans.addAll(bean.getData().getRecords());
                } else {
                    recordsBeans.clear();
                    courseAdapter.setNewData(recordsBeans);
                    emptyView.setVisibility(View.VISIBLE);
                }
                //完成本次加载
                courseAdapter.loadMoreComplete();
                // When the loaded page is the last one, e.g. page 3 of 3 pages, the footer
                // switches to its end state and stops asking for more.
                if (lastPage == pageIndex) {
                    //是否显示全部加载完成
                    courseAdapter.loadMoreEnd(false);
                }
                // History is refreshed after every successful search.
                initdatajilu("", "", 0);
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                CustomToast.showToastMultipleClicks(e.toString());
                // A failed later page steps the field back, so the next load-more asks again for
                // the same page: page 3 failing sets pageIndex to 2, and the retry requests 3; a
                // failed first page leaves the list as it was.
                if (pageIndex > 1) {
                    CourseSearchActivity.this.pageIndex--;
                    courseAdapter.loadMoreFail();
                }
            }
        }, CourseBean.class);
    }

    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // Example: pageIndex 2 and lastPage 3 request page 3 with keyWord; at page 3 the footer
        // ends instead.
        if (pageIndex >= lastPage) {
            //是否显示全部加载完成
            courseAdapter.loadMoreEnd(false);
        } else {
            ++pageIndex;
            initdata(pageIndex, pageSize, keyWord);
        }
    }

    //删除并获取搜索记录
    private void initdatajilu(String id, String isAllRemove, int position) {
        // Callers pass an id with "0" to remove one entry, "1" to remove all, or empty strings to
        // only fetch; the response is the history list either way.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.REMOVEANDBACKSEARCHHISTORY + "?id=" + id + "&isAllRemove=" + isAllRemove, new BeanCallBack<CoursejiluBean>() {
            @Override
            public void onSuccess(CoursejiluBean bean) {
                // The response replaces the list, copying only the first eight entries: 12
                // returned show indices 0 to 7.
                dataBeans.clear();
                ArrayList<CoursejiluBean.DataBean> dataBeans1 = new ArrayList<>();
                for (int i1 = 0; i1 < bean.getData().size(); i1++) {
                    if (i1 < 8) {
                        dataBeans1.add(bean.getData().get(i1));
                    }
                }
                dataBeans.addAll(dataBeans1);
                courseSearchjiluAdapter.notifyDataSetChanged();
                // The new beans replace the flagged ones, so delete mode is marked again after a
                // single delete or while the delete bar is visible.
                if ("0".equals(isAllRemove) || llDelete.getVisibility() == View.VISIBLE) {
                    for (CoursejiluBean.DataBean dataBean : dataBeans) {
                        dataBean.setIsdelete(1);
                    }
                    courseSearchjiluAdapter.notifyDataSetChanged();
                }
                // The whole history section ll_all is hidden when there is no history.
                if (dataBeans.size() != 0) {
                    ll_all.setVisibility(View.VISIBLE);
                } else {
                    ll_all.setVisibility(View.GONE);
                }
            }

            // Failures are ignored and the list shown stays as it was.
            @Override
            public void onFail(Error e) {
            }
        }, CoursejiluBean.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, data is expected to be non-null.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            // The position sent to the detail page comes back here; it defaults to 0 if missing.
            int position = data.getIntExtra("position", 0);
            //处理完以后，页面再相关刷新（点赞、观看）
            String isDianzan = LearnintrainingWebviewActivity.getDianzan();
            String isKanguo = LearnintrainingWebviewActivity.getChakan();
            if (isDianzan != null) {
                if ("0".equals(isDianzan)) {
                } else {
                }
            }
            if (isKanguo != null) {
                if ("0".equals(isKanguo)) {
                    recordsBeans.get(position).setKanguo(recordsBeans.get(position).getKanguo() + 1);
                } else {
                }
            }
            courseAdapter.notifyDataSetChanged();
        }
    }

    //点赞事件
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(DianzanEvenBean event) {
        // Type 0 takes one like off the row at position and any other type adds one; position must
        // be a valid index into recordsBeans.
        int type = event.type;
        int position = event.position;
        if (type == 0) {
            recordsBeans.get(position).setDianzan(recordsBeans.get(position).getDianzan() - 1);
        } else {
            recordsBeans.get(position).setDianzan(recordsBeans.get(position).getDianzan() + 1);
        }
        courseAdapter.notifyDataSetChanged();
    }

    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //完成
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(CompletedBean event) {
        // Marks the row at the event's position as studied and redraws the list.
        int position = event.position;
        recordsBeans.get(position).setIsStudied(1);
        courseAdapter.notifyDataSetChanged();
    }
}
