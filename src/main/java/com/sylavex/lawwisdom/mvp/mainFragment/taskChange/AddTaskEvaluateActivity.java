/*
 * Screen that loads one task's details by the id passed in the intent, shows them with the task's
 * attachment images, and lets the user pick a star rating and type text before posting an
 * evaluation as JSON. onCreate reads the id, sets up two five-column grids and calls
 * gettaskDetails. Its success callback fills the text views, fills the image list and stores
 * bljgId. A click on the commit view goes through onViewClicked, which requires a star tap first,
 * then comitEvaContent. That method sends id, bljgId, stars and the text, and on success posts two
 * EventBus events and closes the screen. bljgId is set only once the details request succeeds, so
 * until then it is sent as null.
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
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.StarAddAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskImageAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskEvaBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskWFQ;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadOfCourtTaskYWC;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @类名：添加任务评价activity
 */
public class AddTaskEvaluateActivity extends BaseActivity {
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
    RecyclerView rcvCaseResultImg;//图片的显示
    @BindView(R.id.rcv_star_details)
    RecyclerView rcvStarDetails;//心式的显示
    @BindView(R.id.tv_eva_commit)
    TextView tvEvaCommit;
    @BindView(R.id.et_eva)
    EditText etEva;
    private TaskImageAdapter remindTaskAdapter;
    /**
     * The default of 5 is never submitted: onViewClicked needs isStar, which is only set in the
     * star click handler that also overwrites this value.
     */
    private int stars=5;
    private String id;
    /**
     * onCreate fills this with five identical placeholder strings, which give the star grid its
     * five items.
     */
    List<String> list = new ArrayList<>();
    /**
     * Starts empty; gettaskDetails replaces the image adapter's data with listResult.
     */
    List<String> pathList=new ArrayList<>();
    /**
     * Taken from the details response's data id and sent as the id of the nested exRwlzBl object.
     */
    private String bljgId;
    /**
     * Collects the cclj value of each fj entry, in response order, for the image grid.
     */
    List<String> listResult =new ArrayList<>();
    private Activity activity;
    /**
     * Gate for submission; becomes true on the first star tap and never returns to false.
     */
    private boolean isStar=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_eva);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        activity=this;
        // Without this extra, id stays null, and string concatenation then puts the literal text
        // null into the request URL.
        if (getIntent().hasExtra("id")){
            id=getIntent().getStringExtra("id");
        }
        for (int i=0;i<5;i++){
            list.add("mm");
        }
        // Five columns per row for the attachment images.
        rcvCaseResultImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        remindTaskAdapter = new TaskImageAdapter(this, R.layout.item_task_medias, pathList);
        rcvCaseResultImg.setAdapter(remindTaskAdapter);
        // Five columns with five items puts all stars in one row.
        rcvStarDetails.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        StarAddAdapter starAddAdapter = new StarAddAdapter(R.layout.item_star, list);
        rcvStarDetails.setAdapter(starAddAdapter);
        starAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is zero-based and stars is one-based, so tapping the third star
                // (position 2) gives setNum(2) and stars = 3.
                starAddAdapter.setNum(position);
                stars=0;
                isStar=true;
                stars=position+1;
            }
        });

        // Runs after both adapters exist, because the success callback calls setNewData on
        // remindTaskAdapter.
        gettaskDetails(id);


    }

    /**
     * 详情
     * @param id
     */
    private void gettaskDetails(String id) {
        // Each callback below calls disDialog, so the dialog closes whether the request succeeds
        // or fails.
        showDialog();

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id",id);
        // The id travels only in the query string, e.g. GETTASKDETAIL + "?id=42".
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETTASKDETAIL+
                "?id="+id, new BeanCallBack<TaskDetailsBean>() {
            @Override
            public void onSuccess(TaskDetailsBean taskDetailsBean) {
                TaskDetailsBean.DataBean data = taskDetailsBean.getData();
                bljgId = taskDetailsBean.getData().getId();
                TaskDetailsBean.DataBean.BljgBean bljg = data.getBljg();
                // "1" shows the success text and any other non-null value shows the failure text;
                // null leaves the view unchanged.
                if (bljg.getBljg()!=null){
                    tvWaitHandleText.setText(bljg.getBljg().equals("1") ? "办理成功" : "办理不成功");
                }

                tvHandleTimeText.setText(bljg.getBlsj());
                tvWaitOverdueText.setText(bljg.getCq());
                tvHandleDecText.setText(bljg.getBlqk());
                tvWaitTaskHandlerText.setText(bljg.getBlrxm());
                List<TaskDetailsBean.DataBean.BljgBean.FjBean> fj = bljg.getFj();
                // With no fj list, listResult stays empty and the image grid shows nothing.
                if (fj!=null) {
                    for (int i=0;i<fj.size();i++){
                        listResult.add(fj.get(i).getCclj());
                    }
                }
                remindTaskAdapter.setNewData(listResult);
                tvCaseAnhaoText.setText(data.getAh());
                tvWaitMeasureText.setText(data.getZxcs());
                // Writes tvHandleDecText a second time, so the rwms value replaces the blqk value
                // set above.
                tvHandleDecText.setText(data.getRwms());
                disDialog();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        },TaskDetailsBean.class);
    }

    @OnClick(R.id.tv_eva_commit)
    public void onViewClicked() {
        // Trimmed text may be empty; only a star rating is required to submit.
        String content = etEva.getText().toString().trim();
        if (isStar) {
            comitEvaContent(content);
        }else {
            CustomToast.showToast("请进行星级评价");
        }
    }

    /**
     * 提交评价内容
     * @param content
     */
    private void comitEvaContent(String content) {
        showDialog();
        // The body nests the rating inside exRwlzBl, with the task id at the top level and bljgId,
        // stars and plsm inside.
        TaskEvaBean evaBean = new TaskEvaBean();
        evaBean.setId(id);
        TaskEvaBean.exRwlzBl exRwlzBl = new TaskEvaBean.exRwlzBl();
        exRwlzBl.setId(bljgId);
        // Sent as text, e.g. a third-star tap gives "3".
        exRwlzBl.setStar(String.valueOf(stars));
        exRwlzBl.setPlsm(content);
        evaBean.setExRwlzBl(exRwlzBl);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SUBMITASSESS,new Gson().toJson(evaBean),
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean executeBaseBean) {
                        disDialog();
                        CustomToast.showToast("评价成功");
                        // Both events are posted with true before finish, so their subscribers are
                        // notified of the evaluation.
                        EventBus.getDefault().post(new EventTaskWFQ(true));
                        EventBus.getDefault().post(new EventUbReadOfCourtTaskYWC(true));
                        finish();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, ExecuteBaseBean.class);

    }
}
