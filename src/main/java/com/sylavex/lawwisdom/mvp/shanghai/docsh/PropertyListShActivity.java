/*
 * Loads a case's property list from the server, shows it grouped in a RecyclerView, and turns the
 * items the user ticks into the next step of document creation. The request uses ajbs, ah and the
 * Type value httpqindantype, all read from the launching intent. On Next, the static lbtype chosen
 * in onCreate decides the route: hand the pruned list to UserAndTypeActivity, or post it as JSON
 * to one of two endpoints and open the returned document in GeneratedocumentswebActivity. The
 * category strings are static, so other classes can read them through static getters, and they
 * outlive this screen. Child screens report back through onActivityResult, which either finishes
 * this screen with RESULT_OK or reloads the list.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationSelectActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.PropertyTitleShAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.GeneratedocumentsBeam;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.PropertyListShBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.LoadView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 财产清单
 */
public class PropertyListShActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so they are null until that call and must be bound
     * before initAdapter touches rvProperty.
     */
    @BindView(R.id.title_bar_rl)
    RelativeLayout titleBarRl;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_doc_next)
    TextView tvDocNext;
    /**
     * Request codes matched in onActivityResult; the document page uses the literal 9 instead of a
     * constant.
     */
    private static final int RESULT_PROPERTY_CODE = 162;
    private static final int RESULT_CAICAN_CODE = 163;

    private PropertyTitleShAdapter assistUserAdapter;
    /**
     * Shared by reference with the adapter, so clearing or pruning it and then calling
     * notifyDataSetChanged changes what is shown. The Next handler removes unselected entries from
     * it in place.
     */
    ArrayList<PropertyListShBean.DataBean> beanArrayList = new ArrayList<>();
    /**
     * These category strings are static, so they are shared by every instance and keep their last
     * value after the screen closes.
     */
    private static String dongjietype;
    private static String gglbtype;

    public static String getGglbtype() {
        return gglbtype;
    }

    public static void setGglbtype(String gglbtypetype) {
        gglbtype = gglbtypetype;
    }

    /**
     * Selects the branch taken in onViewClicked; onCreate overwrites it for each matching extra it
     * finds.
     */
    private static String lbtype;

    public static String getLbtype() {
        return lbtype;
    }

    public static void setLbtype(String lbtypetype) {
        lbtype = lbtypetype;
    }


    private static String huabo;

    public static String getHuabo() {
        return huabo;
    }

    public static void setHuabo(String huabotype) {
        huabo = huabotype;
    }

    public static String getDongjietype() {
        return dongjietype;
    }


    public static void setDongjietype(String dongjieType) {
        dongjietype = dongjieType;
    }

    private static String xudongtype;

    public static String getXudongtype() {
        return xudongtype;
    }


    public static void setXudongtype(String xudongtypes) {
        xudongtype = xudongtypes;
    }

    private static String yakou;

    public static String getYakou() {
        return yakou;
    }


    public static void setYakou(String yakoutype) {
        yakou = yakoutype;
    }

    private static String xukou;

    public static String getXukou() {
        return xukou;
    }


    public static void setXukou(String xukoutype) {
        xukou = xukoutype;
    }

    private static String chafen;

    public static String getChafen() {
        return chafen;
    }


    /**
     * Although these setters are instance methods, they write the static fields, so every reader
     * of the static getters sees the new value.
     */
    public void setChafen(String chafen) {
        PropertyListShActivity.chafen = chafen;
    }

    private static String xufen;

    public static String getXufen() {
        return xufen;
    }

    public void setXufen(String xufen) {
        PropertyListShActivity.xufen = xufen;
    }

    private static String chafenfayuan;

    public static String getChafenfayuan() {
        return chafenfayuan;
    }

    public void setChafenfayuan(String chafenfayuan) {
        PropertyListShActivity.chafenfayuan = chafenfayuan;
    }

    private LoadView loadView;


    private Context mContext;

    /**
     * Per-screen values copied from the intent; ajbs and ah go into every request, and
     * httpqindantype is both the Type query value and the key for cclbmc in httpnext.
     */
    private String ajbs;
    private String ah;
    private String httpqindantype;
    private String lbmc;
    private String lb;
    private String wslb;
    private String wslbmc;
    private String jiechuttype;
    private String chafengonggao;
    private String tuichugonggao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_property_sh);
        ButterKnife.bind(this);
        loadView = new LoadView();
        mContext = this;


        // Each present extra overwrites lbtype, so the check that runs last wins: an intent with
        // both chafen and xufen ends with lbtype "4", because the xufen check comes after the
        // chafen one.
        Intent intent = getIntent();
        if (intent.hasExtra("chafen")) {
            chafen = intent.getStringExtra("chafen");
            setLbtype("3");
        }

        if (intent.hasExtra("dongjietype")) {
            dongjietype = intent.getStringExtra("dongjietype");
            setLbtype("1");
        }
        if (intent.hasExtra("xudongtype")) {
            xudongtype = intent.getStringExtra("xudongtype");
            setLbtype("2");
        }
        if (intent.hasExtra("huabo")) {
            huabo = intent.getStringExtra("huabo");
            setLbtype("9");
        }
        if (intent.hasExtra("xufen")) {
            xufen = intent.getStringExtra("xufen");
            setLbtype("4");
        }
        if (intent.hasExtra("yakou")) {
            yakou = intent.getStringExtra("yakou");
            setLbtype("5");
        }
        if (intent.hasExtra("xukou")) {
            xukou = intent.getStringExtra("xukou");
            setLbtype("6");
        }


        // Identifier extras such as ajbs and ah only fill fields and never change lbtype.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("chafenfayuan")) {
            chafenfayuan = intent.getStringExtra("chafenfayuan");
            setLbtype("11");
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
        // Unlike the other flags, jiechuttype copies its own value into lbtype rather than a fixed
        // code.
        if (intent.hasExtra("jiechuttype")) {
            jiechuttype = getIntent().getStringExtra("jiechuttype");
            setLbtype(jiechuttype);
        }

        if (intent.hasExtra("chafengonggao")) {
            chafengonggao = getIntent().getStringExtra("chafengonggao");
            setLbtype("20");
        }

        if (intent.hasExtra("tuichugonggao")) {
            tuichugonggao = getIntent().getStringExtra("tuichugonggao");
            setLbtype("21");
        }
        // If this extra is absent the field stays null, and string concatenation in initData then
        // puts the text "null" into the Type parameter.
        if (intent.hasExtra("httpqindantype")) {
            httpqindantype = getIntent().getStringExtra("httpqindantype");
        }

        // The adapter must exist before initData, because the success callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        initData(httpqindantype);

    }

    /**
     * Shows a blocking progress dialog, then issues a GET; both callbacks close the dialog before
     * doing anything else.
     */
    private void initData(String httpqindantype) {
        loadView.buildProgressDialog("正在加载财产清单，请耐心等待，不要退出当前页面。", mContext);
        // The query string is built by plain concatenation, so the values are sent without URL
        // encoding.
        HttpExcueWorkUtils.getInstance().get(
                ExecuteConstants.EXWRITASSISTGETLIST + "?ajbs=" + ajbs + "&ah=" + ah + "&Type=" + httpqindantype,
                new BeanCallBack<PropertyListShBean>() {
                    @Override
                    public void onSuccess(PropertyListShBean propertyListBean) {
                        loadView.cancelProgressDialog();
                        // Clearing first makes a reload replace the list instead of appending to
                        // it; null data leaves it empty.
                        beanArrayList.clear();
                        if (propertyListBean.getData() != null) {
                            beanArrayList.addAll(propertyListBean.getData());
                        }
                        assistUserAdapter.notifyDataSetChanged();
                        // The empty view appears both when data is null and when it is an empty
                        // list.
                        if (propertyListBean.getData() != null && propertyListBean.getData().size() >= 1) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        loadView.cancelProgressDialog();
                        // On failure the list keeps whatever it held before.
                        handleError(error);
                    }
                }, PropertyListShBean.class);
    }

    /**
     * The adapter keeps the beanArrayList reference, which is why later in-place edits need only a
     * notify.
     */
    private void initAdapter() {
        assistUserAdapter = new PropertyTitleShAdapter(this, R.layout.e_item_doc_property_sh, beanArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvProperty.setLayoutManager(layoutManager);
        rvProperty.setAdapter(assistUserAdapter);
    }

    /**
     * Runs every time the screen comes to the front, including after a child screen, so the full
     * list is fetched again and earlier selections are replaced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData(httpqindantype);
    }

    /**
     * One handler serves three views; the binding class routes each click here.
     */
    @OnClick({R.id.return_btn, R.id.tv_doc_next,R.id.tv_new_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.tv_doc_next:
                // Blocks Next when nothing was loaded.
                if (beanArrayList == null || beanArrayList.size() < 1) {
                    CustomToast.showToastMultipleClicks("财产清单暂无数据");
                    return;
                }
                // path1 only counts selected content items across all groups; its "1" entries are
                // markers and are never read.
                ArrayList<String> path1 = new ArrayList<String>();
                for (int i = 0; i < beanArrayList.size(); i++) {
                    for (int i1 = 0; i1 < beanArrayList.get(i).getContent().size(); i1++) {
                        if (beanArrayList.get(i).getContent().get(i1).isSelect()) {
                            path1.add("1");
                        }
                    }
                }
                // At least one selected item is required before any branch runs.
                if (path1.size() < 1) {
                    CustomToast.showToastMultipleClicks("请选择财产清单");
                } else {
                    // lbtype "3", "4" or "11" goes to UserAndTypeActivity, "20" or "21" posts a
                    // notice, and every other value, null included, posts through httpnext.
                    if ("3".equals(getLbtype()) || "4".equals(getLbtype()) || "11".equals(getLbtype())) {
                        // Removes unselected items from each group in place. For example, a group
                        // holding [selected, unselected, selected] becomes [selected, selected],
                        // and a group holding only [unselected] becomes empty.
                        for (int i = 0; i < beanArrayList.size(); i++) {
                            for (int i1 = 0; i1 < +beanArrayList.get(i).getContent().size(); i1++) {
                                Iterator<PropertyListShBean.DataBean.ContentBean> iterable = beanArrayList.get(i).getContent().iterator();
                                while (iterable.hasNext()) {
                                    if (!iterable.next().isSelect()) {
                                        iterable.remove();
                                    }
                                }
                            }
                        }

                        // Then removes every group whose content is now empty, so only groups with
                        // a selected item are sent on.
                        for (int i1 = 0; i1 < beanArrayList.size(); i1++) {
                            Iterator<PropertyListShBean.DataBean> iterables = beanArrayList.iterator();
                            while (iterables.hasNext()) {
                                if (!(iterables.next().getContent().size() >= 1)) {
                                    iterables.remove();
                                }
                            }
                        }

                        // The pruned list travels as a Parcelable list. Coming back without
                        // RESULT_OK still restores the full list, because onResume reloads it.
                        Intent i = new Intent(this, UserAndTypeActivity.class);
                        i.putExtra("chafenxufen", "chafenxufen");
                        i.putExtra("ajbs", ajbs);
                        i.putExtra("ah", ah);
                        i.putExtra("lbmc", lbmc);
                        i.putExtra("lb", lb);
                        i.putExtra("wslb", wslb);
                        i.putExtra("wslbmc", wslbmc);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("dataBeans", beanArrayList);
                        i.putExtras(bundle);
                        // A RESULT_OK from this screen makes onActivityResult finish this one as
                        // well.
                        startActivityForResult(i, RESULT_PROPERTY_CODE);
                    } else if ("20".equals(getLbtype()) || "21".equals(getLbtype())) {
                        for (int i = 0; i < beanArrayList.size(); i++) {
                            for (int i1 = 0; i1 < +beanArrayList.get(i).getContent().size(); i1++) {
                                Iterator<PropertyListShBean.DataBean.ContentBean> iterable = beanArrayList.get(i).getContent().iterator();
                                while (iterable.hasNext()) {
                                    if (!iterable.next().isSelect()) {
                                        iterable.remove();
                                    }
                                }
                            }
                        }

                        for (int i1 = 0; i1 < beanArrayList.size(); i1++) {
                            Iterator<PropertyListShBean.DataBean> iterables = beanArrayList.iterator();
                            while (iterables.hasNext()) {
                                if (!(iterables.next().getContent().size() >= 1)) {
                                    iterables.remove();
                                }
                            }
                        }
                        // The list was pruned in place, so the view must be refreshed to match.
                        assistUserAdapter.notifyDataSetChanged();
                        // fastjson serialises the beans and parses the text back into a JSONArray
                        // for ccxxList; the bzxr list is sent empty.
                        httpgonggaonext(new com.alibaba.fastjson.JSONArray(), com.alibaba.fastjson.JSONArray.parseArray(com.alibaba.fastjson.JSONArray.toJSONString(beanArrayList)));
                    } else {
                        for (int i = 0; i < beanArrayList.size(); i++) {
                            for (int i1 = 0; i1 < +beanArrayList.get(i).getContent().size(); i1++) {
                                Iterator<PropertyListShBean.DataBean.ContentBean> iterable = beanArrayList.get(i).getContent().iterator();
                                while (iterable.hasNext()) {
                                    if (!iterable.next().isSelect()) {
                                        iterable.remove();
                                    }
                                }
                            }
                        }

                        for (int i1 = 0; i1 < beanArrayList.size(); i1++) {
                            Iterator<PropertyListShBean.DataBean> iterables = beanArrayList.iterator();
                            while (iterables.hasNext()) {
                                if (!(iterables.next().getContent().size() >= 1)) {
                                    iterables.remove();
                                }
                            }
                        }
                        assistUserAdapter.notifyDataSetChanged();
                        // Same pruning as above, but the request goes to the document endpoint
                        // instead of the notice endpoint.
                        httpnext(new com.alibaba.fastjson.JSONArray(), com.alibaba.fastjson.JSONArray.parseArray(com.alibaba.fastjson.JSONArray.toJSONString(beanArrayList)));
                    }

                }
                break;
            // Opens property registration for this case; a RESULT_OK triggers a reload through
            // RESULT_CAICAN_CODE.
            case R.id.tv_new_create:
                Intent intent = new Intent(this, PropertyregistrationSelectActivity.class);
                intent.putExtra("wenshuanhao", ah);
                intent.putExtra("wenshuajbs", ajbs);
                startActivityForResult(intent, RESULT_CAICAN_CODE);
                break;
        }
    }

    //公告跳转
    private void httpgonggaonext(com.alibaba.fastjson.JSONArray bzxrList, com.alibaba.fastjson.JSONArray jSONArray) {
        // Posts the selected items as a notice request; showDialog is paired with disDialog in
        // both callbacks.
        showDialog();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("wszt", "1");
        jsonObject.put("anhao", ah);
        jsonObject.put("ajbs", ajbs);
        jsonObject.put("lb", lb);
        jsonObject.put("lbmc", lbmc);
        jsonObject.put("wslb", wslb);
        jsonObject.put("wslbmc", wslbmc);
        // Notices always send an empty cclbmc, unlike httpnext, which derives it from
        // httpqindantype.
        jsonObject.put("cclbmc", "");
        jsonObject.put("bzxr", bzxrList);
        jsonObject.put("ccxxList", jSONArray);
        PLog.d("----------------------------------------" + jsonObject.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPENDEXWRITNOTICE, jsonObject.toString(), new BeanCallBack<GeneratedocumentsBeam>() {
            @Override
            public void onSuccess(GeneratedocumentsBeam generatedocumentsBeam) {
                disDialog();
                // An empty data field ends the flow right away with RESULT_OK; otherwise the
                // returned ID is opened in the web document page under request code 9.
                if (TextUtils.isEmpty(generatedocumentsBeam.getData())) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String url = null;
                    // The page path depends on lb: "1" and "6" each select a different view.
                    if ("1".equals(lb)) {
                        url = ExecuteConstants.HOST + "/statistics/#/document/notice/view?type=2";
                    } else if ("6".equals(lb)) {
                        url = ExecuteConstants.HOST + "/statistics/#/document/announcement/view?type=2";
                    }

                    Intent intent = new Intent(mContext, GeneratedocumentswebActivity.class);
                    intent.putExtra("title", "文书详情");
                    intent.putExtra("url", url);
                    intent.putExtra("lb", lb);
                    intent.putExtra("ID", generatedocumentsBeam.getData());
                    startActivityForResult(intent, 9);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // Reloading after a failure brings back the items that were pruned before the
                // post.
                disDialog();
                handleError(error);
                initData(httpqindantype);
            }
        }, GeneratedocumentsBeam.class);
    }

    /**
     * Posts the selected items to the document endpoint, with the same request shape and callbacks
     * as httpgonggaonext.
     */
    private void httpnext(com.alibaba.fastjson.JSONArray bzxrList, com.alibaba.fastjson.JSONArray jSONArray) {
        showDialog();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("wszt", "1");
        jsonObject.put("anhao", ah);
        jsonObject.put("ajbs", ajbs);
        jsonObject.put("lb", lb);
        jsonObject.put("lbmc", lbmc);
        jsonObject.put("wslb", wslb);
        jsonObject.put("wslbmc", wslbmc);
        // cclbmc comes from httpqindantype: "1", "3" and "4" each map to a fixed label, for
        // example "3" gives 查封, and any other value, null included, gives an empty string.
        if ("1".equals(httpqindantype)) {
            jsonObject.put("cclbmc", "冻结");
        } else if ("3".equals(httpqindantype)) {
            jsonObject.put("cclbmc", "查封");
        } else if ("4".equals(httpqindantype)) {
            jsonObject.put("cclbmc", "扣押");
        } else {
            jsonObject.put("cclbmc", "");
        }
        jsonObject.put("bzxr", bzxrList);
        jsonObject.put("ccxxList", jSONArray);
        PLog.d("----------------------------------------" + jsonObject.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPENDEXWRITMAKE, jsonObject.toString(), new BeanCallBack<GeneratedocumentsBeam>() {
            @Override
            public void onSuccess(GeneratedocumentsBeam generatedocumentsBeam) {
                disDialog();
                if (TextUtils.isEmpty(generatedocumentsBeam.getData())) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Unlike the notice path, the page URL here does not depend on lb.
                    String url = ExecuteConstants.HOST + "/statistics/#/document/notice/view?type=2";
                    Intent intent = new Intent(mContext, GeneratedocumentswebActivity.class);
                    intent.putExtra("title", "文书详情");
                    intent.putExtra("url", url);
                    intent.putExtra("lb", lb);
                    intent.putExtra("ID", generatedocumentsBeam.getData());
                    startActivityForResult(intent, 9);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
                // The list was pruned in place before the request, so a reload restores the full
                // list for another attempt.
                initData(httpqindantype);
            }
        }, GeneratedocumentsBeam.class);
    }

    /**
     * Only RESULT_OK is acted on; any other result does nothing here, and onResume reloads the
     * list anyway.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Passes success from UserAndTypeActivity up to whichever screen started this one.
                case RESULT_PROPERTY_CODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
                // Fetches the list again so newly registered property appears, in addition to the
                // reload in onResume.
                case RESULT_CAICAN_CODE:
                    initData(httpqindantype);
                    break;
                // Same outcome as the property case, but for the document page opened under
                // request code 9.
                case 9:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
