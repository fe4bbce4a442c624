/*
 * Shows the news home screen: a TabLayout bound to a ViewPager with one child fragment per
 * selected news channel, plus a channel-editing dialog and a search field. On first entry
 * (ContextApplicationLike.isFirstNews) the full channel catalog and then the user's own channels
 * are fetched from the server; otherwise both channel lists come from per-user JSON caches in
 * SpUtils. initChannelFragments builds a fragment for each selected channel by title, and
 * initListener wraps the lists in a ChannelPagerAdapter, so fragments must exist before the
 * adapter is made. mSelectedChannels and mChannelFragments are kept index-aligned by the dialog
 * callbacks; when the dialog closes the order is saved locally and posted to the server. An
 * AddtressEvent renames the channel with code "6" to the chosen address and keeps a short list of
 * recently used addresses.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.events.EventAttentionBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.UpdateNewsFunBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.news.OnChannelListener;
import com.sylavex.lawwisdom.mvp.news.activity.NewsSearchActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.ChannelPagerAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.AddtressEvent;
import com.sylavex.lawwisdom.mvp.news.bean.AllNewsChannel;
import com.sylavex.lawwisdom.mvp.news.bean.ChannelRefeshBean;
import com.sylavex.lawwisdom.mvp.news.entity.Channel;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 资讯首页
 */

public class NewsFragment extends BaseFragment implements OnChannelListener, View.OnClickListener{
    private static final String TAG = "NewsFragment";
    TabLayout mTabChannel;
    ViewPager mVpContent;
    RelativeLayout rlOperation;
    /**
     * Selected channels in tab order; the adapter, the server sync and the cache all follow this
     * order.
     */
    List<Channel> mSelectedChannels = new ArrayList<>();
    List<Channel> mUnSelectedChannels = new ArrayList<>();
    /**
     * One fragment per entry of mSelectedChannels at the same index; every add, remove or move on
     * one list is matched on the other.
     */
    List<Fragment> mChannelFragments = new ArrayList<>();
    ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Used for the per-user channel caches and the recent-address list.
     */
    Gson mGson = new Gson();
    private EditText searchView;
    /**
     * These per-type fields hold only the most recently created fragment of each type; every
     * rebuild overwrites them.
     */
    private AttentionNewsFragment attentionFragment;// 关注
    private HotNewsListFragment hotNewsListFragment;//热榜
    private ExchangeAareaFragment exchangeAareaFragment;//交流园地
    private NewsListVideoFragment newsListVideoFragment;//视频
    private NewsListDynamicFragment newsListDynamicFragment;//执行动态
    private NewsListTheoryFragment newsListTheoryFragment;//理论·实务
    private NewsListBulletinFragment newsListBulletinFragment;//通报
    private NewsListRegulationSearchFragment newsListRegulationSearchFragment;//法规
    private NewsListHighestRecommendFragment newsListHighestRecommendFragment;//最高法推荐
    private NewsListRecommendFragment newsListRecommendFragment;//推荐

    /**
     * Address chosen by the user, with the city, province and autonomous-region suffixes removed;
     * used as the title of the channel whose code is "6".
     */
    private String nativeAddtress = "";
    /**
     * Index of the last selected channel titled "推荐", used as the page shown after the adapter is
     * set; it stays 0 if there is none.
     */
    private int position = 0;
    private NewsListFragment newsFragment;
    private NewsListHighestFragment newsHighestFragment;//最高
    /**
     * Recently used addresses, stored as a JSON string array under the fixed key "lately_access",
     * oldest first.
     */
    private List<String> lately_access;
    private String lately;
    private String[] channelCodes;

    private boolean isResetTab;
    String userId = "";
    int currentItem;
    private Gson gson = new Gson();
    /**
     * 创建NewsFragment
     */
    public static NewsFragment newInstance() {
        // The fragment takes no arguments; all state comes from the application user info and
        // SpUtils.
        NewsFragment newsFragment = new NewsFragment();
        return newsFragment;

    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Court grade of the logged-in user as text; the value "0" selects the NewsListHighest*
     * fragment variants.
     */
    private String grade;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PLog.e("NewsFragment ","onCreateView");
        // lazyLoad runs on every view creation, so views, listeners and tabs are rebuilt whenever
        // the view is recreated.
        View rootView = inflater.inflate(R.layout.fragment_news_layout, container, false);
        lazyLoad(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // userId must be set here, before onCreateView calls lazyLoad, because every cache key
        // below ends with it.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
     grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade()+"";

        // The cached address is per user; an empty string means none has been chosen yet.
        nativeAddtress=SpUtils.getString("switch_addresss"+userId,"");
        PLog.d("本地111：：：："+nativeAddtress);
       if( TextUtils.isEmpty(nativeAddtress)){
       }else{
       }
    }

    /**
     * Binds the views, wires the channel button and search field, then builds the tabs from the
     * server or from the cache.
     */
    public void lazyLoad(View view) {
        PLog.e("NewsFragment","lazyLoad "+ LawUtils.getFontSize());
        mTabChannel=  (TabLayout) view.findViewById(R.id.tab_channel);
        mVpContent=(ViewPager)  view.findViewById(R.id.vp_content);
        rlOperation=(RelativeLayout)  view.findViewById(R.id.rl_operation);
        searchView=(EditText)view.findViewById(R.id.searchView);
        // With TYPE_NULL no soft keyboard opens, so the field works only as a button that opens
        // the search screen.
        searchView.setInputType(InputType.TYPE_NULL);



        // throttleFirst lets only the first click in each 3-second window through, so rapid taps
        // cannot stack several channel dialogs.
        addDisposable(RxView.clicks(rlOperation)
                .throttleFirst(3,TimeUnit.SECONDS)//防抖
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o1 -> {
                    //展开栏目
                    ChannelDialogFragment dialogFragment= ChannelDialogFragment.
                            newInstance( mSelectedChannels,mUnSelectedChannels);
                    // The dialog reports drags and moves back through onItemMove,
                    // onMoveToMyChannel and onMoveToOtherChannel, which edit the lists while it is
                    // open.
                    dialogFragment.setOnChannelListener(NewsFragment.this);
                    dialogFragment.show(getChildFragmentManager(),"CHANNEL");
                    dialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                // After editing, the adapter is given the edited fragment list
                                // again and notified, and the offscreen limit is raised to the new
                                // channel count so every page stays alive.
                                mChannelPagerAdapter.setFragments(mChannelFragments, getChildFragmentManager());
                                mChannelPagerAdapter.notifyDataSetChanged();
                                mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
                                mVpContent.setCurrentItem(mTabChannel.getSelectedTabPosition());
                                // 重新计算标签栏的最小宽度
                                ViewGroup tabs = (ViewGroup) mTabChannel.getChildAt(0);
                                tabs.setMinimumWidth(0);
                                tabs.measure(0, 0);
                                int width = tabs.getMeasuredWidth();
                                tabs.setMinimumWidth(width + rlOperation .getMeasuredWidth());
                                //同步频道到服务器
                                updateChannelToServer();
                                SpUtils.putString("selectedChannelJson"+userId, mGson.toJson(mSelectedChannels));
                                SpUtils.putString("unselectChannelJson"+userId, mGson.toJson(mUnSelectedChannels));
                            }catch (Exception e){

                            }

                        }
                    });
                }));
        searchView.setOnClickListener(view1->{

            Intent intent1 = new Intent(getContext(), NewsSearchActivity.class);
            // Started through the host activity, so request code 146 and its result arrive in the
            // activity's onActivityResult, not in this fragment.
            requireActivity().startActivityForResult(intent1,  146);
        });
        //去掉本地地址中的“市”“省”“自治区”
        if (!TextUtils.isEmpty(nativeAddtress)) {
            // Strips administrative suffixes so the tab shows a short name, e.g. "广东省" becomes
            // "广东"; each replace removes every occurrence.
            nativeAddtress = nativeAddtress.replace("市", "");
            nativeAddtress = nativeAddtress.replace("省", "");
            nativeAddtress = nativeAddtress.replace("自治区", "");
        }
        // isFirstNews stays true until getSelectedChannel succeeds, so later view creations read
        // the cache instead of calling the server.
        if (ContextApplicationLike.isFirstNews) {
            getAllChannelList();
        } else {
            //初始化标签
            initChannelData();
            //初始化碎片
            initChannelFragments();
            //相应碎片的监听
            initListener();
        }

        mTabChannel.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PLog.i("ze.zhang", "选择时触发"+ currentItem + tab.getText());
                // Tabs are matched by visible text, so a renamed channel would no longer trigger
                // these branches.
                if ("关注".equalsIgnoreCase(tab.getText().toString())){
                    EventBus.getDefault().post(new EventAttentionBean());

                }

                // The saved flag is rewritten on every tab selection, so it is true only while the
                // "交流园地" tab is the selected one.
                if ("交流园地".equalsIgnoreCase(tab.getText().toString())){
                    EventBus.getDefault().post(new EventAttentionBean());
                    AESSPUtils.saveBoolean(Constants.isSelectJiaoliuyuandiSearch,true);
                }else {
                    AESSPUtils.saveBoolean(Constants.isSelectJiaoliuyuandiSearch,false);
                }

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }


    /**
     * Restores both channel lists from the per-user cache; with no cached selection it falls back
     * to the network path, which builds the tabs itself when it finishes.
     */
    private void initChannelData() {
        //在请求接口之前获取一下缓存的接口数据
        String selectedChannelJson = SpUtils.getString("selectedChannelJson"+userId, "");
        String unselectChannelJson = SpUtils.getString("unselectChannelJson"+userId, "");
        if (TextUtils.isEmpty(selectedChannelJson)) {
            getAllChannelList();
        } else {
            List<Channel> selectedChannel = mGson.fromJson(selectedChannelJson, new TypeToken<List<Channel>>() {
            }.getType());
            List<Channel> unSelectChannel = mGson.fromJson(unselectChannelJson, new TypeToken<List<Channel>>() {
            }.getType());
            //本地频道的标题改为本地地址
            if (!TextUtils.isEmpty(nativeAddtress)) {

                // Only the in-memory title changes; the cached JSON keeps the server title, so the
                // rename is reapplied each time the cache is read. The loop stops at the first
                // code "6" match.
                for (Channel channel : selectedChannel) {
                    if ("6".equals(channel.channelCode)) {
                        channel.title = nativeAddtress;
                        break;
                    }
                }
            }

            // The fields keep the same list objects and only their contents are replaced, so
            // references already handed to the adapter or dialog see the new channels.
            mSelectedChannels.clear();
            mUnSelectedChannels.clear();
            mSelectedChannels.addAll(selectedChannel);
            mUnSelectedChannels.addAll(unSelectChannel);
            PLog.d("本地标签:"+nativeAddtress);
            PLog.d("本地tab未选标签:" + mUnSelectedChannels.toString() + "已选标签" + mSelectedChannels.toString());
        }
    }

    /**
     * Full channel catalog from the server minus the selected ones; getSelectedChannel subtracts
     * the user's channels from it.
     */
    private ArrayList<Channel> allChannels = new ArrayList<>();

    /**
     * Builds the catalog and then chains into getSelectedChannel, so the catalog is always filled
     * before the user's channels are subtracted from it.
     */
    private void getAllChannelList() {
        HttpExcueWorkUtils.getInstance().
                get(ExecuteConstants.GETALLTABSJUDGE,
                        new BeanCallBack<AllNewsChannel>() {

                            @Override
                            public void onSuccess(AllNewsChannel allNewsChannel) {
                                List<AllNewsChannel.DataBean> data = allNewsChannel.getData();
                                allChannels = new ArrayList<>();
                                int size = data.size();
                                for (int i = 0; i < size; i++) {
                                    AllNewsChannel.DataBean dataBean = data.get(i);
                                     Channel channel=new Channel(3, dataBean.getTabName(),dataBean.getTabId(),dataBean.getId());
                                    // "关注" and "推荐" are flagged useable "1", and "交流园地" is left
                                    // out of the catalog entirely; getSelectedChannel applies the
                                    // same two rules.
                                    if ("关注".equalsIgnoreCase(dataBean.getTabName())||"推荐".equalsIgnoreCase(dataBean.getTabName())) {
                                        channel.setUseable("1");
                                    }

                                    if (!"交流园地".equalsIgnoreCase(dataBean.getTabName())){
                                        allChannels.add(channel);
                                    }

                                }
                                PLog.e("allChannel before = " + allChannels.toString());

                                // On the first-load paths the selected list is still empty here,
                                // so this block is skipped and the subtraction happens in
                                // getSelectedChannel.
                                if (mSelectedChannels != null && mSelectedChannels.size() != 0) {
                                    //删除已选中的频道，其余全是未选中的频道
                                    boolean isDelete = allChannels.removeAll(mSelectedChannels);
                                    PLog.e("isDelete = " + isDelete);
                                    PLog.e("allChannel delete = " + allChannels.toString());
                                    if (isDelete) {
                                        mUnSelectedChannels.addAll(allChannels);
                                    }

                                    PLog.e("unSelectChannel = " + mUnSelectedChannels.toString());
                                }
                                try {
                                    // Any exception from the follow-up request is swallowed,
                                    // leaving the tabs empty rather than crashing.
                                    getSelectedChannel();
                                }catch (Exception e){

                                }


                            }

                            @Override
                            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                                // On failure only a log line is written; getSelectedChannel is not
                                // called, so no tabs are built on this path.
                                PLog.e(error.errorMessage);
                            }
                        }, AllNewsChannel.class);
    }



    /**
     * 首次进入获取个人标签栏目
     * 向服务器获取用户选中频道
     */
    private void getSelectedChannel() {
        HttpExcueWorkUtils.getInstance().
                get(ExecuteConstants.GET_USER_TABS,
                        new BeanCallBack<UpdateNewsFunBean>() {

                            @Override
                            public void onSuccess(UpdateNewsFunBean updateNewsFunBean) {
                                // The flag is cleared as soon as the user's channels arrive, so
                                // the next view creation uses the cache written below.
                                ContextApplicationLike.isFirstNews =false;
                                ArrayList<UpdateNewsFunBean.DataBean> data = (ArrayList<UpdateNewsFunBean.DataBean>) updateNewsFunBean.getData();
                              mSelectedChannels.clear();
                                int size = data.size();
                                for (int i = 0; i < size; i++) {
                                    UpdateNewsFunBean.DataBean dataBean = data.get(i);
                                    Channel channel = new Channel(3, dataBean.getTabName(), dataBean.getTabId(),dataBean.getId());
                                    PLog.i("ze.zhang","id....."+dataBean.getId()+"name"+dataBean.getTabName());
                                    if ("关注".equalsIgnoreCase(dataBean.getTabName())||"推荐".equalsIgnoreCase(dataBean.getTabName())) {
                                        channel.setUseable("1");
                                    }
                                    if (!"交流园地".equalsIgnoreCase(dataBean.getTabName())){
                                        mSelectedChannels.add(channel);
                                    }

                                }
                                PLog.i("ze.zhang","id....."+mSelectedChannels.toString());
                                // Captured before the subtraction, so the cache gets exactly the
                                // server's selected channels in server order.
                                String selectedJson = mGson.toJson(mSelectedChannels);

                                if (mSelectedChannels != null && mSelectedChannels.size() != 0) {
                                    //删除已选中的频道，其余全是未选中的频道
                                    boolean isDelete = allChannels.removeAll(mSelectedChannels);
                                    PLog.e("isDelete = " + isDelete);
                                    PLog.e("allChannel delete = " + allChannels.toString());
                                    if (isDelete) {
                                        mUnSelectedChannels.addAll(allChannels);
                                    }

                                    PLog.e("unSelectChannel = " + mUnSelectedChannels.toString());
                                }

                                SpUtils.putString("selectedChannelJson"+userId, selectedJson);

                                PLog.e("selectedChannelJson = " + selectedJson);
                                // Both lists are cached under keys ending in userId, so
                                // initChannelData can restore them later without a request.
                                SpUtils.putString("unselectChannelJson"+userId, new Gson().toJson(mUnSelectedChannels));
                                // Fragments are built before initListener because the adapter is
                                // created from mChannelFragments.
                                initChannelFragments();
                                initListener();
                            }

                            @Override
                            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                                // The failure is only shown as a toast; isFirstNews stays true, so
                                // the next view creation tries the server again.
                                ToastUtils.showToast(error.errorMessage);


                            }
                        }, UpdateNewsFunBean.class);
    }

    /**
     * Builds one fragment per selected channel, chosen by title; titles with no branch get a
     * generic list fragment. mChannelFragments is cleared first, so it is rebuilt aligned with
     * mSelectedChannels.
     */
    private void initChannelFragments() {
        PLog.i("ze.zhang","mSelectedChannels.."+mSelectedChannels.toString());
        mChannelFragments.clear();
        for (int i = 0; i < mSelectedChannels.size(); i++) {
            if ("关注".equals(mSelectedChannels.get(i).title)) {
                attentionFragment = AttentionNewsFragment.newInstance();
                mChannelFragments.add(attentionFragment);
            }
            else if ("热榜".equals(mSelectedChannels.get(i).title)) {
                hotNewsListFragment = new HotNewsListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode",mSelectedChannels.get(i).channelCode);
                bundle.putString("channelTitle",mSelectedChannels.get(i).title);
                hotNewsListFragment.setArguments(bundle);//热榜
                mChannelFragments.add(hotNewsListFragment);
            }
            else if ("交流园地".equals(mSelectedChannels.get(i).title)) {
                exchangeAareaFragment = new ExchangeAareaFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode",mSelectedChannels.get(i).channelCode);
                bundle.putString("channelTitle",mSelectedChannels.get(i).title);
                exchangeAareaFragment.setArguments(bundle);//交流园地
                mChannelFragments.add(exchangeAareaFragment);
            }
            else if ("视频".equals(mSelectedChannels.get(i).title)) {
                newsListVideoFragment = new NewsListVideoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode",mSelectedChannels.get(i).channelCode);
                bundle.putString("channelTitle",mSelectedChannels.get(i).title);
                // Only the video, dynamic, theory and bulletin fragments also receive channelId.
                bundle.putString("channelId",mSelectedChannels.get(i).channelId);
                newsListVideoFragment.setArguments(bundle);//视频
                mChannelFragments.add(newsListVideoFragment);
            }
            else if ("执行动态".equals(mSelectedChannels.get(i).title)) {
                newsListDynamicFragment = new NewsListDynamicFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode",mSelectedChannels.get(i).channelCode);
                bundle.putString("channelTitle",mSelectedChannels.get(i).title);
                bundle.putString("channelId",mSelectedChannels.get(i).channelId);
                newsListDynamicFragment.setArguments(bundle);//执行动态
                mChannelFragments.add(newsListDynamicFragment);
            }

            else if ("理论·实务".equals(mSelectedChannels.get(i).title)) {
                newsListTheoryFragment = new NewsListTheoryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode",mSelectedChannels.get(i).channelCode);
                bundle.putString("channelTitle",mSelectedChannels.get(i).title);
                bundle.putString("channelId",mSelectedChannels.get(i).channelId);
                newsListTheoryFragment.setArguments(bundle);//理论·实务
                mChannelFragments.add(newsListTheoryFragment);
            }

            else if ("通报".equals(mSelectedChannels.get(i).title)) {
                newsListBulletinFragment = new NewsListBulletinFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode",mSelectedChannels.get(i).channelCode);
                bundle.putString("channelTitle",mSelectedChannels.get(i).title);
                bundle.putString("channelId",mSelectedChannels.get(i).channelId);
                newsListBulletinFragment.setArguments(bundle);//通报
                mChannelFragments.add(newsListBulletinFragment);
            }
            else if ("法规检索".equals(mSelectedChannels.get(i).title)) {
                newsListRegulationSearchFragment = new NewsListRegulationSearchFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode",mSelectedChannels.get(i).channelCode);
                bundle.putString("channelTitle",mSelectedChannels.get(i).title);
                newsListRegulationSearchFragment.setArguments(bundle);//法规检索
                mChannelFragments.add(newsListRegulationSearchFragment);
            }
            else if ("推荐".equals(mSelectedChannels.get(i).title)) {
                // Grade "0" selects the NewsListHighestRecommendFragment; any other grade gets
                // NewsListRecommendFragment.
                if ("0".equalsIgnoreCase(grade)) {
                    newsListHighestRecommendFragment = new NewsListHighestRecommendFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("channelCode", mSelectedChannels.get(i).channelCode);
                    bundle.putString("channelTitle", mSelectedChannels.get(i).title);
                    newsListHighestRecommendFragment.setArguments(bundle);//最高法推荐
                    mChannelFragments.add(newsListHighestRecommendFragment);
                }else {
                    newsListRecommendFragment = new NewsListRecommendFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("channelCode", mSelectedChannels.get(i).channelCode);
                    bundle.putString("channelTitle", mSelectedChannels.get(i).title);
                    newsListRecommendFragment.setArguments(bundle);//推荐
                    mChannelFragments.add(newsListRecommendFragment);
                }

            }else {
                if ("0".equalsIgnoreCase(grade)){
                    newsHighestFragment = new NewsListHighestFragment();//最高
                    Bundle bundle = new Bundle();
                    bundle.putString("channelCode",mSelectedChannels.get(i).channelCode);
                    // The code "6" channel shows the chosen address as its title when one is set;
                    // otherwise it keeps the server title.
                    if ("6".equals(mSelectedChannels.get(i).channelCode) && !TextUtils.isEmpty(nativeAddtress)) {
                        bundle.putString("channelTitle", nativeAddtress);
                    }else {
                        bundle.putString("channelTitle",mSelectedChannels.get(i).title);
                    }

                    newsHighestFragment.setArguments(bundle);
                    mChannelFragments.add(newsHighestFragment);
                }
                else {

                    newsFragment = new NewsListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("channelCode",mSelectedChannels.get(i).channelCode);
                    if ("6".equals(mSelectedChannels.get(i).channelCode) && !TextUtils.isEmpty(nativeAddtress)) {
                        bundle.putString("channelTitle", nativeAddtress);
                    }else {
                        bundle.putString("channelTitle",mSelectedChannels.get(i).title);
                    }
                    newsFragment.setArguments(bundle);
                    mChannelFragments.add(newsFragment);
                }
            }
            // If several channels are titled "推荐" the last one wins; with none, position keeps its
            // earlier value.
            if ( "推荐".equals(mSelectedChannels.get(i).title)) {
                position = i;
            }
        }
    }


    public void initListener() {
        // A new adapter is made on every call, holding the current fragment and channel lists.
        mChannelPagerAdapter = new ChannelPagerAdapter(mChannelFragments,mSelectedChannels,getChildFragmentManager());
        mVpContent.setAdapter(mChannelPagerAdapter);
        try {
            // The limit equals the channel count, so every channel page is kept in memory; the
            // guard skips the call when there are no channels.
            if (mSelectedChannels.size() > 0)
                mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
        }catch (Throwable throwable){

        }
        // Creates one tab per adapter page, titled from the adapter.
        mTabChannel.setupWithViewPager(mVpContent);
        // Posted so it runs after layout, when the tab strip and the operation button have
        // measured widths.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                // 为右侧的栏目操作按钮留出宽度
                ViewGroup tabs = (ViewGroup) mTabChannel.getChildAt(0);
                int width = tabs.getMeasuredWidth();
                tabs.setMinimumWidth(width + rlOperation.getMeasuredWidth());
            }
        });
            // Opens the "推荐" page, or page 0 when none was found.
            mVpContent.setCurrentItem(position);
    }

    /**
     * 获取当前显示栏目的CODE
     */
    public String getCurrentChannelCode() {
        // The pager index doubles as an index into mSelectedChannels; with no selected channels
        // get(0) throws IndexOutOfBoundsException, and the views must already be bound by
        // lazyLoad.
        int position = mVpContent.getCurrentItem();
        return mSelectedChannels.get(position).channelCode;
    }


    /**
     * 修改栏目之后同步到服务器
     */
    final void updateChannelToServer() {

        // Builds {"userTabs":[{"tabId":code,"orderNum":i,"tabType":"1"},...]}; tabId is the
        // channel code and orderNum the tab index, e.g. two channels give orderNum 0 and 1.
        int size = mSelectedChannels.size();

        JSONObject jsonObject0 = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < size; i++) {
            Channel channel = mSelectedChannels.get(i);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tabId", channel.channelCode);
            jsonObject.put("orderNum", i);
            jsonObject.put("tabType", "1");
            jsonArray.add(jsonObject);
        }
        jsonObject0.put("userTabs", jsonArray);

        HttpExcueWorkUtils.getInstance()
                .postJson(ExecuteConstants.SAVE_USER_TABS, jsonObject0.toString(), new BeanCallBack<ExecuteBaseBean>() {

                    @Override
                    public void onSuccess(ExecuteBaseBean executeBaseBean) {
                            // Success and failure are only logged; the local caches do not depend
                            // on this result.
                            PLog.d("updateChannelToServer -> " + executeBaseBean.getMsg());
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        PLog.d("updateChannelToServer -> " + error.errorMessage);

                    }
                }, ExecuteBaseBean.class);
    }

    /**
     * 已选栏目拖动排序
     *
     * @param fromPostion 原位置
     * @param toPostion   目标位置
     */
    @Override
    public void onItemMove(int fromPostion, int toPostion) {

        // Both lists are moved with the same indices so fragment i still belongs to channel i.
        listMove(mSelectedChannels, fromPostion, toPostion);
        listMove(mChannelFragments, fromPostion, toPostion);

        // The adapter is null until initListener has run; then only the lists change.
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击未选中的栏目，移动到已选中列表
     * 需要更新fragment数据
     *
     * @param fromPosition
     * @param toPosition
     */
    @Override
    public void onMoveToMyChannel(int fromPosition, int toPosition) {
        // The channel leaves the unselected list and is inserted into the selected list at
        // toPosition; its fragment, chosen by title with the same rules as initChannelFragments,
        // is appended to mChannelFragments.
        Channel channel = mUnSelectedChannels.remove(fromPosition);

        mSelectedChannels.add(toPosition, channel);
        if ("关注".equals(channel.title)) {
            attentionFragment = AttentionNewsFragment.newInstance();
            mChannelFragments.add( attentionFragment);
        }
        else if ("热榜".equals(channel.title)) {
            hotNewsListFragment = new HotNewsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelCode",channel.channelCode);
            bundle.putString("channelTitle",channel.title);
            hotNewsListFragment.setArguments(bundle);//热榜
            mChannelFragments.add(hotNewsListFragment);
        }else if ("交流园地".equals(channel.title)) {
            exchangeAareaFragment = new ExchangeAareaFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelCode",channel.channelCode);
            bundle.putString("channelTitle",channel.title);
            exchangeAareaFragment.setArguments(bundle);//交流园地
            mChannelFragments.add(exchangeAareaFragment);
        }
        else if ("视频".equals(channel.title)) {
            newsListVideoFragment = new NewsListVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelCode",channel.channelCode);
            bundle.putString("channelTitle",channel.title);
            bundle.putString("channelId",channel.channelId);
            newsListVideoFragment.setArguments(bundle);//视频
            mChannelFragments.add(newsListVideoFragment);
        }
        else if ("执行动态".equals(channel.title)) {
            newsListDynamicFragment = new NewsListDynamicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelCode",channel.channelCode);
            bundle.putString("channelTitle",channel.title);
            bundle.putString("channelId",channel.channelId);
            newsListDynamicFragment.setArguments(bundle);//执行动态
            mChannelFragments.add(newsListDynamicFragment);
        }
        else if ("理论·实务".equals(channel.title)) {
            newsListTheoryFragment = new NewsListTheoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelCode",channel.channelCode);
            bundle.putString("channelTitle",channel.title);
            bundle.putString("channelId",channel.channelId);
            newsListTheoryFragment.setArguments(bundle);//理论·实务
            mChannelFragments.add(newsListTheoryFragment);
        }
        else if ("通报".equals(channel.title)) {
            newsListBulletinFragment = new NewsListBulletinFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelCode",channel.channelCode);
            bundle.putString("channelTitle",channel.title);
            bundle.putString("channelId",channel.channelId);
            newsListBulletinFragment.setArguments(bundle);//通报
            mChannelFragments.add(newsListBulletinFragment);
        }
        else if ("法规检索".equals(channel.title)) {
            newsListRegulationSearchFragment = new NewsListRegulationSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelCode",channel.channelCode);
            bundle.putString("channelTitle",channel.title);
            newsListRegulationSearchFragment.setArguments(bundle);//法规检索
            mChannelFragments.add(newsListRegulationSearchFragment);
        }
        else if ("推荐".equals(channel.title)) {
            // Grade "0" again selects the highest-court recommend fragment.
            if ("0".equalsIgnoreCase(grade)) {
                newsListHighestRecommendFragment = new NewsListHighestRecommendFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode", channel.channelCode);
                bundle.putString("channelCode", channel.channelCode);
                bundle.putString("channelTitle", channel.title);
                newsListHighestRecommendFragment.setArguments(bundle);//最高法推荐
                mChannelFragments.add(newsListHighestRecommendFragment);
            }else {
                newsListRecommendFragment = new NewsListRecommendFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode", channel.channelCode);
                bundle.putString("channelCode", channel.channelCode);
                bundle.putString("channelTitle", channel.title);
                newsListRecommendFragment.setArguments(bundle);//推荐
                mChannelFragments.add(newsListRecommendFragment);
            }
        }else {
            if ("0".equalsIgnoreCase(grade)){
                newsHighestFragment = new NewsListHighestFragment();//最高
                Bundle bundle = new Bundle();
                bundle.putString("channelCode",channel.channelCode);
                // With no chosen address the code "6" channel keeps its server title.
                if ("6".equals(channel.channelCode)) {
                    if (!TextUtils.isEmpty(nativeAddtress)) {
                        bundle.putString("channelTitle", nativeAddtress);
                    } else {
                        bundle.putString("channelTitle", channel.title);
                    }
                }else {
                    bundle.putString("channelTitle", channel.title);
                }

                newsHighestFragment.setArguments(bundle);
                mChannelFragments.add(newsHighestFragment);
            }
            else {
                newsFragment = new NewsListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode", channel.channelCode);
                if ("6".equals(channel.channelCode)) {
                    if (!TextUtils.isEmpty(nativeAddtress)) {
                        bundle.putString("channelTitle", nativeAddtress);
                    } else {
                        bundle.putString("channelTitle", channel.title);
                    }
                } else {
                    bundle.putString("channelTitle", channel.title);
                }
                newsFragment.setArguments(bundle);
                mChannelFragments.add(newsFragment);
             }
        }

        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 已选中的栏目移到未选中列表，并移除对应的fragment
     *
     * @param fromPosition 在已选中列表中的position
     * @param toPosition   在未选中列表中的position
     */
    @Override
    public void onMoveToOtherChannel(int fromPosition, int toPosition) {
        // remove returns the channel, which is inserted into the unselected list at toPosition;
        // the fragment at the same selected index is then dropped.
        mUnSelectedChannels.add(toPosition, mSelectedChannels.remove(fromPosition));

        mChannelFragments.remove(fromPosition);
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Raw List lets one helper move both channels and fragments. toPostion counts after the
     * removal, e.g. [A,B,C] moving 0 to 2 gives [B,C] and then [B,C,A].
     */
    private void listMove(List list, int fromPosition, int toPostion) {
        Object o = list.get(fromPosition);
        list.remove(fromPosition);
        list.add(toPostion, o);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so no events reach a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        PLog.e("NewsFragment ","onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.e("NewsFragment ","onResume");
    }
    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views and lists can be changed
     * here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddtressEvent retrieveEvent) {
        nativeAddtress = retrieveEvent.getName();
        // Same suffix stripping as in lazyLoad, so cached and displayed names match.
        nativeAddtress=nativeAddtress.replace("市","");
        nativeAddtress=nativeAddtress.replace("省","");
        nativeAddtress=nativeAddtress.replace("自治区","");
        //将地址缓存
        SpUtils.putString("switch_addresss"+userId, nativeAddtress);
       mVpContent.getCurrentItem();
        //重新读取缓存的频道
        initChannelData();
        ChannelRefeshBean channelRefeshBean=new ChannelRefeshBean();
        channelRefeshBean.setName(nativeAddtress);
        // Posts the cleaned name so other subscribers can refresh with the new address.
        EventBus.getDefault().post(channelRefeshBean);
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < mSelectedChannels.size(); i++){
            if ("5".equals(mSelectedChannels.get(i).channelCode)){
            }
        }

//最近访问
        lately = SpUtils.getString("lately_access", "");
        PLog.d("getLoacattionNative latelyStr = "+lately);

         // Gson returns null for an empty string, which is why the null case starts a new list.
         lately_access = mGson.fromJson(lately, new TypeToken<List<String>>() {
        }.getType());
         if (lately_access!=null) {
             Iterator<String> iterator = lately_access.iterator();
             // Every existing copy of the address is removed first, so a repeated address moves to
             // the end instead of appearing twice.
             while (iterator.hasNext()) {
                 String next = iterator.next();
                 if (nativeAddtress.equals(next)) {
                     iterator.remove();
                 }
             }
         }else {
             lately_access =new ArrayList<>();
         }
             lately_access.add(nativeAddtress);
         // The list is capped at 6 by dropping the oldest entry, e.g. a,b,c,d,e,f plus g gives
         // b,c,d,e,f,g.
         if (lately_access.size()>6){
             lately_access.remove(0);
         }
            // This local variable shadows the field of the same name; only the local JSON string
            // is written back.
            String lately = mGson.toJson(lately_access);
            PLog.d("getLoacattionNative newLatelyStr = "+lately);
            SpUtils.putString("lately_access", lately);



    }


}
