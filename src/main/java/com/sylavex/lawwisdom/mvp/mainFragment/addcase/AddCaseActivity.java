/*
 * Screen for adding an execution case. It fills the default year, court, handler and assistant
 * from the logged-in user, loads case-number types and the court's staff through the presenter,
 * and lets the user change each choice in list dialogs. Save checks the fields, joins year, court
 * prefix, type label and typed number into one case number, and sends it with the court, handler,
 * type value and assistant IDs through the presenter. Replies come back through the View
 * callbacks; a successful add may post a list-refresh event and closes the screen. Type labels and
 * values, and staff names and records, are kept in paired lists read by the same index.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.addcase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExeCaseListEvent;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增执行案件
 */

public class AddCaseActivity extends MvpActivity<AddCasePersenter> implements AddCaseContract.View {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_daizi)
    TextView tv_daizi;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_court)
    TextView tv_court;

    @BindView(R.id.tv_cbr)
    TextView tv_cbr;

    @BindView(R.id.tv_sjcbr)
    TextView tv_sjcbr;

    @BindView(R.id.et_number)
    EditText et_number;

    /**
     * Built on the first tap and then reused, because the year list does not change after
     * initList.
     */
    private MaterialDialog mYearDialog;

    private String yearStr;

    private String daiziStr;

    /**
     * Years counting down from the current one, filled by initList; index 0 is the default choice.
     */
    private List<String> listYear = new ArrayList<>();
    /**
     * Case-number type labels shown in the type dialog, paired by index with listCaseNotype.
     */
    private List<String> listType = new ArrayList<>();

    private MaterialDialog mTypeDialog;

    /**
     * Label of the chosen type; tv_save puts it into the case number text.
     */
    private String typeStr;

    /**
     * Type value sent to the server as the case type code; tv_save refuses to save while it is
     * empty.
     */
    private String typeStrNum;

    private MaterialDialog mCBRDialog;

    /**
     * User ID of the chosen handler; it starts as the logged-in user and the handler dialog
     * replaces it.
     */
    private String cbrCode;

    private MaterialDialog mFZZXRDialog;

    /**
     * Staff names for both person dialogs, in the same order as cbrBeans, so a dialog row index
     * picks the matching record.
     */
    private List<String> listCbr = new ArrayList<>();

    /**
     * User ID of the chosen assistant; it starts as the logged-in user.
     */
    private String fzzxrCode;

    private List<NewCbrBean.DataBean> cbrBeans = new ArrayList<>();

    /**
     * Court ID of the logged-in user as text, sent as the handling court.
     */
    private String unitCode;

    private String cbrStr = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

    /**
     * Last case number composed by tv_save.
     */
    private String anhao;

    private boolean isToMeasure;

    private String caseNoCode = "";
    private String caseType = "0"; //为 "0" 时新增成功后刷新执行案件列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case);

        ButterKnife.bind(this);

        topview.setFinishActivity(this);


        // An intent extra overrides the default; a caller that passes any other value suppresses
        // the refresh event in addCase.
        if (getIntent().hasExtra("caseType")) {
            caseType = getIntent().getStringExtra("caseType");
        }

        isToMeasure = true;

        // Sets defaults from the logged-in user, so Save works even if the user never opens a
        // dialog.
        initList();

        // Until the type list reply arrives, typeStrNum stays null and Save shows the choose-type
        // message.
        mvpPresenter.getCaseNoTypeList();
        mvpPresenter.getCbr();

        // Save clicks use RxBinding instead of ButterKnife. throttleFirst passes only the first
        // click in each 2-second window, so a quick double tap submits once. The subscription is
        // kept through addDisposable.
        this.addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> tv_save()));
    }

    private void initList() {
        Calendar calendar = Calendar.getInstance();
        int nowyear = calendar.get(Calendar.YEAR);// 当前年份
        // Adds nowyear - 2010 entries, newest first: if the current year is N, the list runs N,
        // N-1 … down to 2011.
        for (int i = 0; i < nowyear - 2010; i++) {
            listYear.add("" + (nowyear - i));
        }

        // The newest year is the default, both on screen and in yearStr.
        tv_year.setText(listYear.get(0));
        yearStr = listYear.get(0);
        if (ContextApplicationLike.getExecueUserInfo() != null) {
            // The court's remarks field serves as the case-number prefix (代字); tv_save stops if it
            // is empty.
            daiziStr = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getRemarks();
            tv_daizi.setText(daiziStr);
        }
        tv_court.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());

        tv_cbr.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        tv_sjcbr.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        // Handler and assistant both default to the logged-in user's ID, matching the names shown
        // above.
        cbrCode = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        fzzxrCode = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // Concatenating with "" turns the court ID into text, whatever its type.
        unitCode = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "";
    }

    @Override
    protected AddCasePersenter createPresenter() {
        return new AddCasePersenter(this);
    }

    @Override
    public void existsAnHao(GetBaseExistsBean bean) {

        // The server answers "yes" when the case number is already taken; only then is the user
        // asked to choose another.
        if ("yes".equals(bean.data)) {
            CustomToast.showToast("案号已经存在,请换一个案号");
        } else {

            AddCaseJsonBean jsonBean = new AddCaseJsonBean();
            jsonBean.ah = anhao;
            jsonBean.sjcbr = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            jsonBean.cbr = cbrStr;
            new Gson();
        }
    }

    @Override
    public void addCase(ExecuteBaseBean bean) {
        // Code 0 means the add succeeded; in both branches the server's message is shown.
        if (bean.getCode() == 0) {
            //刷新执行案件列表
            if ("0".equals(caseType)) {
                // Posted on the default EventBus before finish, and only when caseType is "0".
                EventBus.getDefault().post(new ExeCaseListEvent());
            }

            CustomToast.showToast(bean.getMsg());
            finish();
        } else {
            CustomToast.showToast(bean.getMsg());
        }
    }

    @Override
    public void getCbr(NewCbrBean bean) {
        // A missing or empty list leaves listCbr empty, so the person dialogs open with no rows
        // and the default IDs stay.
        if (bean.getData() != null && bean.getData().size() > 0) {
            cbrBeans = bean.getData();

            for (NewCbrBean.DataBean dataBean : cbrBeans) {
                // Names are appended in cbrBeans order, which keeps the index pairing the dialogs
                // rely on.
                listCbr.add(dataBean.getName());
            }
        }
    }

    /**
     * Type values from the server, paired by index with the labels in listType.
     */
    private List<String> listCaseNotype = new ArrayList<>();

    @Override
    public void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> data) {
        listType.clear();
        for (int i = 0; i < data.size(); i++) {
            listType.add(data.get(i).getLABEL());
            listCaseNotype.add(data.get(i).getVALUE());
        }
        // The first type becomes the default so Save works without opening the dialog; an empty
        // reply leaves typeStrNum null and Save blocked.
        if (listType != null && listType.size() > 0) {
            tv_type.setText(listType.get(0));
            typeStr = listType.get(0);
            typeStrNum = listCaseNotype.get(0);
        }
    }

    @OnClick(R.id.tv_cancle)
    void tv_cancle() {
        finish();
    }

    /**
     * Called from the throttled click stream set up in onCreate, not through a ButterKnife
     * binding.
     */
    void tv_save() {
        // Checks run in field order and stop at the first missing value with a toast; nothing is
        // sent until all of them pass.
        if (TextUtils.isEmpty(yearStr)) {
            CustomToast.showToast("请选择年份");
            return;
        }
        if (TextUtils.isEmpty(daiziStr)) {
            CustomToast.showToast("代字为空");
            return;
        }

        if (TextUtils.isEmpty(typeStrNum)) {
            CustomToast.showToast("请选择类型");
            return;
        }
        // Spaces around the typed number are trimmed, so input made only of spaces counts as
        // empty.
        String number = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            CustomToast.showToast("请输入案号");
            return;
        }

        // Example: year "Y", prefix "P", type label "T" and number "12" give "(Y)PT12号".
        anhao = "(" + yearStr + ")" + daiziStr + typeStr + number + "号";

        // unitCode goes as the handling court, cbrCode as the handler, typeStrNum as the type code
        // and fzzxrCode as the assistant.
        mvpPresenter.addCase(anhao, unitCode, cbrCode, typeStrNum, fzzxrCode);
    }

    @OnClick(R.id.tv_year)
    void tv_year() {
        showYearDialog();
    }

    @OnClick(R.id.tv_type)
    void tv_type() {
        showTypeDialog();
    }

    @OnClick(R.id.tv_cbr)
    void tv_cbr() {
        showCBRDialog();
    }

    @OnClick(R.id.tv_sjcbr)
    void tv_sjcbr() {
        showFZZXRDialog();
    }


    /**
     * The person and type dialogs are rebuilt on each tap so they show the latest loaded items;
     * the year dialog is built once and reused. Tapping the field again while the dialog shows
     * closes it.
     */
    private void showFZZXRDialog() {
        if (mFZZXRDialog == null || !mFZZXRDialog.isShowing()) {
            mFZZXRDialog = new MaterialDialog.Builder(this)
                    .title("辅助执行人")
                    .items(listCbr)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dialog.dismiss();
                            tv_sjcbr.setText(text);
                            // The clicked row index selects the matching staff record, so the
                            // shown name and the stored user ID come from the same position.
                            fzzxrCode = cbrBeans.get(which).getUserId();
                        }
                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build();
        }

        if (mFZZXRDialog.isShowing()) {
            mFZZXRDialog.dismiss();
        } else {
            mFZZXRDialog.show();
        }
    }

    private void showYearDialog() {
        if (mYearDialog == null) {
            mYearDialog = new MaterialDialog.Builder(this)
                    .title("年份选择")
                    .items(listYear)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dialog.dismiss();
                            tv_year.setText(text);
                            // The year list holds the year strings themselves, so yearStr takes
                            // the row text directly.
                            yearStr = text.toString();
                        }
                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build();
        }

        if (mYearDialog.isShowing()) {
            mYearDialog.dismiss();
        } else {
            mYearDialog.show();
        }
    }

    private void showTypeDialog() {
        if (mTypeDialog == null || !mTypeDialog.isShowing()) {
            mTypeDialog = new MaterialDialog.Builder(this)
                    .title("类型选择")
                    .items(listType)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dialog.dismiss();
                            tv_type.setText(text);
                            // Value and label are read at the same index, so the type code sent
                            // and the label inside the case number agree.
                            typeStrNum = listCaseNotype.get(which);
                            typeStr = listType.get(which);
                        }
                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build();
        }

        if (mTypeDialog.isShowing()) {
            mTypeDialog.dismiss();
        } else {
            mTypeDialog.show();
        }
    }

    private void showCBRDialog() {
        if (mCBRDialog == null || !mCBRDialog.isShowing()) {
            mCBRDialog = new MaterialDialog.Builder(this)
                    .title("承办人")
                    .items(listCbr)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dialog.dismiss();
                            tv_cbr.setText(text);
                            // Only the user ID is stored here; the name shown comes from the row
                            // text.
                            cbrCode = cbrBeans.get(which).getUserId();

                        }
                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build();
        }

        if (mCBRDialog.isShowing()) {
            mCBRDialog.dismiss();
        } else {
            mCBRDialog.show();
        }
    }

    /**
     * Holds the case number (ah), assistant (sjcbr) and handler (cbr) fields, filled in
     * existsAnHao when the number is free.
     */
    private class AddCaseJsonBean {
        public String ah;
        public String sjcbr;
        public String cbr;
    }
}
