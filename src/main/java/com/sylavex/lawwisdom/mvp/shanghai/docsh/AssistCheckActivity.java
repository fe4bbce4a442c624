/*
 * Shows a server-supplied list of assisted enforcement measures (查询, 冻结, 查封, 扣押, 划拨 and others)
 * for one case, and routes a tap on each measure to the next screen. getZxcs fills the shared
 * list, and the adapter renders it. The item click handler then picks an action by list position.
 * Some positions open a screen directly, some first show a popup offering "save" or "skip", and
 * the last one posts a document request through httpnext. The case identifiers read in onCreate
 * are forwarded on every path. When any child screen started with RESULT_ASSIST_CODE returns, this
 * activity reports RESULT_OK and closes.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.annotation.SuppressLint;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationSelectActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentsBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.AssistSHAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.GeneratedocumentsBeam;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.WsztBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

/**
 * 协助冻结、查封
 */
public class AssistCheckActivity extends BaseActivity {

    @BindView(R.id.rv_assist)
    RecyclerView rv_assist;
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Measures returned by getZxcs. The adapter holds this same list object, so it is filled in
     * place. Click handlers index it with the adapter position to read each measure's sort code
     * and display value.
     */
    ArrayList<WsztBean.DataBean> list = new ArrayList<>();
    ArrayList<RespondentsBean.DataBean> bzxrList = new ArrayList<>();
    /**
     * ajbs and ah start empty, but onCreate overwrites ajbs with whatever the intent carries,
     * which is null when the extra is absent.
     */
    String ajbs = "", ah = "";
    private AssistSHAdapter measureSHAdapter;
    private Context mContext;
    /**
     * Request codes for child screens. onActivityResult matches only RESULT_ASSIST_CODE and
     * RESULT_CAICAN_CODE, and every launch in this class uses RESULT_ASSIST_CODE except the
     * document viewer.
     */
    private static final int RESULT_ASSIST_CODE = 162, RESULT_CAICAN_CODE = 163,RESULT_USER_CODE = 164;
    /**
     * Category name and code forwarded unchanged to every child screen and to the document
     * request. They stay null when the launching intent omits them.
     */
    private String lbmc, lb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist_check_sh);
        ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        // Read without a hasExtra check, so a missing extra replaces the "" default with null,
        // unlike ah below.
        ajbs = intent.getStringExtra("ajbs");
        if (intent.hasExtra("lbmc"))
            lbmc = intent.getStringExtra("lbmc");
        if (intent.hasExtra("lb"))
            lb = intent.getStringExtra("lb");
        if (intent.hasExtra("ah"))
            ah = intent.getStringExtra("ah");
        // Passing the field list rather than a copy lets getZxcs update the rows just by mutating
        // list and calling notifyDataSetChanged.
        measureSHAdapter = new AssistSHAdapter(R.layout.item_assist_check_sh, list);
        rv_assist.setLayoutManager(new LinearLayoutManager(this));
        rv_assist.setAdapter(measureSHAdapter);
        // Inflated with a null parent because the adapter attaches it as a header view, not as a
        // list row.
        View view = LayoutInflater.from(this).inflate(R.layout.e_item_assist_check_header, null);
        measureSHAdapter.addHeaderView(view);
        // Asynchronous fetch that shows a progress dialog. Until it succeeds the list is empty, so
        // there are no rows to click.
        getZxcs();

        // The switch hardcodes positions 0 to 12, so it depends on the server returning the
        // measures in a fixed order. Each branch reads sort and value from list.get(position),
        // which ties the chosen action to the row that was tapped.
        measureSHAdapter.setOnItemClickListener((adapter, view1, position) -> {
            switch (position) {
                // Query goes straight to UserAndTypeActivity with the marker extra chaxuntype.
                // Here wslb is sent as a String (sort plus ""), while the other direct branches
                // put the value as getSort() returns it.
                case 0://查询
                    Intent intent1 = new Intent(mContext, UserAndTypeActivity.class);
                    intent1.putExtra("ajbs", ajbs);
                    intent1.putExtra("ah", ah);
                    intent1.putExtra("lbmc", lbmc);
                    intent1.putExtra("lb", lb);
                    intent1.putExtra("wslb", list.get(position).getSort() + "");
                    intent1.putExtra("wslbmc", list.get(position).getValue());
                    intent1.putExtra("chaxuntype","chaxuntype");
                    startActivityForResult(intent1, RESULT_ASSIST_CODE);
                    Utils.um(mContext,"协助执行措施-查询");
                    break;
                // Positions 1 to 6, 9 and 11 do not navigate yet. They open the save/skip popup,
                // which decides between the property list screen and the property registration
                // screen.
                case 1://冻结
                    showpopupwindow(position);
                    break;
                case 2:
                    showpopupwindow(position);//续冻
                    break;
                case 3:
                    showpopupwindow(position);//查分
                    break;
                case 4:
                    showpopupwindow(position);//续分
                    break;
                case 5:
                    showpopupwindow(position);//扣
                    break;
                case 6:
                    showpopupwindow(position);//续扣
                    break;
                // Detain/extract opens UserAndTypeActivity with querytype set to "querytype".
                // Position 10 reuses the same key with "0", so the receiving screen can tell the
                // two apart by its value.
                case 7:
                    Intent intentkouliu = new Intent(mContext, UserAndTypeActivity.class);
                    intentkouliu.putExtra("ajbs", ajbs);
                    intentkouliu.putExtra("querytype", "querytype");
                    intentkouliu.putExtra("ah", ah);
                    intentkouliu.putExtra("lbmc", lbmc);
                    intentkouliu.putExtra("lb", lb);
                    intentkouliu.putExtra("wslb", list.get(position).getSort());
                    intentkouliu.putExtra("wslbmc", list.get(position).getValue());
                    startActivityForResult(intentkouliu, RESULT_ASSIST_CODE);
                    Utils.um(mContext,"协助执行措施-扣留提取");
                    break;
                // Release is marked by the jiechutype extra, and it skips the popup just as query
                // does.
                case 8://解除
                    Intent intent3 = new Intent(mContext, UserAndTypeActivity.class);
                    intent3.putExtra("ajbs", ajbs);
                    intent3.putExtra("jiechutype", "jiechutype");
                    intent3.putExtra("ah", ah);
                    intent3.putExtra("lbmc", lbmc);
                    intent3.putExtra("lb", lb);
                    intent3.putExtra("wslb", list.get(position).getSort());
                    intent3.putExtra("wslbmc", list.get(position).getValue());
                    startActivityForResult(intent3, RESULT_ASSIST_CODE);
                    Utils.um(mContext,"协助执行措施-解除");
                    break;
                case 9://划拨
                    showpopupwindow(position);
                    break;
                case 10://获取养老金暂停信息
                    Intent intzanting = new Intent(mContext, UserAndTypeActivity.class);
                    intzanting.putExtra("querytype","0");
                    intzanting.putExtra("ajbs", ajbs);
                    intzanting.putExtra("ah", ah);
                    intzanting.putExtra("lbmc", lbmc);
                    intzanting.putExtra("lb", lb);
                    intzanting.putExtra("wslb", list.get(position).getSort());
                    intzanting.putExtra("wslbmc", list.get(position).getValue());
                    startActivityForResult(intzanting, RESULT_ASSIST_CODE);
                    Utils.um(mContext,"协助执行措施-社保暂停领取养老金");
                    break;
                case 11://查封法院
                    showpopupwindow(position);
                    break;
                // The "other" measure sends the document request at once, with empty party and
                // property arrays. There is no follow-up screen unless the server returns a
                // document id.
                case 12://其他
                    JSONArray bzxr = new JSONArray();
                    JSONArray remark = new JSONArray();
                    httpnext(bzxr, remark, position);
                    Utils.um(mContext,"协助执行措施-其他");
                    break;
            }
        });

    }

    /**
     * Shows a centred popup for the measure at position and dims the activity behind it. "Skip"
     * opens PropertyregistrationSelectActivity with a category code. "Save" opens the screen that
     * matches position. Both buttons dismiss the popup after starting the next activity.
     */
    private void showpopupwindow(final int position) {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_assistcheck, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside-touchable and focusable, lets a tap outside
        // the popup or the back key dismiss it. That dismissal also triggers the alpha restore
        // registered below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView tvSave = contentView.findViewById(R.id.tv_save);
        TextView tv_tiaoguo = contentView.findViewById(R.id.tv_tiaoguo);//跳过
        // The skip path chooses its target from the item's display text, not from the position.
        // The same measure therefore maps to a category code here and to a position branch under
        // save.
        tv_tiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PropertyregistrationSelectActivity.class);
                // Category codes: 冻结/续冻 is 1, 划拨 is 2, 查封/续封/通知先查封法院 is 3, and 扣押/续扣 is 4. A value
                // matching none of these strings sends the intent without a separate extra.
                if ("冻结".equals(list.get(position).getValue()) || "续冻".equals(list.get(position).getValue())) {
                    intent.putExtra("separate", "1");
                } else if ("查封".equals(list.get(position).getValue()) || "续封".equals(list.get(position).getValue()) ||
                        "通知先查封法院".equals(list.get(position).getValue())) {
                    intent.putExtra("separate", "3");
                } else if ("扣押".equals(list.get(position).getValue()) || "续扣".equals(list.get(position).getValue())) {
                    intent.putExtra("separate", "4");
                } else if ("划拨".equals(list.get(position).getValue())) {
                    intent.putExtra("separate", "2");
                }
                // This screen expects the case number and id under the keys wenshuanhao and
                // wenshuajbs, not the ah/ajbs keys used elsewhere.
                intent.putExtra("wenshuanhao", ah);
                intent.putExtra("wenshuajbs", ajbs);
                intent.putExtra("lb", lb);
                intent.putExtra("lbmc", lbmc);
                intent.putExtra("wslb", list.get(position).getSort() + "");
                intent.putExtra("wslbmc", list.get(position).getValue());
                startActivityForResult(intent, RESULT_ASSIST_CODE);
                popupWindow.dismiss();
            }
        });
        // The save path opens PropertyListShActivity for the popup positions. Each branch sets a
        // marker extra naming the measure and an httpqindantype code.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position) {
                    case 0://查询
                        Intent intent1 = new Intent(mContext, UserAndTypeActivity.class);
                        intent1.putExtra("ajbs", ajbs);
                        intent1.putExtra("ah", ah);
                        intent1.putExtra("lbmc", lbmc);
                        intent1.putExtra("lb", lb);
                        intent1.putExtra("wslb", list.get(position).getSort() + "");
                        intent1.putExtra("wslbmc", list.get(position).getValue());
                        intent1.putExtra("chaxuntype","chaxuntype");
                        startActivityForResult(intent1, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-查询");
                        break;
                    case 1://冻结
                        // Freeze sends httpqindantype "1". That equals the separate code the skip
                        // path assigns to 冻结, so both routes describe the same property category.
                        Intent intent = new Intent(mContext, PropertyListShActivity.class);
                        intent.putExtra("ajbs", ajbs);
                        intent.putExtra("ah", ah);
                        intent.putExtra("lbmc", lbmc);
                        intent.putExtra("lb", lb);
                        intent.putExtra("wslb", list.get(position).getSort());
                        intent.putExtra("wslbmc", list.get(position).getValue());
                        intent.putExtra("dongjietype", "dongjietype");
                        intent.putExtra("httpqindantype", "1");
                        startActivityForResult(intent, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-冻结");
                        break;
                    case 2://续冻
                        Intent intent2 = new Intent(mContext, PropertyListShActivity.class);
                        intent2.putExtra("ajbs", ajbs);
                        intent2.putExtra("ah", ah);
                        intent2.putExtra("lbmc", lbmc);
                        intent2.putExtra("lb", lb);
                        intent2.putExtra("wslb", list.get(position).getSort());
                        intent2.putExtra("wslbmc", list.get(position).getValue());
                        intent2.putExtra("xudongtype", "xudongtype");
                        intent2.putExtra("httpqindantype", "1");
                        startActivityForResult(intent2, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-续结");
                        break;
                    case 3://查分
                        // Seal and continued seal use httpqindantype "3", the code skip assigns to
                        // 查封 and 续封.
                        Intent intent4 = new Intent(mContext, PropertyListShActivity.class);
                        intent4.putExtra("ajbs", ajbs);
                        intent4.putExtra("ah", ah);
                        intent4.putExtra("lbmc", lbmc);
                        intent4.putExtra("lb", lb);
                        intent4.putExtra("wslb", list.get(position).getSort());
                        intent4.putExtra("wslbmc", list.get(position).getValue());
                        intent4.putExtra("chafen", "chafen");
                        intent4.putExtra("httpqindantype", "3");
                        startActivityForResult(intent4, RESULT_ASSIST_CODE);
                        break;
                    case 4://续分
                        Intent intent7 = new Intent(mContext, PropertyListShActivity.class);
                        intent7.putExtra("ajbs", ajbs);
                        intent7.putExtra("ah", ah);
                        intent7.putExtra("lbmc", lbmc);
                        intent7.putExtra("lb", lb);
                        intent7.putExtra("wslb", list.get(position).getSort());
                        intent7.putExtra("wslbmc", list.get(position).getValue());
                        intent7.putExtra("xufen", "xufen");
                        intent7.putExtra("httpqindantype", "3");
                        startActivityForResult(intent7, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-查封");
                        break;
                    case 5://扣押
                        // Seize and continued seize use "4", matching the skip path's code for
                        // 扣押/续扣.
                        Intent intent5 = new Intent(mContext, PropertyListShActivity.class);
                        intent5.putExtra("ajbs", ajbs);
                        intent5.putExtra("ah", ah);
                        intent5.putExtra("lbmc", lbmc);
                        intent5.putExtra("lb", lb);
                        intent5.putExtra("wslb", list.get(position).getSort());
                        intent5.putExtra("wslbmc", list.get(position).getValue());
                        intent5.putExtra("yakou", "yakou");
                        intent5.putExtra("httpqindantype", "4");
                        startActivityForResult(intent5, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-扣押");
                        break;
                    case 6://续扣
                        Intent intent6 = new Intent(mContext, PropertyListShActivity.class);
                        intent6.putExtra("ajbs", ajbs);
                        intent6.putExtra("ah", ah);
                        intent6.putExtra("lbmc", lbmc);
                        intent6.putExtra("lb", lb);
                        intent6.putExtra("wslb", list.get(position).getSort());
                        intent6.putExtra("wslbmc", list.get(position).getValue());
                        intent6.putExtra("xukou", "xukou");
                        intent6.putExtra("httpqindantype", "4");
                        startActivityForResult(intent6, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-续扣");
                        break;
                    case 7://扣留提取
                        Intent intentkouliu = new Intent(mContext, UserAndTypeActivity.class);
                        intentkouliu.putExtra("ajbs", ajbs);
                        intentkouliu.putExtra("querytype", "querytype");
                        intentkouliu.putExtra("ah", ah);
                        intentkouliu.putExtra("lbmc", lbmc);
                        intentkouliu.putExtra("lb", lb);
                        intentkouliu.putExtra("wslb", list.get(position).getSort());
                        intentkouliu.putExtra("wslbmc", list.get(position).getValue());
                        startActivityForResult(intentkouliu, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-扣留提取");
                        break;
                    case 8://解除
                        Intent intent3 = new Intent(mContext, UserAndTypeActivity.class);
                        intent3.putExtra("ajbs", ajbs);
                        intent3.putExtra("jiechutype", "jiechutype");
                        intent3.putExtra("ah", ah);
                        intent3.putExtra("lbmc", lbmc);
                        intent3.putExtra("lb", lb);
                        intent3.putExtra("wslb", list.get(position).getSort());
                        intent3.putExtra("wslbmc", list.get(position).getValue());
                        startActivityForResult(intent3, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-解除");
                        break;
                    case 9://划拨
                        // Transfer uses "2", the same code skip gives 划拨.
                        Intent intenthuabo = new Intent(mContext, PropertyListShActivity.class);
                        intenthuabo.putExtra("ajbs", ajbs);
                        intenthuabo.putExtra("ah", ah);
                        intenthuabo.putExtra("lbmc", lbmc);
                        intenthuabo.putExtra("lb", lb);
                        intenthuabo.putExtra("wslb", list.get(position).getSort());
                        intenthuabo.putExtra("wslbmc", list.get(position).getValue());
                        intenthuabo.putExtra("huabo", "huabo");
                        intenthuabo.putExtra("httpqindantype", "2");
                        startActivityForResult(intenthuabo, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-划拨");
                        break;
                    case 10://获取养老金暂停信息
                        Intent intzanting = new Intent(mContext, UserAndTypeActivity.class);
                        intzanting.putExtra("querytype","0");
                        intzanting.putExtra("ajbs", ajbs);
                        intzanting.putExtra("ah", ah);
                        intzanting.putExtra("lbmc", lbmc);
                        intzanting.putExtra("lb", lb);
                        intzanting.putExtra("wslb", list.get(position).getSort());
                        intzanting.putExtra("wslbmc", list.get(position).getValue());
                        startActivityForResult(intzanting, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-社保暂停领取养老金");
                        break;
                    case 11://查封法院
                        // Notifying the first sealing court reuses the seal category "3" and is
                        // set apart only by the chafenfayuan marker.
                        Intent intentCF = new Intent(mContext, PropertyListShActivity.class);
                        intentCF.putExtra("ajbs", ajbs);
                        intentCF.putExtra("ah", ah);
                        intentCF.putExtra("lbmc", lbmc);
                        intentCF.putExtra("lb", lb);
                        intentCF.putExtra("wslb", list.get(position).getSort());
                        intentCF.putExtra("wslbmc", list.get(position).getValue());
                        intentCF.putExtra("chafenfayuan", "chafenfayuan");
                        intentCF.putExtra("httpqindantype", "3");
                        startActivityForResult(intentCF, RESULT_ASSIST_CODE);
                        Utils.um(mContext,"协助执行措施-通知先查封法院");
                        break;
                    case 12://其他
                        JSONArray bzxr = new JSONArray();
                        JSONArray remark = new JSONArray();
                        httpnext(bzxr, remark, position);
                        Utils.um(mContext,"协助执行措施-其他");
                        break;
                }
                // Runs after whichever branch executed, so the popup closes once the next screen
                // has been requested.
                popupWindow.dismiss();
            }
        });
        // Anchored to the decor view with CENTER gravity and zero offsets, so the popup sits in
        // the middle of the window whatever view was tapped.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
        // Dims the activity to 40% while the popup is up. The dismiss listener restores full
        // opacity for every way the popup can close.
        LawUtils.backgroundAlpha(AssistCheckActivity.this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AssistCheckActivity.this, 1f);
            }
        });
        // The soft keyboard is requested only when it is not already visible, which avoids
        // toggling it closed.
        if (!SoftKeyboardUtils.isSoftShowing(AssistCheckActivity.this)) {
            SoftKeyboardUtils.showSoftKeyboard(AssistCheckActivity.this);
        }
    }

    /**
     * Posts a document-generation request for the measure at position. The measure's sort and
     * value are sent as wslb/wslbmc, with bzxr as the party list and ccxxList as property records.
     * Whether the activity finishes or shows a document depends on the returned data.
     */
    private void httpnext(JSONArray bzxr, JSONArray ccxxList, int position) {
        showDialog();
        JSONObject postBean = new JSONObject();
        // wszt is fixed at "1", and the case number is sent under anhao rather than ah. cclbmc is
        // always an empty string on this path.
        postBean.put("wszt", "1");
        postBean.put("anhao", ah);
        postBean.put("ajbs", ajbs);
        postBean.put("lb", lb);
        postBean.put("lbmc", lbmc);
        postBean.put("wslb", list.get(position).getSort());
        postBean.put("wslbmc", list.get(position).getValue());
        postBean.put("cclbmc", "");
        postBean.put("bzxr", bzxr);
        postBean.put("ccxxList", ccxxList);
        PLog.d("----------------------------------------" + postBean.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPENDEXWRITMAKE, postBean.toString(), new BeanCallBack<GeneratedocumentsBeam>() {
            @Override
            public void onSuccess(GeneratedocumentsBeam model) {
                disDialog();
                // An empty data field means no document id came back. The request counts as done,
                // so RESULT_OK goes to the caller and this screen closes.
                if (TextUtils.isEmpty(model.getData())) {
                    AssistCheckActivity.this.setResult(RESULT_OK);
                    AssistCheckActivity.this.finish();
                } else {
                    // A non-empty data value is a document id. It is passed as ID to the web
                    // viewer, which loads the notice view at HOST with type=2.
                    String detailUrl = ExecuteConstants.HOST + "/statistics/#/document/notice/view" + "?type=2";
                    Intent intent = new Intent(mContext, GeneratedocumentswebActivity.class);
                    intent.putExtra("title", "文书详情");
                    intent.putExtra("url", detailUrl);
                    intent.putExtra("ID", model.getData());
                    intent.putExtra("lb", lb);
                    // Request code 9 matches no case in onActivityResult, so returning from the
                    // viewer leaves this list open.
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

    /**
     * 指令种类
     */
    protected void getZxcs() {
        // Loads the measure list from the sys_writ_make_execute endpoint under SYS_TYPE. On
        // success it replaces list in place and refreshes the adapter.
        showDialog();
        String url = ExecuteConstants.SYS_TYPE + "/sys_writ_make_execute";
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<WsztBean>() {
            @Override
            public void onSuccess(WsztBean model) {
                disDialog();
                // Clearing before addAll makes each call replace the list rather than append to
                // it, so a repeated fetch never shows duplicate rows.
                list.clear();
                list.addAll(model.getData());
                measureSHAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error error) {
                // On failure the list keeps its earlier contents, which is empty on first load.
                handleError(error);
                disDialog();
            }
        }, WsztBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so resultCode and data are ignored. A child that
        // returns by back press or cancel still makes this activity report RESULT_OK and finish.
        switch (requestCode) {
            case RESULT_ASSIST_CODE:
                setResult(RESULT_OK);
                finish();
                break;
            case RESULT_CAICAN_CODE:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
