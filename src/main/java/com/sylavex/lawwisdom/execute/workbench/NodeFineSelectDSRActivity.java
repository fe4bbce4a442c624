/*
 * Lets the user pick one party of a case for the fine step, then opens AfinecauseActivity.
 * onCreate reads the case id ajbs from the caseBean extra and loads two lists from the same
 * endpoint: type 0 fills the respondent list and type 1 fills the other-party list. Each list
 * keeps at most one row selected. Its tap handler stores the chosen name in strings or strings2
 * and in mingcheng1 or mingcheng2, and the commit button reads these to choose the intent extra.
 * The top-right menu opens a popup that fetches legal status and party type options on first use
 * and takes a typed name; saving posts the new party and reloads both lists.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.CaseDiweiAdapter;
import com.sylavex.lawwisdom.execute.workbench.adapter.RespondentAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.AnjianDiWeiBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FineBean;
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

/**
 * 罚款环节-选择案件被执行人页面
 */
public class NodeFineSelectDSRActivity extends BaseActivity {

    @BindView(R.id.topView)
    TopViewRightTextLayout topView;
    @BindView(R.id.commit_selset_contacts)
    TextView mCommitSelsetContacts;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.tv_bzxr)
    TextView mTvBzxr;
    /**
     * Legal status options for the add popup. toBzxrSelect fetches them on first use and reuses
     * them while the list is non-empty.
     */
    List<AnjianDiWeiBean.DataBean> mAjdwList = new ArrayList<>();
    /**
     * Party type options, fetched and reused by toDsrTypeSelect in the same way.
     */
    List<AnjianDiWeiBean.DataBean> mDsrlxList = new ArrayList<>();
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Case id sent as anjianbiaoshi in every request. It stays empty when the caseBean extra is
     * absent.
     */
    private String ajbs = "";
    private CaseDiweiAdapter mAdapter;
    /**
     * Views of the add popup that opened last. showAddDsr rebinds them on each open, chooseDsr
     * writes into them and toSave reads from them.
     */
    private TextView tvBzxr;
    private TextView tvDsrType;
    private RelativeLayout rlBzxr;
    private EditText etName;
    private PopupWindow popupWindow;
    /**
     * Values of the chosen legal status and party type, set in chooseDsr and sent by toSave.
     * Opening a new popup does not clear them, so a choice from an earlier popup still passes the
     * checks in toSave.
     */
    private String caseDiweiCode;
    private String caseTypeCode;
    private String name;
    //选中的被执行人
    private RespondentBean.DataBean dataBean;
    /**
     * Both lists are created once in initAdapter and refilled in place by the loaders, so the
     * adapters keep the same instances.
     */
    private List<RespondentBean.DataBean> bzxrList;
    private ArrayList<RespondentBean.DataBean> qtdsrlist;
    @BindView(R.id.rv_dsr)
    RecyclerView rvDsr;


    private RespondentAdapter mBzxrAdapter;

    private ArrayList<FineBean.DataBean> dataBeans = new ArrayList<>();
    private QitaRespondentAdapter mQitaBzxrAdapter;
    @BindView(R.id.tv_qtdsr)
    TextView mTvQtdsr;
    @BindView(R.id.rv_qtdsr)
    RecyclerView mRvQtdsr;
    @BindView(R.id.tv_zk)
    TextView mTvZk;
    /**
     * Each holds at most one name: the tapped row's name while that row is selected, otherwise
     * nothing. Each stays null until the first tap in its list.
     */
    private ArrayList<String> strings;
    private ArrayList<String> strings2;
    private String bzxrListmingcheng;
    private String qtdsrlistmingcheng;
    /**
     * Name of the row tapped last in each list, compared with strings and strings2 on commit.
     */
    private String mingcheng1;
    private String mingcheng2;
    @BindView(R.id.image_fanghui)
    ImageView mImageFanghui;
    public Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_fine_selects);
        ButterKnife.bind(this);
        topView.setRightText("当事人添加");
        mContext = this;
        topView.setFinishActivity(this);
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDsr();
            }
        });
        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
            ajbs = caseBean.getId();
        }
        // Must run before the loads, because their callbacks fill bzxrList and qtdsrlist, which
        // initAdapter creates.
        initAdapter();

        // Two independent requests whose callbacks may arrive in either order.
        getBeiZhiXingRenByAjbs("0");
        getQitaBeiZhiXingRenByAjbs("1");


    }

    private void initAdapter() {
        rvDsr.setLayoutManager(new LinearLayoutManager(mContext));
        bzxrList = new ArrayList<>();
        mBzxrAdapter = new RespondentAdapter(R.layout.item_respondent_layout, bzxrList);
        rvDsr.setAdapter(mBzxrAdapter);

        mRvQtdsr.setLayoutManager(new LinearLayoutManager(mContext));
        qtdsrlist = new ArrayList<>();
        mQitaBzxrAdapter = new QitaRespondentAdapter(R.layout.item_respondent_layout, qtdsrlist);
        mRvQtdsr.setAdapter(mQitaBzxrAdapter);
        mBzxrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-select toggle: tapping the selected row clears it, tapping another row
                // selects it and clears every other row. The list and the name are rebuilt on each
                // pass, so after the loop strings holds the tapped row's name only while that row
                // is selected.
                for (int i = 0; i < bzxrList.size(); i++) {
                    if (position == i) {
                        if (bzxrList.get(i).isSelected()) {
                            bzxrList.get(i).setSelected(false);
                        } else {
                            bzxrList.get(i).setSelected(true);
                        }
                    } else {
                        bzxrList.get(i).setSelected(false);
                    }
                    mBzxrAdapter.notifyDataSetChanged();
                    bzxrListmingcheng = bzxrList.get(position).getMingcheng();
                    strings = new ArrayList<>();
                    if (bzxrList.get(position).isSelected()) {
                        strings.add(bzxrListmingcheng);
                    }
                }

                // Set even when the tap cleared the row. Commit also requires strings to contain
                // this name, so a cleared row does not count.
                dataBean = bzxrList.get(position);
                mingcheng1 = bzxrList.get(position).getMingcheng();

            }
        });
        // Same toggle for the other-party list. A tap here leaves the respondent list's selection
        // as it is, so both lists can hold a selected row at once.
        mQitaBzxrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < qtdsrlist.size(); i++) {
                    if (position == i) {
                        if (qtdsrlist.get(i).isSelected()) {
                            qtdsrlist.get(i).setSelected(false);
                        } else {
                            qtdsrlist.get(i).setSelected(true);
                        }
                    } else {
                        qtdsrlist.get(i).setSelected(false);
                    }
                    mQitaBzxrAdapter.notifyDataSetChanged();
                    qtdsrlistmingcheng = qtdsrlist.get(position).getMingcheng();
                    strings2 = new ArrayList<>();
                    if (qtdsrlist.get(position).isSelected()) {
                        strings2.add(qtdsrlistmingcheng);
                    }

                }
                dataBean = qtdsrlist.get(position);
                mingcheng2 = qtdsrlist.get(position).getMingcheng();
            }
        });
    }

    /**
     * 显示添加当事人pop
     */
    private void showAddDsr() {
        // Each open builds a new view and PopupWindow and replaces the fields that toSave and
        // chooseDsr use.
        View mPopView_dsr_list = LayoutInflater.from(mContext).inflate(R.layout.pop_add_dsr, null);
        popupWindow = new PopupWindow(mPopView_dsr_list, ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        // The background drawable goes with setOutsideTouchable so that a touch outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        //获取焦点
        popupWindow.setFocusable(true);
        TextView tvCancle = mPopView_dsr_list.findViewById(R.id.tv_cancle);
        tvBzxr = mPopView_dsr_list.findViewById(R.id.tv_bzxr);
        tvDsrType = mPopView_dsr_list.findViewById(R.id.tv_dsr_type);
        rlBzxr = mPopView_dsr_list.findViewById(R.id.rl_bxzr);

        TextView tvSave = mPopView_dsr_list.findViewById(R.id.tv_save);
        etName = mPopView_dsr_list.findViewById(R.id.et_name);
        // throttleFirst lets the first click through and drops further clicks for 2 seconds, so a
        // double tap on save posts once.
        addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    toSave();
                }));
        addDisposable(RxView.clicks(tvBzxr).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    toBzxrSelect();
                }));
        addDisposable(RxView.clicks(tvDsrType).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    toDsrTypeSelect();
                }));
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the screen behind the popup. The dismiss listener below restores full opacity
        // however the popup closes: cancel, save or an outside touch.
        LawUtils.backgroundAlpha(this, 0.4f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NodeFineSelectDSRActivity.this, 1f);
            }
        });
        // Raises the keyboard for typing the name, unless it is already showing.
        if (!SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.showSoftKeyboard(this);
        }
    }

    /**
     * 选择当事人法律地位
     **/
    private void toBzxrSelect() {
        // Cached options skip the request.
        if (mAjdwList.size() > 0) {
            chooseDsr(true);
            return;
        }
        showDialog();
        String url = ExecuteConstants.DANG_SHI_REN_FA_LV_DIWEI;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AnjianDiWeiBean>() {


            @Override
            public void onSuccess(AnjianDiWeiBean anjianDiWeiBean) {
                disDialog();
                // Replaces the cache with the response data, which later opens reuse.
                mAjdwList = anjianDiWeiBean.getData();
                chooseDsr(true);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, AnjianDiWeiBean.class);

    }

    /**
     * 根据案件标识获取被执行人
     *
     * @param type 1 代表其他当事人 0 代表被执行人
     */
    public void getBeiZhiXingRenByAjbs(String type) {
        showDialog();
        // The query string is built by concatenation. For type "0" and ajbs "abc" the URL ends in
        // ?type=0&anjianbiaoshi=abc.
        HttpExcueWorkUtils.getInstance().get(
                ExecuteConstants.GET_BEIZHIXING_RENBYAJBS + "?type=" + type + "&anjianbiaoshi=" + ajbs, new BeanCallBack<RespondentBean>() {
                    @Override
                    public void onSuccess(RespondentBean respondentBean) {
                        disDialog();
                        // When data is null, the list and the header count stay as they were.
                        if (null != respondentBean.getData()) {
                            // Clearing and refilling keeps the same list the adapter and the tap
                            // handler share. After a reload, the selection shown comes from the
                            // fresh rows.
                            bzxrList.clear();
                            bzxrList.addAll(respondentBean.getData());
                            mBzxrAdapter.setNewData(bzxrList);
                            if (null == bzxrList || bzxrList.size() == 0) {
                                mTvBzxr.setText("被执行人" + ("(0)"));
                            } else {
                                int size = bzxrList.size();
                                // For 3 rows the header reads 被执行人(3).
                                mTvBzxr.setText("被执行人" + ("(" + size + ")"));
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
     * 根据案件标识获取其他当事人
     *
     * @param type 1 代表其他当事人 0 代表被执行人
     */
    private void getQitaBeiZhiXingRenByAjbs(String type) {
        showDialog();
        // Same request as the respondent load, with type "1" for other parties.
        HttpExcueWorkUtils.getInstance().get(
                ExecuteConstants.GET_BEIZHIXING_RENBYAJBS + "?type=" + type + "&anjianbiaoshi=" + ajbs, new BeanCallBack<RespondentBean>() {
                    @Override
                    public void onSuccess(RespondentBean respondentBean) {
                        disDialog();
                        if (null != respondentBean.getData()) {
                            qtdsrlist.clear();
                            qtdsrlist.addAll(respondentBean.getData());
                            mQitaBzxrAdapter.setNewData(qtdsrlist);
                            if (null == qtdsrlist || qtdsrlist.size() == 0) {
                                mTvQtdsr.setText("其他当事人" + ("(0)"));
                            } else {
                                int size = qtdsrlist.size();
                                mTvQtdsr.setText("其他当事人" + ("(" + size + ")"));
                            }
                        }

                        // The expand toggle tv_zk is shown only when other parties exist. This
                        // check also runs when data is null, using the previous list contents.
                        if (qtdsrlist == null || qtdsrlist.size() == 0) {
                            mTvZk.setVisibility(View.GONE);
                        } else {
                            mTvZk.setVisibility(View.VISIBLE);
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
     * 弹出当事人法律地位或当事人类型的选择列表
     **/
    private void chooseDsr(boolean isCaseDiwei) {
        // Builds a fresh chooser on each call over the cached list for the requested kind.
        // isCaseDiwei true means legal status and false means party type.
        View mPopView_dsr_list = LayoutInflater.from(mContext).inflate(R.layout.pop_dsr_choose, null);
        final PopupWindow popupWindowCase = new PopupWindow(mPopView_dsr_list, ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        popupWindowCase.setOutsideTouchable(true);
        //获取焦点
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);
        RecyclerView rcChoose = mPopView_dsr_list.findViewById(R.id.rc_choose);
        rcChoose.setLayoutManager(new LinearLayoutManager(mContext));
        if (isCaseDiwei) {
            mAdapter = new CaseDiweiAdapter(R.layout.e_item_case_diwei, mAjdwList);

        } else {
            mAdapter = new CaseDiweiAdapter(R.layout.e_item_case_diwei, mDsrlxList);
        }
        rcChoose.setAdapter(mAdapter);
        popupWindowCase.showAtLocation(mPopView_dsr_list, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Writes the label into the add popup's text view and keeps the value as the code
                // that toSave sends.
                if (isCaseDiwei) {
                    tvBzxr.setText(mAjdwList.get(position).getLabel());
                    caseDiweiCode = mAjdwList.get(position).getValue();
                } else {
                    tvDsrType.setText(mDsrlxList.get(position).getLabel());
                    caseTypeCode = mDsrlxList.get(position).getValue();
                }
                popupWindowCase.dismiss();
            }
        });
    }

    private void toDsrTypeSelect() {
        // Cached options skip the request.
        if (mDsrlxList.size() > 0) {
            chooseDsr(false);
            return;
        }
        showDialog();
        String url = ExecuteConstants.DANG_SHI_REN_LEIXING;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AnjianDiWeiBean>() {
            @Override
            public void onSuccess(AnjianDiWeiBean anjianDiWeiBean) {
                disDialog();
                // Replaces the cache with the response data, which later opens reuse.
                mDsrlxList = anjianDiWeiBean.getData();
                chooseDsr(false);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, AnjianDiWeiBean.class);
    }


    /**
     * Validation stops at the first missing field, in this order: legal status, party type, name.
     * A name of only spaces is not empty and passes.
     */
    private void toSave() {
        name = etName.getText().toString();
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
        showDialog();
        JSONObject jsonObject = new JSONObject();
        // The endpoint takes an array; here it always holds one object.
        JSONArray jsonArray = new JSONArray();
        jsonObject.put("dangshirenfalvdiwei", caseDiweiCode);
        jsonObject.put("name", name);
        jsonObject.put("anjianbiaoshi", ajbs);
        jsonObject.put("type", caseTypeCode);
        jsonArray.add(jsonObject);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SAVE_BZXR, jsonArray.toString(),
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean executeBaseBean) {
                        disDialog();
                        // On success the popup closes and both lists reload, so the new party
                        // appears with updated counts.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        getBeiZhiXingRenByAjbs("0");
                        getQitaBeiZhiXingRenByAjbs("1");
                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        ToastUtils.showToast(error.errorMessage);
                    }
                }, ExecuteBaseBean.class);

    }

    /**
     * Handles cancel, commit and the expand toggle of the other-party list.
     */
    @OnClick({R.id.commit_selset_contacts, R.id.cancel,R.id.tv_zk,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.commit_selset_contacts:
                // Opens AfinecauseActivity with extra node_afinecause for a selected respondent.
                // The other-party check below is separate, so with a row selected in each list
                // both activities start, and with none selected nothing happens.
                if (strings != null && strings.contains(mingcheng1)) {
                    Intent intent = new Intent(this, AfinecauseActivity.class);
                    intent.putExtra("node_afinecause", "node_afinecause");
                    startActivity(intent);
                }
                // strings2 holds only the last tapped other-party name, so it matches mingcheng2
                // while that row is selected.
                if (strings2 != null && strings2.contains(mingcheng2)) {
                    Intent intent = new Intent(this, AfinecauseActivity.class);
                    intent.putExtra("node_passive", "node_passive");
                    startActivity(intent);
                }
                break;
                case R.id.tv_zk:
                // Toggles the other-party list. The arrow image and the label switch to 展开 when
                // the list is hidden and to 收回 when it is shown.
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
            default:
                break;
        }
    }
}
