/*
 * Shows a two-column grid of choices and works in one of two modes, chosen by the launch extras.
 * With no "separate" extra, it loads a node list from SYS_NODE_COLLECT_CCDJ into
 * PropertyregistrationSelectAdapter and hands that adapter the two case numbers from the intent.
 * With "separate" set, it loads the property types for that value. Tapping one of them posts a
 * document request built from the intent fields, opens GeneratedocumentswebActivity with the
 * returned ID, and finishes both this screen and any open UserAndTypeActivity. The document number
 * and case id sit in static fields, so the static getters can read them without an instance.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.PropertyregistrationSelectAdapter;
import com.sylavex.lawwisdom.execute.workbench.adapter.SeparateAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeSelectBean;
import com.sylavex.lawwisdom.execute.workbench.bean.SeparateBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.GeneratedocumentswebActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.UserAndTypeActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.GeneratedocumentsBeam;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class PropertyregistrationSelectActivity extends BaseActivity {
    @BindView(R.id.topView)
    TopViewLayout topView;
    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.rccycle)
    RecyclerView rccycle;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * Icon for each grid entry. In the separate mode an entry's sort value picks the index, so
     * each sort must parse to an integer from 0 to 18. In the node mode entries are matched by
     * position, so at most 19 nodes can be given icons.
     */
    private int[] iconAll = {
            R.drawable.p_icon_0,
            R.drawable.p_icon_1,
            R.drawable.p_icon_2,
            R.drawable.p_icon_3,
            R.drawable.p_icon_4,
            R.drawable.p_icon_5,
            R.drawable.p_icon_6,
            R.drawable.p_icon_19,
            R.drawable.p_icon_7,
            R.drawable.p_icon_8,
            R.drawable.p_icon_9,
            R.drawable.p_icon_10,
            R.drawable.p_icon_11,
            R.drawable.p_icon_12,
            R.drawable.p_icon_13,
            R.drawable.p_icon_14,
            R.drawable.p_icon_16,
            R.drawable.p_icon_17,
            R.drawable.p_icon_18,
    };
    private int[] icon = {R.drawable.e_node_7, R.drawable.e_node_8, R.drawable.e_node_9, R.drawable.e_node_10};
    /**
     * Latest created instance. onCreate sets it, and onDestroy clears it only while it still
     * points to that same instance, so a newer screen keeps its reference.
     */
    public static PropertyregistrationSelectActivity activity;
    private List<NodeSelectBean.DataBean> list;
    private PropertyregistrationSelectAdapter mAdapter;
    private String anhao;
    private String anjianbiaoshimore;
    /**
     * Static, so every instance shares the value and it outlives this one. onCreate writes it from
     * the intent, and both request builders read it.
     */
    private static String wenshuanhao;
    private String separate;
    private String lb;
    private String lbmc;
    private String wslb;
    private String wslbmc;
    private static String wenshuajbs;
    private String jiechuttype;
    private String tiaoguochafenxufentype;
    private ArrayList<SeparateBean.DataBean> separatelist;
    private SeparateAdapter separateAdapter;

    public static String getWenshuanhao() {
        return wenshuanhao;
    }

    /**
     * An instance method that writes the static field, so calling it on any instance changes the
     * value that all instances see.
     */
    public void setWenshuanhao(String wenshuanhao) {
        PropertyregistrationSelectActivity.wenshuanhao = wenshuanhao;
    }

    public static String getWenshuajbs() {
        return wenshuajbs;
    }

    public void setWenshuajbs(String wenshuajbs) {
        PropertyregistrationSelectActivity.wenshuajbs = wenshuajbs;
    }

    /**
     * Request code handled in onActivityResult. A result for it, like one for code 9, makes this
     * screen return RESULT_OK and close.
     */
    public static final int ADD_CODE = 234;

    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private ExexutiveMeasureBean.DataBean incidentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_propertyregistration);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        mContext = this;
        activity = this;

        // Every extra is optional. A missing one leaves its field null, except the two static
        // fields, which keep whatever an earlier instance stored.
        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
        }

        if (getIntent().hasExtra("incidentType")) {
            incidentType = getIntent().getParcelableExtra("incidentType");
        }

        if (getIntent().hasExtra("anhao")) {
            anhao = getIntent().getStringExtra("anhao");
        }

        if (getIntent().hasExtra("anjianbiaoshimore")) {
            anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
        }

        if (getIntent().hasExtra("wenshuanhao")) {
            wenshuanhao = getIntent().getStringExtra("wenshuanhao");
            setWenshuanhao(wenshuanhao);
        }
        if (getIntent().hasExtra("wenshuajbs")) {
            wenshuajbs = getIntent().getStringExtra("wenshuajbs");
            setWenshuajbs(wenshuajbs);
        }
        if (getIntent().hasExtra("separate")) {
            separate = getIntent().getStringExtra("separate");
        }

        if (getIntent().hasExtra("lb")) {
            lb = getIntent().getStringExtra("lb");
        }
        if (getIntent().hasExtra("lbmc")) {
            lbmc = getIntent().getStringExtra("lbmc");
        }
        if (getIntent().hasExtra("wslb")) {
            wslb = getIntent().getStringExtra("wslb");
        }
        if (getIntent().hasExtra("wslbmc")) {
            wslbmc = getIntent().getStringExtra("wslbmc");
        }
        if (getIntent().hasExtra("jiechuttype")) {
            jiechuttype = getIntent().getStringExtra("jiechuttype");
        }
        if (getIntent().hasExtra("tiaoguochafenxufentype")) {
            tiaoguochafenxufentype = getIntent().getStringExtra("tiaoguochafenxufentype");
        }
        // A non-empty separate value selects the property-type mode; null or "" selects the node
        // mode.
        if (!TextUtils.isEmpty(separate)) {
            separateexnodecollect();
            initseparateAdapter();
        } else {
            initAdapter();
            exnodecollect();
        }

    }

    /**
     * Sets up the separate-mode grid on an empty list that separateexnodecollect fills, then
     * routes taps by separate and lb.
     */
    private void initseparateAdapter() {
        separatelist = new ArrayList<>();
        separateAdapter = new SeparateAdapter(R.layout.item_select_ccdc, separatelist);
        rccycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        rccycle.setAdapter(separateAdapter);
        CustomLoadMoreView mCustomLoadMoreView = new CustomLoadMoreView();
        mCustomLoadMoreView.setEndTips("我是有底线的");


        separateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With separate "3", lb "1" makes a document and any other lb a notice. In the
                // other modes only lb "1" and "6" do anything, and every other lb ignores the tap.
                if ("3".equals(separate)) {
                    if ("1".equals(lb)) {
                        httpwenshu(position);

                    } else {
                        httpgonggaowenshu(position);
                    }


                } else {
                    if ("1".equals(lb)) {
                        httpwenshu(position);

                    } else if ("6".equals(lb)) {
                        httpgonggaowenshu(position);
                    }
                }

            }

            // Posts the notice request for the tapped property type. The body uses the static case
            // id and document number plus the category fields from the intent, with wszt fixed to
            // "1".
            private void httpgonggaowenshu(int position) {
                showDialog();
                JSONObject object = new JSONObject();
                object.put("ajbs", wenshuajbs);
                object.put("anhao", wenshuanhao);
                object.put("cclbmc", separatelist.get(position).getCaichan_type());
                object.put("lb", lb);
                object.put("lbmc", lbmc);
                object.put("wslb", wslb);
                object.put("wslbmc", wslbmc);
                object.put("wszt", "1");

                PLog.d("---------------------------------------------" + object.toString());

                // The dialog is hidden on both outcomes; on failure the screen stays open so the
                // user can tap again.
                HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPENDNOEXWRITNOTICE, object.toString(), new BeanCallBack<GeneratedocumentsBeam>() {
                    private String url;

                    @Override
                    public void onSuccess(GeneratedocumentsBeam bean) {
                        disDialog();
                        // lb "6" opens the announcement view; any other lb opens the notice view.
                        if ("6".equals(lb)) {
                            url = ExecuteConstants.HOST + "/statistics/#/document/announcement/view?type=2";
                        } else {
                            url = ExecuteConstants.HOST + "/statistics/#/document/notice/view?type=2";
                        }
                        Intent intent = new Intent(mContext, GeneratedocumentswebActivity.class);
                        intent.putExtra("title", "文书详情");
                        intent.putExtra("url", url);
                        intent.putExtra("ID", bean.getData());
                        intent.putExtra("lb", lb);
                        startActivityForResult(intent, 9);
                        // This screen finishes right after launching the viewer, and the earlier
                        // UserAndTypeActivity is closed as well, so leaving the viewer returns
                        // past both.
                        PropertyregistrationSelectActivity.this.finish();

                        //结束上一个页面
                        if (UserAndTypeActivity.userandtypeactivity != null) {
                            UserAndTypeActivity.userandtypeactivity.finish();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                        handleError(e);
                        disDialog();

                    }
                }, GeneratedocumentsBeam.class);
            }

            // Same body as httpgonggaowenshu, but posted to APPENDNOEXWRITMAKE and possibly with
            // cslxmc added.
            private void httpwenshu(int position) {

                showDialog();
                JSONObject object = new JSONObject();
                object.put("ajbs", wenshuajbs);
                object.put("anhao", wenshuanhao);
                object.put("cclbmc", separatelist.get(position).getCaichan_type());
                object.put("lb", lb);
                object.put("lbmc", lbmc);
                object.put("wslb", wslb);
                object.put("wslbmc", wslbmc);
                object.put("wszt", "1");
                if (!TextUtils.isEmpty(jiechuttype)) {
                    object.put("cslxmc", jiechuttype);
                }
                // Both optional types write cslxmc, so when both are non-empty
                // tiaoguochafenxufentype overwrites jiechuttype.
                if (!TextUtils.isEmpty(tiaoguochafenxufentype)) {
                    object.put("cslxmc", tiaoguochafenxufentype);
                }
                PLog.d("---------------------------------------------" + object.toString());

                HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPENDNOEXWRITMAKE, object.toString(), new BeanCallBack<GeneratedocumentsBeam>() {
                    private String url;

                    @Override
                    public void onSuccess(GeneratedocumentsBeam bean) {
                        disDialog();
                        // The tap handler calls this method only with lb "1", so the notice view
                        // is chosen. url is a field of this callback and would stay null for any
                        // lb other than "1" or "6".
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
                        PropertyregistrationSelectActivity.this.finish();

                        //结束上一个页面
                        if (UserAndTypeActivity.userandtypeactivity != null) {
                            UserAndTypeActivity.userandtypeactivity.finish();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                        handleError(e);
                        disDialog();

                    }
                }, GeneratedocumentsBeam.class);
            }
        });
    }

    /**
     * Loads the property types for the separate value, then attaches icons and shortened names.
     * Null or empty data leaves the grid empty, and a failure only hides the dialog.
     */
    private void separateexnodecollect() {
        showDialog();
        // The separate value becomes the Type query parameter; for example, "3" requests
        // PROPERTYTYPE?Type=3.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.PROPERTYTYPE + "?Type=" + separate, new BeanCallBack<SeparateBean>() {
            @Override
            public void onSuccess(SeparateBean bean) {
                disDialog();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    separatelist.addAll(bean.getData());
                    for (int i = 0; i < separatelist.size(); i++) {
                        // The sort string is parsed and used as the icon index; for example, sort
                        // "7" picks iconAll[7], which is p_icon_19.
                        separatelist.get(i).setInconDrawable(iconAll[Integer.valueOf(separatelist.get(i).getSort())]);
                        String caichan_type = separatelist.get(i).getCaichan_type();
                        // Drops everything up to and including the first hyphen, so "a-b-c"
                        // becomes "b-c". Names without a hyphen stay unchanged.
                        if (caichan_type.contains("-")) {
                            separatelist.get(i).setCaichan_type(caichan_type.substring(caichan_type.indexOf("-") + 1));
                        }
                    }
                    separateAdapter.setNewData(separatelist);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
            }
        }, SeparateBean.class);
    }

    /**
     * Node-mode grid. The adapter receives this activity and the two case extras, either of which
     * may be null.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        mAdapter = new PropertyregistrationSelectAdapter(R.layout.item_select_ccdc, list, this, anhao, anjianbiaoshimore);
        rccycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        rccycle.setAdapter(mAdapter);
        CustomLoadMoreView mCustomLoadMoreView = new CustomLoadMoreView();
        mCustomLoadMoreView.setEndTips("我是有底线的");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (mAdapter != null) {
            mAdapter.clearDis();
        }
        // Cleared only when it still refers to this instance, so destroying an older screen does
        // not wipe a newer one's reference.
        if (activity == this) {
            activity = null;
        }

    }


    /**
     * Loads the node list into the node-mode grid. Null or empty data leaves the grid empty, and
     * failures go to handleError.
     */
    public void exnodecollect() {


        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.SYS_NODE_COLLECT_CCDJ, new BeanCallBack<NodeSelectBean>() {
            @Override
            public void onSuccess(NodeSelectBean bean) {
                disDialog();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                    // Icons follow list position, so the first node gets p_icon_0 and the eighth
                    // gets p_icon_19.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setInconDrawable(iconAll[i]);
                    }
                    mAdapter.setNewData(list);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
                disDialog();
            }
        }, NodeSelectBean.class);

    }

    /**
     * Either request code finishes this screen with RESULT_OK whatever resultCode the child
     * returned, so a cancelled child also closes it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_CODE) {
            setResult(RESULT_OK);
            finish();
        }
        if (requestCode == 9) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
