/*
 * Shows the parties of one case in two lists, lets the user pick one party, and returns that pick
 * to the caller. onCreate reads a case identifier and a preselected name from the intent, then
 * loads both lists from the same endpoint with type "0" and type "1". The tap handlers of the two
 * lists share one selection: each marks the tapped row, clears the other list and records the row
 * in dataBean. A chain of popups (confirm, form, then pickers) collects caseDiweiCode,
 * caseTypeCode and zhenjian for a new party; toSave posts them and reloads both lists.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.QitaRespondentAdapter;
import com.sylavex.lawwisdom.execute.bean.Diwei;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.CaseDiweiAdapter;
import com.sylavex.lawwisdom.execute.workbench.adapter.CaseDiweiAdapters;
import com.sylavex.lawwisdom.execute.workbench.adapter.RespondentAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.AnjianDiWeiBean;
import com.sylavex.lawwisdom.execute.workbench.bean.EventBusCarrier;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class NodeCollectSelectDSRMoreActivity extends BaseActivity {
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.commit_selset_contacts)
    TextView mCommitSelsetContacts;
    @BindView(R.id.rv_dsr)
    RecyclerView rvDsr;
    @BindView(R.id.tv_bzxr)
    TextView mTvBzxr;
    /**
     * Name of the row last tapped in the first list; the click handler copies it into strings,
     * which the commit result carries.
     */
    private String bzxrListmingcheng;
    /**
     * Name of the row last tapped in the second list; the click handler copies it into strings1.
     */
    private String qtdsrlistmingcheng;
    @BindView(R.id.tv_qtdsr)
    TextView mTvQtdsr;
    @BindView(R.id.image_fanghui)
    ImageView mImageFanghui;
    @BindView(R.id.tv_zk)
    TextView mTvZk;
    @BindView(R.id.ll_zk)
    LinearLayout mLlZk;
    @BindView(R.id.topView)
    TopViewRightTextLayout topView;
    /**
     * Backing list for mBzxrAdapter, created once in initAdapter and then cleared and refilled in
     * place on each load, so the adapter and the click handlers keep seeing the same instance.
     */
    private List<RespondentBean.DataBean> bzxrList;
    private RespondentAdapter mBzxrAdapter;
    private QitaRespondentAdapter mQitaBzxrAdapter;
    /**
     * Row last tapped in either list, posted on EventBus at commit; it stays null if the user
     * never tapped a row, even when a row was preselected by name.
     */
    private RespondentBean.DataBean dataBean;


    /**
     * Name from the caller's "name" extra; after each load, rows whose getMingcheng() equals it
     * are marked selected, so a commit without any tap still finds and returns that name.
     */
    private String mingcheng;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Case identifier, sent as anjianbiaoshi in both list queries and in the save payload.
     */
    private String anjianbiaoshimore;
    private EditText et_zhengjianhao;
    private TextView et_zhengjiantype;
    public Context mContext;
    /**
     * Form popup built by showAddDsr; toSave's success path dismisses this one, while
     * showAddDsrtishi keeps its confirm popup in a local variable of the same name.
     */
    private PopupWindow popupWindow;
    private TextView tvBzxr;
    private TextView tvDsrType;
    private RelativeLayout rlBzxr;
    private EditText etName;
    private CaseDiweiAdapter mAdapter;
    @BindView(R.id.rv_qtdsr)
    RecyclerView mRvQtdsr;
    /**
     * Backing list for mQitaBzxrAdapter, reused in place the same way as bzxrList.
     */
    private ArrayList<RespondentBean.DataBean> qtdsrlist;
    /**
     * Holds only the name of the row last tapped in the first list; it stays null until such a
     * tap.
     */
    private ArrayList<String> strings;
    private ArrayList<String> strings1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_node_collect_select_dsr);
        ButterKnife.bind(this);
        topView.setRightText("添加当事人");
        mContext = this;
        topView.setFinishActivity(this);
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDsrtishi();
            }
        });
        // ajbs comes from the parcelable case bean; without that extra it keeps its empty-string
        // default.
        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
            ajbs = caseBean.getId();
        }
        if (getIntent().hasExtra("anjianbiaoshimore")) {
            anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
        }
        Intent i = getIntent();
        mingcheng = i.getStringExtra("name");
        // Sets the result before any commit, so leaving by back or by cancel still reports
        // RESULT_OK with the caller's own intent and extras, including its "name"; a commit
        // replaces this result.
        setResult(Activity.RESULT_OK, i);
        // The adapters and their lists must exist before the loads start, because the load
        // callbacks fill those lists.
        initAdapter();
        // The two loads run independently and may finish in either order; each callback touches
        // only its own list and header.
        getBeiZhiXingRenByAjbs("0");
        getQitaBeiZhiXingRenByAjbs("1");
    }

    /**
     * Wires each list to its adapter and installs the shared single-selection logic. In each
     * handler the first loop selects the tapped row and clears the rest of that list, and the
     * second loop clears every row of the other list. dataBean is then set to the tapped row.
     */
    private void initAdapter() {
        rvDsr.setLayoutManager(new LinearLayoutManager(mContext));
        bzxrList = new ArrayList<>();
        mBzxrAdapter = new RespondentAdapter(R.layout.item_respondent_layout, bzxrList);
        rvDsr.setAdapter(mBzxrAdapter);

        mRvQtdsr.setLayoutManager(new LinearLayoutManager(mContext));
        qtdsrlist = new ArrayList<>();
        mQitaBzxrAdapter = new QitaRespondentAdapter(R.layout.item_node_select, qtdsrlist);
        mRvQtdsr.setAdapter(mQitaBzxrAdapter);
        mBzxrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Both branches select the tapped row, so a second tap never deselects it.
                // Example: with four rows and position 2, row 2 ends selected and rows 0, 1 and 3
                // end unselected.
                for (int i = 0; i < bzxrList.size(); i++) {
                    if (position == i) {
                        if (bzxrList.get(i).isSelected()) {
                            bzxrList.get(i).setSelected(true);
                        } else {
                            bzxrList.get(i).setSelected(true);
                        }

                    } else {
                        bzxrList.get(i).setSelected(false);
                    }
                    mBzxrAdapter.notifyDataSetChanged();
                    bzxrListmingcheng = bzxrList.get(position).getMingcheng();
                    // strings is rebuilt on every pass, so after the loop it holds exactly one
                    // element, the tapped row's name.
                    strings = new ArrayList<>();
                    strings.add(bzxrListmingcheng);
                }
                // Both branches clear the row, so every row of the second list ends unselected,
                // whatever its index.
                for (int i = 0; i < qtdsrlist.size(); i++) {
                    if (position == i) {
                        if (qtdsrlist.get(i).isSelected()) {
                            qtdsrlist.get(i).setSelected(false);
                        } else {
                            qtdsrlist.get(i).setSelected(false);
                        }

                    } else {
                        qtdsrlist.get(i).setSelected(false);
                    }
                    mQitaBzxrAdapter.notifyDataSetChanged();

                }
                dataBean = bzxrList.get(position);
            }

        });
        mQitaBzxrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Mirror of the first handler: the tapped row of the second list is always
                // selected, and all its other rows are cleared.
                for (int i = 0; i < qtdsrlist.size(); i++) {
                    if (position == i) {
                        if (qtdsrlist.get(i).isSelected()) {
                            qtdsrlist.get(i).setSelected(true);
                        } else {
                            qtdsrlist.get(i).setSelected(true);
                        }

                    } else {
                        qtdsrlist.get(i).setSelected(false);
                    }
                    mQitaBzxrAdapter.notifyDataSetChanged();
                    qtdsrlistmingcheng = qtdsrlist.get(position).getMingcheng();
                    // Rebuilt on every pass, so strings1 ends holding only the tapped row's name.
                    strings1 = new ArrayList<>();
                    strings1.add(qtdsrlistmingcheng);
                }
                // Every row of the first list ends unselected, so only one row across both lists
                // stays selected.
                for (int i = 0; i < bzxrList.size(); i++) {
                    if (position == i) {
                        if (bzxrList.get(i).isSelected()) {
                            bzxrList.get(i).setSelected(false);
                        } else {
                            bzxrList.get(i).setSelected(false);
                        }

                    } else {
                        bzxrList.get(i).setSelected(false);
                    }
                    mBzxrAdapter.notifyDataSetChanged();

                }
                dataBean = qtdsrlist.get(position);
            }

        });
    }

    /**
     * Builds the form for a new party. Its save button, the two code pickers and the document-type
     * picker are bound through throttled click streams. The dim background is restored when the
     * form is dismissed.
     */
    private void showAddDsr() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_add_more_dsr, null);
        // Clears both codes so each new form starts with nothing chosen; toSave then refuses to
        // post until both pickers have been used again.
        caseDiweiCode = null;
        caseTypeCode = null;
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        TextView tvCancle = (TextView) layout.findViewById(R.id.tv_more_cancle);
        tvBzxr = (TextView) layout.findViewById(R.id.tv_bzxr);
        tvDsrType = (TextView) layout.findViewById(R.id.tv_dsr_type);
        rlBzxr = (RelativeLayout) layout.findViewById(R.id.rl_bxzr);
        TextView tvSave = (TextView) layout.findViewById(R.id.tv_more_save);
        etName = (EditText) layout.findViewById(R.id.et_name);

        et_zhengjiantype = (TextView) layout.findViewById(R.id.et_zhengjiantype);
        et_zhengjianhao = (EditText) layout.findViewById(R.id.et_zhengjianhao);

        InputFilter emojiFilter = new InputFilter() {
            // Any match anywhere in the inserted text rejects the whole insertion.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // Returning "" drops the inserted text and shows the toast; returning null keeps
                // the input unchanged, as the InputFilter contract defines.
                if (emojiMatcher.find()) {
                    ToastUtils.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };

        // Filters run in array order, so the character check sees the text before LengthFilter
        // cuts it to 12 characters; for example, pasting 15 plain characters keeps only the first
        // 12.
        etName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(12)});
        // throttleFirst passes the first click and drops any further clicks for 2 seconds, so a
        // quick double tap on save sends one request.
        addDisposable(RxView.clicks(tvSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> toSave()));

        addDisposable(RxView.clicks(tvBzxr)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> toBzxrSelect()));

        addDisposable(RxView.clicks(tvDsrType)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> toDsrTypeSelect()));

        addDisposable(RxView.clicks(et_zhengjiantype)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The keyboard is hidden first so it does not cover the document-type picker
                    // that opens at the bottom.
                    SoftKeyboardUtils.hideSoftKeyboard(this);

                    toZhengjiantype();
                }));

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 0.4 while the popup shows; the dismiss listener sets it back to 1.
        LawUtils.backgroundAlpha(this, (float) 0.4);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NodeCollectSelectDSRMoreActivity.this, (float) 1);
            }
        });

        // Opens the keyboard only if it is not already up, so the name field can be typed into at
        // once.
        if (!SoftKeyboardUtils.isSoftShowing(this)) {

            SoftKeyboardUtils.showSoftKeyboard(this);
        }
    }

    /**
     * Confirmation popup shown from the top bar's right menu; only its save button leads on to the
     * form.
     */
    private void showAddDsrtishi() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_add_dsr_s, null);
        PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        TextView tvCancle = (TextView) layout.findViewById(R.id.tv_cancle);
        TextView tvSave = (TextView) layout.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first restores the background alpha through the listener, and
                // showAddDsr then dims it again for the form.
                popupWindow.dismiss();
                showAddDsr();

            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, (float) 0.4);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NodeCollectSelectDSRMoreActivity.this, (float) 1);
            }
        });

        if (!SoftKeyboardUtils.isSoftShowing(this)) {

            SoftKeyboardUtils.showSoftKeyboard(this);
        }
    }

    /**
     * Fetches the case-status options only while the cached list is empty; later taps reuse
     * mAjdwList and open the picker at once. An empty result from the server leaves the cache
     * empty, so the next tap fetches again.
     */
    private void toBzxrSelect() {
        if (mAjdwList.size() > 0) {
            SoftKeyboardUtils.hideSoftKeyboard(this);

            chooseDsr(0);
        } else {
            showDialog();
            String url = ExecuteConstants.DANG_SHI_REN_FA_LV_DIWEI;
            PLog.d(url);
            HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AnjianDiWeiBean>() {
                @Override
                public void onSuccess(AnjianDiWeiBean pt) {
                    disDialog();
                    // Replaces the cached list with the server's list; chooseDsr(0) then builds a
                    // new adapter over this list.
                    mAjdwList = pt.getData();

                    SoftKeyboardUtils.hideSoftKeyboard(NodeCollectSelectDSRMoreActivity.this);
                    chooseDsr(0);
                }

                @Override
                public void onFail(Error error) {
                    disDialog();
                    ToastUtils.showToast(error.errorMessage);
                }
            }, AnjianDiWeiBean.class);
        }
    }

    /**
     * Set by the case-status picker and required by toSave; showAddDsr resets it to null.
     */
    private String caseDiweiCode;//案件地位Code
    /**
     * Cache of case-status options shared by toBzxrSelect and chooseDsr.
     */
    List<AnjianDiWeiBean.DataBean> mAjdwList = new ArrayList<>();

    /**
     * Shows a bottom list picker over one of two cached lists: tape 0 uses mAjdwList and writes
     * into tvBzxr and caseDiweiCode, and tape 1 uses mDsrlxList and writes into tvDsrType and
     * caseTypeCode. The callers in this class pass only 0 or 1.
     */
    private void chooseDsr(final int tape) {


        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_dsr_choose, null);
        PopupWindow popupWindowCase = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);
        popupWindowCase.setFocusable(true);
        // This later call overrides the earlier setOutsideTouchable(true), so the final setting is
        // false.
        popupWindowCase.setOutsideTouchable(false);
        popupWindowCase.setContentView(layout);
        popupWindowCase.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowCase.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rc_choose);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mAdapter is a shared field, and the click listener below is attached to whichever
        // adapter this branch just created.
        if (tape == 0) {
            mAdapter = new CaseDiweiAdapter(R.layout.e_item_case_diwei, mAjdwList);
            recyclerView.setAdapter(mAdapter);
        } else if (tape == 1) {
            mAdapter = new CaseDiweiAdapter(R.layout.e_item_case_diwei, mDsrlxList);
            recyclerView.setAdapter(mAdapter);
        }


        popupWindowCase.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same tape chooses which label and which code field the picked item's label
                // and value go into.
                if (tape == 0) {
                    tvBzxr.setText(mAjdwList.get(position).getLabel());
                    caseDiweiCode = mAjdwList.get(position).getValue();
                } else if (tape == 1) {
                    tvDsrType.setText(mDsrlxList.get(position).getLabel());
                    caseTypeCode = mDsrlxList.get(position).getValue();
                }
                // The popup is held in a local variable captured by the listener, so each picker
                // closes only itself.
                popupWindowCase.dismiss();
            }
        });


    }

    /**
     * Set by the party-type picker and required by toSave; showAddDsr resets it to null.
     */
    private String caseTypeCode;//当事人类型code
    List<AnjianDiWeiBean.DataBean> mDsrlxList = new ArrayList<>();
    private CaseDiweiAdapters mAdapters;
    /**
     * Fixed list of document types, refilled by toZhengjiantype before each picker shows.
     */
    List<Diwei> zhengjianlist = new ArrayList<>();

    /**
     * Same popup setup as chooseDsr, but over zhengjianlist with CaseDiweiAdapters; the picked
     * entry fills both the visible field and zhenjian.
     */
    private void chooseDsrs() {


        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_dsr_choose, null);
        PopupWindow popupWindowCase = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setOutsideTouchable(false);
        popupWindowCase.setContentView(layout);
        popupWindowCase.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowCase.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rc_choose);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapters = new CaseDiweiAdapters(R.layout.e_item_case_diwei, zhengjianlist);
        recyclerView.setAdapter(mAdapters);


        popupWindowCase.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                et_zhengjiantype.setText(zhengjianlist.get(position).getZhenjian());
                // zhenjian, not the field's text, is what toSave sends as the document type.
                zhenjian = zhengjianlist.get(position).getZhenjian();
                popupWindowCase.dismiss();

            }
        });


    }


    /**
     * Rebuilds the fixed options on every call; the clear() keeps repeated opens from stacking
     * duplicate entries.
     */
    private void toZhengjiantype() {
        zhengjianlist.clear();
        zhengjianlist.add(new Diwei("居民身份证"));
        zhengjianlist.add(new Diwei("中国公民护照"));
        zhengjianlist.add(new Diwei("台湾居民来往大陆通行证"));
        zhengjianlist.add(new Diwei("港澳居民来往内地通行证"));
        zhengjianlist.add(new Diwei("外国公民护照"));
        zhengjianlist.add(new Diwei("户口簿"));
        zhengjianlist.add(new Diwei("社会统一信用代码证"));
        zhengjianlist.add(new Diwei("机动车驾驶证"));
        zhengjianlist.add(new Diwei("军警证件"));
        zhengjianlist.add(new Diwei("其他"));


        SoftKeyboardUtils.hideSoftKeyboard(this);
        // The window token is taken from the decor view, and the keyboard is hidden through
        // InputMethodManager as well as the helper before the picker opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        chooseDsrs();
    }

    /**
     * Last document type picked in chooseDsrs; showAddDsr does not reset it.
     */
    private String zhenjian;

    /**
     * Same cache-or-fetch flow as toBzxrSelect, over mDsrlxList and the party-type endpoint,
     * ending in chooseDsr(1).
     */
    private void toDsrTypeSelect() {
        if (mDsrlxList.size() > 0) {
            SoftKeyboardUtils.hideSoftKeyboard(this);

            chooseDsr(1);
        } else {
            showDialog();
            String url = ExecuteConstants.DANG_SHI_REN_LEIXING;
            PLog.d(url);
            HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AnjianDiWeiBean>() {
                @Override
                public void onSuccess(AnjianDiWeiBean pt) {
                    disDialog();
                    mDsrlxList = pt.getData();

                    SoftKeyboardUtils.hideSoftKeyboard(NodeCollectSelectDSRMoreActivity.this);
                    chooseDsr(1);

                }

                @Override
                public void onFail(Error error) {
                    disDialog();
                    ToastUtils.showToast(error.errorMessage);
                }
            }, AnjianDiWeiBean.class);
        }
    }

    /**
     * Document number read from the form in toSave.
     */
    private String zhengjianhao;//证件号码
    private String name;//当事人姓名
    private String zhengjiantype;//当事人证件类型

    /**
     * Reads the form, checks the fields in a fixed order and posts one new party. Only the first
     * missing field is reported, since each check returns after its toast. For example, with no
     * case status chosen, the user sees that toast even if the name is blank.
     */
    private void toSave() {
        name = etName.getText().toString();
        zhengjiantype = et_zhengjiantype.getText().toString();
        zhengjianhao = et_zhengjianhao.getText().toString();
        if (TextUtils.isEmpty(caseDiweiCode)) {
            ToastUtils.showToast("请选择案件地位");
            return;
        }
        if (TextUtils.isEmpty(caseTypeCode)) {
            ToastUtils.showToast("请选择当事人类型");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写姓名");
            return;
        }
        // This checks the visible text of the type field, while the payload uses zhenjian; both
        // are set together by the picker.
        if (TextUtils.isEmpty(zhengjiantype)) {
            ToastUtils.showToast("请填写证件类型");
            return;
        }
        if (TextUtils.isEmpty(zhengjianhao)) {
            ToastUtils.showToast("请填写证件号码");
            return;
        }
        showDialog();
        // The payload is a JSON array holding a single party object.
        JSONObject bzxrObj = new JSONObject();
        JSONArray bzxrArray = new JSONArray();
        bzxrObj.put("dangshirenfalvdiwei", caseDiweiCode);
        bzxrObj.put("name", name);
        bzxrObj.put("anjianbiaoshi", anjianbiaoshimore);
        bzxrObj.put("type", caseTypeCode);
        bzxrObj.put("zhengjiantype", zhenjian);
        bzxrObj.put("zhengjianhao", zhengjianhao);
        bzxrArray.add(bzxrObj);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SAVE_BZXR, bzxrArray.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean pt) {
                disDialog();
                // Closes the form popup held in the field, which also restores the background
                // alpha.
                popupWindow.dismiss();
                // Both lists reload 1000 ms after a successful save, not at once; the Handler is
                // created here on the thread running this callback.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        getBeiZhiXingRenByAjbs("0");
                        getQitaBeiZhiXingRenByAjbs("1");
                    }
                }, 1000);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExecuteBaseBean.class);


    }

    /*
     * type：0被执行人，1其他当事人
     * */

    public void getBeiZhiXingRenByAjbs(String type) {//查询所有当事人


        // Each loader opens its own loading dialog and closes it in both callbacks, so the two
        // parallel loads call showDialog and disDialog twice.
        showDialog();


        // Type and case identifier go into the query string; for example, type "0" with case
        // identifier "A1" gives the path plus "?type=0&anjianbiaoshi=A1".
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_BEIZHIXING_RENBYAJBS + "?type=" + type + "&anjianbiaoshi=" + anjianbiaoshimore,
                new BeanCallBack<RespondentBean>() {
                    @Override
                    public void onSuccess(RespondentBean pt) {
                        disDialog();
                        // A null data field leaves the list and its header as they were.
                        if (pt.getData() != null) {
                            // Fills the existing list in place, so the click handlers and the
                            // adapter keep sharing one instance.
                            bzxrList.clear();
                            bzxrList.addAll(pt.getData());
                            mBzxrAdapter.setNewData(bzxrList);
                            // The header shows the row count in brackets; for example, 3 rows give
                            // the label with "(3)", and an empty list gives "(0)".
                            if (bzxrList == null || bzxrList.size() == 0) {
                                mTvBzxr.setText("被执行人(" + 0 + ")");
                            } else {
                                int size = bzxrList.size();
                                mTvBzxr.setText("被执行人(" + size + ")");
                            }
                            // Marks every row whose name equals the caller's name, which is how a
                            // previous choice shows again when the screen reopens.
                            if (!TextUtils.isEmpty(mingcheng)) {
                                for (int i = 0; i < bzxrList.size(); i++) {
                                    if (bzxrList.get(i).getMingcheng().toString().equals(mingcheng)) {
                                        bzxrList.get(i).setSelected(true);
                                    }
                                }
                            }

                        }

                    }

                    @Override
                    public void onFail(Error error) {
                        handleError(error);
                        disDialog();
                    }
                }, RespondentBean.class);

    }

    /**
     * Same query as getBeiZhiXingRenByAjbs with type "1", filling the second list and its header;
     * it also hides the expand bar when the server returns no data.
     */
    private void getQitaBeiZhiXingRenByAjbs(String type) {//查询所有当事人


        showDialog();


        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_BEIZHIXING_RENBYAJBS + "?type=" + type + "&anjianbiaoshi=" + anjianbiaoshimore,
                new BeanCallBack<RespondentBean>() {
                    @Override
                    public void onSuccess(RespondentBean pt) {
                        disDialog();
                        if (pt.getData() != null) {
                            qtdsrlist.clear();
                            qtdsrlist.addAll(pt.getData());
                            mQitaBzxrAdapter.setNewData(qtdsrlist);
                            if (qtdsrlist == null || qtdsrlist.size() == 0) {
                                mTvQtdsr.setText("其他当事人(" + 0 + ")");
                            } else {
                                int size = qtdsrlist.size();
                                mTvQtdsr.setText("其他当事人(" + size + ")");
                            }
                        }
                        // With null data the expand and collapse bar is hidden, so the second list
                        // can no longer be toggled.
                        if (pt.getData() == null) {
                            mLlZk.setVisibility(View.GONE);
                        }
                        // This check is outside the null-data test, so it also runs on rows left
                        // over from an earlier load.
                        if (!TextUtils.isEmpty(mingcheng)) {
                            for (int i = 0; i < qtdsrlist.size(); i++) {
                                if (qtdsrlist.get(i).getMingcheng().toString().equals(mingcheng)) {
                                    qtdsrlist.get(i).setSelected(true);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail(Error error) {
                        handleError(error);
                        disDialog();
                    }
                }, RespondentBean.class);

    }


    /**
     * Handles cancel, commit, and the expand and collapse toggle for the second list; the same id
     * also appears on the back image.
     */
    @OnClick({R.id.cancel, R.id.commit_selset_contacts, R.id.ll_zk, R.id.image_fanghui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();

                break;
            case R.id.commit_selset_contacts:

                String name = null;
                // The last selected row wins, and the second list is scanned after the first, so a
                // selected row there overrides one in the first list.
                for (RespondentBean.DataBean bean : bzxrList) {
                    if (bean.isSelected()) {
                        name = bean.getMingcheng();
                    }
                }
                for (RespondentBean.DataBean bean : qtdsrlist) {
                    if (bean.isSelected()) {
                        name = bean.getMingcheng();
                    }
                }
                // With nothing selected only the toast shows, and nothing is sent.
                if (name == null) {
                    ToastUtils.showToast("请选择当事人");
                    break;
                }
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                // strings and strings1 each hold at most one name and stay null for a list in
                // which the user tapped no row.
                bundle.putParcelableArrayList("strings", (ArrayList) strings);
                bundle.putParcelableArrayList("strings1", (ArrayList) strings1);
                i.putExtras(bundle);
                if (name != null) {
                    i.putExtra("name", name);
                }

                setResult(Activity.RESULT_OK, i);

                // The event carries dataBean, the last tapped row, which is null when the
                // selection came only from the preselected name.
                EventBusCarrier eventBus = new EventBusCarrier();
                eventBus.setDataBean(dataBean);
                EventBus.getDefault().post(eventBus);
                if (name != null) {
                    finish();
                }

                break;
            case R.id.ll_zk:
                // Toggles the second list's visibility and swaps the icon and the label text to
                // match.
                if (mRvQtdsr.getVisibility() == View.VISIBLE) {
                    mRvQtdsr.setVisibility(View.GONE);
                    mImageFanghui.setImageResource(R.drawable.zhangkai);
                    mTvZk.setText("展开");
                } else {
                    mRvQtdsr.setVisibility(View.VISIBLE);
                    mImageFanghui.setImageResource(R.drawable.shouhui);
                    mTvZk.setText("收回");

                }
                break;
        }

    }

    /**
     * Case id from the caseBean extra; it is empty when the caller passes no caseBean.
     */
    private String ajbs = "";

}
