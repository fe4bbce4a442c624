/*
 * Shows the detail of one proposal record, chosen by the "id" intent extra, along with its
 * attachments. onCreate binds the views and sets up the attachment list, then calls getDetail only
 * when an id is present. getDetail fetches the record, and setDetail fills the title, submitter,
 * date and content, using the "无" placeholder for missing fields. It also copies the attachments
 * into data and, on a background task, resolves each one's size before refreshing the list on the
 * UI thread.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.TiAnCaseDetail;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeFileBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment.CaseAttachmentAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ThreadTask;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The load-more callback has an empty body, so this screen does no paging.
 */
public class MyTiAnDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ti_an_title)
    TextView tvTiAnTitle;
    @BindView(R.id.tv_ti_an_ren)
    TextView tvTiAnRen;
    @BindView(R.id.tv_ti_an_date)
    TextView tvTiAnDate;
    @BindView(R.id.tv_ti_an_date_title)
    TextView tvTiAnDateTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rc_fujian)
    RecyclerView rcFujian;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.ll_empty_content)
    LinearLayout llEmptyContent;
    private CaseAttachmentAdapter mMessageAttachmentAdapter;

    /**
     * Backing list handed to the adapter. It is filled in setDetail and read by the click handler
     * and the size lookup.
     */
    private List<MessageNoticeFileBean> data = new ArrayList<>();

    private String id;
    private String court;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ti_an_detail_layout);
        // Must run before initAdapter, which uses the bound rcFujian.
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        Intent intent = getIntent();
        this.mContext = this;
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }

        initAdapter();
        PLog.i("j.doe", "court" + court + "id=" + id);
        // With a missing or empty id, no request is made and the screen keeps its layout defaults.
        if (!TextUtils.isEmpty(id)) {
            getDetail();
        }
    }

    /**
     * Builds the same vertical attachment list as the notice detail screen. A click opens
     * NPCDownFileActivity with the stored url and name of the row at that position.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView moreViews = new CustomLoadMoreView();
        moreViews.setEndTips("没有更多记录");
        mMessageAttachmentAdapter = new CaseAttachmentAdapter(R.layout.item_attchment_layout, data);
        rcFujian.setLayoutManager(layoutManager);
        rcFujian.setAdapter(mMessageAttachmentAdapter);
        mMessageAttachmentAdapter.notifyDataSetChanged();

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

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Shows the loading dialog and sends a GET for the record with the id as a query parameter.
     * Both callbacks hide the dialog.
     */
    private void getDetail() {
        showDialog();
        String url = ExecuteConstants.GET_TIAN_DETAIL + "?id=" + id;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TiAnCaseDetail>() {
            @Override
            public void onSuccess(TiAnCaseDetail tiAnCaseDetail) {
                disDialog();
                // Exceptions thrown while rendering are printed instead of propagating out of the
                // network callback.
                try {
                    setDetail(tiAnCaseDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error bean) {
                disDialog();
                // On failure, the server's error message is shown as a toast.
                CustomToast.showToastMultipleClicks(bean.errorMessage);
            }
        }, TiAnCaseDetail.class);
    }

    public void setDetail(TiAnCaseDetail caseDetail) {
        try {
            // A null or empty title or submitter is displayed as "无".
            tvTitle.setText(TextUtils.isEmpty(caseDetail.getData().getLaiwentimu()) ? "无" : caseDetail.getData().getLaiwentimu());
            tvTiAnRen.setText(TextUtils.isEmpty(caseDetail.getData().getLaiwenren()) ? "无" : caseDetail.getData().getLaiwenren());
            // The null check must come first, because null + "" yields the text "null", which is
            // not empty and would be displayed. Only a real value is converted to text.
            tvTiAnDate.setText(caseDetail.getData().getLaiwenriqiTxt() != null && !TextUtils.isEmpty(caseDetail.getData().getLaiwenriqiTxt() + "") ? caseDetail.getData().getLaiwenriqiTxt() + "" : "无");
            String content = caseDetail.getData().getLaiwenneirong();
            tvContent.setText(content);
            // The empty-content placeholder is visible when the content is null or "".
            if (TextUtils.isEmpty(content)) {
                llEmptyContent.setVisibility(View.VISIBLE);
            } else {
                llEmptyContent.setVisibility(View.GONE);
            }
            List<String> strArrsy = new ArrayList<>();
            List<TiAnCaseDetail.DataBean.FileUploadListBean> fileList = caseDetail.getData().getFileUploadList();


            // A null file list throws here and is caught below. Fields already set stay on screen,
            // and no attachments are added.
            for (int i = 0; i < fileList.size(); i++) {
                MessageNoticeFileBean fileBean2 = new MessageNoticeFileBean();
                fileBean2.setUrl(fileList.get(i).getFilePath());
                fileBean2.setFileName(fileList.get(i).getFileName());
                data.add(fileBean2);
                mMessageAttachmentAdapter.notifyDataSetChanged();
            }
            // Attachment sizes are fetched over the network off the UI thread
            ThreadTask.getInstance().executorDBThread(() -> {
                for (MessageNoticeFileBean bean : data) {
                    // Relative paths are prefixed with Constants.HTTPIMAGEURL only for the size
                    // request, so a path "/a.pdf" is measured at HTTPIMAGEURL + "/a.pdf". The
                    // stored url stays unchanged.
                    if (!bean.getUrl().contains(Constants.HTTPIMAGEURL)) {
                        bean.setFileSize(LawUtils.getUrlTotalSize(Constants.HTTPIMAGEURL + bean.getUrl()));
                    } else {
                        bean.setFileSize(LawUtils.getUrlTotalSize(bean.getUrl()));
                    }
                }
                // A single refresh follows all the size lookups and is posted to the UI thread so
                // the views update safely from the main thread.
                runOnUiThread(() -> mMessageAttachmentAdapter.notifyDataSetChanged());

            }, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
