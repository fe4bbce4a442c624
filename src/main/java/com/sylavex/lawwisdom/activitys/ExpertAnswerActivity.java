/*
 * Shows one expert-online question together with its answers. The header is first filled from the
 * serializable "bean" extra. getAnswerDetial then fetches the question by its "pk_question" key
 * and replaces the header and the answer list with the server's copy. The answer button opens
 * HaveAAnswerActivity for a result, and an OK result fetches the question again so a new answer
 * appears. The presenter's success and failure callbacks dismiss the dialog on the UI thread, and
 * the failure callback also shows its message.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.ExpertAnswerView;
import com.sylavex.lawwisdom.adapters.AnswerItemNewAdapter;
import com.sylavex.lawwisdom.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.lawwisdom.beans.ExpertAnswerDetialBean;
import com.sylavex.lawwisdom.beans.QuestionSearchBean;
import com.sylavex.lawwisdom.db.beans.ExecutiveSpecificationDetailBeanNew;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.presenter.ExperAnswerDetialPersenter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家在线 --- 问题详情
 */
public class ExpertAnswerActivity extends MvpActivity<ExperAnswerDetialPersenter> implements ExpertAnswerView, View.OnClickListener {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.tv_lawer_name)
    TextView lawerNameTV;
    @BindView(R.id.tv_layer_court)
    TextView layerCourtTV;
    @BindView(R.id.tv_content)
    TextView contentTV;
    @BindView(R.id.tv_answer)
    TextView answerTV;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.hv_image_list)
    HorizontalListView listView;

    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.tv_brow_counter)
    TextView browCounterTV;

    /**
     * Question passed in by the caller; it fills the header only until the fetch returns.
     */
    private ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean bean;
    private AnswerItemNewAdapter adapter;
    String pk_question;
    /**
     * Request code passed with the HaveAAnswerActivity launch; onActivityResult does not compare
     * it.
     */
    int requestCode = 2;
    private HorizontalClueContentListViewAdapter horizontalClueContentListViewAdapter;
    private List<QuestionSearchBean.DataBean.QuestionAnswerBean> questionAnswerBeanList;
    /**
     * Latest question data from the server, replacing what bean showed.
     */
    private QuestionSearchBean.DataBean currenBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_answer_layout);
        ButterKnife.bind(this);
        answerTV.setOnClickListener(this);
        initData();
        topview.setFinishActivity(this);
    }

    void initData() {
        Intent in = getIntent();
        pk_question = in.getStringExtra("pk_question");
        // The "bean" extra must be present, since its fields fill the header immediately.
        bean = (ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean) in.getSerializableExtra("bean");
        titleTV.setText(bean.getTitle());
        lawerNameTV.setText(bean.getPkUserName());
        layerCourtTV.setText(bean.getCropName());
        contentTV.setText(bean.getVdescription());
        // Keeps the first ten characters of the creation time; a string shorter than ten throws
        // StringIndexOutOfBoundsException.
        timeTV.setText(bean.getCreateTime().subSequence(0,10));
        browCounterTV.setText(bean.getBrowse()+"次");
        // The request starts before the adapter exists. Its callback uses adapter, so it depends
        // on the response arriving after the lines below have run.
        getAnswerDetial(pk_question);
        adapter = new AnswerItemNewAdapter(this, 0);
        adapter.initializedSetters(list);
        // An empty list is loaded first, so the list stays blank until the server answers.
        questionAnswerBeanList =new ArrayList<>();
        adapter.addHolders(questionAnswerBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ExperAnswerDetialPersenter createPresenter() {
        return new ExperAnswerDetialPersenter(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer:
                Intent intent = new Intent(this, HaveAAnswerActivity.class);
                intent.putExtra("pk_question", pk_question);
                startActivityForResult(intent, requestCode);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so an OK result from any started activity triggers the
        // reload.
        if (resultCode == RESULT_OK) {
            getAnswerDetial(pk_question);
        }
    }

    @Override
    public void getExpertAnswerSuccess(ExpertAnswerDetialBean data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
            }
        });
    }

    @Override
    public void getExpertAnswerFail(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                CustomToast.showToast(msg);
            }
        });
    }


    /**
     * Fetches a question by its key and, on success, overwrites every header field and the answer
     * rows.
     */
    public void getAnswerDetial(String pkQuestion) {
        String url = ExecuteConstants.GET_AnswerDetial + "?pkQuestion=" + pkQuestion;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<QuestionSearchBean>() {
            @Override
            public void onSuccess(QuestionSearchBean data) {
                // A null response leaves the screen unchanged.
                if (data != null) {
                    try {
                        currenBean = data.getData();
                        titleTV.setText(currenBean.getTitle());
                        lawerNameTV.setText(currenBean.getPkUserName());
                        layerCourtTV.setText(currenBean.getCropName());
                        contentTV.setText(currenBean.getVdescription());
                        // Uses the same ten-character cut as initData.
                        timeTV.setText(currenBean.getCreateTime().subSequence(0,10));
                        browCounterTV.setText(currenBean.getBrowse()+"次");
                        // Clearing before adding replaces the previous answers rather than
                        // appending to them, so a reload after a new answer shows no duplicates.
                        adapter.clear();
                        adapter.addHolders(currenBean.getQuestionAnswer());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
            }
        }, QuestionSearchBean.class);
    }
}
