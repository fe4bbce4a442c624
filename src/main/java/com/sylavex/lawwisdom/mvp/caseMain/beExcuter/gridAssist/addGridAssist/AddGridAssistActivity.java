/*
 * Builds and submits a grid-worker assistance request for one enforcement case. onCreate binds the
 * views, asks the presenter for the assistance types, fills the case and person fields from intent
 * extras, and sets up the lists of chosen grid workers and attachments. The presenter answers
 * through getGridAssistType, which fills the value/label lookup maps and, when a "remind" type
 * list is present, writes one description line per type into the editable text. On commit the form
 * is checked and the chosen workers' ids are joined. Any attachments are uploaded on a pool thread
 * with a progress dialog, and once the success count reaches the number of files, the form map
 * built by http(ArrayList) goes to the presenter. addGridAssist then closes the screen with
 * RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachGriderActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details.GetGridUpdateSubcriptEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.ScrollGridView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGridAssistActivity extends MvpActivity<AddGridAssistPresenter> implements
        OSSProgressCallback<PutObjectRequest>, AddGridAssistContract.View {
    private static final int IMAGE = 100;
    /**
     * Request code for the grid-worker search screen; onActivityResult matches it to read back the
     * chosen workers and their address.
     */
    private static final int SELECT = 1;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.gd_grid_selected)
    ScrollGridView gdGridSelected;

    /**
     * Wraps selectedGriderList itself rather than a copy, so clear/addAll on that list followed by
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private SelectedGriderAdapter selectedGriderAdapter;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_more_grider)
    RelativeLayout rlMoreGrider;
    @BindView(R.id.et_sended_desc)
    EditText et_sended_desc;
    @BindView(R.id.tv_ah)
    TextView tv_ah;

    @BindView(R.id.tv_case_initiator)
    TextView tvCaseInitiator;


    private MaterialDialog mDialog;
    private View view;
    /**
     * Read from the launching intent in setViews, then replaced whenever the case-detail request
     * succeeds; the submission map reads ajbs, ah, fayuandaima and je from whichever instance is
     * current.
     */
    private CaseDetailBean mCaseDetailBean;
    private BeExcuteBean mBeExcuteBean;
    private GriderBean mGridBean;

    /**
     * Collects each type label in the order the presenter returns them; getGridAssistType appends
     * to it on every call.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Keyed by type value with the label as value; getKey scans it in reverse, from a label back
     * to its value, when the types are submitted.
     */
    private HashMap<String, String> maps = new HashMap<>();
    /**
     * Keyed by type description, mapping to the label; filled alongside maps in getGridAssistType.
     */
    private HashMap<String, String> descMaps = new HashMap<>();
    private String vpaths = "";
    private List<GridAssistTypeBean> typeBeans = new ArrayList<>();
    /**
     * desc holds the per-type description lines that getDescStr appends. It is created in onCreate
     * and is always placed after the "关联网格：" line whenever the text is rebuilt.
     */
    private StringBuilder desc, typeStr = new StringBuilder();
    /**
     * Shared by the adapter, the search screen (sent as "griderBeans") and commit; opening the
     * search is refused once it holds three, and commit requires at least one.
     */
    private ArrayList<GriderBean> selectedGriderList = new ArrayList<>();

    /**
     * Comma-joined worker ids built in tv_commit; http(ArrayList) reads it, so it must be built
     * before any submission.
     */
    private StringBuilder gridUserId;

    /**
     * Created lazily on the first commit that has attachments and reused after that; onProgress
     * writes 0..100 into it.
     */
    private MaterialDialog mProgressDialog;

    /**
     * Object keys of uploaded files, gathered on the UI thread by the upload callback and sent
     * joined as "vpath".
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Keys containing "thumbnail_" recorded during an upload batch; cleared at the start of each
     * commit with attachments.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Count of successful upload callbacks in the current batch; submission fires once it reaches
     * the size of the generated file list.
     */
    private int number;

    /**
     * Court code from the optional "fydm" extra; it is forwarded to the search screen only when
     * non-empty.
     */
    String fydm = "";
    String fydmid = "";
    /**
     * Address returned with the chosen workers; shown after "关联网格：", and getDescStr shows "无" when
     * it is null or empty.
     */
    String chooseArea = "";
    private String wanggeAddress = "";
    String title;
    /**
     * Local paths of attachments, shown by aImageAdapter. New picks are refused at nine or more,
     * and the list is passed both to thumbnail generation and to the presenter.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private MediaAdapter aImageAdapter;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    /**
     * Set by the dialog's "取消" button and reset to false when each upload task starts, so a cancel
     * only affects the batch in flight.
     */
    private boolean isDeleteUpdata = false;

    /**
     * Comma-separated type labels from the "remind" extra; split by getDescStr for the description
     * lines and by http(ArrayList) for the submitted type values.
     */
    String remind = "";
    private CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7, all;
    /**
     * The seven labels in the same order as the indexes 0..6 that getDescStr assigns.
     */
    private String[] type = {"协助司法送达","协助行踪查找","协助财产调查","婚姻家庭情况","人际关系反馈","执行风险反馈","协助信访维稳"};
    private StringBuilder timerBuilder;
    /**
     * Keeps the "all" box in step with the seven: a check sets it only when all seven are checked,
     * and any uncheck clears it. On uncheck, each box's state is read before "all" is cleared and
     * written back after, so a listener on "all" that changes them leaves them as they were.
     */
    private CompoundButton.OnCheckedChangeListener cb = new CompoundButton.OnCheckedChangeListener() {
        /**
         * Called when the checked state of a compound button has changed.
         *
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                boolean b1 = cb1.isChecked();
                boolean b2 = cb2.isChecked();
                boolean b3 = cb3.isChecked();
                boolean b4 = cb4.isChecked();
                boolean b5 = cb5.isChecked();
                boolean b6 = cb6.isChecked();
                boolean b7 = cb7.isChecked();
                if (b1 && b2 && b3 && b4 && b5 && b6 && b7) {
                    all.setChecked(true);
                } else {
                    all.setChecked(false);
                }
            } else {
                boolean b1 = cb1.isChecked();
                boolean b2 = cb2.isChecked();
                boolean b3 = cb3.isChecked();
                boolean b4 = cb4.isChecked();
                boolean b5 = cb5.isChecked();
                boolean b6 = cb6.isChecked();
                boolean b7 = cb7.isChecked();
                all.setChecked(false);
                cb1.setChecked(b1);
                cb2.setChecked(b2);
                cb3.setChecked(b3);
                cb4.setChecked(b4);
                cb5.setChecked(b5);
                cb6.setChecked(b6);
                cb7.setChecked(b7);
            }
        }
    };

    /**
     * The order of the calls below matters: initGrid creates selectedGriderAdapter, which the
     * "remind" block calls, and setViews must set anhaoText and cbrText before any description
     * text is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_grid_assist);
        ButterKnife.bind(this);
        desc = new StringBuilder();
        title = getIntent().getStringExtra("title");
        if (getIntent().hasExtra("fydm")) {
            fydm = getIntent().getStringExtra("fydm");
        }
        mTopView.setFinishActivity(this);
        // The title text depends on the logged-in user's court id.
        if ("3020".equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId())) {
            mTopView.setTitle("新增陪执请求");
        } else {
            mTopView.setTitle("新增网格员协助");
        }
        tv_type.setText(title);
        typeStr.append(title);
        // Registered for GridEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initData();
        setViews();
        initGrid();
        AppUtils.editTextViewSmooth(etTel, R.id.et_tel);

        // A "remind" extra must come with a "griderBeans" list, because addAll throws on null. The
        // block preselects those workers and the address and rebuilds the text.
        if (getIntent().hasExtra("remind")) {
            remind = getIntent().getStringExtra("remind");
            String remind = getIntent().getStringExtra("remind");
            tv_type.setText(remind);
            ArrayList<GriderBean> beans = (ArrayList<GriderBean>) getIntent().getSerializableExtra("griderBeans");
            selectedGriderList.clear();
            selectedGriderList.addAll(beans);
            selectedGriderAdapter.notifyDataSetChanged();
            if (selectedGriderList.size() == 0) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setHint("必选");
            } else {
                tvHint.setVisibility(View.GONE);
            }
            chooseArea = getIntent().getStringExtra("address");
            et_sended_desc.setText(anhaoText + cbrText
                    + "关联网格：" + chooseArea
                    + "\n" + desc.toString());
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        }

    }

    /**
     * Refetches the case detail each time the screen returns to the front, for example after the
     * type or search screens, so etTel shows the latest handler phone.
     */
    @Override
    protected void onResume() {
        if (mCaseDetailBean != null) {
            http(mCaseDetailBean.ajbs);
        }
        super.onResume();
    }

    /**
     * Posts the case id to the detail endpoint. On success it replaces mCaseDetailBean and
     * overwrites etTel with the returned phone. A failure changes nothing, so the earlier bean
     * stays in use.
     */
    void http(String ajbs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, map, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                if (bean.data != null) {
                    mCaseDetailBean = bean.data;
                    etTel.setText(mCaseDetailBean.cbrdh);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * 初始化刷新数据
     */
    private void initData() {
        // The presenter's answer arrives through getGridAssistType. Meanwhile typeBeans takes the
        // application-wide cached list, and a later answer replaces it.
        mvpPresenter.getGridAssistType();

        typeBeans = ContextApplicationLike.mGridAssistTypeBeens;
    }

    /**
     * Text fragments built once in setViews; each ends in a newline and uses "无" when its field is
     * null or empty.
     */
    private String anhaoText, cbrText, bzxrPhoneText, phoneText;

    /**
     * 给界面赋值
     */
    private void setViews() {
        // Both parcelables are required: the fields below read them without null checks.
        mBeExcuteBean = (BeExcuteBean) getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = (CaseDetailBean) getIntent().getParcelableExtra("mCaseDetailBean");
        tv_time.setText(Util.getNowTime());
        if (mGridBean != null) {
            selectedGriderList.add(mGridBean);
            tv_phone_number.setText(mGridBean.getMobile());
        }
        tv_ah.setText(mCaseDetailBean.ah);
        tv_be_excuted.setText(mBeExcuteBean.getMingcheng());
        tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());
        tv_address.setText(mBeExcuteBean.getDizhi());
        tv_case_court.setText(mCaseDetailBean.fymc);
        tv_case_director.setText(mCaseDetailBean.cbr);
        // A case number present also triggers the detail refresh; without one, no request is made
        // here.
        if (mCaseDetailBean.ah != null && !TextUtils.isEmpty(mCaseDetailBean.ah)) {
            anhaoText = "案号：" + mCaseDetailBean.ah + "\n";
            http(mCaseDetailBean.ajbs);
        } else {
            anhaoText = "案号：无" + "\n";
        }
        if (mCaseDetailBean.cbr != null && !TextUtils.isEmpty(mCaseDetailBean.cbr)) {
            cbrText = "承办人：" + mCaseDetailBean.cbr + "\n";
        } else {
            cbrText = "承办人：无" + "\n";
        }
        if (mCaseDetailBean.cbrdh != null && !TextUtils.isEmpty(mCaseDetailBean.cbrdh)) {
            etTel.setText(mCaseDetailBean.cbrdh);
            phoneText = "联系电话：" + mCaseDetailBean.cbrdh + "\n";
        } else {
            phoneText = "联系电话：无" + "\n";
        }
        if (mBeExcuteBean.shoujihaoma != null && !TextUtils.isEmpty(mBeExcuteBean.shoujihaoma)) {
            etTelBzxr.setText(mBeExcuteBean.shoujihaoma);
            etTelBzxr.setSelection(etTelBzxr.getText().length());
            bzxrPhoneText = "被执行人电话：" + mBeExcuteBean.shoujihaoma + "\n";
        } else {
            bzxrPhoneText = "被执行人电话：无" + "\n";
        }
        tvCaseInitiator.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        // The first text holds only the case-number and handler lines; the grid and type lines are
        // added when workers or types arrive.
        et_sended_desc.setText(anhaoText + cbrText);
        et_sended_desc.setSelection(et_sended_desc.getText().length());


    }

    /**
     * 初始化网格员
     */
    private void initGrid() {
        // The hint "必选" shows whenever no worker is chosen, and hides otherwise.
        selectedGriderAdapter = new SelectedGriderAdapter(AddGridAssistActivity.this, selectedGriderList);
        gdGridSelected.setAdapter(selectedGriderAdapter);
        if (selectedGriderList.size() == 0) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setHint("必选");
        } else {
            tvHint.setVisibility(View.GONE);
        }

        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        // Five staggered columns of attachment previews.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        // Deleting removes the path at the tapped position from prevImages and hands the same list
        // back to the adapter.
        aImageAdapter.setOnItemChildClickListener(( adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    prevImages.remove(position);
                    aImageAdapter.setNewData(prevImages);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected AddGridAssistPresenter createPresenter() {
        return new AddGridAssistPresenter(this, this);
    }


    @OnClick(R.id.tv_time)
    void selectAssistTime() {
        selectTime();
    }

    /**
     * The picker opens at the current time with all six fields (year to second) shown; the choice
     * goes through getTime.
     */
    private void selectTime() {
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_time.setText(getTime(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();
        pvTime.show();
    }

    /**
     * Formats with the pattern "yyyy-MM-dd HH:mm:ss", which is the form submitted as "time".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Started without a request code, so nothing here reads a reply; this screen gets types only
     * through its launching "remind" extra.
     */
    @OnClick(R.id.tv_type)
    void select_assist_type() {
        Intent intent = new Intent();
        intent.putExtra("remind", remind);
        intent.putExtra("mBeExcuteBean", mBeExcuteBean);
        intent.putExtra("mCaseDetailBean", mCaseDetailBean);
        intent.setClass(AddGridAssistActivity.this, SelectAssitTypeActivity.class);
        startActivity(intent);
    }

    /**
     * 替换字符传
     *
     * @param typestr
     */
    private void getDescStr(String typestr) {
        if (TextUtils.isEmpty(typestr)) {

            et_sended_desc.setText(anhaoText + cbrText
                    + "关联网格：" + (chooseArea == null || chooseArea.equals("") ? "无" : chooseArea)
                    + "\n" + desc.toString());
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        } else {
            // With typeBeans null, neither desc nor the text is touched.
            if (typeBeans != null) {
                String[] split = typestr.toString().split(",");
                List<Integer> list = new ArrayList<>();
                // Each comma-separated segment is matched to an index 0..6, in the same order as
                // the type array. list.get(i) pairs segment i with its index, so a segment may
                // contain at most one of the seven names; one with none, or an index past
                // typeBeans, adds no line. typeBeans must also be ordered to match. For example,
                // "协助行踪查找,协助财产调查" gives list [1,2], and
                // desc gets one line per segment: the name, "：", then typeBeans.get(1) or
                // typeBeans.get(2) description.
                for (int i = 0; i < split.length; i++) {
                    if (split[i].contains("协助司法送达")) {
                        list.add(0);
                    }
                    if (split[i].contains("协助行踪查找")) {
                        list.add(1);
                    }
                    if (split[i].contains("协助财产调查")) {
                        list.add(2);
                    }
                    if (split[i].contains("婚姻家庭情况")) {
                        list.add(3);
                    }
                    if (split[i].contains("人际关系反馈")) {
                        list.add(4);
                    }
                    if (split[i].contains("执行风险反馈")) {
                        list.add(5);
                    }
                    if (split[i].contains("协助信访维稳")) {
                        list.add(6);
                    }
                    // If no name matched segment i, nothing was added for it, so list.size() still
                    // equals i. Pushing -1 keeps list aligned with the segments. Example:
                    // "协助司法送达,其他" gives [0] after i=0; at i=1 the size is 1, -1 is pushed and that
                    // segment is skipped.
                    if (list.size() == i) {
                        list.add(-1);
                    }
                    if (list.get(i) < 0 || list.get(i) >= typeBeans.size()) {
                        continue;
                    }
                    desc.append(split[i]).append("：")
                            .append(typeBeans.get(list.get(i)).description)
                            .append("\r\n");
                }
                // Replaces the whole text, so any edits the user typed into it are lost.
                et_sended_desc.setText(anhaoText + cbrText
                        + "关联网格：" + (chooseArea == null || chooseArea.equals("") ? "无" : chooseArea)
                        + "\n" + desc.toString());
                et_sended_desc.setSelection(et_sended_desc.getText().length());
            }
        }
    }


    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    @OnClick({R.id.rl_more_grider, R.id.tv_grider})
    void rl_more_grider() {
        // Size above two means three are already chosen, the most the search may start from.
        if (selectedGriderList.size() > 2) {
            CustomToast.showToast("最多只能选择三个网格员");
            return;
        }
        Intent intent = new Intent(this, SeachGriderActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("typefrom", "sc");
        // The current selection goes along so the search screen starts from it; its reply replaces
        // the list in onActivityResult.
        bundle.putSerializable("griderBeans", selectedGriderList);
        if (!TextUtils.isEmpty(fydm)) {
            bundle.putString("fydm", fydm);
        }
        intent.putExtras(bundle);
        intent.putExtra("original", true);//全部网格员
        startActivityForResult(intent, SELECT);
    }

    /**
     * Each check below shows its own message and returns at the first failure: type, time, handler
     * phone, phone format, workers, then network.
     */
    @OnClick(R.id.tv_commit)
    void tv_commit() {
        PLog.e("tracer", selectedGriderList.toString());
        if (TextUtils.isEmpty(tv_type.getText().toString().trim())) {
            AvToast.makeText(getApplicationContext(), "请选择请求类型");
            return;
        }
        if (TextUtils.isEmpty(tv_time.getText().toString())) {
            CustomToast.showToast("请选择协助时间");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            CustomToast.showToast(this, "承办人联系电话为空");
            return;
        }
        if (!Utils.isPhone(this, etTel.getText().toString())) {
            return;
        }
        if (selectedGriderList == null || selectedGriderList.size() == 0) {
            CustomToast.showToast("请选择关联网格");
            return;
        }
        // Joins ids in list order, e.g. workers with ids 12 and 34 give "12,34" with no trailing
        // comma.
        gridUserId = new StringBuilder();
        int typecount = selectedGriderList.size();
        for (int i = 0; i < typecount; i++) {
            //id逗号拼接
            gridUserId.append(selectedGriderList.get(i).getId());
            if (i != typecount - 1) {
                gridUserId.append(",");
            }
        }
        if (!NetWorkUtils.checkEnable(this)) {
            CustomToast.showToast(this, "暂无网络连接");
            return;
        }

        //上传附件
        if (prevImages.size() > 0) {
            number = 0;
            fileList.clear();
            thumbnailList.clear();
            // Counters and lists are reset before the dialog is shown. The dialog is built once
            // with a 0..100 progress bar and cannot be dismissed by an outside touch.
            runOnUiThread(() -> {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(AddGridAssistActivity.this).title("上传进度").progress(false, 100).positiveText("取消").onAny((dialog, which) -> {
                        switch (which) {
                            case NEGATIVE:
                                break;
                            case POSITIVE:
                                isDeleteUpdata = true;
                                if (mProgressDialog != null) {
                                    if (mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                }
                                break;
                        }
                    }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }

                if (mProgressDialog != null && !isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            });
            // Thumbnail generation and upload run on a pool thread. The generated list is what is
            // uploaded, and its size is the target for number.
            FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                @Override
                public void run() {
                    isDeleteUpdata = false;
                    ArrayList<String> list = FTPUtils.generalThumbnail(prevImages);
                    ArrayList<String> deletePath = new ArrayList<>();
                    FTPUtils.OSSForIdNoThumbnailProgress(list, AddGridAssistActivity.this,
                            ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), AddGridAssistActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // Each success hops to the UI thread, so fileList,
                                    // thumbnailList and number are only changed there.
                                    AddGridAssistActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Keys without "thumbnail_" are originals and are
                                            // added to fileList once each.
                                            if (!request.getObjectKey().contains("thumbnail_")) {//如果是原图
                                                if (!fileList.contains(request.getObjectKey()))
                                                    fileList.add(request.getObjectKey());
                                            }
                                            // When a key already recorded as a thumbnail succeeds
                                            // again, the most recently recorded thumbnail key is
                                            // also added to fileList.
                                            if (thumbnailList.contains(request.getObjectKey())) {
                                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                            }
                                            if (request.getObjectKey().contains("thumbnail_")) {//如果是缩略图
                                                if (!thumbnailList.contains(request.getObjectKey()))
                                                    thumbnailList.add(request.getObjectKey());
                                            }
                                            // Thumbnail keys are also collected for the
                                            // DeleFileBean event posted after submission.
                                            if (request.getObjectKey().contains("thumbnail_")) {
                                                deletePath.add(request.getObjectKey());
                                            }


                                            number++;
                                            // Only successes advance number; onFailure closes the
                                            // dialog without counting, so a batch with a failed
                                            // file does not reach this threshold.
                                            if (number >= list.size()) {
                                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                                    mProgressDialog.dismiss();
                                                }
                                                // isDeleteUpdata is set by the dialog's "取消" button.
                                                // When it is set, the batch is dropped, and fileList
                                                // and number keep their values until the next commit.
                                                if (!isDeleteUpdata) {
                                                    http(fileList);
                                                    EventBus.getDefault().post(new DeleFileBean(deletePath));
                                                    fileList.clear();
                                                    number = 0;
                                                }

                                            }

                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    disDialog();
                                }
                            });
                }
            });


        } else {
            http(fileList);
        }


    }

    /**
     * Assembles the submission map from the case, the person, the form fields and the joined
     * upload keys, then hands it to the presenter. gridUserId must already be built by tv_commit.
     */
    private void http(ArrayList<String> mPathImage) {
        HashMap<String, String> map = new HashMap<>();

        map.put("anjianbiaoshi", mCaseDetailBean.ajbs);
        map.put("anhao", mCaseDetailBean.ah);
        map.put("time", tv_time.getText().toString());
        map.put("chengbanfayuan", mCaseDetailBean.fayuandaima);
        map.put("chengbanren", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        map.put("beizhixingren", mBeExcuteBean.getMingcheng());
        map.put("shenfenzhenghaoma", mBeExcuteBean.getZhengjianhaoma());
        map.put("dengjizhuzhi", mBeExcuteBean.getDizhi());
        map.put("zhuzhi", mBeExcuteBean.getDizhi());
        //添加网格用户
        map.put("grid_user_id", gridUserId.toString());
        //联系电话
        map.put("lianxidianhua", etTel.getText().toString());
        //类型

        String[] split = remind.toString().split(",");
        // Each label in remind is mapped back to its type value. Example: remind "A,B" with maps
        // {v1:A, v2:B} gives "v1,v2". A label not in maps contributes an empty value, leaving
        // "v1,".
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            t.append(getKey(maps, split[i]));
            t.append(",");
        }
        // split always returns at least one element, so t ends in a comma here; an empty remind
        // yields "," and becomes "".
        if (!TextUtils.isEmpty(t)) {
            t.deleteCharAt(t.length() - 1);
        }
        PLog.e("tracer", "类型：" + t.toString());

        map.put("type", t.toString());
        // The description is sent trimmed, or as "" when only whitespace.
        if (!TextUtils.isEmpty(et_sended_desc.getText().toString().trim())) {
            map.put("neirong", et_sended_desc.getText().toString().trim());
        } else {
            map.put("neirong", "");
        }
        StringBuilder builder = new StringBuilder();
        if (mPathImage != null) {
            int i = 0, n = mPathImage.size();
            for (; i < n; i++) {
                builder.append(mPathImage.get(i));
                if (i != n - 1) {
                    builder.append(",");
                }
            }
            // The loop adds no trailing comma, so this only trims one that came from a stored key
            // ending in a comma.
            if (builder.toString().endsWith(",")) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        map.put("vpath", builder.toString());
        map.put("zxbde", mCaseDetailBean.je);
        // The refresh event is posted right after the hand-off, not after the presenter reports
        // success.
        mvpPresenter.addGridAssist(prevImages, map);

        GetGridUpdateSubcriptEvent e = new GetGridUpdateSubcriptEvent();
        e.isRefresh = true;
        EventBus.getDefault().post(e);
    }

    /**
     * Linear scan over all entries. When several keys share the label, the last one in HashMap
     * iteration order wins; none matching returns "".
     */
    private String getKey(Map<String, String> map, String value) {
        String key = "";
        //Map,HashMap并没有实现Iteratable接口.不能用于增强for循环.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                key = entry.getKey();
            }
        }
        return key;
    }

    /**
     * Request codes match those set in onViewClicked: 1006 photo, 1003 audio, 1001 video and 1002
     * local files; SELECT is the worker search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT && resultCode == RESULT_OK) {
            // The returned list fully replaces the selection, and the text is rebuilt with the
            // returned address and the existing desc.
            ArrayList<GriderBean> beans = (ArrayList<GriderBean>) data.getSerializableExtra("griderBeans");
            selectedGriderList.clear();
            selectedGriderList.addAll(beans);
            selectedGriderAdapter.notifyDataSetChanged();
            if (selectedGriderList.size() == 0) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setHint("必选");
            } else {
                tvHint.setVisibility(View.GONE);
            }
            chooseArea = data.getStringExtra("address");
            et_sended_desc.setText(anhaoText + cbrText
                    + "关联网格：" + chooseArea
                    + "\n" + desc.toString());
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("take_photo"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("take_video");
            // Only a non-null video path is added, while photo and audio results are added as
            // returned.
            if (data.getStringExtra("take_video") != null) {
                prevImages.add(path);
            }
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            // The local picker may return several paths; its limit was passed as MAXPICSELECT
            // minus the count already held, since the nine-file check runs only before launching.
            prevImages.addAll(imgList);
            aImageAdapter.setNewData(prevImages);

        }

    }

    /**
     * Presenter success callback: shows the server's message, reports RESULT_OK to the caller and
     * closes.
     */
    @Override
    public void addGridAssist(String data) {
        AvToast.makeText(this, data);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A null or empty answer is ignored, keeping the cached typeBeans. getDescStr runs before the
     * maps are filled, which it does not need; http(ArrayList) reads maps later.
     */
    @Override
    public void getGridAssistType(List<GridAssistTypeBean> data) {
        if (data != null && data.size() > 0) {
            typeBeans = data;
            if (typeBeans != null && typeBeans.size() > 0) {
                if (!TextUtils.isEmpty(remind)) {
                    getDescStr(remind);
                }
                for (GridAssistTypeBean bean : typeBeans) {
                    maps.put(bean.value, bean.label);
                    descMaps.put(bean.description, bean.label);
                    items.add(bean.label);
                }
            }
        }
    }



    @OnClick({R.id.add_video, R.id.add_photo, R.id.add_local, R.id.add_audio})
    public void onViewClicked(View view) {
        // The cap is checked before any permission request or launch, so at nine attachments no
        // source opens.
        if (prevImages.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_audio:
                PermissionX.init(this)
                        .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if(allGranted){
                                intent = new Intent();
                                // The recorder gets a fixed file name in the cache folder; its
                                // path comes back as "IMG_LIST" under code 1003.
                                intent.putExtra("paths", PathHolder.CATCH+"test.m4a");
                                intent.putExtra("is_upload_osss", false);
                                intent.setClass(AddGridAssistActivity.this, NewRecoderActivity.class);
                                startActivityForResult(intent, 1003);
                            }else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.add_photo:
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if(allGranted){
                                // Uses its own local Intent, while the audio and video branches
                                // reuse the shared intent field.
                                Intent intent1 = new Intent(this, FastCameraActivity.class);
                                intent1.putExtra("isBack", true);
                                startActivityForResult(intent1, 1006);
                            }else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.add_video:
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if(allGranted){
                                intent = new Intent(this, VideoCameraActivity.class);
                                intent.putExtra("isBack", true);
                                startActivityForResult(intent, 1001);
                            }else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        // The multiplication is done in long before the cast, e.g. 512 of 2048 bytes gives 51200 /
        // 2048 = 25.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }



    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A fresh GridEvent only shows the "必选" hint; selectedGriderList itself is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GridEvent event) {
        if (event.isFresh()) {
            tvHint.setHint("必选");
            tvHint.setVisibility(View.VISIBLE);
        }
    }


    @BindView(R.id.et_tel_bzxr)
    EditText etTelBzxr;
    int[] position;

    /**
     * Shared by the audio and video launches, which assign it inside the permission callbacks.
     */
    private Intent intent;
}
