/*
 * Shows one delegated matter passed in the launching intent, lets the user pick a lead handler and
 * assistants from the court's staff, and submits that allocation to the server. onCreate binds the
 * views, builds the two attachment adapters, starts an asynchronous fetch of the staff list into
 * dataList, and then fills the header from the intent's record. If the record's status is "3", a
 * second request loads the most recent return entry into the return section. Both picker popups
 * share dataList and write their picks into spList or assList. The save button sends those lists
 * with the record id as JSON, posts a refresh event and closes the screen.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter.ApportionApapterNew;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.ApportionBeanNew;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissionTaskAllocationBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissonDetailsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.SponsorAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 委托事项--任务分配
 */
public class CommissionTaskAllocationActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    TextView tvOcrTaskAssignmentTitle;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.tv_descroption_title)
    TextView tvDescroptionTitle;
    @BindView(R.id.tv_descroption)
    TextView tvDescroption;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;
    @BindView(R.id.tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;
    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_add_achmentt)
    LinearLayout llAddAchmentt;
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;
    @BindView(R.id.ll_back_attachment)
    LinearLayout llBackAttachment;
    @BindView(R.id.tv_back_newattachment)
    TextView tvBackNewattachment;
    @BindView(R.id.tv_back_newattachment_title)
    TextView tvBackNewattachmentTitle;

    @BindView(R.id.rv_back_attachment)
    RecyclerView rvBackAttachment;

    @BindView(R.id.ll_back_title)
    LinearLayout llBackTitle;
    @BindView(R.id.tv_back_message_title)
    TextView tvBackMessageTitle;
    @BindView(R.id.tv_back_message)
    TextView tvBackMessage;
    @BindView(R.id.ll_back_message)
    LinearLayout llBackMessage;
    @BindView(R.id.tvback_reason_title)
    TextView tvbackReasonTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_back_reason)
    LinearLayout llBackReason;
    @BindView(R.id.tv_back_attachmnet_explain_title)
    TextView tvBackAttachmnetExplainTitle;
    @BindView(R.id.et_back_attachmnet_explain)
    TextView etBackAttachmnetExplain;
    @BindView(R.id.ll_back_attachment_explain)
    LinearLayout llBackAttachmentExplain;
    @BindView(R.id.ll_task_task_assignment)
    LinearLayout llTaskTaskAssignment;
    @BindView(R.id.ll_sponsor)
    LinearLayout llSponsor;
    @BindView(R.id.tv_sponsor_title)
    TextView tvSponsorTitle;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.tv_assisant_title)
    TextView tvAssisantTitle;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    @BindView(R.id.iv_sponsor_more)
    ImageView ivSponsorMore;
    @BindView(R.id.iv_assistant_more)
    ImageView ivAssistantMore;
    @BindView(R.id.tv_ocr_task_assignment_title)
    TextView ocrTitle;
    private Unbinder unbinder;
    /**
     * Attachment URLs of the delegated record; initText replaces this reference, so the adapter
     * only sees the new list through setNewData.
     */
    private List<String> netPicList = new ArrayList<>();
    private MediaNetAdapter backNetAdapter;
    /**
     * Starts empty for the returned-attachment adapter; initBack passes the parsed list straight
     * to the adapter and never fills this field.
     */
    private ArrayList<String> backPicList = new ArrayList<>();
    private Intent intent;
    private Context mContext;
    /**
     * Record read from the "CommissBean" parcelable extra; stays null when the extra is missing,
     * and the header fields then keep their layout text.
     */
    private CommissNewBean.DataBean.RecordsBean commissBean;
    private MediaNetAdapter mediaNetAdapter;
    private SponsorAdapter sponsorAdapter;
    private String flag;

    String caseNumber;
    /**
     * Record id from the intent; it is both the key for the return-detail request and the id sent
     * with the allocation.
     */
    private String id;
    private String stfyName;//法院
    /**
     * Court staff shown in both picker popups; the selected flags on these items carry the popup's
     * pick until the user confirms.
     */
    private List<ApportionBeanNew.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aask_allocation);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // initView must run before initText, because initText hands data to mediaNetAdapter, which
        // initView creates.
        initView();
        mContext = this;
        intent = getIntent();
        stfyName = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName();//所属法院
        // The staff request runs asynchronously, so a popup opened before it returns shows an
        // empty list until onSuccess pushes the data to the adapter.
        getSponsorAndAssistant();
        if (intent.hasExtra("CommissBean")) {
            commissBean = intent.getParcelableExtra("CommissBean");
            if (commissBean != null) {
                initText(commissBean);
            }
        }
    }

    /**
     * Copies the record into the header views; an empty field keeps the layout default, except the
     * handler name, which falls back to "无", and the attachment note, whose row is hidden.
     */
    private void initText(CommissNewBean.DataBean.RecordsBean commissBean) {
        caseNumber = commissBean.getAh();
        id = commissBean.getId();
        String wtStatus = commissBean.getWtStatus();
        if (!TextUtils.isEmpty(caseNumber)) {
            tvAh.setText(caseNumber);
        }
        if (!TextUtils.isEmpty(commissBean.getEntrustedName())) {
            tvMeasure.setText(commissBean.getEntrustedName());
        }
        if (!TextUtils.isEmpty(commissBean.getEntrustedContent())) {
            tvDescroption.setText(commissBean.getEntrustedContent());
        }
        if (!TextUtils.isEmpty(commissBean.getWtfyCbrName())) {
            tvPerson.setText(commissBean.getWtfyCbrName());
        } else {
            tvPerson.setText("无");
        }
        if (!TextUtils.isEmpty(commissBean.getEntrustedTerm())) {
            tvEntrustedTerm.setText(commissBean.getEntrustedTerm());
        }
        if (!TextUtils.isEmpty(commissBean.getStFileContent())) {
            etAttachmnetExplain.setText(commissBean.getStFileContent());
        } else {
            llAttachmentExplain.setVisibility(View.GONE);
        }
        // An empty or missing stFile string gives a list of size 0, which hides both the
        // attachment header and its grid.
        netPicList = LawUtils.getListFormStr(commissBean.getStFile());
        if (netPicList.size() == 0) {
            llAddAchmentt.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        } else {
            mediaNetAdapter.setNewData(netPicList);
        }
        // 状态为 3 时加载退回信息
        if (!TextUtils.isEmpty(wtStatus) && wtStatus.equals("3"))
        {
            getCommissonInfo(id);
        }
    }

    /**
     * 设置显示内容
     */
    private void initView() {
        TextMessageUtils.justifyTextString(tvMeasureTitle, 5);//措施名称
        TextMessageUtils.justifyTextString(tvDescroptionTitle, 5);
        TextMessageUtils.justifyTextString(tvPersonTitle, 5);
        TextMessageUtils.justifyTextString(tvNewattachmentTitle, 5);//附件：
        TextMessageUtils.justifyTextString(tvBackNewattachmentTitle, 5);//附件：
        TextMessageUtils.justifyTextString(tvAhTitle, 5);
        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
        // Five-column vertical grid; the returned-attachment grid below uses the same layout.
        rvAttachment.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);
        backNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, backPicList);
        rvBackAttachment.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvBackAttachment.setAdapter(backNetAdapter);
        rvBackAttachment.setHasFixedSize(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the base class has finished its own teardown.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_sponsor_more, R.id.tv_sponsor})
    public void sponsor() {
        ///选择主办人
        showPopwindow(0);
    }

    @OnClick({R.id.iv_assistant_more, R.id.tv_assistant})
    public void assistant() {
        //选择协办人
        showPopwindow(1);
    }


    /**
     * Reassigned each time a popup is built, so it always points at the most recently opened
     * popup.
     */
    private RecyclerView sponsorRecyclerView;
    /**
     * Stays null until the first popup opens; the staff-fetch callback checks for that before
     * pushing new data.
     */
    private ApportionApapterNew apportionApapter;


    /**
     * type 0 picks the lead handler and type 1 the assistants. Both popups use the same dataList,
     * so a pick left unconfirmed by Cancel is still selected when either popup opens again.
     */
    private void showPopwindow(final int type) {

        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_sponsor_layout, null);
        // Width is 85% of the display width, for example 918 px on a 1080 px screen; the height
        // wraps the content.
        final PopupWindow popupWindow = new PopupWindow(inflate, (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Dims the activity to half opacity while the popup is up; the dismiss listener set below
        // restores full opacity.
        LawUtils.backgroundAlpha(this, 0.5f);
        //用于PopupWindow的View里面的控件事件监听
        sponsorRecyclerView = inflate.findViewById(R.id.recyclerView);
        TextView tvEnsure = inflate.findViewById(R.id.tv_ensure);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvTitle = inflate.findViewById(R.id.title);
        switch (type) {
            case 0:
                tvTitle.setText("任务主办人选择");
                break;
            case 1:
                tvTitle.setText("任务协办人选择");
                break;
        }

        tvCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });


        // On confirm, the list for this popup's type is rebuilt from the selected items, and every
        // item is deselected so the next popup starts clean.
        tvEnsure.setOnClickListener((v -> {
            popupWindow.dismiss();
            if (type == 0) {
                spList.clear();
            } else {
                assList.clear();
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isSelected()) {
                    if (type == 0) {
                        spList.add(dataList.get(i));
                    } else {
                        assList.add(dataList.get(i));
                    }
                }
                dataList.get(i).setSelected(false);
            }
            /////////这里判断一下选择的主办人和协办人是否同一个人，如果是就给出提示
            if (assList.size()>0&&spList.size()>0){
                for (int t = 0;t<assList.size();t++){
                    if (spList.get(0).getName().equals(assList.get(0).getName())){
                        CustomToast.showToast(mContext,"任务主办人和协办人不能为同一人！");
                        if (type == 0) {
                            spList.clear();
                            tvSponsor.setText("");//主办人
                        } else {
                            assList.clear();
                            tvAssistant.setText("");//协办人
                        }
                        return;
                    }
                }
            }
            // For type 0 the sponsor text is cleared when nothing was picked.
            if (type == 0) {
                tvSponsor.setText(spList.size() > 0 ? spList.get(0).getName() : "");//主办人
            } else {
                // Assistant names are joined with commas, for example two picks A and B give
                // "A,B"; no picks give an empty label.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < assList.size(); i++) {
                    sb.append(assList.get(i).getName());
                    if (i != assList.size() - 1)
                        sb.append(",");
                }
                tvAssistant.setText(sb.toString());//协办人
            }
        }));
        // The adapter is rebuilt on every open from the current dataList, so it reflects whatever
        // the staff fetch has stored so far.
        sponsorRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        apportionApapter = new ApportionApapterNew(R.layout.item_sponsor_lauyout, dataList);
        sponsorRecyclerView.setAdapter(apportionApapter);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CommissionTaskAllocationActivity.this, 1f);
            }
        });
        // Tapping the selected item unselects it and tapping any other item moves the selection
        // there, so this handler leaves at most one item selected.
        apportionApapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 单选：切换点击项，其余取消选中
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        if (dataList.get(position).isSelected()) {
                            dataList.get(position).setSelected(false);
                        } else {
                            dataList.get(position).setSelected(true);
                        }
                    } else {
                        dataList.get(i).setSelected(false);
                    }
                }
                // The whole list is re-set so that the previously selected row also redraws as
                // unselected.
                apportionApapter.setNewData(dataList);
            }
        });

    }

    /**
     * 拿到主办人和协办人的信息
     */
    private void getSponsorAndAssistant() {
        showDialog();
        String id = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // The court id of the logged-in user comes from the application's user info and is sent as
        // the courtId query parameter.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_USER_FOR_ENTRUST_BY_COURTID + "?courtId=" + id, new BeanCallBack<ApportionBeanNew>() {
            @Override
            public void onSuccess(ApportionBeanNew apportionBean) {
                disDialog();
                // Null data keeps the previous list, which is initially empty.
                if (apportionBean.getData() != null)
                    dataList = apportionBean.getData();
                if (apportionApapter != null)
                    apportionApapter.setNewData(dataList);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                // On failure dataList stays as it was and the error goes to the base activity's
                // handleError.
                handleError(e);
            }
        }, ApportionBeanNew.class);
    }

    /**
     * Lead handler picks; only the first entry is submitted, and a save without one is refused.
     */
    private List<ApportionBeanNew.DataBean> spList = new ArrayList<>();
    /**
     * Assistant picks; each entry is submitted with type "4".
     */
    private List<ApportionBeanNew.DataBean> assList = new ArrayList<>();


    /**
     * Time of the last accepted save tap; it starts at 0, so the first tap always passes the
     * debounce.
     */
    long lastClickTime;
    @OnClick(R.id.tv_save)
    public void onViewClicked() {

        // Taps within 3000 ms of the last accepted tap are dropped without moving the timestamp.
        // For example, taps at 0 s, 1.5 s and 3.2 s after an accepted tap give: accepted, dropped,
        // accepted.
        if (System.currentTimeMillis() - lastClickTime > 3000) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }

        // A lead handler is required; the check comes before the loading dialog, so a refused save
        // leaves no dialog to dismiss.
        if (spList.size() == 0) {

            CustomToast.showToastLong("请先指定任务分派主办人");
            return;
        }
        showDialog();
        CommissionTaskAllocationBean taskAllocationBean = new CommissionTaskAllocationBean();
        List<CommissionTaskAllocationBean.EntrustUserListBean> entrustUserListBeanList = new ArrayList<>();
        if (spList.size() > 0) {
            CommissionTaskAllocationBean.EntrustUserListBean entrustUserListBean = new CommissionTaskAllocationBean.EntrustUserListBean();
            entrustUserListBean.setUserId(spList.get(0).getUserId());//用户id
            entrustUserListBean.setWtrType("3");//执行人员类型：3主办，4协办
            entrustUserListBeanList.add(entrustUserListBean);

        }
        if (assList.size() > 0) {
            for (int i = 0; i < assList.size(); i++) {
                CommissionTaskAllocationBean.EntrustUserListBean entrustUserListBean = new CommissionTaskAllocationBean.EntrustUserListBean();
                entrustUserListBean.setUserId(assList.get(i).getUserId());
                entrustUserListBean.setWtrType("4");
                entrustUserListBeanList.add(entrustUserListBean);
            }
        }
        // The payload holds the user list, lead handler first and then the assistants, together
        // with the record id, serialized with Gson.
        taskAllocationBean.setEntrustUserList(entrustUserListBeanList);
        taskAllocationBean.setId(id);
        String json = new Gson().toJson(taskAllocationBean);
        PLog.d("-------------------" + json);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.TASKASSIGNMENTSUBMIT, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean data) {
                disDialog();
                // The refresh event is posted before finish so that subscribers can reload the
                // list this screen was opened from.
                EventBus.getDefault().post(new EventRefreshRightDPF(true));
                CustomToast.showToastLong(data.getMsg());
                finish();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 委托界面详情
     */
    private void getCommissonInfo(String id) {
        // Called only from initText when the record's status is "3".
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.FINDENTRUSTBYID, params, new BeanCallBack<CommissonDetailsBean>() {
            @Override
            public void onSuccess(CommissonDetailsBean commissonBean) {
                disDialog();
                if (commissonBean.getData() != null
                        && commissonBean.getData().getReturnList() != null) {//委托详情
                    List<CommissonDetailsBean.TaskDetails.ReturnBean> returnList = commissonBean.getData().getReturnList();//被退回的列表
                    if (returnList.size() > 0) {
                        // Only the last entry of the return list is shown; an empty list leaves
                        // the return section untouched.
                        CommissonDetailsBean.TaskDetails.ReturnBean returnBean = returnList.get(returnList.size() - 1);
                        initBack(returnBean);
                    }

                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // On failure only the dialog is dismissed; no error is reported and the return
                // section stays as the layout left it.
                disDialog();
            }
        }, CommissonDetailsBean.class);
    }

    /**
     * 回退详情初始化
     */
    private void initBack(CommissonDetailsBean.TaskDetails.ReturnBean returnBean) {
        // The four return rows are shown first, and then each row is hidden again if its data is
        // empty.
        llBackMessage.setVisibility(View.VISIBLE);
        llBackAttachment.setVisibility(View.VISIBLE);
        llBackAttachmentExplain.setVisibility(View.VISIBLE);
        llBackReason.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(returnBean.getClrName())) {
            sb.append(returnBean.getClrName());//驳回人名字
            sb.append("　");
        }

        if (!TextUtils.isEmpty(returnBean.getCreateTime())) {
            sb.append(returnBean.getCreateTime());
            sb.append("　");//退回时间
            sb.append("退回");
        }
        tvBackMessage.setText(sb);
        if (!TextUtils.isEmpty(returnBean.getHandDetail())) {
            tvReason.setText(returnBean.getHandDetail());//退回原因
        } else {
            tvReason.setText("无");
        }
        if (!TextUtils.isEmpty(returnBean.getAttachmentConent())) {
            etBackAttachmnetExplain.setText(returnBean.getAttachmentConent());//附件说明
        } else {
            llBackAttachmentExplain.setVisibility(View.GONE);
        }

        // A missing attachment string hides the attachment title and grid; otherwise the string is
        // parsed into URLs for the return adapter.
        if (TextUtils.isEmpty(returnBean.getHandAttachment())) {
            llBackTitle.setVisibility(View.GONE);
            rvBackAttachment.setVisibility(View.GONE);
        } else {
            backNetAdapter.setNewData(LawUtils.getListFormStr(returnBean.getHandAttachment()));
        }
    }
}
