/*
 * Shows one feedback entry: its text, creation time, reply status, attached images, and the first
 * reply when there is one. onCreate binds the views and sets up the image grid. If the launching
 * intent carries an "id" extra, it fetches the entry's detail and setFeedbackDetail fills the
 * views from the response. Attachment URLs go into prevImages, the list the grid adapter is built
 * with. feedbackContent fills the same views from an AdviceFeedbackBean when it is called through
 * the AdviceContentView interface.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceContentActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceFeedbackBean;
import com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceFeedbackDetailBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class AdviceContentActivity extends MvpActivity<AdviceContentPresenter> implements AdviceContentView {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_feedbacker)
    TextView tvFeedbacker;
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.ly_feedback)
    LinearLayout lyFeedback;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private String id;
    @BindView(R.id.tv_feedback_content)
    TextView tvFeedbackContent;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    private AImageAdapter aImageAdapter;
    /**
     * Attachment URLs for the grid. setFeedbackDetail appends to this list and then notifies
     * aImageAdapter, and nothing here removes entries.
     */
    private ArrayList<String> prevImages=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_content);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        // initView runs before the request is sent, so aImageAdapter and the grid exist by the
        // time setFeedbackDetail adds images.
        initView();
        // Without an "id" extra no request is made, and the views keep their layout defaults.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
            getFeedbackDetail();
        }
    }

    private void initView() {

        aImageAdapter = new AImageAdapter(prevImages, AdviceContentActivity.this, true);
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(staggeredGridLayoutManager);
        rcvImg.setAdapter(aImageAdapter);
        RecyclerView.RecycledViewPool pool=rcvImg.getRecycledViewPool();
        // Lets the pool keep up to 10 spare views of view type 0 for reuse.
        pool.setMaxRecycledViews(0,10);
        rcvImg.setRecycledViewPool(pool);
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected AdviceContentPresenter createPresenter() {
        return new AdviceContentPresenter(this);
    }

    @Override
    public void feedbackContent(AdviceFeedbackBean bean) {
        if (bean == null) return;
        // A non-null body gets four leading spaces as an indent. A null body is passed to textNull
        // unchanged.
        tvContent.setText(Utils.textNull(bean.getFeedbackcontent() == null ? null : "    " + bean.getFeedbackcontent()));
        tvTime.setText(Utils.textNull(bean.getCreatordate()));
        tvType.setText(Utils.textNull(AdviceFeedbackBean.getTypeName(bean.getState())));
        // State "0" hides the reply section. Any other state, null included, shows it with the
        // reply text and the replier's name.
        if ("0".equals(bean.getState())) {
            lyFeedback.setVisibility(View.GONE);
        } else {
            lyFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setText(Utils.textNull(bean.getReplycontent()));
            tvFeedbacker.setText(Utils.textNull(bean.getRepliername()));
        }
    }

    private void getFeedbackDetail() {
        // The request URL is the detail constant followed directly by the id. Success goes to
        // setFeedbackDetail and failure goes to handleError.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_FEEDBACK_DETAIL + id, new BeanCallBack<AdviceFeedbackDetailBean>() {
            @Override
            public void onSuccess(AdviceFeedbackDetailBean adviceFeedbackDetailBean) {
                setFeedbackDetail(adviceFeedbackDetailBean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, AdviceFeedbackDetailBean.class);
    }

    private void setFeedbackDetail(AdviceFeedbackDetailBean bean) {
        if (bean == null) return;

        // URLs are appended rather than replacing earlier ones, so a second response would add its
        // attachments again.
        if(bean.getData().getAttachmentList()!=null&& bean.getData().getAttachmentList().size()>0){
            for(int i=0;i<bean.getData().getAttachmentList().size();i++){
                prevImages.add(bean.getData().getAttachmentList().get(i).getFileUrl());
            }
            aImageAdapter.notifyDataSetChanged();
        }

        // The label is "版本 " ("version") followed by the app's version name.
        tvVersion.setText("版本 "+Util.getVersionName(ContextApplicationLike.mContext));
        tvContent.setText(Utils.textNull(bean.getData().getContent().getContent() == null ? null : "    " + bean.getData().getContent().getContent()));
        tvTime.setText(Utils.textNull(bean.getData().getCreateTime()));
        // isReplied is turned into text by concatenation, so a numeric 0 and a string "0" both
        // read as not replied ("未回复"). Any other value, null included (which becomes "null"),
        // reads as replied ("已回复").
        if("0".equals(""+bean.getData().getIsReplied())){
            tvType.setText(Utils.textNull(("未回复")));
        }else{
            tvType.setText(Utils.textNull(("已回复")));
        }
        if ("0".equals(""+bean.getData().getIsReplied())) {
            lyFeedback.setVisibility(View.GONE);
        } else {
            lyFeedback.setVisibility(View.VISIBLE);
            // Only the first reply in the list is shown. It is written to tvFeedbackContent, not
            // to the tvFeedback that feedbackContent uses.
            tvFeedbackContent.setText(bean.getData().getReplyList().get(0).getContent());
            tvFeedbacker.setText((String) bean.getData().getReplyList().get(0).getCreatorName());
        }
    }
}
