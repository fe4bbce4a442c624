/*
 * Lists a user's liked or saved community posts in a paged RecyclerView and opens a post's detail
 * screen on tap. The intent's "type" extra picks the title and is sent as exchangeType with the
 * user id on each request. onResume reloads page 1, and the adapter's load-more callback asks for
 * the next page until the server's last page is reached. setList gives each post a view type from
 * its type, cover image, comma-separated content and image-display flag, then merges the page into
 * beanList, which the adapter shows.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreNewZanAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyZanActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Intent extra key; its value becomes exchangeType.
     */
    public static final String TYPE ="type";
    /**
     * "0" shows the favourites title and any other value the likes title; the value is also sent
     * to the server unchanged.
     */
    private String exchangeType="";
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_news_zan)
    RecyclerView rvNews;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;


    private String grade;

    private String userId;

    /**
     * 1-based page number; setList overwrites it with the page number the server returns.
     */
    int pageIndex = 1;

    int pageSize = 10;


    private NewsMoreNewZanAdapter mAdapter;
    /**
     * 总页数
     */
    int lastPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_zan_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);


        // Read from the logged-in user's info and sent with every list request.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        grade = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade();
        if(getIntent().hasExtra(TYPE)){
            exchangeType= getIntent().getStringExtra(TYPE);
        }
        if("0".equals(exchangeType)){
            topview.setTitle("我的收藏");
        }else{
            topview.setTitle("我的点赞");
        }


        initData();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, and setList clears the old rows when page
        // 1 comes back with items.
        pageIndex=1;
        getNewsList(pageIndex, pageSize, String.valueOf(13), "交流园地");

    }

    private void initData() {
        // The same list object is given to the adapter and refilled by setList, so rows change
        // only through this list.
        beanList = new ArrayList<NewsMoreListBean.DataBean.ListBean>();
        mAdapter = new NewsMoreNewZanAdapter(beanList);
        // Registers this activity's onLoadMoreRequested as the callback for scrolling near the end
        // of rvNews.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView view = new CustomLoadMoreView();
        view.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(view);
        mAdapter.setEnableLoadMore(true);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Mark the item as read and bump its read count shortly after opening it
                try {
                    String readCount = beanList.get(position).getReadCount();
                    // An empty count counts as 0, so "5" becomes 6 and "" becomes 1; a non-numeric
                    // count throws, is caught, and the detail screen still opens.
                    final int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount) + 1;
                    // The row update is delayed 500 ms, so the new count and read state are set
                    // just after the detail screen has been started.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setReadCount("" + finalReadCount);
                            // "0" is written here as the read state for a tapped item.
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                Intent intent = new Intent(MyZanActivity.this, NewsDetailsActivity.class);
                // The detail screen gets the post id, a fixed section title and evaluate "1".
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", "交流园地");
                intent.putExtra("evaluate", "1");
                startActivity(intent);

            }
        });


    }

    @Override
    public void onLoadMoreRequested() {
        // If the current page is already the last one, paging is marked finished; otherwise the
        // page number is raised before the request.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;

            getNewsList(pageIndex, pageSize, String.valueOf(13), "交流园地");


        }

    }

    public void getNewsList(int pageIndex, int pageSize, String tab, String name) {
        // The progress dialog opened here is closed in both the success and the failure callback.
        showDialog();
        Map<String, String> imap = new HashMap<>();
        imap.put("pageIndex", "" + pageIndex);
        imap.put("pageSize", "" + pageSize);
        imap.put("tab", tab);
        imap.put("name", name);
        imap.put("isPublic", "0");

        imap.put("exchangeType", exchangeType);
        imap.put("userId", userId);

        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP, imap, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean newsMoreListBean) {

                disDialog();
                setList(newsMoreListBean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // A failed later page puts the page number back to the requested page minus one,
                // so the next load-more call asks for the same page again; page 1 failures are not
                // counted back.
                if (pageIndex > 1) {
                    MyZanActivity.this.pageIndex = pageIndex - 1;
                    mAdapter.loadMoreFail();
                }
                handleError(error);
            }
        }, NewsMoreListBean.class);
    }

    public void setList(NewsMoreListBean newsMoreListBean) {

        List<NewsMoreListBean.DataBean.ListBean> list = newsMoreListBean.getData().getList();

        List<String> topList = new ArrayList<>();
        // The server's page number and last page replace the local values, and onLoadMoreRequested
        // and the end check below then rely on them.
        pageIndex = newsMoreListBean.getData().getPageIndex();
        lastPage = newsMoreListBean.getData().getLast();
        try {
            if (list != null && list.size() > 0) {
                // Page 1 replaces the list instead of adding to it, and load more is turned off
                // when the rows do not fill the screen.
                if (pageIndex == 1) {
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                for (int i = 0; i < list.size(); i++) {
                    String content = list.get(i).getContent();
                    String frontCoverImage = list.get(i).getFrontCoverImage();
                    String isShowContentImg = list.get(i).getIsShowContentImg();
                    // Pinned items get type 5, are counted in topList, and skip the rest of the
                    // type choice.
                    if ("1".equals(list.get(i).getTop())) {
                        list.get(i).setItemType(5);
                        topList.add(list.get(i).getTop());
                        continue;
                    }

                    //0 文章 1 视频 2 多图 3 专题 4 收集
                    if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(12);
                                    }

                                } else {
                                    list.get(i).setItemType(7);

                                }
                            } else {
                                String[] array = content.split(",");
                                if (array.length == 1 || array.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }

                                    } else {

                                        list.get(i).setItemType(6);
                                    }


                                } else {
                                    list.get(i).setItemType(2);

                                }
                            }

                        } else {
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(12);
                                }

                            } else {
                                list.get(i).setItemType(8);


                            }

                        }
                    } else if ("1".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(list.get(i).getType())) {

                        if (!TextUtils.isEmpty(list.get(i).getContent())) {
                            String mContent =list.get(i).getContent();
                            if (!TextUtils.isEmpty(mContent)) {
                                String[] array = mContent.split(",");
                                if (array.length == 1 || array.length == 2) {

                                    if (!TextUtils.isEmpty(isShowContentImg)) {

                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }

                                } else {
                                    list.get(i).setItemType(2);

                                }
                            }
                        } else {
                            list.get(i).setItemType(6);
                        }
                    } else if ("4".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(4);
                    } else {

                        // Any other post type gets 0 unless isShowContentImg selects 11, 10 or 12.
                        if (!TextUtils.isEmpty(isShowContentImg)) {

                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(12);
                            }
                        } else {

                            list.get(i).setItemType(0);
                        }


                    }


                }

                // New rows are added after the ones already kept, so later pages append to earlier
                // ones.
                beanList.addAll(list);
                PLog.i("app.debug", "beanlist.." + beanList.size());
                emptyView.setVisibility(View.GONE);
            } else if (pageIndex == 1) {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }

            if (topList.size() > 0) {
                // Marks the item at index (pinned count - 1) of this page as the last pinned one,
                // which is correct only when pinned items come first in the server's list.
                list.get(topList.size() - 1).setLastTop(true);
            }

            // The adapter is given beanList again so it redraws with the merged rows.
            mAdapter.setNewData(beanList);
            PLog.i("app.debug", " mAdapter beanlist.." + beanList.size());
            mAdapter.loadMoreComplete();
            // When the page just shown is the server's last page, the footer switches to the end
            // tip and further loading stops.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("app.trace", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }
}
