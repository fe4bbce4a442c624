/*
 * Shows the detail of one notice, chosen by the "id" intent extra, together with its attachment
 * list. onCreate binds the views and builds the attachment list, then getNoticeCase requests the
 * detail for that id and the signed-in user's id. On success, setNoticeDetail fills in the counts,
 * title, content, time and publisher, and copies each attachment into the shared data list that
 * backs the adapter. A background task then looks up each attachment's size and refreshes the list
 * on the UI thread. Tapping an attachment opens NPCDownFileActivity with that attachment's url and
 * name.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.NoticeDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticePresent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExecuteMessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeFileBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment.CaseAttachmentAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.DataUtil;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.ThreadTask;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyNoticeDetailActivity extends MvpActivity<MessageNoticePresent> implements MessageNoticeView {

    public String emnId = "";
    private Context mContext;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_court)
    TextView tvCourt;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rc_fujian)
    RecyclerView rcFujian;
    @BindView(R.id.ll_empty_content)
    LinearLayout llEmptyContent;

    private Unbinder bind;

    private CaseAttachmentAdapter mMessageAttachmentAdapter;

    /**
     * Backing list passed to the attachment adapter in initAdapter. setNoticeDetail appends to it
     * and the background size lookup mutates its entries, so the adapter shows these same objects.
     */
    private List<MessageNoticeFileBean> data = new ArrayList<>();

    private String emnFile = "";
    private String id;

    /**
     * Pattern used to parse publishTime. A value that does not match makes parse throw
     * ParseException, and the raw string is shown instead.
     */
    public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    @BindView(R.id.view_line)
    View viewLine;

    public MessageNoticeDetailBean.DataBean bean;

    private boolean isRegister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notice_detail_layout);
        this.mContext = this;
        // Binding has to come before initAdapter, because initAdapter uses rcFujian, which is null
        // until ButterKnife fills it.
        bind = ButterKnife.bind(this);
        initAdapter();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        topView.setFinishActivity(this);
        Intent intent = getIntent();
        // If the extra is absent, id stays null, and the query string built in getNoticeCase
        // contains the text "null" for it.
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        // Runs after initAdapter so that the adapter and its list exist when the response arrives.
        getNoticeCase();
    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }


    /**
     * Attaches a vertical list to rcFujian that renders data through CaseAttachmentAdapter with
     * item_attchment_layout.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView moreViews = new CustomLoadMoreView();
        moreViews.setEndTips("没有更多记录");
        mMessageAttachmentAdapter = new CaseAttachmentAdapter(R.layout.item_attchment_layout, data);
        rcFujian.setLayoutManager(layoutManager);
        rcFujian.setAdapter(mMessageAttachmentAdapter);
        mMessageAttachmentAdapter.notifyDataSetChanged();

        // position indexes straight into data, which is the same list the adapter renders, so the
        // clicked row and the extras match.
        mMessageAttachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NPCDownFileActivity.class);
                intent.putExtra("url", data.get(position).getUrl());
                intent.putExtra("name", data.get(position).getFileName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setMessageNoticeSuccess() {
    }

    @Override
    public void setMessageNoticeList(MessageNoticeListBean messageNoticeListBean) {

    }

    @Override
    public void setMessageNoticeList(ExecuteMessageNoticeListBean messageNoticeListBean) {

    }

    /**
     * Joins the items' string forms with the separator between them but not after the last one.
     * For example, [a, b, c] with "," gives "a,b,c", and an empty list gives "".
     */
    public String listToString(List list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i));
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean messageNoticeListBean) {
    }

    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean messageNoticeDetailBean) {
    }

    /**
     * Shows the loading dialog and issues a GET with id and npcId appended as query parameters.
     * The response is parsed into NoticeDetailBean, and on success the dialog is hidden before
     * rendering.
     */
    public void getNoticeCase() {
        HashMap params = new HashMap<>();
        params.put("id", id);
        params.put("npcId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        showDialog();
        String url = ExecuteConstants.GET_CAN_INFO + "?id=" + id + "&npcId=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<NoticeDetailBean>() {
            @Override
            public void onSuccess(NoticeDetailBean noticeDetailBean) {
                disDialog();
                setNoticeDetail(noticeDetailBean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error bean) {
                // Failure handling, including any user message, is delegated to handleError.
                handleError(bean);
            }
        }, NoticeDetailBean.class);
    }

    /**
     * A null bean is ignored, but getData() is dereferenced without a check, so a response with no
     * data throws here.
     */
    public void setNoticeDetail(NoticeDetailBean noticeDetailBean) {
        if (noticeDetailBean != null) {
            // Holds the raw publish time as the fallback text if parsing below fails.
            String date = noticeDetailBean.getData().getPublishTime();

            SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT);
            try {
                // Parses with TIME_FORMAT to epoch milliseconds, then reformats them through
                // DataUtil.getLongToForStrDAY for display.
                date = DataUtil.getLongToForStrDAY(dateFormat.parse(noticeDetailBean.getData().getPublishTime()).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Each count gets a fixed suffix meaning notified, read or unread people. For example,
            // allCount 12 displays as "12人通知".
            tvTotal.setText(noticeDetailBean.getData().getAllCount() + "人通知");
            tvRead.setText(noticeDetailBean.getData().getReadCount() + "人已读");
            tvUnread.setText(noticeDetailBean.getData().getNotRead() + "人未读");
            tvTheme.setText(noticeDetailBean.getData().getTitle());
            String content = noticeDetailBean.getData().getContent();
            tvContent.setText(content);
            // The empty-content placeholder is shown when content is null or "", and hidden
            // otherwise.
            if (TextUtils.isEmpty(content)) {
                llEmptyContent.setVisibility(View.VISIBLE);
            } else {
                llEmptyContent.setVisibility(View.GONE);
            }
            tvTime.setText(date);
            tvCourt.setText(noticeDetailBean.getData().getPublishBy());
            List<String> strArrsy = new ArrayList<>();
            List<NoticeDetailBean.DataBean.CmmFileBean> fileList = noticeDetailBean.getData().getCmmFile();
            // Each server file becomes a MessageNoticeFileBean whose url is the filePath. The
            // adapter is notified after every addition.
            for (int i = 0; i < fileList.size(); i++) {
                MessageNoticeFileBean fileBean2 = new MessageNoticeFileBean();
                fileBean2.setUrl(fileList.get(i).getFilePath());
                fileBean2.setFileName(fileList.get(i).getFileName());
                data.add(fileBean2);
                mMessageAttachmentAdapter.notifyDataSetChanged();
            }
            // Attachment sizes are fetched over the network off the UI thread
            ThreadTask.getInstance().executorDBThread(() -> {
                // Sizes are taken from the url exactly as stored, with no prefix added, unlike the
                // proposal screen.
                for (MessageNoticeFileBean messageNoticeFileBean : data){
                    messageNoticeFileBean.setFileSize(LawUtils.getUrlTotalSize(messageNoticeFileBean.getUrl()));
                }
                    // Only one refresh follows the whole loop, and it is posted to the UI thread
                    // because adapter notifications must run on the main thread.
                    runOnUiThread(() -> mMessageAttachmentAdapter.notifyDataSetChanged());

            }, 5);
        }
    }

}
