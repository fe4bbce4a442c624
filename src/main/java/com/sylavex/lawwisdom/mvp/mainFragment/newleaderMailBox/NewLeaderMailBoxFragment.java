/*
 * Shows one tab of the leader mailbox as a paged list fetched from the server. newInstance stores
 * the tab type, and onCreateView reads the user's court and runs init. init wires the adapter,
 * load-more and item clicks, then requests page 1. Each response goes through setMycase, which
 * fills the shared list and sets lastPage; reaching the end of the list calls onLoadMoreRequested
 * for the next page until lastPage. A RefreshLeadBOXBean event, posted after a reply is saved,
 * reloads from page 1.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.clue.CustomLoadMoreView2;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean.CaseReportListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean.RefreshLeadBOXBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLeaderMailBoxFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    FragmentActivity mActivity;
    /**
     * Backing list shared by the adapter and the click handler; onItemClick uses the adapter
     * position as an index into it, so it must match what the adapter shows.
     */
    List<CaseReportListBean.DataBean.RecordsBean> list = new ArrayList<>();
    NewLeaderMailBoxAdapter replyAdapter;

    /**
     * Sent unchanged as the apptype query parameter.
     */
    private   String apptype="1";
    /**
     * Tab selector set by newInstance. It goes into the list query and, as a string, into the
     * detail screen's type extra, where "0" enables replying.
     */
    private int type ;
    private String courtId = "";

    /**
     * Paging state: pageIndex is the last requested page (1-based) and pageSize the rows per page.
     * lastPage is the page count from the latest response; it starts at 1, so a load-more request
     * before any response just ends loading.
     */
    int pageIndex=1;
    int pageSize=15;
    int lastPage=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.new_fragment_leader_mail_box, null);
        mActivity = getActivity();
        ButterKnife.bind(this, root);
        // Requires logged-in user info with a court; this court id scopes every list request the
        // fragment makes.
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        init();
        // onCreateView can run again for the same fragment instance, so the flag keeps EventBus
        // from registering it twice.
        if(!isRegister) {
            EventBus.getDefault().register(this);
            isRegister=true;
        }
        return root;
    }


    public void init() {
        replyAdapter = new NewLeaderMailBoxAdapter(R.layout.item_mail_box, list);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(replyAdapter);
        CustomLoadMoreView2 view2=new CustomLoadMoreView2();
        view2.setEndTips("我是有底线的");
        replyAdapter.setLoadMoreView(view2);
        replyAdapter.setEnableLoadMore(true);
        // Binds load-more to this RecyclerView; nearing the end of the list calls
        // onLoadMoreRequested.
        replyAdapter.setOnLoadMoreListener(this, recycle);
        replyAdapter.setNewData(list);
        replyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private String replyContent = "无";

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, NewLeaderMessageBoxReplyActivity.class);
                // Reads from the fragment's own list rather than the adapter, relying on setMycase
                // handing that same list to the adapter.
                CaseReportListBean.DataBean.RecordsBean item = list.get(position);
                intent.putExtra("time", item.getCreateTime());
                intent.putExtra("reportDetails", item.getReportDetails());
                intent.putExtra("sourceid", item.getId());
                // Passed as a string so the detail screen can compare it with "0".
                intent.putExtra("type", "" + type);

                // The field lives in the listener, so it is reset on every click to avoid carrying
                // over the previous item's reply. Only the first reply is passed, or 无 when there
                // is none.
                replyContent = "无";
                if (item.getReportReplyList() != null && item.getReportReplyList().size() > 0) {
                    replyContent = item.getReportReplyList().get(0).getReplyDetails();
                }
                intent.putExtra("replyContent", replyContent);
                list.get(position);


                startActivity(intent);

                Utils.um(mActivity, "领导信箱详情");

            }
        });
        getMyCase();
    }

    /**
     * Creates a tab fragment whose type selects which records are requested from the server.
     */
    public static NewLeaderMailBoxFragment newInstance(int type) {
        NewLeaderMailBoxFragment replyFragment = new NewLeaderMailBoxFragment();
        replyFragment.setType(type);
        return replyFragment;
    }

    private void setType(int type) {
        this.type = type;
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with lastPage 3 and pageIndex 2, pageIndex becomes 3 and page 3 is fetched. On
        // the next request 3 >= 3, so loading ends and the end tip is shown.
        if(pageIndex>=lastPage){
            replyAdapter.loadMoreEnd(false);
        }else{
            pageIndex++;
            getMyCase();
        }
    }

    /**
     * Builds the query from court, page size, page number, type and apptype "1"; page 2 asks for
     * size=15&current=2. The progress dialog is hidden on both success and failure.
     */
    private void getMyCase() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_LIST_EXREPORT+"?courtId="+courtId+"&size="+pageSize+"&current="+pageIndex+"&type="+type+"&apptype="+apptype,
                new BeanCallBack<CaseReportListBean>() {
                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        // On failure the list is left as it was.
                        hideDialog();
                    }

                    @Override
                    public void onSuccess(CaseReportListBean bean) {
                        hideDialog();
                        setMycase(bean);
                    }
                },  CaseReportListBean.class);



    }

    /**
     * Merges one response into the list. Page 1 replaces the list and later pages append to it. A
     * missing or empty record list shows the empty view and, on page 1, clears the list.
     */
    private void setMycase(CaseReportListBean bean) {
        // The server's page count becomes lastPage, which onLoadMoreRequested compares against.
        int pages= Integer.valueOf(bean.getData().getPages());
        lastPage=pages;
        if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
            if(pageIndex==1){
                list.clear();
                replyAdapter.setNewData(bean.getData().getRecords());
            }
            list.addAll(bean.getData().getRecords());
            emptyView.setVisibility(View.GONE);
        } else {
            if(pageIndex==1){
                list.clear();
            }
            emptyView.setVisibility(View.VISIBLE);
        }
        // Clears the loading state first. Example: with pages 4 and pageIndex 4, loadMoreEnd then
        // switches the footer to the end tip.
        replyAdapter.loadMoreComplete();
        if(pages==pageIndex)
            replyAdapter.loadMoreEnd(false);
        // Hands the shared list back to the adapter, so the adapter's data is the same object that
        // onItemClick reads.
        replyAdapter.setNewData(list);
    }

   /**
    * Set once EventBus registration is done; read in onCreateView.
    */
   private boolean isRegister=false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so refresh events no longer reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread when a reply is saved. Each registered tab fragment reloads its
     * first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshLeadBOXBean messageEvent) {
        pageIndex=1;
        getMyCase();

    }


}
