/*
 * Lets the user build a court case number from a picked year, the court's remarks text, a picked
 * execution type and a typed number, then sends it to the server for matching. onCreate binds the
 * views and fills the year and type lists and the defaults. Clicking a year or type label opens a
 * list dialog that writes the choice into that row's label and string field. Saving joins the
 * first row's values into one case number and issues a GET. A reply saying the match succeeded
 * shows a confirmation popup whose save button closes the screen.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能描述：用于案件匹配
 */
public class CaseManchActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_daizi)
    TextView tvDaizi;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_year2)
    TextView tvYear2;
    @BindView(R.id.tv_daizi2)
    TextView tvDaizi2;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.et_number2)
    EditText etNumber2;
    /**
     * Set in onCreate after initList, and read only by the popup inflater, so it is non-null by
     * the time a save reply arrives.
     */
    private Context mContext;
    private Unbinder bind;

    /**
     * Each dialog is built on demand and set back to null whenever it closes, so the next click
     * rebuilds it with the row number of the label that was clicked.
     */
    private MaterialDialog mYearDialog;
    private MaterialDialog mTypeDialog;


    /**
     * Filled once in initList. The dialogs show these lists as items, and the chosen text is
     * copied into the string fields below.
     */
    private List<String> listYear = new ArrayList<>();
    private List<String> listType = new ArrayList<>();

    /**
     * The yearStr, daiziStr and typeStr fields hold the first row's choices and the fields ending
     * in 2 hold the second row's; only the first set feeds the case number on save.
     */
    private String yearStr;
    private String yearStr2;
    /**
     * Starts empty rather than null, so concatenating it into the case number adds nothing when
     * the court has no remarks.
     */
    private String daiziStr = "";
    private String daiziStr2;
    private String typeStr;
    private String typeStr2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_manch_layout);
        // Binding must follow setContentView so the views exist; initList runs after it because it
        // writes into the bound labels.
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        initList();
        mContext = this;

    }

    /**
     * Years run from the current year down to 2011, newest first, giving nowYear − 2010 entries; a
     * current year five past 2010 gives five entries ending at 2011. Both rows start on entry 0,
     * the current year.
     */
    private void initList() {
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < nowYear - 2010; i++) {
            listYear.add("" + (nowYear - i));
        }
        tvYear.setText(listYear.get(0));
        tvYear2.setText(listYear.get(0));
        yearStr = listYear.get(0);
        yearStr2 = listYear.get(0);

        // With no remarks, the daizi views keep their layout text and daiziStr stays empty, so
        // the case number sent on save has no daizi part.
        if (ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getRemarks() != null) {
            String daizi = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getRemarks();
            tvDaizi.setText(daizi);
            tvDaizi2.setText(daizi);
            daiziStr = daizi;
            daiziStr2 = daizi;
        }

        // Entry 0 of this list is the default type for both rows, so the order here decides what
        // is preselected.
        listType.add("执");
        listType.add("执恢");
        listType.add("执保");
        listType.add("执异");
        listType.add("执复");
        listType.add("执监");
        listType.add("执协");
        listType.add("执他");
        tvType.setText(listType.get(0));
        tvType2.setText(listType.get(0));
        typeStr = listType.get(0);
        typeStr2 = listType.get(0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }


    /**
     * Row-one labels pass 1 and row-two labels pass 2; the dialog callbacks use this to pick which
     * label and field to update.
     */
    @OnClick({R.id.tv_type, R.id.tv_year, R.id.tv_type2, R.id.tv_year2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                showTypeDialog(1);
                break;
            case R.id.tv_year:
                showYearDialog(1);
                break;
            case R.id.tv_type2:
                showTypeDialog(2);
                break;
            case R.id.tv_year2:
                showYearDialog(2);
                break;
        }
    }


    /**
     * Only a call made while mYearDialog is null builds the dialog, so the captured which comes
     * from that call; because every close path nulls the field, an old row number is not reused on
     * the next opening.
     */
    private void showYearDialog(int which) {
        if (null == mYearDialog) {
            mYearDialog = new MaterialDialog.Builder(this)
                    .title("年份选择")
                    .items(listYear)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            dialog.dismiss();
                            if (which == 1) {
                                tvYear.setText(text);
                                yearStr = text.toString();
                            } else {
                                tvYear2.setText(text);
                                yearStr2 = text.toString();
                            }
                            mYearDialog = null;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            dialog.dismiss();
                            mYearDialog = null;
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dismiss callbacks can run after the field was already cleared or
                            // replaced; the identity check stops a late callback from clearing a
                            // newer dialog.
                            if (mYearDialog == dialog) {
                                mYearDialog = null;
                            }
                        }
                    }).build();
        }
        // A click while the dialog is showing closes it; otherwise it opens.
        if (mYearDialog.isShowing()) {
            mYearDialog.dismiss();
        } else {
            mYearDialog.show();
        }
    }

    /**
     * Same lifecycle as the year dialog: built on demand with the clicked row captured, and
     * cleared on selection, on the positive button and on dismiss.
     */
    private void showTypeDialog(int which) {
        if (null == mTypeDialog) {
            mTypeDialog = new MaterialDialog.Builder(this)
                    .title("类型选择")
                    .items(listType)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            dialog.dismiss();
                            if (which == 1) {
                                tvType.setText(text);
                                typeStr = text.toString();
                            } else {
                                tvType2.setText(text);
                                typeStr2 = text.toString();
                            }
                            mTypeDialog = null;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            dialog.dismiss();
                            mTypeDialog = null;
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (mTypeDialog == dialog) {
                                mTypeDialog = null;
                            }
                        }
                    }).build();
        }
        if (mTypeDialog.isShowing()) {
            mTypeDialog.dismiss();
        } else {
            mTypeDialog.show();
        }

    }


    /**
     * Handles the cancel and save labels of this screen's layout; the popup's buttons share these
     * ids but are wired separately in showAddDsrtishi.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_save})
    public void oncleiv(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                String caseNum = etNumber.getText().toString().trim();
                String replay = etNumber2.getText().toString().trim();
                // An empty first-row number stops the save with a toast and sends no request.
                if (TextUtils.isEmpty(caseNum)) {
                    CustomToast.showToastMultipleClicks("请输入案号");
                    return;
                }
                // Example: year "Y", empty daizi, type "执" and number "123" give "(Y)执123号"; with
                // remarks "R" the result is "(Y)R执123号".
                String caseNo = "(" + yearStr + ")" + daiziStr + typeStr + caseNum + "号";
                // showDialog here pairs with disDialog at the start of both callbacks, so every
                // finished request closes what it opened.
                showDialog();
                // The joined case number is sent as the anhao query parameter of the match
                // endpoint.
                HttpExcueWorkUtils.getInstance().get(
                        ExecuteConstants.DOUPDATEUSERIDFORAPP + "?anhao=" + caseNo,
                        new BeanCallBack<ExecuteBaseBean>() {
                            @Override
                            public void onSuccess(ExecuteBaseBean userInfoBean) {
                                disDialog();
                                // A null or empty message only closes the dialog. A message
                                // containing the match-success text opens the popup, and any other
                                // message is shown as a long toast.
                                if (!TextUtils.isEmpty(userInfoBean.getMsg())) {
                                    if (userInfoBean.getMsg().contains("匹配成功")) {
                                        showAddDsrtishi();
                                    } else {
                                        CustomToast.showToastLong(userInfoBean.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFail(Error error) {
                                disDialog();
                                // Failures go to the base activity's error handler rather than a
                                // toast here.
                                handleError(error);
                            }
                        }, ExecuteBaseBean.class);

                break;
        }
    }

    /**
     * Shows a centred popup confirming the match and dims the window behind it. Its save button
     * closes both the popup and this activity.
     */
    private void showAddDsrtishi() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_rapp, null);
        // 创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches are turned off, so tapping outside does not close the popup; the only
        // dismiss call made in this method is on the save button.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        TextView tv_cancle = popupView.findViewById(R.id.tv_cancle);
        TextView tv_save = popupView.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, which restores full opacity before
                // the activity finishes.
                popupWindow.dismiss();
                finish();
            }
        });

        // Anchoring on the decor view with zero offsets centres the popup in the whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Dims the activity to 40% opacity; the dismiss listener below sets it back to 1.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CaseManchActivity.this, 1f);
            }
        });
        if (!SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.showSoftKeyboard(this);
        }
    }
}
