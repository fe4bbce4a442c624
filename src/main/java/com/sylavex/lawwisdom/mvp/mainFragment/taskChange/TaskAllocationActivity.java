/*
 * Lets the user assign a task to one sponsor and optional assistants, then submit that assignment.
 * onCreate binds the views, builds the two attachment grids in initView and starts an async fetch
 * of candidate people into dataList. It then parses the task JSON from the intent in initText,
 * which fills the screen and records id and flag. The sponsor and assistant popups both list
 * dataList and share its per-item selected flags; confirming a popup copies the selected items
 * into spList or assList. Saving packs both lists into a TaskChangeAddBean, posts it as JSON,
 * broadcasts EventTaskDFP(true) on success and closes the screen.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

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
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.SponsorAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDFP;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 任务分派：选择主办人和协办人并提交
 */
public class TaskAllocationActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_ocr_task_assignment_title)
    TextView tvOcrTaskAssignmentTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;
    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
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
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_descroption_title)
    TextView tvDescroptionTitle;
    @BindView(R.id.tv_descroption)
    TextView tvDescroption;
    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;
    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_back_message)
    LinearLayout llBackMessage;
    @BindView(R.id.tv_back_message_title)
    TextView tvBackMessageTitle;
    @BindView(R.id.tv_back_message)
    TextView tvBackMessage;
    @BindView(R.id.tv_back_newattachment_title)
    TextView tvBackNewattachmentTitle;
    @BindView(R.id.tv_back_newattachment)
    TextView tvBackNewattachment;
    @BindView(R.id.rv_back_attachment)
    RecyclerView rvBackAttachment;
    @BindView(R.id.ll_back_attachment)
    LinearLayout llBackAttachment;
    @BindView(R.id.et_back_attachmnet_explain)
    TextView etBackAttachmnetExplain;
    @BindView(R.id.tv_back_attachmnet_explain_title)
    TextView tvBackAttachmnetExplainTitle;
    @BindView(R.id.ll_back_attachment_explain)
    LinearLayout llBackAttachmentExplain;
    @BindView(R.id.ll_back_reason)
    LinearLayout llBackReason;
    @BindView(R.id.ll_sponsor)
    LinearLayout llSponsor;
    @BindView(R.id.ll_task_task_assignment)
    LinearLayout llTaskTaskAssignment;
    @BindView(R.id.tvback_reason_title)
    TextView tvbackReasonTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_add_achmentt)
    LinearLayout llAddAchmentt;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;

    /**
     * Assigned in onCreate after initView, so it is null until then. The popup and toast code that
     * reads it runs only after onCreate returns.
     */
    private Context mContext;
    TextView textViewTitle;
    private Intent intent;
    /**
     * Set from getAnhao in initText and shown in tvAh.
     */
    String ah;
    /**
     * id and flag are set only by initText and are read by onViewClicked. If the intent carried no
     * parseable task, they stay null in the submitted bean.
     */
    private String id;
    private String flag;
    private Unbinder unbinder;
    /**
     * These same list instances are handed to the adapters in initView, so initText appends to the
     * objects the grids already display.
     */
    private ArrayList<String> netPicList = new ArrayList<>();//附件路径
    private ArrayList<String> backPicList = new ArrayList<>();//退回附件路径
    private MediaNetAdapter mediaNetAdapter;
    private MediaNetAdapter backNetAdapter;
    private RecyclerView sponsorRecyclerView;
    private SponsorAdapter sponsorAdapter;
    /**
     * Candidate people from the server, replaced wholesale when getSponsorAndAssistant succeeds.
     * The selected flag on each item is the state that both popups share.
     */
    private List<SponsorBean.DataBean> dataList = new ArrayList<>();
    /**
     * Only index 0 is ever read as the sponsor, and the item click handler keeps at most one
     * person selected per confirm.
     */
    private List<SponsorBean.DataBean> spList = new ArrayList<>();//选中的主办人
    private List<SponsorBean.DataBean> assList = new ArrayList<>();//选中的协办人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aask_allocation);
        // Binding must come before initView and initText, because both touch the bound views.
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // initView must run before initText, because initText calls setNewData on the adapters
        // created there.
        initView();
        mContext = this;
        intent = getIntent();

        // Asynchronous, so the result may arrive before or after a popup is opened. onSuccess
        // pushes it to sponsorAdapter only if a popup has already created that adapter.
        getSponsorAndAssistant();

        if (intent.hasExtra("TaskChangeData")) {
            String data = intent.getStringExtra("TaskChangeData");
            TaskChangeBaen.DataBean.RecordsBean recordsBean = null;
            // Malformed or mismatched JSON is only printed. recordsBean then stays null, initText
            // is skipped, and the screen keeps its layout defaults.
            try {
                recordsBean = ParseJsonUtils.parseByGson(data, TaskChangeBaen.DataBean.RecordsBean.class);
                PLog.d("taskdev",data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (recordsBean != null) {
                initText(recordsBean);
            }
        }
    }

    private void initText(TaskChangeBaen.DataBean.RecordsBean recordsBean) {
        ah = recordsBean.getAnhao();
        id = recordsBean.getId();
        // rwzt chooses the submit flag and whether the return section shows. "1" gives flag "2"
        // with the section hidden, and "2" gives "21" with it shown. Any other or empty value
        // leaves flag null and the visibility untouched.
        String rwzt = recordsBean.getRwzt();
        if (!TextUtils.isEmpty(recordsBean.getRwzt())) {
            if (rwzt.equals("1")) {
                flag = "2";
                llBackMessage.setVisibility(View.GONE);
            } else if (rwzt.equals("2")) {
                flag = "21";
                llBackMessage.setVisibility(View.VISIBLE);
                llBackAttachment.setVisibility(View.VISIBLE);
                llBackAttachmentExplain.setVisibility(View.VISIBLE);
                llBackReason.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                if (recordsBean.getLc() != null) {
                    if (!TextUtils.isEmpty(recordsBean.getLc().getClrxm())) {
                        stringBuilder.append(recordsBean.getLc().getClrxm());
                        stringBuilder.append("　");
                    }
                    if (!TextUtils.isEmpty(recordsBean.getLc().getClsj())) {
                        stringBuilder.append(recordsBean.getLc().getClsj());
                        stringBuilder.append("　退回");
                    }
                    if (!TextUtils.isEmpty(recordsBean.getLc().getCzsm())) {
                        tvReason.setText(recordsBean.getLc().getCzsm());
                    }
                } else {
                    stringBuilder.append("无");
                }
                tvBackMessage.setText(stringBuilder);

            }
        }
        // The case number and measure keep their layout text when empty. The description, handler
        // and deadline below fall back to "无" instead.
        if (!TextUtils.isEmpty(ah)) {
            tvAh.setText(recordsBean.getAnhao());
        }
        if (!TextUtils.isEmpty(recordsBean.getZxcs())) {
            tvMeasure.setText(recordsBean.getZxcs());
        }
        if (!TextUtils.isEmpty(recordsBean.getRwms())) {
            tvDescroption.setText(recordsBean.getRwms());
        } else {
            tvDescroption.setText("无");
        }
        if (!TextUtils.isEmpty(recordsBean.getCbrxm())) {
            tvPerson.setText(recordsBean.getCbrxm());
        } else {
            tvPerson.setText("无");
        }
        if (!TextUtils.isEmpty(recordsBean.getWcqx())) {
            tvEntrustedTerm.setText(recordsBean.getWcqx());
        } else {
            tvEntrustedTerm.setText("无");
        }


        if (!TextUtils.isEmpty(recordsBean.getFjsm())) {
            etAttachmnetExplain.setText(recordsBean.getFjsm());
        } else {
            // Without an attachment explanation, the whole llAddAchmentt block is hidden, whether
            // or not attachment files exist.
            llAddAchmentt.setVisibility(View.GONE);
        }
        // Collects the cclj path of each attachment into netPicList, the adapter's own list, and
        // setNewData redraws the grid. A null list hides the title and grid instead.
        if (recordsBean.getFj() != null) {
            for (int i = 0; i < recordsBean.getFj().size(); i++) {
                netPicList.add(recordsBean.getFj().get(i).getCclj());
            }
            mediaNetAdapter.setNewData(netPicList);
        } else {
            tvAttachmnetExplainTitle.setVisibility(View.GONE);
            tvNewattachment.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        }

        // With a null lc, the return explanation and attachment views keep whatever visibility the
        // layout or the rwzt branch gave them.
        if (recordsBean.getLc() != null) {
            if (!TextUtils.isEmpty(recordsBean.getLc().getFjsm())) {
                etBackAttachmnetExplain.setText(recordsBean.getLc().getFjsm());
            } else {
                etBackAttachmnetExplain.setVisibility(View.GONE);
                tvBackAttachmnetExplainTitle.setVisibility(View.GONE);
            }


            // Mirrors the attachment handling above for the return attachments, filling
            // backPicList through backNetAdapter.
            if (recordsBean.getLc().getFj() != null) {
                for (int i = 0; i < recordsBean.getLc().getFj().size(); i++) {
                    backPicList.add(recordsBean.getLc().getFj().get(i).getCclj());
                }
                backNetAdapter.setNewData(backPicList);
            } else {
                tvBackNewattachmentTitle.setVisibility(View.GONE);
                rvBackAttachment.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        // Every title goes through TextMessageUtils.justifyTextString with the same count of 5, so
        // the labels are formatted alike.
        TextMessageUtils.justifyTextString(tvMeasureTitle, 5);
        TextMessageUtils.justifyTextString(tvDescroptionTitle, 5);
        TextMessageUtils.justifyTextString(tvPersonTitle, 5);
        TextMessageUtils.justifyTextString(tvNewattachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvBackNewattachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAhTitle, 5);

        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
        // Vertical staggered grid with five columns per row. setHasFixedSize tells RecyclerView
        // that adapter changes do not alter its own size.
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
        // Releases the bound view references. This is the only place unbind is called for this
        // screen.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_assistant, R.id.iv_assistant_more})
    public void assistant() {
        // Mode 1 opens the popup for assistants, and sponsor() below passes 0 for the sponsor
        // choice.
        showPopwindow(1);
    }

    long lastClickTime;

    @OnClick({R.id.ll_sponsor, R.id.iv_sponsor_more})
    public void sponsor() {
        showPopwindow(0);

    }

    /**
     * Builds a fresh popup on every call. i is 0 for the sponsor choice; any other value means
     * assistants. Both modes list the same dataList, so a selection left by a cancelled popup is
     * still shown the next time.
     */
    private void showPopwindow(int i) {
        View popview = LayoutInflater.from(this).inflate(R.layout.popwindow_sponsor_layout, null);
        // The width is 85% of the display width, truncated to an int. For example, a 1080 px wide
        // display gives 918 px.
        final PopupWindow popupWindow = new PopupWindow(popview, (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击窗口外关闭窗口
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击
        popupWindow.setOutsideTouchable(true);
        // Focusable, together with the background drawable and outside touch set above, lets
        // outside taps and the back key dismiss the popup. Every dismissal passes through the
        // listener that restores the window alpha.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Dims the activity window while the popup is up. The dismiss listener set below puts it
        // back to 1.0.
        LawUtils.backgroundAlpha(this, 0.5f);
        sponsorRecyclerView = popview.findViewById(R.id.recyclerView);
        TextView tv_sure = popview.findViewById(R.id.tv_ensure);
        TextView tv_cancel = popview.findViewById(R.id.tv_cancel);
        TextView title = popview.findViewById(R.id.title);
        if (i == 0) {
            title.setText("任务主办人选择");
        } else {
            title.setText("任务协办人选择");
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming rebuilds only the list for the current mode from the selected flags.
                // The other mode's list is left as it was.
                popupWindow.dismiss();
                if (i == 0) {//主办人
                    spList.clear();
                } else {
                    assList.clear();
                }
                for (int k = 0; k < dataList.size(); k++) {
                    if (dataList.get(k).isSelected()) {
                        if (i == 0) {
                            spList.add(dataList.get(k));
                        } else {
                            assList.add(dataList.get(k));
                        }
                    }
                    // Every flag is cleared after copying, so the next popup of either kind opens
                    // with nothing selected.
                    dataList.get(k).setSelected(false);
                }
                // When the first sponsor and first assistant have the same name, a toast is shown.
                // The list just chosen is cleared together with its text, the other list is kept,
                // and the method returns early.
                if (assList.size() > 0 && spList.size() > 0) {
                    //主办人和协办人不能选择同一个人
                    for (int j = 0; j < assList.size(); j++) {
                        if (spList.get(0).getName().equals(assList.get(0).getName())) {
                            CustomToast.showToast(mContext, "任务主办人和协办人不能为同一人！");
                            if (i == 0) {//主办人
                                spList.clear();
                                tvSponsor.setText("");
                            } else {
                                assList.clear();
                                tvAssistant.setText("");
                            }
                            return;
                        }
                    }
                }
                // Sponsor mode with a pick shows that name, and with nothing picked clears it.
                // Otherwise the assistant text is rebuilt from assList as comma-separated
                // names. For example, A and B give "A,B", and an empty list gives "".
                if (i == 0 && spList.size() > 0) {
                    tvSponsor.setText(spList.get(0).getName());
                } else if (i == 0) {
                    tvSponsor.setText("");
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int k = 0; k < assList.size(); k++) {
                        stringBuilder.append(assList.get(k).getName());
                        if (k != assList.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    tvAssistant.setText(stringBuilder.toString());
                }
            }
        });
        //设置RecyclerView
        sponsorRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the current dataList reference. If getSponsorAndAssistant later
        // replaces dataList, its onSuccess pushes the new list here through setNewData.
        sponsorAdapter = new SponsorAdapter(R.layout.item_sponsor_lauyout, dataList);
        sponsorRecyclerView.setAdapter(sponsorAdapter);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(TaskAllocationActivity.this, 1.0f);
            }
        });
        sponsorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped item and deselects all others, so at most one person is
                // selected at a time. Tapping a selected item again leaves nobody selected.
                for (int j = 0; j < dataList.size(); j++) {
                    if (j == position) {//切换当前项的选中状态，其余取消选中，实现单选
                        if (dataList.get(position).isSelected()) {
                            dataList.get(position).setSelected(false);
                        } else {
                            dataList.get(position).setSelected(true);
                        }
                    } else {
                        dataList.get(j).setSelected(false);
                    }
                }
                sponsorAdapter.setNewData(dataList);
            }
        });

    }


    /**
     * Fetches the candidate list with a GET. On failure the error goes to handleError, and
     * dataList keeps its previous contents.
     */
    private void getSponsorAndAssistant() {
        HashMap<String, String> params = new HashMap<>();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.USERLISTANDASSIGNMENTNUM, new BeanCallBack<SponsorBean>() {
            @Override
            public void onSuccess(SponsorBean sponsorBean) {
                if (sponsorBean.getData() != null && sponsorBean.getData() != null) {
                    dataList = sponsorBean.getData();
                }
                if (sponsorAdapter != null) {
                    sponsorAdapter.setNewData(dataList);
                }
            }

            @Override
            public void onFail(Error result) {
                handleError(result);
            }
        }, SponsorBean.class);

    }


    @OnClick({R.id.tv_save})
    public void onViewClicked() {
        // A sponsor is required before saving; assistants are optional.
        if (spList.size() == 0) {
            CustomToast.showToastLong("请先指定任务分派主办人");
        } else {
            // The progress dialog opened here is closed in both the success and the failure
            // callbacks.
            showDialog();
            TaskChangeAddBean taskChangeAddBean = new TaskChangeAddBean();
            List<TaskChangeAddBean.XbrsBean> xbrs = new ArrayList<>();
            if (spList.size() > 0) {
                TaskChangeAddBean.XbrsBean xbrsBean = new TaskChangeAddBean.XbrsBean();
                xbrsBean.setXzrxm(spList.get(0).getName());
                xbrsBean.setXzrid(spList.get(0).getId());
                // rylx marks the role: "1" for the sponsor entry and "0" for each assistant, with
                // the sponsor listed first. For example, sponsor S and assistant A give
                // [{S,"1"},{A,"0"}].
                xbrsBean.setRylx("1");
                xbrs.add(xbrsBean);
            }
            if (assList.size() > 0) {
                for (int i = 0; i < assList.size(); i++) {
                    TaskChangeAddBean.XbrsBean xbrsBean = new TaskChangeAddBean.XbrsBean();
                    xbrsBean.setXzrxm(assList.get(i).getName());
                    xbrsBean.setXzrid(assList.get(i).getId());
                    xbrsBean.setRylx("0");
                    xbrs.add(xbrsBean);
                }
            }

            taskChangeAddBean.setXbrs(xbrs);
            taskChangeAddBean.setId(id);
            TaskChangeAddBean.LcBean lcBean = new TaskChangeAddBean.LcBean();
            // flag is "2" or "21", as chosen from rwzt in initText, or null when no rwzt value
            // matched.
            lcBean.setFlag(flag);
            taskChangeAddBean.setLc(lcBean);
            String json = new Gson().toJson(taskChangeAddBean);

            HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.taskAssignmentSubmit, json, new BeanCallBack<ExecuteBaseBean>() {
                @Override
                public void onSuccess(ExecuteBaseBean executeBaseBean) {
                    disDialog();
                    // 任务指定成功
                    EventBus.getDefault().post(new EventTaskDFP(true));
                    CustomToast.showToastLong(executeBaseBean.getMsg());
                    finish();
                }

                @Override
                public void onFail(Error result) {
                    disDialog();
                    // On failure the screen stays open with spList and assList intact, so the save
                    // can be tried again.
                    handleError(result);
                }
            }, ExecuteBaseBean.class);
        }
    }
}
