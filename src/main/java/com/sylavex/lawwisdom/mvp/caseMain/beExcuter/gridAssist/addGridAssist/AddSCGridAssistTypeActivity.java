/*
 * Builds and submits a grid-assistance request for one case and one person subject to enforcement.
 * The case and person beans come from the launching intent and fill the read-only fields and a
 * prefilled description. The user then picks a time, a grid area and griders, assistance types and
 * up to nine attachments. On submit, input is checked first; if attachments exist they go up
 * through FTPUtils' OSS helper and their object keys are collected as each upload finishes, then a
 * parameter map goes to the presenter. The presenter answers through addGridAssist, which closes
 * the screen, and getGridAssistType, which must fill maps before submit so the labels in remind
 * can be turned into type ids.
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
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachSCGriderActivity;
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
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.PhotoPickerActivity;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the progress listener for each OSS put request and as the presenter's view, so upload
 * progress and server results both come back to this class.
 */
public class AddSCGridAssistTypeActivity extends MvpActivity<AddGridAssistPresenter> implements OSSProgressCallback<PutObjectRequest>, AddGridAssistContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_case_initiator)
    TextView tvCaseInitiator;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_sended_desc)
    EditText et_sended_desc;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.et_tel_bzxr)
    EditText etTelBzxr;
    @BindView(R.id.rl_more_grider)
    RelativeLayout rlMoreGrider;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_chooseArea)
    TextView tVchooseArea;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    /**
     * Shows prevImages; its delete button removes an entry by adapter position.
     */
    private MediaAdapter aImageAdapter;

    private View view;
    /**
     * The listener cb reads all seven boxes together with the select-all box all.
     */
    private CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7;
    private CheckBox all;//全选的checkbox
    private MaterialDialog mDialog;
    /**
     * Collects every type label from getGridAssistType; repeated callbacks append again.
     */
    private ArrayList<String> items = new ArrayList<>();
    private StringBuilder timerBuilder;
    /**
     * Maps a type value to its label; getKey walks it backwards, from label to value, when the
     * type parameter is built.
     */
    private HashMap<String, String> maps = new HashMap<>();
    /**
     * Maps a type description to its label, filled alongside maps.
     */
    private HashMap<String, String> descMaps = new HashMap<>();
    private static final int IMAGE = 100;
    /**
     * Request code for the grider search screen, matched in onActivityResult.
     */
    private static final int SELECT = 1;
    /**
     * Prefix lines for the description, each ending in a newline, with a "无" fallback when the
     * case field is empty; set in setViews.
     */
    private String anhaoText, cbrText, phoneText, bzxrPhoneText;
    private String vpaths = "";
    /**
     * Created lazily on the first upload and reused for later submits.
     */
    private MaterialDialog mProgressDialog;
    private GriderBean mGridBean;//接收网格员详情
    private List<GridAssistTypeBean> typeBeans = new ArrayList<>();
    /**
     * Starts as the title extra; getDescStr(Integer[]) splits it on commas and pairs each part
     * with an index.
     */
    private StringBuilder typeStr = new StringBuilder();
    /**
     * Type descriptions appended after the grid line of the description; getDescStr(String)
     * appends to it without clearing it first.
     */
    private StringBuilder desc;//反馈描述
    /**
     * Sent to the grider search screen and replaced wholesale by the list it returns.
     */
    private ArrayList<GriderBean> selectedGriderList = new ArrayList<>();
    private SelectedGriderAdapter selectedGriderAdapter;
    private String gridUserId = "";
    /**
     * Counts successful uploads in the current submit; compared with the size of the upload list
     * and reset to 0 after submission.
     */
    private int number;
    /**
     * Object keys of uploaded files; joined with commas into the vpath parameter.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;
    String title;
    /**
     * Court code passed to the grider search only when non-empty.
     */
    String fydm = "";
    /**
     * Grid id sent as wgId; commit requires either this or chooseArea.
     */
    String fydmid = "";
    String chooseArea = "";
    String detailAddress = "";
    private String wanggeAddress = "";
    /**
     * Comma-separated labels of the chosen types, from the intent; drives both the description and
     * the type ids sent on submit.
     */
    String remind = "";
    int[] position;
    /**
     * The same seven labels that getDescStr maps to positions 0 to 6 in typeBeans.
     */
    String[] type = {"协助司法送达", "协助行踪查找", "协助财产调查", "婚姻家庭情况", "人际关系反馈", "执行风险反馈", "协助信访维稳"};
    /**
     * Local paths of attachments; the adapter shares this list, and onViewClicked caps it at nine.
     */
    private ArrayList<String> prevImages = new ArrayList<>();//展示业务图片路径
    /**
     * Set when the progress dialog's button is pressed, so finishing uploads no longer triggers
     * the request.
     */
    private boolean isDeleteUpdata = false;
    private Intent intent;
    /**
     * A box becoming checked turns select-all on only when all seven are checked. Otherwise the
     * seven states are saved before select-all is cleared and written back afterwards, so anything
     * reacting to select-all cannot wipe them.
     */
    private CompoundButton.OnCheckedChangeListener cb = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (cb1.isChecked() && cb2.isChecked() && cb3.isChecked() && cb4.isChecked()
                        && cb5.isChecked() && cb6.isChecked() && cb7.isChecked()) {
                    all.setChecked(true);
                } else {
                    all.setChecked(false);
                }
            } else {
                // 取消全选后恢复各项原有的选中状态
                boolean checked1 = cb1.isChecked();
                boolean checked2 = cb2.isChecked();
                boolean checked3 = cb3.isChecked();
                boolean checked4 = cb4.isChecked();
                boolean checked5 = cb5.isChecked();
                boolean checked6 = cb6.isChecked();
                boolean checked7 = cb7.isChecked();
                all.setChecked(false);
                cb1.setChecked(checked1);
                cb2.setChecked(checked2);
                cb3.setChecked(checked3);
                cb4.setChecked(checked4);
                cb5.setChecked(checked5);
                cb6.setChecked(checked6);
                cb7.setChecked(checked7);
            }
        }
    };
    /**
     * setViews must run before the remind block, because that block reuses anhaoText and cbrText
     * built there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_add_grid_assist);
        ButterKnife.bind(this);
        desc = new StringBuilder();
        title = getIntent().getStringExtra("title");
        if (getIntent().hasExtra("fydm")) {
            fydm = getIntent().getStringExtra("fydm");
        }
        mTopView.setFinishActivity(this);
        // The title depends on whether the logged-in user's court id equals "3020".
        if ("3020".equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId())){
            mTopView.setTitle("新增陪执请求");
        }else {
            mTopView.setTitle("新增网格员协助");
        }
        tv_type.setText(title);
        typeStr.append(title);
        initData();
        setViews();
        initGrid();
        AppUtils.editTextViewSmooth(etTel,R.id.et_tel);
        // A remind extra replaces the type text; when a grid id also came in, the grid line and
        // description are rebuilt from the passed area and address. desc is still empty here
        // unless the type callback has already run.
        if (getIntent().hasExtra("remind")) {
            remind = getIntent().getStringExtra("remind");
            tv_type.setText(remind);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("fydmid"))) {
                fydmid = getIntent().getStringExtra("fydmid");
                chooseArea = getIntent().getStringExtra("chooseArea");
                detailAddress = getIntent().getStringExtra("address");
                if (!TextUtils.isEmpty(detailAddress)) {
                    tVchooseArea.setText(chooseArea + " 协执详细地址:" + detailAddress);
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + '\n' + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                } else {
                    tVchooseArea.setText(chooseArea);
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + chooseArea + '\n' + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                }
            }
            LogUtils.i("tag", fydmid + "&&&" + chooseArea);
        }
    }

    /**
     * Refetches the case detail every time the screen comes to the front, so the handler's phone
     * is refreshed after returning from other screens.
     */
    @Override
    protected void onResume() {
        if (mCaseDetailBean != null) {
            http(mCaseDetailBean.ajbs);
        }
        super.onResume();
    }

    /**
     * Posts the case id to the case-detail endpoint. On success it replaces mCaseDetailBean and
     * overwrites etTel with the handler phone, discarding any edit there; failures are ignored.
     */
    void http(String ajbs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, new BeanCallBack<ThegetCaseDetailBean>() {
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
     * Asks the presenter for the types, and meanwhile uses the application-wide cached list so
     * typeBeans has content before the callback arrives.
     */
    private void initData() {
        mvpPresenter.getGridAssistType();
        typeBeans = ContextApplicationLike.mGridAssistTypeBeens;
    }

    /**
     * Both parcelable extras are required: their fields are read below without null checks.
     */
    private void setViews() {
        mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");

        tv_time.setText(Util.getNowTime());

        if (mGridBean != null) {
            selectedGriderList.add(mGridBean);
            tv_phone_number.setText(mGridBean.getMobile());
        }

        tv_ah.setText(mCaseDetailBean.ah);//案号
        tv_be_excuted.setText(mBeExcuteBean.getMingcheng());//被执行人
        tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());//身份证
        tv_address.setText(mBeExcuteBean.getDizhi());//被执行人地址
        tv_case_court.setText(mCaseDetailBean.fymc);//法院
        tv_case_director.setText(mCaseDetailBean.cbr);//承办人
        // Builds the description prefixes; a non-empty case number also triggers a fetch of the
        // case detail.
        if (mCaseDetailBean.ah != null && !TextUtils.isEmpty(mCaseDetailBean.ah)) {
            anhaoText = "案号：" + mCaseDetailBean.ah + '\n';
            http(mCaseDetailBean.ajbs);
        } else {
            anhaoText = "案号：无" + '\n';
        }
        if (mCaseDetailBean.cbr != null && !TextUtils.isEmpty(mCaseDetailBean.cbr)) {
            cbrText = "承办人：" + mCaseDetailBean.cbr + '\n';
        } else {
            cbrText = "承办人：无" + '\n';
        }
        if (mCaseDetailBean.cbrdh != null && !TextUtils.isEmpty(mCaseDetailBean.cbrdh)) {
            etTel.setText(mCaseDetailBean.cbrdh);
            phoneText = "联系电话：" + mCaseDetailBean.cbrdh + '\n';
        } else {
            phoneText = "联系电话：无" + '\n';
        }
        if (mBeExcuteBean.shoujihaoma != null && !TextUtils.isEmpty(mBeExcuteBean.shoujihaoma)) {
            etTelBzxr.setText(mBeExcuteBean.shoujihaoma);
            etTelBzxr.setSelection(etTelBzxr.getText().length());
            bzxrPhoneText = "被执行人电话：" + mBeExcuteBean.shoujihaoma + '\n';
        } else {
            bzxrPhoneText = "被执行人电话：无" + '\n';
        }
        tvCaseInitiator.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());//请求人

        // The starting description holds only the case-number and handler lines; phoneText and
        // bzxrPhoneText are built but not added to it.
        et_sended_desc.setText(anhaoText + cbrText);
        et_sended_desc.setSelection(et_sended_desc.getText().length());
    }

    /**
     * The attachment grid uses five columns; deleting removes the path from prevImages and resets
     * the adapter data to that same list.
     */
    private void initGrid() {
        selectedGriderAdapter = new SelectedGriderAdapter(this, selectedGriderList);
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        // Five columns across, items stacked vertically.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete){
                prevImages.remove(position);//删除数据源
                aImageAdapter.setNewData(prevImages);
            }
        });
    }

    @Override
    protected AddGridAssistPresenter createPresenter() {
        return new AddGridAssistPresenter(this, this);
    }

    @OnClick(R.id.rl_select_assist_time)
    void selectAssistTime() {
        selectTime();
    }

    /**
     * The picker opens at the current time with year through second enabled and writes the chosen
     * value into tv_time.
     */
    private void selectTime() {
        Calendar calendar = Calendar.getInstance();
        new TimePickerBuilder(AddSCGridAssistTypeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_time.setText(getTime(date));
            }
        }).setDate(calendar)
                .setType(new boolean[]{true, true, true, true, true, true})
                .build()
                .show();
    }

    /**
     * Formats with the pattern yyyy-MM-dd HH:mm:ss in the device's default locale and time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Passes the current remind and both beans along with typefrom "sc". It starts without a
     * result request, so the choice never comes back through onActivityResult.
     */
    @OnClick(R.id.tv_select_assist_type)
    void select_assist_type() {
        Intent intent = new Intent();
        intent.putExtra("remind", remind);
        intent.putExtra("mBeExcuteBean", mBeExcuteBean);
        intent.putExtra("mCaseDetailBean", mCaseDetailBean);
        intent.putExtra("typefrom","sc");
        intent.setClass(this, SelectAssitTypeActivity.class);
        startActivity(intent);
    }

    /**
     * Empty input only rewrites the description with the grid line, or "无", followed by the
     * existing desc. Otherwise each comma-separated part is matched against the seven labels and
     * its index recorded. For input "协助行踪查找,婚姻家庭情况" the list becomes [1, 3], and the lines for
     * typeBeans 1 and 3 are appended. Each part may match at most one label so that list.get(j)
     * lines up with part j; one matching none, or an index past typeBeans, adds no line.
     */
    private void getDescStr(String type) {
        if (TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(tVchooseArea.getText().toString())) {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + '\n' + desc.toString());
                et_sended_desc.setSelection(et_sended_desc.getText().length());
            } else {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：无" + '\n' + desc.toString());
                et_sended_desc.setSelection(et_sended_desc.getText().length());
            }
        } else {
            if (typeBeans != null) {
                String[] chars = type.toString().split(",");
                List<Integer> list = new ArrayList();
                for (int j = 0; j < chars.length; j++) {
                    if (chars[j].contains("协助司法送达"))
                        list.add(0);
                    if (chars[j].contains("协助行踪查找"))
                        list.add(1);
                    if (chars[j].contains("协助财产调查"))
                        list.add(2);
                    if (chars[j].contains("婚姻家庭情况"))
                        list.add(3);
                    if (chars[j].contains("人际关系反馈"))
                        list.add(4);
                    if (chars[j].contains("执行风险反馈"))
                        list.add(5);
                    if (chars[j].contains("协助信访维稳"))
                        list.add(6);
                    if (list.size() == j)
                        list.add(-1);
                    if (list.get(j) < 0 || list.get(j) >= typeBeans.size())
                        continue;
                    desc.append(chars[j] + "：" + typeBeans.get(list.get(j)).description + "\r\n");
                }

                if (!TextUtils.isEmpty(tVchooseArea.getText().toString())) {
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + '\n' + desc);
                } else {
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：无" + '\n' + desc);
                }
                et_sended_desc.setSelection(et_sended_desc.getText().length());
            }
        }
    }

    /**
     * Clears desc first, then pairs the i-th comma part of typeStr with indexs[i]; indexs needs at
     * least as many entries as typeStr has parts. An empty chooseArea shows as "无".
     */
    private void getDescStr(Integer[] indexs) {
        desc.delete(0, desc.length());
        if (indexs.length == 0) {
            et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + (chooseArea != null && !chooseArea.equals("") ? chooseArea : "无") + '\n' + desc.toString());
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        } else if (typeBeans != null) {
            String[] chars = typeStr.toString().split(",");
            for (int i = 0; i < chars.length; i++) {
                desc.append("   " + chars[i] + "：" + typeBeans.get(indexs[i]).description + "\r\n");
            }
            et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + (chooseArea != null && !chooseArea.equals("") ? chooseArea : "无") + '\n' + desc);
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        }
    }

    /**
     * Opens the photo picker in multi-select mode with at most nine items and request code IMAGE.
     */
    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", 9);
        startActivityForResult(intent, IMAGE);
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    /**
     * Sends the current selection, and the court code when set, so the search screen starts from
     * it; the result returns under SELECT.
     */
    @OnClick({R.id.rl_more_grider, R.id.tv_more_grider})
    void rl_more_grider() {
        Intent intent = new Intent(this, SeachSCGriderActivity.class);
        Bundle bundles = new Bundle();
        bundles.putSerializable("griderBeans", selectedGriderList);
        if (!TextUtils.isEmpty(fydm)) {
            bundles.putString("fydm", fydm);
        }
        intent.putExtras(bundles);
        intent.putExtra("original", true);
        startActivityForResult(intent, SELECT);

    }

    /**
     * Checks run in order: type, time, handler phone present and valid, grid chosen, network. The
     * first failure shows its message and stops the submit.
     */
    @OnClick(R.id.tv_commit)
    void tv_commit() {
        if (TextUtils.isEmpty(tv_type.getText().toString().trim())) {
            AvToast.makeText(getApplicationContext(), "请选择请求类型");
            return;
        }

        if (TextUtils.isEmpty(tv_time.getText().toString())) {
            CustomToast.showToast(AddSCGridAssistTypeActivity.this, "请选择协助时间");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            CustomToast.showToast(AddSCGridAssistTypeActivity.this, "承办人联系电话为空");
            return;
        }
        if (!Utils.isPhone(this, etTel.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(fydmid) && TextUtils.isEmpty(chooseArea)) {
            CustomToast.showToast("请选择关联网格");
            return;
        }
        if (!NetWorkUtils.checkEnable(AddSCGridAssistTypeActivity.this)) {
            CustomToast.showToast(AddSCGridAssistTypeActivity.this, "暂无网络连接");
            return;
        }
        //判断有无业务材料，有的话就先上传，没有的话直接提交
        if (prevImages.size() > 0) {
            isDeleteUpdata = false;
            number = 0;
            fileList.clear();
            thumbnailList.clear();
            // The dialog shows 0 to 100 percent. Its button sets isDeleteUpdata, so finished
            // uploads no longer send the request; isFinishing is checked before showing.
            runOnUiThread(() -> {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(this)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny((dialog, which) -> {
                                switch (which) {
                                    default:
                                        break;
                                    case POSITIVE: {
                                        isDeleteUpdata = true;
                                        if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                            mProgressDialog.dismiss();
                                        }
                                    }
                                    break;
                                }
                            }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    if (!isFinishing()) {
                        mProgressDialog.show();
                        mProgressDialog.setProgress(0);
                    }
                }
            });
            // Completion is counted against the list generalThumbnail returns for prevImages, not
            // against prevImages itself.
            ArrayList<String> uploadPahts = FTPUtils.generalThumbnail(prevImages);
            ArrayList<String> deletePath = new ArrayList<>();
            // The court id of the logged-in user is passed to the upload helper along with this
            // activity as the progress callback.
            FTPUtils.OSSForIdNoThumbnailProgress(uploadPahts, this, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Keys are sorted by whether they contain "thumbnail_". Non-thumbnail keys go
                    // into fileList once; when a key is already in thumbnailList, the last
                    // recorded thumbnail is appended to fileList. Thumbnail keys are recorded once
                    // and also queued in deletePath.
                    if (!request.getObjectKey().contains("thumbnail_")) {
                        if (!fileList.contains(request.getObjectKey())) {
                            fileList.add(request.getObjectKey());
                        }

                    }
                    if (thumbnailList.contains(request.getObjectKey())) {
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    }
                    if (request.getObjectKey().contains("thumbnail_")) {
                        if (!thumbnailList.contains(request.getObjectKey())) {
                            thumbnailList.add(request.getObjectKey());
                        }
                    }
                    if (request.getObjectKey().contains("thumbnail_")) {
                        deletePath.add(request.getObjectKey());
                    }
                    // Only successes increment number, so a single failure means the count never
                    // reaches the total and the request is never sent; onFailure just closes the
                    // dialog.
                    number++;
                    if (number >= uploadPahts.size()) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        if (!isDeleteUpdata) {
                            // http joins fileList into a string before it returns, so clearing the
                            // list afterwards does not change the request. The DeleFileBean event
                            // carries the thumbnail keys.
                            runOnUiThread(() -> {
                                http(fileList);
                                EventBus.getDefault().post(new DeleFileBean(deletePath));
                                number = 0;
                                fileList.clear();
                            });
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    disDialog();
                }
            });
        } else {
            //无业务材料，直接提交
            http(fileList);
        }

    }

    /**
     * Builds the server parameter map from the case bean, the person bean and the form fields,
     * then hands it to the presenter.
     */
    private void http(ArrayList<String> fileList) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("anjianbiaoshi", mCaseDetailBean.ajbs);//案件标识
        params.put("anhao", mCaseDetailBean.ah);//案号
        params.put("time", tv_time.getText().toString());//请求时间
        params.put("chengbanfayuan", mCaseDetailBean.fayuandaima);//法院ID
        params.put("chengbanren", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());//承办人ID
        params.put("beizhixingren", mBeExcuteBean.getMingcheng());//被执行人姓名
        params.put("shenfenzhenghaoma", mBeExcuteBean.getZhengjianhaoma());//被执行人身份证号
        params.put("dengjizhuzhi", mBeExcuteBean.getDizhi());//被执行人住址
        params.put("zhuzhi", mBeExcuteBean.getDizhi());
        params.put("wgId", fydmid);
        if(TextUtils.isEmpty(tVchooseArea.getText().toString())){
            tVchooseArea.setText("");
        }
        params.put("wgTxt", tVchooseArea.getText().toString());//位置信息
        params.put("lianxidianhua", etTel.getText().toString());//承办人联系电话
        // Turns each label in remind into its value via maps. With remind "A,B" and maps {1→A,
        // 2→B}, type becomes "1,2"; an unknown label leaves an empty entry such as ",2".
        String[] chars = remind.toString().split(",");
        StringBuilder typeids = new StringBuilder();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            String key = getKey(maps, chars[i]);
            typeids.append(key);
            typeids.append(",");
        }
        // A comma always follows the last id, since split yields at least one part, so this trims
        // that trailing comma.
        if (!TextUtils.isEmpty(typeids)) {
            typeids.deleteCharAt(typeids.length() - 1);
        }
        params.put("type", typeids.toString());
        // The description is sent trimmed, or as an empty string.
        if (!TextUtils.isEmpty(et_sended_desc.getText().toString().trim())) {
            params.put("neirong", et_sended_desc.getText().toString().trim());//描述内容
        } else {
            params.put("neirong", "");//描述内容
        }
        // This local builder shadows the field of the same name; a null list leaves vpath empty.
        StringBuilder vpaths = new StringBuilder();
        if(fileList!=null){
            int length1 = fileList.size();
            for (int i = 0; i < length1; i++) {
                vpaths.append(fileList.get(i));
                if (i != length1 - 1) {
                    vpaths.append(",");
                }
            }
            if (vpaths.toString().endsWith(",")) {
                vpaths.deleteCharAt(vpaths.length() - 1);
            }
        }
        params.put("vpath", vpaths.toString());
        params.put("zxbde", mCaseDetailBean.je);//执行标的额（元）
        // The refresh event is posted right after the request is handed over, without waiting for
        // the server's reply.
        mvpPresenter.addSCGridAssist(prevImages,params);
        //更新任务列表
        GetGridUpdateSubcriptEvent event = new GetGridUpdateSubcriptEvent();
        event.isRefresh = true;
        EventBus.getDefault().post(event);

        LogUtils.i("logutils", params.toString());
    }

    /**
     * Percent of the current request only. For example, 512 of 2048 bytes gives 100 × 512 / 2048 =
     * 25; the multiplication is done in long, so large sizes do not overflow int.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    /**
     * Linear scan of the map's entries. When several keys share the value, the last one iterated
     * wins; no match gives "". value must be non-null.
     */
    private String getKey(Map<String, String> map, String value) {
        String key = "";
        for (String getKey : map.keySet()) {
            if (value.equals(map.get(getKey))) {
                key = getKey;
            }
        }
        return key;
    }

    /**
     * SELECT returns griders and an optional grid. A grid id in the result replaces the grid
     * fields and rewrites the description, keeping the current desc.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT && resultCode == RESULT_OK) {
            ArrayList<GriderBean> selectedGriderList = (ArrayList<GriderBean>) data.getSerializableExtra("griderBeans");
            this.selectedGriderList.clear();
            this.selectedGriderList.addAll(selectedGriderList);
            selectedGriderAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(data.getStringExtra("fydmid"))) {
                fydmid = data.getStringExtra("fydmid");
                chooseArea = data.getStringExtra("chooseArea");
                detailAddress = data.getStringExtra("address");
                if (!TextUtils.isEmpty(detailAddress)) {
                    tVchooseArea.setText(chooseArea + " 详细地址:" + detailAddress);
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + '\n' + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                } else {
                    tVchooseArea.setText(chooseArea);
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + chooseArea + '\n' + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                }

            }
            LogUtils.i("tag", fydmid + "&&&" + chooseArea);
        }else if (requestCode == 1006 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("take_photo"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            String newFile = data.getStringExtra("take_video");
            if (data.getStringExtra("take_video") != null) {
                prevImages.add(newFile);
            }
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            List<String> resultFiles = data.getStringArrayListExtra("IMG_LIST");
            this.prevImages.addAll(resultFiles);
            aImageAdapter.setNewData(prevImages);
        }
    }
    /**
     * Called once the presenter reports success: shows its message, reports RESULT_OK to the
     * caller and closes the screen.
     */
    @Override
    public void addGridAssist(String message) {
        AvToast.makeText(this, message);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Ignores null or empty lists. When remind is set, the description is rebuilt before maps is
     * filled; submit still needs maps filled to resolve the type ids.
     */
    @Override
    public void getGridAssistType(List<GridAssistTypeBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        typeBeans = list;
        if (typeBeans != null && typeBeans.size() > 0) {
            if (!TextUtils.isEmpty(remind)) {
                getDescStr(remind);
            }
            for (GridAssistTypeBean source : typeBeans) {
                maps.put(source.value, source.label);
                descMaps.put(source.description, source.label);
                items.add(source.label);
            }
        }
    }

    /**
     * The cap of nine is checked before any launch. Photo, video and audio first request their
     * permissions and start their screen only when all of them are granted.
     */
    @OnClick({R.id.add_photo, R.id.add_video, R.id.add_local, R.id.add_audio})
    public void onViewClicked(View view) {
        if (prevImages.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_photo:
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(( allGranted,  grantedList,  deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(this, FastCameraActivity.class);
                                intent.putExtra("isBack", true);
                                startActivityForResult(intent, 1006);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
            case R.id.add_video:
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(( allGranted,  grantedList,  deniedList) -> {
                            if (allGranted) {
                                intent = new Intent(this, VideoCameraActivity.class);
                                intent.putExtra("isBack", true);
                                startActivityForResult(intent, 1001);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
            case R.id.add_audio:
                PermissionX.init(this)
                        .permissions(Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(( allGranted,  grantedList,  deniedList) -> {
                            if (allGranted) {
                                intent = new Intent();
                                // Every recording is started with the same cache path ending in
                                // test.m4a.
                                String mediaPath = PathHolder.CATCH + "test.m4a";
                                intent.putExtra("paths", mediaPath);
                                intent.putExtra("is_upload_osss", false);
                                intent.setClass(this, NewRecoderActivity.class);
                                startActivityForResult(intent, 1003);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The local picker may add only as many files as Constants.MAXPICSELECT minus the
                // attachments already held.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            default:
                break;
        }
    }
}
