/*
 * Shows a paged, pull-to-refresh list of grid-assist records filtered by a state type and a search
 * keyword, and broadcasts per-state counts over EventBus. Every list load goes through the
 * presenter's getSendGridAssist with currentType, mPageIndex and word, and the result comes back
 * in sendGridAssist, which appends the page to mGridAssistBeans and rebuilds the adapter from it.
 * Tab switches (setType), search events, resume and pull-down all reset or reuse the same paging
 * state before requesting. requestAngle fetches the counts separately with the same keyword and
 * posts them in one reused GetGridSubcriptEvent.
 */
package com.sylavex.lawwisdom.mvp.command.myassist.grid;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details.GetGridAssistListEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details.GetGridSearchEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details.GetGridSubcriptEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details.GetGridUpdateSubcriptEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.lawwisdom.mvp.command.myassist.grid.details.GetAllGridAssistCountBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GridAssistFragment extends MvpFragment<AllGridAssistPresenter> implements AllGridAssistContract.View{

    FragmentActivity mActivity;
    ListView mList;

    AllGridAssistAdapter mAdapter;

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    /**
     * Type list handed to the adapter; it starts as the application-wide cache, and
     * getGridAssistType replaces it when the presenter returns a non-empty list.
     */
    List<GridAssistTypeBean> mGridAssistTypeBeens = new ArrayList<>();
    /**
     * Rows from all pages loaded so far; the adapter is rebuilt from this whole list on each
     * response, so click positions index into it directly.
     */
    private List<AllGridAssistBean> mGridAssistBeans = new ArrayList<>();
    private List<AllGridAssistBean> mGridAssistBeans1 = new ArrayList<>();
    private List<AllGridAssistBean> mGridAssistBeans2 = new ArrayList<>();
    private List<AllGridAssistBean> mGridAssistBeans3 = new ArrayList<>();
    /**
     * Last page number reported by the server; pull-up loads another page only while it is greater
     * than mPageIndex.
     */
    private int last;
    private String mAh = "", mBzxr = "", mCbr = "";
    private int mFirstPageIndex = 1;// 第一页开始
    /**
     * Page last requested or returned; the server's pageIndex overwrites it on every non-empty
     * response.
     */
    private int mPageIndex = 1;// 第一页开始
    private int mPageIndex1 = 1;// 第一页开始
    private int mPageIndex2 = 1;// 第一页开始
    private int mPageIndex3 = 1;// 第一页开始
    private String userId;
    /**
     * State filter sent with each list request; the count response uses the same values 0, 1, 3
     * and 4 in its STATE field.
     */
    private int currentType = 0;
    private boolean loadMore;
    /**
     * Count strings from requestAngle; a state missing from the response keeps its previous value,
     * which is null before the first success.
     */
    private String daifankui;
    private String yifankui;
    private String yihecha;
    private String yituihui;
    private Intent intent;
    private UserInfoBean info;
    private MaterialDialog mProgressDialog;
    private MediaAdapter aImageAdapter;
    /**
     * Reused for every count broadcast, so subscribers receive the same instance with its fields
     * overwritten.
     */
    private GetGridSubcriptEvent getGridSubcriptEvent;
    /**
     * Search keyword shared by the list request and the count request, so both always reflect the
     * same filter.
     */
    private String word = "";
    private ArrayList<String> prevImages = new ArrayList<>();
    private boolean isDeleteUpdata = false;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_grid_assist_fragment, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getGridSubcriptEvent = new GetGridSubcriptEvent();
        initRefreshLayout();
        mAdapter = new AllGridAssistAdapter(mActivity, 0);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        mAdapter.initializedSetters(mList);
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        mGridAssistTypeBeens = ContextApplicationLike.mGridAssistTypeBeens;
        // With no cached types, the type request runs first and its callback issues the list
        // request; onResume issues a list request either way.
        if(0 == mGridAssistTypeBeens.size()){
            mvpPresenter.getGridAssistType();
        }


        // Any court id other than the string "1850" turns the adapter's hansd flag off, overriding
        // the per-type setting.
        if (!"1850".equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId())) {

            mAdapter.setHansd(false);
        }

        mAdapter.setOnClick(new AllGridAssistAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Valid because the adapter's rows are built from mGridAssistBeans in the same
                // order.
                mvpPresenter.doSendSmsByGridId(mGridAssistBeans.get(position).id);
            }
        });


        return view;
    }


    private void initRefreshLayout() {
        // BOTH allows pull-down to reload page 1 and pull-up to fetch the next page; it is
        // narrowed to PULL_FROM_START once the last page is reached.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);//两边刷新加载
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reload from page 1: the accumulated rows are dropped first so the response does
                // not append to stale data.
                mPageIndex = 1;
                mGridAssistBeans.clear();
                mvpPresenter.getSendGridAssist(currentType, mPageIndex + "", mAh, mBzxr, mCbr,word);
                requestAngle();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // E.g. last = 3, mPageIndex = 2: page 3 is requested and the index follows the
                // response; with mPageIndex already 3, pull-up is disabled instead.
                if (last > mPageIndex) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    mvpPresenter.getSendGridAssist(currentType, (mPageIndex + 1) + "", mAh, mBzxr, mCbr,word);
                    requestAngle();
                } else {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // Nothing was requested, so no response will stop the spinner; it is completed
                    // here after 200 ms if still showing.
                    AppUtils.getHandler().postDelayed(() -> {
                        if (mPullRefreshListView.isRefreshing())
                            mPullRefreshListView.onRefreshComplete();
                    }, 200);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroyView();
    }

    public static GridAssistFragment newInstance() {
        return new GridAssistFragment();
    }


    @Override
    public void sendGridAssist(GetAllGridAssistBean data) {

        List<AllGridAssistBean> list = data.data.list;


        if (mPullRefreshListView.isRefreshing())
            mPullRefreshListView.onRefreshComplete();

        // count is compared as a string; a zero total clears the adapter and shows the empty view
        // without touching last or mPageIndex.
        if(data.data.count.equals("0")){
            if (mPageIndex == 1) {
                mList.setEmptyView(empty_view);
            }
            if (data.data.count.equals("0")) {
                mAdapter.clear();
                mList.setEmptyView(empty_view);
                mAdapter.clear();
            }
            return;
        }
        // A non-zero total with an empty page leaves the adapter as it was.
        if (list == null || list.size() == 0) {
            return;
        }
        // The adapter is cleared and refilled with every accumulated row, not just the new page.
        mAdapter.clear();

        PLog.i("manny", "mGridAssistBeans =" + mGridAssistBeans.size());
        // A first-page response starts the accumulated rows over.
        if (data.data.pageIndex == 1) {
            mGridAssistBeans.clear();
        }
        mGridAssistBeans.addAll(list);
        mAdapter.addHolders(mGridAssistBeans, true);
        mAdapter.notifyDataSetChanged();
        last = data.data.last;
        mPageIndex = data.data.pageIndex;
        // Fills the adapter's type list from the application cache when it has none, e.g. when the
        // type request finished after the adapter was created.
        if(null == mAdapter.mGridAssistTypeBeens || 0 == mAdapter.mGridAssistTypeBeens.size()){
            mAdapter.mGridAssistTypeBeens = ContextApplicationLike.mGridAssistTypeBeens;
        }
        // On the final page only pull-down stays enabled, e.g. last = 2 and pageIndex = 2.
        if (last == mPageIndex)
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        super.handleError(error);
        // Completes the refresh so the spinner does not stay after a failed request.
        if (mPullRefreshListView.isRefreshing())
            mPullRefreshListView.onRefreshComplete();
    }

    @Override
    public void getGridAssistType(List<GridAssistTypeBean> gridAssistTypeBeens) {
        if(gridAssistTypeBeens != null && gridAssistTypeBeens.size() > 0){
            mGridAssistTypeBeens = gridAssistTypeBeens;
            ContextApplicationLike.mGridAssistTypeBeens = gridAssistTypeBeens;
            mvpPresenter.getSendGridAssist(currentType, mPageIndex + "", mAh,mBzxr, mCbr,word);
        }else{

            mvpPresenter.getSendGridAssist(currentType, mPageIndex + "", mAh,mBzxr, mCbr,word);
        }


    }

    @Override
    protected AllGridAssistPresenter createPresenter() {
        return new AllGridAssistPresenter(this);
    }

    /**
     * Switches the state tab: same type is ignored; otherwise the list scrolls to the top, paging
     * resets to page 1 with both pull directions, rows are cleared, and the new type is loaded.
     */
    public void setType(int type) {
        if (currentType == type) return;
        if (mGridAssistBeans.size() > 0) {
            mPullRefreshListView.getRefreshableView().setSelection(0);
        }
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mGridAssistBeans.clear();
        mPageIndex = 1;
        currentType = type;
        getQuestionLists(1);
    }

    /**
     * Sets the adapter's hansd flag from currentType before loading: on for 0, off for 1, 3 and 4,
     * unchanged for any other value, then off for courts other than "1850".
     */
    private void getQuestionLists(int i) {
        if (currentType == 0) {
            mAdapter.setHansd(true);

        } else if (currentType == 1) {
            mAdapter.setHansd(false);
        } else if (currentType == 3) {
            mAdapter.setHansd(false);
        } else if (currentType == 4) {
            mAdapter.setHansd(false);
        }

        if (!"1850".equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId())) {

            mAdapter.setHansd(false);
        }
        mvpPresenter.getSendGridAssist(currentType, mPageIndex + "", mAh, mBzxr, mCbr,word);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGridAssistListEvent(GetGridAssistListEvent GetGridAssistListEvent) {
        // Reloads from page 1 only when the event asks for it; counts are refreshed in every
        // case.
        if (GetGridAssistListEvent.getGridAssitList) {
              mPageIndex = 1;
              mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
              mGridAssistBeans.clear();
              mvpPresenter.getSendGridAssist(currentType, mPageIndex + "", mAh, mBzxr, mCbr,word);
        }
        requestAngle();
    }
    //修改订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGridAssistListEvent(GetGridUpdateSubcriptEvent event) {
        // Same handling for subscription changes: reload if isRefresh is set, always refresh
        // counts.
        if(event.isRefresh){
            mPageIndex = 1;
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            mGridAssistBeans.clear();
            mvpPresenter.getSendGridAssist(currentType, mPageIndex + "", mAh, mBzxr, mCbr,word);
        }
        requestAngle();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGridSearchEvent(GetGridSearchEvent search) {
        // A new keyword restarts paging at page 1 with both pull directions and cleared rows, then
        // reloads both the list and the counts with it.
        word = search.etSearchview;
        mPageIndex = 1;
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mGridAssistBeans.clear();
        mvpPresenter.getSendGridAssist(currentType, mPageIndex + "", mAh, mBzxr, mCbr,word);
        requestAngle();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns true when the string has at least one digit; matches() must cover the whole input,
     * hence the leading and trailing ".*". A null content throws from Pattern.matcher.
     */
    public boolean HasDigit(String content) {
        boolean flag = false;
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches()) {
            flag = true;
        }
        return flag;
    }
    /**
     * Requests per-state counts for the current keyword and posts them via getGridSubcriptEvent;
     * the dialog is dismissed on both success and failure.
     */
    public void requestAngle() {

        HashMap<String, String> map = new HashMap<>();
        map.put("keyWord",word);
        HttpWorkUtils.getInstance().post(Constants.GET_LIST_DATA_NUMBYUSERID, map, new BeanCallBack<GetAllGridAssistCountBean>(){

            @Override
            public void onSuccess(GetAllGridAssistCountBean bean) {
                disDialog();
                // Maps STATE 0, 1, 3 and 4 to the four count fields; other states are ignored.
                for (GetAllGridAssistCountBean.DataBean dataBean : bean.getData()) {
                    switch (dataBean.getSTATE()) {
                        case 0:
                            daifankui = dataBean.getCOOLGRIDNUM()+"";
                            break;
                        case 1:
                            yifankui = dataBean.getCOOLGRIDNUM()+"";
                            break;
                        case 3:
                            yihecha = dataBean.getCOOLGRIDNUM()+"";
                            break;
                        case 4:
                            yituihui = dataBean.getCOOLGRIDNUM()+"";
                            break;

                    }
                }
                getGridSubcriptEvent.daifankui = daifankui;
                getGridSubcriptEvent.yifankui = yifankui;
                getGridSubcriptEvent.yihecha = yihecha;
                getGridSubcriptEvent.yituihui = yituihui;
                PLog.e("manny", "daifankui="+daifankui+",yifankui="+yifankui+",yihecha="+yihecha+",yituihui="+yituihui);
                EventBus.getDefault().post(getGridSubcriptEvent);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        },GetAllGridAssistCountBean.class);

    }

    /**
     * On every resume the counts are refreshed and the list is rebuilt from page 1 with
     * the current type and keyword, after clearing the accumulated rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestAngle();
        mPageIndex = 1;
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mGridAssistBeans.clear();
        mvpPresenter.getSendGridAssist(currentType, mPageIndex + "", mAh, mBzxr, mCbr,word);
    }
}
