/*
 * Lets the user pick one party of an execution case from two server-fetched lists, respondents
 * (query type "0") and other parties (query type "1"), and return that party to the caller; it
 * also adds a new party through a popup form. onCreate reads the case id and a preselected name
 * from the intent, binds one adapter over bzxrList and one over qtdsrlist, and then starts both
 * loads. Each tap leaves only the tapped row selected across both lists. The add flow runs from a
 * prompt to the form, its pickers and the save; the pickers fill caseDiweiCode, caseTypeCode and
 * zhenjian, and a successful save reloads both lists one second later. Committing returns the
 * chosen name through setResult and posts the chosen row on the default EventBus before the screen
 * finishes.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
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

/*
 * 执行程序页面的节点收集选择
 */
public class NodeCollectSelectDSRActivity extends BaseActivity {
    /**
     * These views are bound from e_node_collect_select_dsr by ButterKnife.bind in onCreate and are
     * null until that call.
     */
    @BindView(R.id.topView)
    TopViewRightTextLayout topView;
    @BindView(R.id.image_fanghui)
    ImageView mImageFanghui;
    @BindView(R.id.tv_zk)
    TextView mTvZk;
    @BindView(R.id.ll_zk)
    LinearLayout mLlZk;
    @BindView(R.id.tv_bzxr)
    TextView mTvBzxr;
    @BindView(R.id.rv_dsr)
    RecyclerView rvDsr;
    @BindView(R.id.tv_qtdsr)
    TextView mTvQtdsr;
    @BindView(R.id.rv_qtdsr)
    RecyclerView mRvQtdsr;
    @BindView(R.id.commit_selset_contacts)
    TextView mCommitSelsetContacts;
    @BindView(R.id.cancel)
    TextView mCancel;

    /**
     * Respondent rows from query type "0". The same list instance is given to mBzxrAdapter and
     * refilled in place by getBeiZhiXingRenByAjbs, and its selected flags are what the commit
     * reads.
     */
    private List<RespondentBean.DataBean> bzxrList;
    /**
     * Other-party rows from query type "1", handled the same way as bzxrList but through
     * mQitaBzxrAdapter.
     */
    private ArrayList<RespondentBean.DataBean> qtdsrlist;
    /**
     * Adapter of the shared legal-status / party-type picker; chooseDsr replaces it with a new one
     * on every call.
     */
    private CaseDiweiAdapter mAdapter;
    /**
     * Adapter of the certificate-type picker, recreated by chooseDsrs each time the picker opens.
     */
    private CaseDiweiAdapters mAdapters;

    private RespondentAdapter mBzxrAdapter;
    private QitaRespondentAdapter mQitaBzxrAdapter;
    /**
     * Set to this activity in onCreate; used for inflating popups and building layout managers.
     */
    public Context mContext;


    /**
     * The add-party form most recently opened by showAddDsr; toSave dismisses it after a
     * successful save.
     */
    private PopupWindow popupWindow;
    private EditText etName;
    private TextView et_zhengjiantype;
    private EditText et_zhengjianhao;
    /**
     * Certificate type picked in chooseDsrs. This value, not the text read from et_zhengjiantype,
     * is the one toSave sends as zhengjiantype.
     */
    private String zhenjian;
    /**
     * name, zhengjiantype and zhengjianhao are snapshots of the form fields taken at the start of
     * each toSave call.
     */
    private String name;
    private String zhengjiantype;
    private String zhengjianhao;
    /**
     * Legal-status options, fetched on the first tap and then reused for as long as the list is
     * non-empty.
     */
    List<AnjianDiWeiBean.DataBean> mAjdwList = new ArrayList<>();
    /**
     * Party-type options, cached the same way as mAjdwList by toDsrTypeSelect.
     */
    List<AnjianDiWeiBean.DataBean> mDsrlxList = new ArrayList<>();
    /**
     * Certificate-type options, rebuilt from a fixed list by toZhengjiantype before each picker
     * opens.
     */
    List<Diwei> zhengjianlist = new ArrayList<>();
    /**
     * Value codes of the picked legal status and party type. Both must be non-empty before toSave
     * sends anything.
     */
    private String caseDiweiCode;
    private String caseTypeCode;
    /**
     * Case id used in every query and in the save payload. It stays "" when the intent has no
     * caseBean, so requests then carry an empty anjianbiaoshi parameter.
     */
    private String ajbs = "";
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Name passed in the "name" extra. When the lists load, rows whose mingcheng equals it are
     * marked selected.
     */
    private String mingcheng;
    /**
     * Name of the respondent row tapped last; it is copied into strings.
     */
    private String bzxrListmingcheng;


    /**
     * The order matters here. The layout is set and bound before topView is used, and the adapters
     * are created before the two loads start, because the load callbacks write into bzxrList and
     * qtdsrlist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_node_collect_select_dsr);
        ButterKnife.bind(this);

        // The right-hand header action opens a confirmation prompt first, not the add form itself.
        topView.setRightText("添加当事人");
        mContext = this;
        topView.setFinishActivity(this);
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDsrtishi();
            }
        });
        // Without a caseBean extra, ajbs keeps its "" default.
        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
            ajbs = caseBean.getId();
        }

        Intent intent = getIntent();
        mingcheng = intent.getStringExtra("name");
        // Until a party is committed, the result is RESULT_OK carrying the launching intent
        // itself. Leaving through cancel therefore hands the caller back its own extras, including
        // the original "name".
        setResult(RESULT_OK, intent);

        // Both lists load at the same time, each with its own request and loading dialog calls.
        initAdapter();
        getBeiZhiXingRenByAjbs("0");
        getQitaBeiZhiXingRenByAjbs("1");


    }

    /**
     * Row returned by the commit in onClick, posted inside an EventBusCarrier.
     */
    private RespondentBean.DataBean dataBean;
    /**
     * Connects both lists to their RecyclerViews and adds click handlers that keep one selection
     * across the two lists. A tap in either list marks only the tapped row selected and clears
     * every row of the other list. Example: with respondents A and B and other party C, tapping B
     * leaves B selected and A and C cleared, whatever was selected before.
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
        //被执行人
        mBzxrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches set true, so tapping a row that is already selected keeps it
                // selected rather than toggling it off.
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

                    // strings is rebuilt to hold only the tapped row's mingcheng, and the commit
                    // sends it as the "strings" extra.
                    bzxrListmingcheng = bzxrList.get(position).getMingcheng();
                    strings = new ArrayList<>();
                    strings.add(bzxrListmingcheng);
                }


                // Every branch sets false, so all rows of the other list end up unselected.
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


            }
        });
        mQitaBzxrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirror of the respondent handler: only the tapped other-party row stays
                // selected.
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

                    // strings1 is rebuilt to hold only this row's mingcheng and is sent as
                    // "strings1" at commit.
                    qtdsrlistmingcheng = qtdsrlist.get(position).getMingcheng();

                    strings1 = new ArrayList<>();
                    strings1.add(qtdsrlistmingcheng);
                }

                // Every branch sets false, so all respondent rows end up cleared.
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

            }
        });
    }

    /**
     * Labels and row of the open add form, rebound by each showAddDsr call. chooseDsr writes the
     * picked labels into tvBzxr and tvDsrType.
     */
    private TextView tvBzxr;
    private TextView tvDsrType;
    private RelativeLayout rlBzxr;

    /**
     * Each call inflates a new form and rebinds the view fields to it. The popupWindow field
     * always points at the latest form, and toSave dismisses that one on success. caseDiweiCode
     * and caseTypeCode are cleared for each new form, matching its blank labels.
     */
    private void showAddDsr() {
        // The view is inflated without a parent and is owned by the new PopupWindow.
        View topView = LayoutInflater.from(mContext).inflate(R.layout.pop_add_dsr, null);
        caseDiweiCode = null;
        caseTypeCode = null;
        //通过view和宽高，构建PopopWindow
        popupWindow = new PopupWindow(topView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can reach the popup and
        // setOutsideTouchable can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView tvCancle = topView.findViewById(R.id.tv_cancle);
        tvBzxr = topView.findViewById(R.id.tv_bzxr);
        tvDsrType = topView.findViewById(R.id.tv_dsr_type);
        rlBzxr = topView.findViewById(R.id.rl_bxzr);
        TextView tvSave = topView.findViewById(R.id.tv_save);
        etName = topView.findViewById(R.id.et_name);
        et_zhengjiantype = topView.findViewById(R.id.et_zhengjiantype);
        et_zhengjianhao = topView.findViewById(R.id.et_zhengjianhao);
        // Rejects a whole inserted chunk if any character in it falls within the pattern's ranges.
        // Returning "" drops the insert and returning null keeps it unchanged, so a pasted text
        // with one matching character is dropped entirely. This filter runs before the
        // 12-character LengthFilter that follows it in the array.
        InputFilter emojiFilter = new InputFilter() {
            //表情判断
            private Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Matcher emojiMatcher = emoji.matcher(source);

                if (emojiMatcher.find()) {
                    ToastUtils.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        //添加输入的字符过滤器
        etName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(12)});
        // throttleFirst lets only the first tap in each two-second window through, so a double tap
        // on save does not send two requests. The same guard applies to the three picker openers
        // below.
        addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> toSave()));

        addDisposable(RxView.clicks(tvBzxr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> toBzxrSelect()));

        addDisposable(RxView.clicks(tvDsrType).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> toDsrTypeSelect()));
        // The keyboard is hidden before the certificate-type picker opens over the form.
        addDisposable(RxView.clicks(et_zhengjiantype).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(this);
            toZhengjiantype();

        }));
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The popup is centred on the activity's decor view, and the window behind it is dimmed to
        // 0.4 until the dismiss listener resets it to 1.0.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity
                .CENTER, 0, 0);

        LawUtils.backgroundAlpha(NodeCollectSelectDSRActivity.this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NodeCollectSelectDSRActivity.this, 1.0f);
            }
        });

        // The keyboard is shown only when it is not already up, so the name field can be typed
        // into at once.
        if (!SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.showSoftKeyboard(this);
        }
    }

    /**
     * Confirmation prompt shown before the add form. Its PopupWindow is a local variable, so the
     * popupWindow field keeps pointing only at the add form that toSave dismisses.
     */
    private void showAddDsrtishi() {
        View topView = LayoutInflater.from(mContext).inflate(R.layout.pop_add_dsr_s, null);
        //通过view和宽高，构建PopopWindow
        PopupWindow popupWindow = new PopupWindow(topView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView tvCancle = topView.findViewById(R.id.tv_cancle);
        TextView tvSave = topView.findViewById(R.id.tv_save);

        // Confirming closes the prompt and then opens a new add form with cleared codes.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showAddDsr();
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity
                .CENTER, 0, 0);

        LawUtils.backgroundAlpha(NodeCollectSelectDSRActivity.this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NodeCollectSelectDSRActivity.this, 1.0f);
            }
        });

        if (!SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.showSoftKeyboard(this);
        }
    }

    /**
     * Opens the legal-status picker (chooseDsr(0)) and fetches its options only while the cache is
     * empty. On failure, a toast shows the error and no picker opens. An empty response leaves the
     * cache empty, so the next tap fetches again.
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
                public void onSuccess(AnjianDiWeiBean response) {
                    disDialog();
                    mAjdwList = response.getData();
                    SoftKeyboardUtils.hideSoftKeyboard(NodeCollectSelectDSRActivity.this);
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
     * tape chooses both the option list and the target. 0 fills tvBzxr and caseDiweiCode from
     * mAjdwList; 1 fills tvDsrType and caseTypeCode from mDsrlxList. Each call builds a new picker
     * anchored at the bottom, and a row tap writes that row's label and value and closes the
     * picker.
     */
    private void chooseDsr(int tape) {
        //案件地位
        View pupView = LayoutInflater.from(mContext).inflate(R.layout.pop_dsr_choose_new, null);
        PopupWindow popupWindowCase = new PopupWindow(pupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true); // 设置PopupWindow可触摸
        popupWindowCase.setFocusable(true); // 获取焦点
        // Of the repeated setter calls, the later setOutsideTouchable(false) is the one in effect.
        popupWindowCase.setOutsideTouchable(false); // 设置非PopupWindow区域不可触摸
        popupWindowCase.setContentView(pupView);
        // The keyboard may stay up over the picker, and the window pans instead of resizing.
        popupWindowCase.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowCase.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        RecyclerView rcChoose = pupView.findViewById(R.id.rc_choose);
        rcChoose.setLayoutManager(new LinearLayoutManager(mContext));
        if (tape == 0) {
            mAdapter = new CaseDiweiAdapter(R.layout.e_item_case_diwei, mAjdwList);
            rcChoose.setAdapter(mAdapter);
        } else if (tape == 1) {
            mAdapter = new CaseDiweiAdapter(R.layout.e_item_case_diwei, mDsrlxList);
            rcChoose.setAdapter(mAdapter);
        }
        popupWindowCase.showAtLocation(pupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // tape is captured by the listener, so it reads from the same list the adapter was
                // built over.
                if (tape == 0) {
                    tvBzxr.setText(mAjdwList.get(position).getLabel());
                    caseDiweiCode = mAjdwList.get(position).getValue();
                } else if (tape == 1) {
                    tvDsrType.setText(mDsrlxList.get(position).getLabel());
                    caseTypeCode = mDsrlxList.get(position).getValue();
                }
                popupWindowCase.dismiss();
            }
        });

    }

    /**
     * Uses the same popup setup as chooseDsr but over zhengjianlist. A row tap copies its text
     * into et_zhengjiantype and into zhenjian, the value toSave sends.
     */
    private void chooseDsrs() {
        View masgView = LayoutInflater.from(mContext).inflate(R.layout.pop_dsr_choose_new, null);
        PopupWindow popupWindowCase = new PopupWindow(masgView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true); // 设置PopupWindow可触摸
        popupWindowCase.setFocusable(true); // 获取焦点
        popupWindowCase.setOutsideTouchable(false); // 设置非PopupWindow区域不可触摸
        popupWindowCase.setContentView(masgView);
        popupWindowCase.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowCase.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        RecyclerView rcChoose = masgView.findViewById(R.id.rc_choose);
        rcChoose.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapters = new CaseDiweiAdapters(R.layout.e_item_case_diwei, zhengjianlist);
        rcChoose.setAdapter(mAdapters);

        popupWindowCase.showAtLocation(masgView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                et_zhengjiantype.setText(zhengjianlist.get(position).getZhenjian());
                zhenjian = zhengjianlist.get(position).getZhenjian();
                popupWindowCase.dismiss();
            }
        });

    }

    /**
     * The list is cleared first so that repeated opens do not duplicate the ten entries.
     */
    private void toZhengjiantype() {
        //证件类型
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

        // The keyboard is hidden twice: first through the utility, then directly through
        // InputMethodManager with the decor view's window token.
        SoftKeyboardUtils.hideSoftKeyboard(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(NodeCollectSelectDSRActivity.this.getWindow().getDecorView().getWindowToken(), 0);


        chooseDsrs();


    }


    /**
     * Same caching and fetch flow as toBzxrSelect, but for the party-type list and chooseDsr(1).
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
                public void onSuccess(AnjianDiWeiBean response) {
                    disDialog();
                    mDsrlxList = response.getData();
                    SoftKeyboardUtils.hideSoftKeyboard(NodeCollectSelectDSRActivity.this);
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
     * Checks, in order, the legal status, party type, name, certificate-type text and certificate
     * number, and stops at the first empty one with its toast. Example: with both pickers done and
     * the name left blank, only the name toast appears and nothing is sent.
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
        if (TextUtils.isEmpty(zhengjiantype)) {
            ToastUtils.showToast("请填写证件类型");
            return;
        }
        if (TextUtils.isEmpty(zhengjianhao)) {
            ToastUtils.showToast("请填写证件号码");
            return;
        }

        showDialog();
        // The body is a JSON array holding one object: the legal-status code, name, case id,
        // party-type code, picked certificate type (zhenjian) and certificate number.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonObject.put("dangshirenfalvdiwei", caseDiweiCode);
        jsonObject.put("name", name);
        jsonObject.put("anjianbiaoshi", ajbs);
        jsonObject.put("type", caseTypeCode);
        jsonObject.put("zhengjiantype", zhenjian);
        jsonObject.put("zhengjianhao", zhengjianhao);
        jsonArray.add(jsonObject);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SAVE_BZXR, jsonArray.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                disDialog();
                // The add form is closed on success only. On failure it stays open with its input
                // and the error is reported.
                popupWindow.dismiss();

                // One second after success, both lists are fetched again so the new party shows up
                // with updated header counts.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBeiZhiXingRenByAjbs("0");
                        getQitaBeiZhiXingRenByAjbs("1");
                    }
                }, 1000);
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Loads one list for the current case; onCreate and the post-save reload call it with type
     * "0". When data is null, the list and header are left as they were. Otherwise the list is
     * replaced in place and the header shows its size, so 3 rows give 被执行人(3).
     */
    public void getBeiZhiXingRenByAjbs(String type) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_BEIZHIXING_RENBYAJBS + "?type=" + type + "&anjianbiaoshi=" + ajbs, new BeanCallBack<RespondentBean>() {
            @Override
            public void onSuccess(RespondentBean response) {
                disDialog();
                if (response.getData() != null) {
                    bzxrList.clear();
                    bzxrList.addAll(response.getData());
                    mBzxrAdapter.setNewData(bzxrList);
                    //当事人

                    if (bzxrList != null && bzxrList.size() != 0) {
                        int size = bzxrList.size();
                        mTvBzxr.setText("被执行人" + "(" + size + ")");
                    } else {
                        mTvBzxr.setText("被执行人" + "(0)");
                    }


                    // Marks every row whose mingcheng equals the passed name, so more than one row
                    // can start selected.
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

    //其他当事人部分请求

    private void getQitaBeiZhiXingRenByAjbs(String type) {
        // Same request with type "1", filling the other-parties list and its header. A null data
        // field also hides the expand/collapse bar mLlZk.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_BEIZHIXING_RENBYAJBS + "?type=" + type + "&anjianbiaoshi=" + ajbs, new BeanCallBack<RespondentBean>() {
            @Override
            public void onSuccess(RespondentBean response) {
                disDialog();
                if (response.getData() != null) {
                    qtdsrlist.clear();
                    qtdsrlist.addAll(response.getData());
                    mQitaBzxrAdapter.setNewData(qtdsrlist);

                    if (qtdsrlist != null && qtdsrlist.size() != 0) {
                        int size = qtdsrlist.size();
                        mTvQtdsr.setText("其他当事人" + "(" + size + ")");
                    } else {
                        mTvQtdsr.setText("其他当事人" + "(0)");
                    }
                }

                if (response.getData() == null) {
                    mLlZk.setVisibility(View.GONE);
                }

                // This name matching runs even when data was null, over the rows kept from the
                // previous load.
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
     * ll_zk toggles the other-parties list together with its icon and its 展开/收回 label. Commit
     * returns the selection, and cancel finishes with the result set in onCreate.
     */
    @OnClick({R.id.image_fanghui, R.id.ll_zk, R.id.commit_selset_contacts, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zk:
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

            case R.id.commit_selset_contacts:
                // Both lists are scanned and the last selected row wins. Other-party rows are
                // scanned second, so if preselection marked a row in each list, the other-party
                // row is the one returned.
                String names = null;
                for (RespondentBean.DataBean bean : bzxrList) {
                    if (bean.isSelected()) {
                        names = bean.getMingcheng();
                        dataBean = bean;
                    }
                }


                for (RespondentBean.DataBean bean : qtdsrlist) {
                    if (bean.isSelected()) {
                        names = bean.getMingcheng();
                        dataBean = bean;
                    }
                }

                // With nothing selected, only a toast appears here, and nothing is sent.
                if (names == null) {
                    ToastUtils.showToast("请选择当事人");
                    break;
                }

                // strings and strings1 hold the last tapped name from each list, or null when that
                // list was not tapped on this screen.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("strings", (ArrayList) strings);

                bundle.putParcelableArrayList("strings1", (ArrayList) strings1);


                intent.putExtras(bundle);
                if (names != null) {
                    intent.putExtra("name", names);
                }
                // This result replaces the one set in onCreate.
                setResult(RESULT_OK, intent);


                // The full row goes out on the default EventBus before the screen finishes.
                EventBusCarrier eventBus = new EventBusCarrier();
                eventBus.setDataBean(dataBean);
                EventBus.getDefault().post(eventBus);

                if (names != null) {
                    finish();
                }

                break;

            // Finishes with the result set in onCreate.
            case R.id.cancel:
                finish();
                break;
        }
    }


    /**
     * Name of the last tapped respondent row, rebuilt on each tap in that list and sent as
     * "strings".
     */
    private ArrayList<String> strings;


    /**
     * Name of the last tapped other-party row, rebuilt on each tap in that list and sent as
     * "strings1".
     */
    private ArrayList<String> strings1;
    /**
     * Name of the last tapped other-party row, copied into strings1.
     */
    private String qtdsrlistmingcheng;
}
