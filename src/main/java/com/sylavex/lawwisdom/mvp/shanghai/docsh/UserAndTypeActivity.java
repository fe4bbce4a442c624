/*
 * Lets the user pick a measure type and, depending on the launch extras, the persons subject to
 * enforcement. It then posts a document-generation request and opens the generated document's
 * preview. onCreate reads the intent extras and chooses one of three setups. A non-empty
 * jiechutype gives a fixed three-option list. chafenxufen or tiaoguochafen gives a seizure-type
 * list built from the property kind. Otherwise measure types and persons are fetched from the
 * server. onViewClicked checks the same extras to pick what happens next: a popup, httpnext or
 * httpwenshu. The shared value field carries the chosen type into the request body.
 * onActivityResult closes this screen with RESULT_OK when the preview or the property list screen
 * reports success.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationSelectActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.AssistUserAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.CslxchafenxufenAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.JiechucslxAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.MeasurestypeAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.CslxAdapterchafenxufenBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUserBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.GeneratedocumentsBeam;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.JiechucslxBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.MeasurestypeBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.PropertyListShBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

/**
 * The screen's content, selection state and request fields all live in instance fields, so the
 * order set up by onCreate matters: an adapter must exist before its fetch callback calls
 * notifyDataSetChanged on it.
 */
public class UserAndTypeActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_cslx_name)
    TextView tvCslxName;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_doc_name1)
    RecyclerView rvDocName1;
    @BindView(R.id.ll_bzxr)
    LinearLayout llBzxr;
    @BindView(R.id.ll_sqr)
    LinearLayout llSqr;
    @BindView(R.id.tv_doc_next)
    TextView tvDocNext;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_doc_title_name)
    TextView tvDocTitleName;

    /**
     * Backs assistUserAdapter; getBzxr fills it, taps flip each item's select flag, and
     * onViewClicked collects the selected items into the bzxr array.
     */
    ArrayList<DocUserBean.DataBean.UserBean> bzxrList = new ArrayList<>();
    /**
     * Backs measurestypeAdapter; getcslx fills it, and onViewClicked reads the value of its
     * selected entry in the default path.
     */
    ArrayList<MeasurestypeBean.DataBean> cslxList = new ArrayList<>();
    private AssistUserAdapter assistUserAdapter;
    private MeasurestypeAdapter measurestypeAdapter;
    /**
     * Set to this instance in onCreate so other screens can reach it through the class; nothing
     * here clears it.
     */
    public static Activity userandtypeactivity;
    private String ajbs;
    private String ah;
    private String lbmc;
    private String lb;
    private String wslb;
    private String wslbmc;
    /**
     * querytype, value, chafenxufen, jiechutype and chaxuntype start as "" when their extra is
     * missing, while the other strings stay null; TextUtils.isEmpty treats both the same, so the
     * mode checks behave alike either way.
     */
    private String querytype = "";
    /**
     * Holds the value of the selected type entry; onViewClicked writes it and httpnext sends it as
     * cclbmc while httpwenshu sends it as cslxmc.
     */
    private String value="";
    private String chafenxufen = "";
    private String jiechutype = "";
    private String chaxuntype="";
    private ArrayList<JiechucslxBean> jiechucslxBeans;
    private Context mContext;
    /**
     * Label of the selected option in the jiechu list, written by either popup button just before
     * it builds its Intent.
     */
    private String value1;
    /**
     * Request code for PropertyListShActivity; onActivityResult finishes this screen when that
     * activity returns RESULT_OK.
     */
    private static final int RESULT_USER_CODE = 162;
    /**
     * Request code for PropertyregistrationSelectActivity; onActivityResult has no case for it, so
     * that result never closes this screen.
     */
    private static final int RESULT_CAICAN_CODE = 163;
    /**
     * Parcelable list from the dataBeans extra; in the chafenxufen path its content names decide
     * which seizure options appear, and the whole list is serialized into ccxxList.
     */
    private ArrayList<PropertyListShBean.DataBean> dataBeans;
    private ArrayList<CslxAdapterchafenxufenBean> cslxAdapterchafenxufenBeans;
    private String tiaoguochafenxufen;
    private String cclbmc;
    private String tiaoguochafen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_user_type);
        ButterKnife.bind(this);
        mContext = this;
        userandtypeactivity = this;
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        // Each extra is read only when present, so a missing key keeps the field's default instead
        // of overwriting it with null.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("querytype")) {
            querytype = getIntent().getStringExtra("querytype");
        }if (intent.hasExtra("chaxuntype")) {
            chaxuntype = getIntent().getStringExtra("chaxuntype");
        }
        if (intent.hasExtra("jiechutype")) {
            jiechutype = getIntent().getStringExtra("jiechutype");
        }
        if (intent.hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
        }
        if (intent.hasExtra("lbmc")) {
            lbmc = getIntent().getStringExtra("lbmc");
        }
        if (intent.hasExtra("lb")) {
            lb = getIntent().getStringExtra("lb");
        }
        if (intent.hasExtra("wslb")) {
            wslb = getIntent().getStringExtra("wslb");
        }
        if (intent.hasExtra("wslbmc")) {
            wslbmc = getIntent().getStringExtra("wslbmc");
        }
        if (intent.hasExtra("chafenxufen")) {
            chafenxufen = getIntent().getStringExtra("chafenxufen");
        }if (intent.hasExtra("tiaoguochafenxufen")) {
            tiaoguochafenxufen = getIntent().getStringExtra("tiaoguochafenxufen");
        }if (intent.hasExtra("cclbmc")) {
            cclbmc = getIntent().getStringExtra("cclbmc");
        }if (intent.hasExtra("tiaoguochafen")) {
            tiaoguochafen = getIntent().getStringExtra("tiaoguochafen");
        }
        dataBeans = intent.getParcelableArrayListExtra("dataBeans");
        // A non-empty querytype hides the llBzxr block; this check is independent of the mode
        // chosen below.
        if (!TextUtils.isEmpty(querytype)) {
            llBzxr.setVisibility(View.GONE);
        } else {
            llBzxr.setVisibility(View.VISIBLE);
        }
        // Picks the setup. With chafenxufen and tiaoguochafen both empty, a non-empty jiechutype
        // gives the fixed jiechu list. Otherwise the server-backed type list and person list are
        // used. If either of the two is set, the seizure-type list is used instead. For example,
        // chafenxufen = "1" with no jiechutype hides llSqr and builds the seizure options.
        if (TextUtils.isEmpty(chafenxufen)&&TextUtils.isEmpty(tiaoguochafen)) {
            if (!TextUtils.isEmpty(jiechutype)){
                llSqr.setVisibility(View.GONE);
                tvCslxName.setText("解除措施");
                initJiechucslxAdapter();
            }else {
                // initcslxAdapter and initAdapter create the adapters that the callbacks of
                // getcslx and getBzxr notify, so each must run before its result arrives.
                initcslxAdapter();
                getcslx();
                initAdapter();
                getBzxr();
            }
        } else {
            llSqr.setVisibility(View.GONE);
            initcslxAdapterchafenxufen();
            tvCslxName.setText("查封类型");
        }
    }

    /**
     * Builds three fixed options with the first preselected; the third constructor argument is 1
     * only on the last entry, the same pattern getcslx applies with setV_fenge on its last item.
     */
    private void initJiechucslxAdapter() {
        jiechucslxBeans = new ArrayList<>();
        jiechucslxBeans.add(new JiechucslxBean("冻结",true,0));
        jiechucslxBeans.add(new JiechucslxBean("查封",false,0));
        jiechucslxBeans.add(new JiechucslxBean("扣押",false,1));
        JiechucslxAdapter jiechucslxAdapter = new JiechucslxAdapter(R.layout.measurestyp_item, jiechucslxBeans);
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(jiechucslxAdapter);
        // Unlike the other lists, this listener does not check the view id, so a click on any
        // child view of a row selects that row.
        jiechucslxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps single selection: the tapped row becomes selected and every other row is
                // cleared. Tapping index 2 leaves the flags as false, false, true.
                for (int i = 0; i < jiechucslxBeans.size(); i++) {
                    if (i == position) {
                        jiechucslxBeans.get(i).setSelected(true);
                    } else {
                        jiechucslxBeans.get(i).setSelected(false);
                    }
                }
                jiechucslxAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the seizure-type options. Two options appear normally, and a third is added when the
     * property kind is 房产. Each list preselects its first entry and puts 1 in the third argument
     * only on its last entry.
     */
    private void initcslxAdapterchafenxufen() {
        cslxAdapterchafenxufenBeans = new ArrayList<>();
        // When entered with tiaoguochafen, the property kind comes directly from the cclbmc extra
        // rather than from dataBeans.
        if (!TextUtils.isEmpty(tiaoguochafen)){
            //cclbmc为房产时增加预查封选项
            if ("房产".equals(cclbmc)) {
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("普通查封", true, 0));
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("轮候查封", false, 0));
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("预查封", false, 1));
            } else {
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("普通查封", true, 0));
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("轮候查封", false, 1));
            }
        }else {
            /**
             * 如果是查封续封所进入
             */
            ArrayList<String> list = new ArrayList<>();
            // Flattens the name of every content item of every bean. For example, beans with
            // contents [A] and [B, 房产] give the list [A, B, 房产], which contains 房产 and so yields
            // three options.
            for (int i = 0; i < dataBeans.size(); i++) {
                for (int j = 0; j < dataBeans.get(i).getContent().size(); j++) {
                    list.add(dataBeans.get(i).getContent().get(j).getCaichanmingcheng());
                }
            }
            if (list.contains("房产")) {
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("普通查封", true, 0));
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("轮候查封", false, 0));
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("预查封", false, 1));
            } else {
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("普通查封", true, 0));
                cslxAdapterchafenxufenBeans.add(new CslxAdapterchafenxufenBean("轮候查封", false, 1));
            }
        }

        CslxchafenxufenAdapter cslxchafenxufenAdapter = new CslxchafenxufenAdapter(R.layout.measurestyp_item, cslxAdapterchafenxufenBeans);
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(cslxchafenxufenAdapter);
        cslxchafenxufenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the ll_item view changes the selection; clicks on other child
                // views are ignored.
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Same single-selection rule as the jiechu list: only the tapped position
                        // stays selected.
                        int count = cslxAdapterchafenxufenBeans.size();
                        for (int i = 0; i < count; i++) {
                            if (i == position) {
                                cslxAdapterchafenxufenBeans.get(i).setSelected(true);
                            } else {
                                cslxAdapterchafenxufenBeans.get(i).setSelected(false);
                            }
                        }
                        cslxchafenxufenAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    private void initcslxAdapter() {
        measurestypeAdapter = new MeasurestypeAdapter(R.layout.measurestyp_item, cslxList);
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(measurestypeAdapter);
        measurestypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        int count = cslxList.size();
                        for (int i = 0; i < count; i++) {
                            if (i == position) {
                                cslxList.get(i).setSelected(true);
                            } else {
                                cslxList.get(i).setSelected(false);
                            }
                        }
                        measurestypeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Fetches measure types with a GET to TYPEWRIT_MEASURE and refreshes the list in place; errors
     * go to handleError.
     */
    private void getcslx() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.TYPEWRIT_MEASURE, new BeanCallBack<MeasurestypeBean>() {

            @Override
            public void onSuccess(MeasurestypeBean bean) {
                // Clears before adding so that a repeated response replaces the list instead of
                // appending to it.
                cslxList.clear();
                // Preselects the first entry so the default path already has a value. With four
                // items, index 0 is selected and index 3 gets v_fenge 1.
                bean.getData().get(0).setSelected(true);
                cslxList.addAll(bean.getData());
                cslxList.get(cslxList.size() - 1).setV_fenge(1);
                measurestypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, MeasurestypeBean.class);
    }

    /**
     * Unlike the type lists, persons are multi-select: each tap on rl_item toggles that one item
     * and leaves the others unchanged.
     */
    private void initAdapter() {
        assistUserAdapter = new AssistUserAdapter(R.layout.item_pop_user_check_sh, bzxrList);
        rvDocName1.setLayoutManager(new LinearLayoutManager(this));
        rvDocName1.setAdapter(assistUserAdapter);
        assistUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_item:
                    boolean isSelect = bzxrList.get(position).isSelect();
                    bzxrList.get(position).setSelect(!isSelect);
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * Loads persons with type=1 and the case's ajbs as query parameters. The loading dialog opened
     * here is dismissed in both the success and the failure callback.
     */
    private void getBzxr() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.AJBS_GET_PERSONNEL + "?type=1&ajbs=" + ajbs, new BeanCallBack<DocUserBean>() {

            @Override
            public void onSuccess(DocUserBean bean) {
                disDialog();
                bzxrList.clear();
                // Only the bzxr list of the first data element is shown.
                bzxrList.addAll(bean.getData().get(0).getBzxr());
                assistUserAdapter.notifyDataSetChanged();
                // The empty view appears exactly when the fetched list has no entries, and it is
                // hidden otherwise.
                if (bzxrList.size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);;
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
                disDialog();
            }
        }, DocUserBean.class);

    }


    @OnClick(R.id.tv_doc_next)
    public void onViewClicked() {
                // The checks run in order: jiechutype, then querytype, then chafenxufen, then
                // tiaoguochafen, and finally the default. The first non-empty field wins, so
                // jiechutype overrides every other mode.
                if (!TextUtils.isEmpty(jiechutype)){
                    showpopupwindow(0);
                }else {
                    if (!TextUtils.isEmpty(querytype)) {
                        // The querytype path sends only three fields per selected person:
                        // mingcheng, identificationNumber and unifiedSocialCreditCode. A null
                        // identification number or credit code is sent as "", not omitted. It does
                        // not update value, so cclbmc carries whatever value already holds, which
                        // is "" on a fresh screen.
                        JSONArray ary = new JSONArray();
                        for (int i = 0; i < bzxrList.size(); i++) {
                            if (bzxrList.get(i).isSelect()) {
                                JSONObject obj = new JSONObject();
                                obj.put("mingcheng", bzxrList.get(i).getMingcheng());
                                Object identificationNumber = bzxrList.get(i).getIdentificationNumber();
                                if (identificationNumber == null) {
                                    obj.put("identificationNumber", "");
                                } else {
                                    obj.put("identificationNumber", identificationNumber);
                                }
                                String unifiedSocialCreditCode = bzxrList.get(i).getUnifiedSocialCreditCode();
                                if (unifiedSocialCreditCode == null) {
                                    obj.put("unifiedSocialCreditCode", "");
                                } else {
                                    obj.put("unifiedSocialCreditCode", unifiedSocialCreditCode);
                                }
                                ary.add(obj);
                            }
                        }
                        // At least one selected person is required; otherwise a toast is shown and
                        // no request is made.
                        if (ary.size() == 0) {
                            CustomToast.showToastMultipleClicks("请选择被执行人");
                            return;
                        }
                        httpnext(ary, new JSONArray());
                    } else if (!TextUtils.isEmpty(chafenxufen)){
                        // Takes the value of the selected seizure option. If several were
                        // selected, the last one would win, but the single-select listener keeps
                        // it to one.
                        for (int i = 0; i < cslxAdapterchafenxufenBeans.size(); i++) {
                            if (cslxAdapterchafenxufenBeans.get(i).isSelected()) {
                                value = cslxAdapterchafenxufenBeans.get(i).getValue();
                            }
                        }
                        // The chafenxufen path sends no persons; the property beans are
                        // round-tripped through a JSON string to become the ccxxList array.
                        httpnext(new JSONArray(), JSON.parseArray(JSON.toJSONString(dataBeans)));
                    }else if (!TextUtils.isEmpty(tiaoguochafen)){
                        for (int i = 0; i < cslxAdapterchafenxufenBeans.size(); i++) {
                            if (cslxAdapterchafenxufenBeans.get(i).isSelected()) {
                                value = cslxAdapterchafenxufenBeans.get(i).getValue();
                            }
                        }
                        httpwenshu();
                    }else {
                        // Default path: value must come from a selected type. An empty value stops
                        // with a toast before the persons are checked.
                        for (int i = 0; i < cslxList.size(); i++) {
                            if (cslxList.get(i).isSelected()) {
                                value = cslxList.get(i).getValue();
                            }
                        }
                        if (TextUtils.isEmpty(value)) {
                            CustomToast.showToastMultipleClicks("请选择措施类型");
                            return;
                        }
                        JSONArray ary = new JSONArray();
                        for (int i = 0; i < bzxrList.size(); i++) {
                            if (bzxrList.get(i).isSelect()) {
                                // Here each selected person bean is serialized whole by fastjson,
                                // not trimmed to three fields as in the querytype path.
                                ary.add((JSONObject) JSONObject.toJSON(bzxrList.get(i)));
                            }

                        }
                        if (ary.size() == 0) {
                            CustomToast.showToastMultipleClicks("请选择被执行人");
                            return;
                        }
                        httpnext(ary, new JSONArray());}
                }

    }

    /**
     * Posts the chosen seizure type as cslxmc, together with the case and document fields, to
     * APPENDNOEXWRITMAKE; wszt is always "1".
     */
    private void httpwenshu() {
        showDialog();
        JSONObject obj = new JSONObject();
        obj.put("ajbs", ajbs);
        obj.put("anhao", ah);
        obj.put("cclbmc", cclbmc);
        obj.put("lb", lb);
        obj.put("lbmc", lbmc);
        obj.put("wslb", wslb);
        obj.put("wslbmc", wslbmc);
        obj.put("wszt", "1");
        obj.put("cslxmc", value);
        PLog.d("---------------------------------------------"+obj.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPENDNOEXWRITMAKE, obj.toString(), new BeanCallBack<GeneratedocumentsBeam>() {
            private String url;

            @Override
            public void onSuccess(GeneratedocumentsBeam bean) {
                disDialog();
                //根据文书类别选择预览地址
                if ("1".equals(lb)) {
                    url = ExecuteConstants.HOST + "/statistics/#/document/notice/view?type=2";
                } else if ("6".equals(lb)) {
                    url = ExecuteConstants.HOST + "/statistics/#/document/announcement/view?type=2";
                }
                Intent intent = new Intent(mContext, GeneratedocumentswebActivity.class);
                intent.putExtra("title", "文书详情");
                intent.putExtra("url", url);
                intent.putExtra("ID", bean.getData());
                intent.putExtra("lb", lb);
                startActivityForResult(intent, 9);
                // Closes this screen right after launching the preview, and also closes the
                // property selection screen through its static reference when that reference is
                // set.
                finish();
                if (PropertyregistrationSelectActivity.activity != null) {
                    PropertyregistrationSelectActivity.activity.finish();
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
                disDialog();
            }
        }, GeneratedocumentsBeam.class);
    }

    /**
     * Shows a centered popup with two buttons, each of which opens a different follow-on screen
     * for the selected jiechu option; the position argument is not read.
     */
    private void showpopupwindow(int position) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_assistcheck, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable and setFocusable lets a touch
        // outside the popup dismiss it, and the dismiss listener then undoes the dimming.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView tv_save = inflate.findViewById(R.id.tv_save);
        TextView tv_tiaoguo = inflate.findViewById(R.id.tv_tiaoguo);
        tv_tiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selected option's value at click time, so the choice made after the
                // popup opened is the one used.
                for (int i = 0; i < jiechucslxBeans.size(); i++) {
                    if (jiechucslxBeans.get(i).isSelected()) {
                        value1 = jiechucslxBeans.get(i).getValue();
                    }
                }

                Intent intent = new Intent(mContext, PropertyregistrationSelectActivity.class);
                /**
                 * separate:分开标识
                 * 1:冻结
                 * 3：查封
                 * 4：扣押
                 *
                 * */
                if ("冻结".equals(value1)){
                    intent.putExtra("separate","1");
                }else if ("查封".equals(value1)){
                    intent.putExtra("separate","3");
                }else if ("扣押".equals(value1)){
                    intent.putExtra("separate","4");
                }
                intent.putExtra("wenshuanhao",ah);
                intent.putExtra("wenshuajbs",ajbs);
                intent.putExtra("lb",lb);
                intent.putExtra("lbmc",lbmc);
                intent.putExtra("wslb",wslb);
                intent.putExtra("wslbmc",wslbmc);
                intent.putExtra("jiechuttype",value1);

                // The result for this request code is not handled in onActivityResult.
                startActivityForResult(intent, RESULT_CAICAN_CODE);

                popupWindow.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < jiechucslxBeans.size(); i++) {
                    if (jiechucslxBeans.get(i).isSelected()) {
                        value1 = jiechucslxBeans.get(i).getValue();
                    }
                }

                // This button goes to the property list screen and uses the same 1/3/4 mapping,
                // under the key httpqindantype rather than separate.
                Intent intent = new Intent(mContext, PropertyListShActivity.class);
                //value1为所选措施类型
                intent.putExtra("jiechuttype",value1);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                intent.putExtra("lbmc",lbmc);
                intent.putExtra("lb",lb);
                intent.putExtra("wslb",wslb);
                intent.putExtra("wslbmc", wslbmc);
                if ("冻结".equals(value1)) {
                    //这个httpqindantype代表清单类型
                    intent.putExtra("httpqindantype", "1");
                } else if ("查封".equals(value1)) {
                    intent.putExtra("httpqindantype", "3");
                } else if ("扣押".equals(value1)) {
                    intent.putExtra("httpqindantype", "4");
                }
                // If the list screen returns RESULT_OK, onActivityResult passes RESULT_OK to this
                // screen's caller and finishes.
                startActivityForResult(intent, RESULT_USER_CODE);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the window to 0.4 alpha while the popup is open; the dismiss listener restores it
        // to 1.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(UserAndTypeActivity.this, 1f);
            }
        });
        if (!SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.showSoftKeyboard(this);
        }
    }

    /**
     * Builds the request body: the case and document fields, value as cclbmc, ary as bzxr and ary1
     * as ccxxList. Callers pass an empty array for whichever of the two they do not use.
     */
    private void httpnext(JSONArray ary, JSONArray ary1) {
        showDialog();
        JSONObject obj = new JSONObject();
        obj.put("wszt", "1");
        obj.put("anhao", ah);
        obj.put("ajbs", ajbs);
        obj.put("lb", lb);
        obj.put("lbmc", lbmc);
        obj.put("wslb", wslb);
        obj.put("wslbmc", wslbmc);
        obj.put("cclbmc", value);
        obj.put("bzxr", ary);
        obj.put("ccxxList", ary1);
        PLog.d("----------------------------------------" + obj.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPENDEXWRITMAKE, obj.toString(), new BeanCallBack<GeneratedocumentsBeam>() {
            @Override
            public void onSuccess(GeneratedocumentsBeam data) {
                disDialog();


                // An empty data field means there is nothing to preview, so the caller gets
                // RESULT_OK at once. Otherwise the preview opens with request code 9 and this
                // screen stays open until that result comes back.
                if (TextUtils.isEmpty(data.getData())) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String url = ExecuteConstants.HOST + "/statistics/#/document/notice/view?type=2";
                    Intent intent = new Intent(mContext, GeneratedocumentswebActivity.class);
                    intent.putExtra("title", "文书详情");
                    intent.putExtra("url", url);
                    intent.putExtra("ID", data.getData());
                    intent.putExtra("lb", lb);
                    startActivityForResult(intent, 9);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, GeneratedocumentsBeam.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results matter. Both the preview (9) and the property list (162) pass
        // RESULT_OK up and finish, while other request codes and non-OK results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case RESULT_USER_CODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }

        }
    }

}
