/*
 * Lets the user rate a commission whose id arrives in the "wtId" extra. onCreate sets up two
 * five-column grids: one shows result images, and the other holds five star items whose taps set
 * the score. It then calls getCommissonInfo, which posts the id and fills the detail texts and the
 * image list from the reply. Pressing submit calls onViewClicked, which requires a star tap first.
 * commitEvaContent then posts id, score and explanation as JSON; on success it shows a toast,
 * posts EventRefreshYWC(true) on EventBus and closes the screen.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissonDetailsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshYWC;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.StarAddAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskImageAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 添加委托评价
 * */
public class AddEvaluateActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;
    @BindView(R.id.tv_wait_measure)
    TextView tvWaitMeasure;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;
    @BindView(R.id.tv_wait_handle)
    TextView tvWaitHandle;
    @BindView(R.id.tv_wait_handle_text)
    TextView tvWaitHandleText;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_handle_time_text)
    TextView tvHandleTimeText;
    @BindView(R.id.tv_wait_overdue_text)
    TextView tvWaitOverdueText;
    @BindView(R.id.tv_handle_dec)
    TextView tvHandleDec;
    @BindView(R.id.tv_handle_dec_text)
    TextView tvHandleDecText;
    @BindView(R.id.tv_wait_task_handler_text)
    TextView tvWaitTaskHandlerText;
    @BindView(R.id.rcv_case_result_img)
    RecyclerView rcvCaseResultImg;
    @BindView(R.id.rcv_star_details)
    RecyclerView rcvStarDetails;
    @BindView(R.id.tv_eva_commit)
    TextView tvEvaCommit;
    @BindView(R.id.et_eva)
    EditText etEva;
    @BindView(R.id.tv_case_result_text)
    TextView tvCaseResultText;
    /**
     * Stays null if the "wtId" extra is missing, and is still sent as "id" by both requests.
     */
    private String id;
    private Activity activity;

    /**
     * Because submission waits for isStar, which is set in the same tap handler, this default of 5
     * is never sent.
     */
    private int stars = 5;//默认5颗星
    /**
     * Filled with five entries in onCreate, so the star grid gets one item per star.
     */
    List<String> list = new ArrayList<>();
    private TaskImageAdapter remindTaskAdapter;
    /**
     * The same list object is held by remindTaskAdapter and is appended to by the detail request's
     * callback.
     */
    List<String> pathList = new ArrayList<>();
    /**
     * Gates submission; it only becomes true after a star is tapped.
     */
    private boolean isStar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_eva);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        activity = this;

        if (getIntent().hasExtra("wtId")) {
            id = getIntent().getStringExtra("wtId");
        }

        for (int i = 0; i < 5; i++) {
            list.add("mm");
        }

        rcvCaseResultImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        remindTaskAdapter = new TaskImageAdapter(this, R.layout.item_task_medias, pathList);
        rcvCaseResultImg.setAdapter(remindTaskAdapter);

        rcvStarDetails.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        final StarAddAdapter starAddAdapter = new StarAddAdapter(R.layout.item_star, list);
        rcvStarDetails.setAdapter(starAddAdapter);
        starAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The score is the one-based tap position: tapping the third star (position 2)
                // gives stars = 3.
                starAddAdapter.setNum(position);
                stars = 0;
                isStar = true;
                stars = position + 1;
            }
        });
        // Called after both adapters exist, because the success callback writes into pathList and
        // remindTaskAdapter.
        getCommissonInfo(id);
    }

    private void getCommissonInfo(String commissionId) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", commissionId);
        HttpWorkUtils.getInstance().post(Constants.FINDENTRUSTBYID, params, new BeanCallBack<CommissonDetailsBean>() {

            @Override
            public void onSuccess(CommissonDetailsBean bean) {
                disDialog();
                CommissonDetailsBean.TaskDetails data = bean.getData();
                tvCaseAnhaoText.setText(data.getAh());
                tvWaitMeasureText.setText(data.getEntrustedName());
                tvWaitHandleText.setText(data.getBljg());
                tvHandleTimeText.setText(data.getBlDate());
                // differDay is parsed as an integer. A value below 1, such as "0" or "-2", shows
                // on-time text. A value of "3" shows an overdue label with 3 days.
                tvWaitOverdueText.setText((Integer.valueOf(data.getDifferDay()) < 1) ? "期限内完成" : "逾期：" + Math.abs(Integer.valueOf(data.getDifferDay())) + "天");
                tvHandleDecText.setText(data.getEntrustedContent());
                tvWaitTaskHandlerText.setText(data.getStfyCbrName());
                String blFile = data.getBlFile();
                if (blFile != null) {
                    // A comma-separated value such as "a.jpg,b.jpg" becomes two entries, and a
                    // value without commas becomes one. An empty but non-null string still adds
                    // one entry and shows the section.
                    if (blFile.contains(",")) {
                        String[] splitStr = blFile.split(",");
                        pathList.addAll(Arrays.asList(splitStr));
                    } else {
                        pathList.add(blFile);
                    }
                    tvCaseResultText.setVisibility(View.VISIBLE);
                    rcvCaseResultImg.setVisibility(View.VISIBLE);
                    remindTaskAdapter.setNewData(pathList);
                } else {
                    rcvCaseResultImg.setVisibility(View.GONE);
                    tvCaseResultText.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(Error error) {
                // On failure only the dialog is closed, and the detail views keep their layout
                // defaults.
                disDialog();
            }
        }, CommissonDetailsBean.class);
    }


    @OnClick(R.id.tv_eva_commit)
    public void onViewClicked() {
        // The trimmed text may be empty; only the star rating is required.
        String evaContent = etEva.getText().toString().trim();
        if (isStar) {
            commitEvaContent(evaContent);
        } else {
            CustomToast.showToast("请进行星级评价");
        }


    }

    private void commitEvaContent(String evaContent) {
        showDialog();
        // Serialized by Gson into the JSON body, with the score as text, for example "3".
        HashMap hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("score", String.valueOf(stars));
        hashMap.put("scoreExplain", evaContent);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GRADEENTRUST, new Gson().toJson(hashMap), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                CustomToast.showToast("评价成功");
                // Notifies EventBus subscribers of the completed rating before this screen closes.
                EventBus.getDefault().post(new EventRefreshYWC(true));
                finish();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                // Leaves the screen open and the entries intact, so the user can submit again.
                handleError(error);
            }
        }, ExecuteBaseBean.class);


    }
}
