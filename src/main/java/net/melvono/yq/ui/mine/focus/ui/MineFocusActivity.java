/*
 * Shows the user's followed items as a list that only loads more, with pull-to-refresh off.
 * onCreate asks MyFocusViewModel for page 1 and observes its LiveData. Each value is one page,
 * which the observer appends, or uses to start the list when pageNum is 1. The load-more listener
 * raises pageNum before fetching, so the observer reads pageNum as the page that just came back. A
 * PointStatusMessage on the event bus reloads from page 1, and tapping a row opens one of two
 * detail screens.
 */
package net.melvono.yq.ui.mine.focus.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.ToolBarActivity;
import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.databinding.ActivityMineFocusBinding;
import net.melvono.yq.message.PointStatusMessage;
import net.melvono.yq.ui.activity.DBDetailActivity;
import net.melvono.yq.ui.activity.YQDetailActivity;
import net.melvono.yq.ui.mine.focus.adapter.YQFocusAdapter;
import net.melvono.yq.ui.mine.focus.viewmodel.MyFocusViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFocusActivity extends ToolBarActivity {

    private ActivityMineFocusBinding activityMineFocusBinding;

    private MyFocusViewModel viewModel;

    /**
     * 1-based, and it holds the last page requested, not the last page received; a failed
     * load-more steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private YQFocusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for refreshUiOnPointStatuesChange to receive PointStatusMessage events.
        registerEventBus();
        setTitle("我的关注");
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MyFocusViewModel.class);
        // Fetching before observing loses nothing: LiveData keeps its latest value and hands it to
        // the observer when the observer becomes active. The observer uses adapter and the
        // binding, which setContentViewByDataBinding must have set by then.
        viewModel.fetchData(pageNum,pageSize);
        viewModel.getLiveData().observe(this, rowsBeans -> {
            // A failed request ends the load-more and keeps its page to ask for again.
            if (rowsBeans == null) {
                // Example: if page 3 fails, pageNum drops back to 2, so the next load-more asks
                // for page 3 again. A failed page 1 leaves pageNum at 1.
                if (pageNum > 1) pageNum--;
                activityMineFocusBinding.refresh.finishLoadMore();
                return;
            }
            // page 1 starts the list afresh, including a value replayed after recreation
            if (pageNum == 1) {
                adapter.getData().clear();
                activityMineFocusBinding.refresh.setNoMoreData(false);
            }
            // a page shorter than pageSize is the last one
            if (rowsBeans.size() < pageSize) {
                // With pageSize 10, a page of 7 rows ends paging. A full page of 10 allows one
                // more load-more, which may come back empty and then ends paging.
                activityMineFocusBinding.refresh.finishLoadMoreWithNoMoreData();
            } else {
                activityMineFocusBinding.refresh.finishLoadMore();
            }

            // addData appends, so each page extends the list that page 1 started.
            adapter.addData(rowsBeans);
            // Redraws every row, which also covers the clear() above, since that changed the list
            // without telling the adapter.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void setContentViewByDataBinding() {
        activityMineFocusBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_focus);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new YQFocusAdapter();
        // With refresh off, page 1 is loaded only from onCreate and from the event handler.
        activityMineFocusBinding.refresh.setEnableRefresh(false);
        activityMineFocusBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // The no-data layout shows while the list is empty, for example while page 1 is pending
        // after a reset.
        adapter.setEmptyView(R.layout.layout_no_data, activityMineFocusBinding.recyclerView);
        activityMineFocusBinding.recyclerView.setAdapter(adapter);
        activityMineFocusBinding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request, so a reply always finds pageNum equal to the page it
            // answers.
            int i = pageNum + 1;
            pageNum = i;
            viewModel.fetchData(i,pageSize);
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The listener gets the adapter under a general type, so its data is cast back to the
            // row type.
            List<DubanListBean.DataBean.RowsBean> data = (List<DubanListBean.DataBean.RowsBean>) adapter.getData();
            // Rows with a non-empty supervise id open DBDetailActivity with a fixed status "00"
            // and page "db_act". Every other row opens YQDetailActivity with its own yqStatus.
            if (data.get(i).getSuperviseId()!=null && data.get(i).getSuperviseId().length()>0){
                Intent intent = new Intent(mActivity, DBDetailActivity.class);
                intent.putExtra("pointStatus",data.get(i).getPointStatus());
                intent.putExtra("id", data.get(i).getYqId());
                intent.putExtra("page", "db_act");
                intent.putExtra("status", "00");
                intent.putExtra("isSearch",true);
                intent.putExtra("courtId",data.get(i).getCourtId()); // 法院ID
                intent.putExtra("sponsorCourtId",data.get(i).getSponsorCourtId()); // 主办法院ID
                intent.putExtra("historyOperateType",data.get(i).getHistoryOperateType());
                intent.putExtra("superviseId",(data.get(i).getSuperviseId()==null)?data.get(i).getYqId():data.get(i).getSuperviseId()); // 督查id
                startActivity(intent);
            }else {
                Intent intent = new Intent(mActivity, YQDetailActivity.class);
                intent.putExtra("pointStatus",data.get(i).getPointStatus());
                intent.putExtra("id", data.get(i).getYqId());
                intent.putExtra("page", "fra");
                intent.putExtra("status", data.get(i).getYqStatus());
                intent.putExtra("isSearch", true);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUiOnPointStatuesChange(PointStatusMessage message){
        // The rows are cleared at once, and page 1 fills the list again when it arrives.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // pageNum must be 1 before the reply arrives, so the observer treats it as page 1 and
        // clears the no-more-data state.
        pageNum = 1;
        viewModel.fetchData(pageNum,pageSize);
    }
}
