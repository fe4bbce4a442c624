/*
 * Shows a paged pull-to-refresh list of the user's reward records and lets the caller switch
 * between six tabs, each with its own saved page number and row list. onCreateView reads the user
 * level and unit flag from the arguments, chooses the owner id and flag for the query, and asks
 * the presenter for page 1. The presenter's reply goes to getRewaedListNew or getRewardList, which
 * stops the refresh spinner, fills the adapter and advances the page counters. setType swaps the
 * shared query fields and the shown rows to the chosen tab, then queries again. Tapping a row
 * opens a detail screen, and a result with RESULT_CODE reloads page 1.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.BountyInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.GetMyRewardListEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.myreward.MyRewardAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRewardFragment extends MvpFragment<AllRewardPresenter> implements AllRewardContract.View {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView empty_view;


    /**
     * mCooRewards holds the rows received so far for the active tab. mCooRewards1 to mCooRewards6
     * hold the list for tabs 0 to 5 (slot = currentType + 1). They are assigned by reference, not
     * copied.
     */
    private List<CooReward> mCooRewards = new ArrayList<>();
    private List<CooReward> mCooRewards1 = new ArrayList<>();
    private List<CooReward> mCooRewards2 = new ArrayList<>();
    private List<CooReward> mCooRewards3 = new ArrayList<>();
    private List<CooReward> mCooRewards4 = new ArrayList<>();
    private List<CooReward> mCooRewards5 = new ArrayList<>();
    private List<CooReward> mCooRewards6 = new ArrayList<>();
    MyRewardAdapter mAdapter;
    private int mFirstPageIndex = 1;
    /**
     * mPageIndex is the next page to request for the active tab. mPageIndex1 to mPageIndex6 are
     * the per-tab counters: they advance only on load-more replies and are copied into mPageIndex
     * when the tab changes.
     */
    private int mPageIndex = 1;
    private int mPageIndex1 = 1;
    private int mPageIndex2 = 1;
    private int mPageIndex3 = 1;
    private int mPageIndex4 = 1;
    private int mPageIndex5 = 1;
    private int mPageIndex6 = 1;
    private String mPageSize = "10";
    /**
     * The selected tab, 0 to 5. A value outside that range leaves the query fields as they were in
     * getQuestionLists.
     */
    private int currentType = 0;
    private String mXszt = "";
    /**
     * Set by a pull-up and cleared by the reply, which uses it to decide whether the active tab's
     * own counter advances.
     */
    private boolean loadMore;
    ListView mList;
    FragmentActivity mActivity;
    public static final int RESULT_CODE = 1000;
    String cbfydm = "";
    /**
     * -1 means unset. The item click adds these values to the intent only when they are not -1.
     */
    public int type = -1;
    public int isall = -1;
    int intUrlType;
    int fabuzhuangtai;
    String userlevel;
    int flags;
    boolean isunit;
    UserInfoBean userInfoBean;
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

            }
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_grid_assist_fragment, null);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The arguments must exist and contain "userlevel", because initLevel calls equals on it.
        // newInstance sets no arguments, so the caller has to supply them.
        Bundle arguments = getArguments();
        userlevel = arguments.getString("userlevel");
        isunit = arguments.getBoolean("isunit");
        LogUtils.i("logutil", userlevel + isunit);
        mActivity = getActivity();
        initRefreshLayout();
        // The adapter must exist before initLevel, because initLevel writes its isall and type
        // fields.
        mAdapter = new MyRewardAdapter(mActivity, 0);
        initLevel(userlevel);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        mAdapter.initializedSetters(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转详情
                Intent intent = new Intent(mActivity, BountyInfoDetailsActivity.class);
                // position - 1 is used because the pull-to-refresh list puts a header row at
                // position 0, so list position 1 maps to index 0 of mCooRewards.
                intent.putExtra("id", mCooRewards.get(position - 1).id);
                intent.putExtra("fbrid", mCooRewards.get(position - 1).fbrid);
                intent.putExtra("ajbs", mCooRewards.get(position - 1).ajbs);
                if (isall != -1) {
                    intent.putExtra("isall", isall);
                }
                if (type != -1) {
                    intent.putExtra("type", type);
                }
                // The request is started through the host activity. This fragment's
                // onActivityResult sees RESULT_CODE only if the activity passes the result on.
                mActivity.startActivityForResult(intent, RESULT_CODE);
            }
        });
        return view;
    }

    private void initLevel(String userlevel) {

        // Levels "0", "1" and "6" query by court id with flags 0; any other level queries by user
        // id with flags 1.
        if (userlevel.equals("0") || userlevel.equals("1") || userlevel.equals("6")) {
            //法院
            cbfydm = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
            flags = 0;

        } else {
            //其他人员
            cbfydm = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            flags = 1;
        }
        // When isunit is false, the user id is used whatever the level. For example, level "1"
        // with isunit false gives flags 1, not 0.
        if (!isunit) {
            cbfydm = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            flags = 1;
        }


        // On the first call currentType is still 0. So isall becomes 0, fabuzhuangtai becomes 1,
        // and type and intUrlType keep their defaults of -1 and 0.
        mAdapter.isall = currentType;
        isall = currentType;
        switch (currentType) {
            case 0:
                fabuzhuangtai = 1;
                break;
            case 1:
                fabuzhuangtai = 1;
                break;

            case 2:
                fabuzhuangtai = 2;
                type = -1;
                mAdapter.type = -1;
                break;
            case 3:
                fabuzhuangtai = 3;
                type = -1;
                mAdapter.type = -1;
                break;
            case 4:
                fabuzhuangtai = 2;
                type = 2;
                mAdapter.type = 2;
                break;
            case 5:
                fabuzhuangtai = 3;
                type = 3;
                mAdapter.type = 3;
                break;

        }
        // Sends the first request with mPageIndex still at 1, so the reply clears and replaces the
        // list.
        mvpPresenter.getRewardListNew(mPageIndex, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);
    }


    private void initRefreshLayout() {
        // BOTH turns on pull-down to refresh and pull-up to load the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes the reply clear the adapter before adding rows.
                mPageIndex = 1;
                mvpPresenter.getRewardListNew(mPageIndex, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current mPageIndex is requested as is, because each non-empty reply has
                // already moved it past the last page received.
                loadMore = true;
                mvpPresenter.getRewardListNew(mPageIndex, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);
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

    public static MyRewardFragment newInstance() {
        MyRewardFragment fragment = new MyRewardFragment();


        return fragment;
    }

    @Override
    public void getRewardList(GetAllRewardBean bean) {
        // bean.data must be non-null; only its list may be null or empty.
        List<CooReward> rewardList = bean.data.list;
        // The spinner is stopped before the empty check, so a refresh that returns nothing still
        // ends.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
            //结束刷新
        }
        // On a null or empty page, the empty view is attached (it shows only while the adapter has
        // no rows) and a toast is shown. No counter changes, so the next pull-up asks for the same
        // page again.
        if (rewardList == null || rewardList.size() == 0) {
            if (mPageIndex == 1) {
                mList.setEmptyView(empty_view);
            } else {
                if (rewardList == null) {
                    mList.setEmptyView(empty_view);
                } else if (rewardList.size() == 0) {
                    mList.setEmptyView(empty_view);
                }
            }
            CustomToast.showToast(mActivity, "没有更多的悬赏了");
            return;
        }
        // Page 1 replaces what is shown; later pages are appended.
        if (mPageIndex == 1) {
            mAdapter.clear();
            mCooRewards.clear();//清空数据
        }
        // For example, once page 1 arrives mPageIndex goes from 1 to 2, so a following pull-up
        // requests page 2.
        mPageIndex++;

        // In this method the tab slot is given mCooRewards before the new page is added to that
        // same list after the branch.
        if (currentType == 0) {
            if (loadMore) {
                mPageIndex1++;
                loadMore = false;
            }
            mCooRewards1 = mCooRewards;
        } else if (currentType == 1) {
            if (loadMore) {
                mPageIndex2++;
                loadMore = false;
            }
            mCooRewards2 = mCooRewards;
        } else if (currentType == 2) {
            if (loadMore) {
                mPageIndex3++;
                loadMore = false;
            }
            mCooRewards3 = mCooRewards;
        } else if (currentType == 3) {
            if (loadMore) {
                mPageIndex4++;
                loadMore = false;
            }
            mCooRewards4 = mCooRewards;
        } else if (currentType == 4) {
            if (loadMore) {
                mPageIndex5++;
                loadMore = false;
            }
            mCooRewards5 = mCooRewards;
        } else if (currentType == 5) {
            if (loadMore) {
                mPageIndex6++;
                loadMore = false;
            }
            mCooRewards6 = mCooRewards;
        }
        mCooRewards.addAll(rewardList);
        mAdapter.addHolders(rewardList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRewaedListNew(GetAllRewardBean bean) {
        {
            // Same flow as getRewardList, except the new page is added to mCooRewards before it
            // is copied to the tab slot, so the slot holds the rows up to this page.
            List<CooReward> rewardList = bean.data.list;
            if (mPullRefreshListView.isRefreshing()) {
                mPullRefreshListView.onRefreshComplete();
                //结束刷新
            }
            if (rewardList == null || rewardList.size() == 0) {

                if (mPageIndex == 1) {
                    mList.setEmptyView(empty_view);
                } else {
                    if (rewardList == null) {
                        mList.setEmptyView(empty_view);
                    } else if (rewardList.size() == 0) {
                        mList.setEmptyView(empty_view);
                    }
                }
                CustomToast.showToast(mActivity, "没有更多的信息了");
                loadMore = false;
                return;
            }
            if (mPageIndex == 1) {
                mAdapter.clear();
                mCooRewards.clear();//清空数据
            }
            mCooRewards.addAll(rewardList);
            mAdapter.addHolders(rewardList);
            mAdapter.notifyDataSetChanged();
            mPageIndex++;
            // Only a load-more reply advances the tab's own counter. For example, on tab 0 with
            // both counters at 1, a pull-up reply sets mPageIndex to 2 and mPageIndex1 to 2, so
            // returning to tab 0 later resumes at page 2.
            if (currentType == 0) {
                if (loadMore) {
                    mPageIndex1++;
                    loadMore = false;
                }
                mCooRewards1 = mCooRewards;
            } else if (currentType == 1) {
                if (loadMore) {
                    mPageIndex2++;
                    loadMore = false;
                }
                mCooRewards2 = mCooRewards;
            } else if (currentType == 2) {
                if (loadMore) {
                    mPageIndex3++;
                    loadMore = false;
                }
                mCooRewards3 = mCooRewards;
            } else if (currentType == 3) {
                if (loadMore) {
                    mPageIndex4++;
                    loadMore = false;
                }
                mCooRewards4 = mCooRewards;
            } else if (currentType == 4) {
                if (loadMore) {
                    mPageIndex5++;
                    loadMore = false;
                }
                mCooRewards5 = mCooRewards;
            } else if (currentType == 5) {
                if (loadMore) {
                    mPageIndex6++;
                    loadMore = false;
                }
                mCooRewards6 = mCooRewards;
            }
        }
    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        // Ending the refresh here lets the list be pulled again after a failed request.
        super.handleError(error);
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }

    }

    @Override
    protected AllRewardPresenter createPresenter() {
        return new AllRewardPresenter(this);
    }

    public void setType(int i) {
        // Reselecting the current tab sends no request.
        if (currentType == i) {
            return;
        }
        currentType = i;
        getQuestionLists(mPageIndex);
    }

    private void getQuestionLists(int pageIndex) {

        // The tab slots hold the same list objects, not copies, so a fresh list is taken here
        // rather than emptying one that a slot shares.
        mCooRewards = new ArrayList<>();
        // Each tab restores its page counter and rows, then sets the query filters. For example,
        // tab 1 gives intUrlType 1, fabuzhuangtai 0 and type 0; tab 4 gives intUrlType 1,
        // fabuzhuangtai 1 and type 1.
        if (currentType == 0) {
            mPageIndex = mPageIndex1;
            mCooRewards = mCooRewards1;
            mXszt = "";
            intUrlType = 0;
            fabuzhuangtai = 1;
            mAdapter.type = -1;
            type = -1;
        } else if (currentType == 1) {
            mPageIndex = mPageIndex2;
            mCooRewards = mCooRewards2;
            mXszt = "feedback";
            intUrlType = 1;
            fabuzhuangtai = 0;
            mAdapter.type = 0;
            type = 0;
        } else if (currentType == 2) {
            mPageIndex = mPageIndex3;
            mCooRewards = mCooRewards3;
            mXszt = "end";
            intUrlType = 0;
            fabuzhuangtai = 2;
            mAdapter.type = -1;
            type = -1;
        } else if (currentType == 3) {
            mPageIndex = mPageIndex4;
            mCooRewards = mCooRewards4;
            intUrlType = 0;
            fabuzhuangtai = 3;
            mAdapter.type = -1;
            type = -1;
        } else if (currentType == 4) {
            mPageIndex = mPageIndex5;
            mCooRewards = mCooRewards5;
            intUrlType = 1;
            fabuzhuangtai = 1;
            mAdapter.type = 1;
            type = 1;
        } else if (currentType == 5) {
            mPageIndex = mPageIndex6;
            mCooRewards = mCooRewards6;
            intUrlType = 1;
            fabuzhuangtai = 2;
            mAdapter.type = 2;
            type = 2;
        }
        mAdapter.isall = currentType;
        isall = currentType;
        // The restored rows are shown before the new request returns.
        mAdapter.addHolders(mCooRewards, true);
        // The request uses the restored page, so if that page is above 1 the reply appends to the
        // rows shown rather than clearing them.
        mvpPresenter.getRewardListNew(mPageIndex, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);
        LogUtils.i("logi", flags + "");
        LogUtils.i("message", "flag====>" + flags + "cbf====>" + cbfydm + "====>fab" + fabuzhuangtai + "intentype" + intUrlType);

        mAdapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMyRewardListEvent(GetMyRewardListEvent event) {

        if (event.getMyRewardList) {
            LogUtils.i("logi", "2");


        }

        // Posts what = 2018 to mhandler after 1000 ms, whether or not the event's flag is set.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }


    @Override
    public void onDestroy() {//我的悬赏销毁
        // Unregistering here matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//我的悬赏返回到activity的状态
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this request code reloads, whatever resultCode is. The rows are cleared
        // here so nothing stale shows while page 1 loads.
        if (requestCode == RESULT_CODE) {
            mCooRewards.clear();
            mAdapter.clear();
            // Page 1 is requested with the current tab's filters. mPageIndex is reset so the reply
            // advances it from 1.
            mPageIndex = 1;
            mvpPresenter.getRewardListNew(1, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);
            LogUtils.i("message", "flag====>" + flags + "cbf====>" + cbfydm + "====>fab" + fabuzhuangtai + "intentype" + intUrlType);
            mAdapter.notifyDataSetChanged();
        }
    }
}
