/*
 * Collects the people to be named on a document for one case, then opens a web editor with them.
 * onCreate reads the case values from the launching Intent and hides person sections according to
 * wslb. It then builds six lists, fetches the applicant and enforcement-subject lists from the
 * server, and registers a location listener that fills in the address. The next button gathers
 * ticked names and typed rows into a DocNextBean and checks the fields each wslb requires. It then
 * starts DocEditWebActivity with the bean as JSON, and closes this screen with RESULT_OK once the
 * editor returns RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.common.ExecuteLocationUtils;
import com.sylavex.lawwisdom.mvp.position.LocationActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocUserAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocUserEditAdapter1;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocUserEditAdapter2;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocUserEditAdapter3;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocUserEditAdapter4;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocNextBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocShListBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUserBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUserEditBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ShowRollView;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择文书相关人员信息
 */

public class DocUserSelectActivity extends BaseActivity implements DocUserEditAdapter1.OnMakeClickListener,
        DocUserEditAdapter2.OnMakeClickListener, DocUserEditAdapter3.OnMakeClickListener, DocUserEditAdapter4.OnMakeClickListener {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.rv_doc_name1)
    RecyclerView rvDoc1;
    @BindView(R.id.rv_doc_name2)
    RecyclerView rvDoc2;
    @BindView(R.id.rv_doc_name3)
    RecyclerView rvDoc3;
    @BindView(R.id.rv_doc_name4)
    RecyclerView rvDoc4;
    @BindView(R.id.rv_doc_name5)
    RecyclerView rvDoc5;
    @BindView(R.id.rv_doc_name6)
    RecyclerView rvDoc6;
    @BindView(R.id.tv_doc_next)
    TextView tvDocNext;

    @BindView(R.id.ll_zcr)
    LinearLayout ll_zcr;
    @BindView(R.id.ll_sqr)
    LinearLayout ll_sqr;
    @BindView(R.id.ll_awr)
    LinearLayout ll_awr;
    @BindView(R.id.ll_bgr)
    LinearLayout ll_bgr;
    @BindView(R.id.ll_bzxr)
    LinearLayout ll_bzxr;
    @BindView(R.id.ll_jsr)
    LinearLayout ll_jsr;
    @BindView(R.id.tv_doc_title_name)
    TextView tvDocTitleName;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    public static final int REQUEST_DOC_CUSTOM = 137;
    /**
     * onActivityResult uses this code to tell the editor's return apart from a location pick,
     * which uses request code 1.
     */
    public static final int REQUEST_DOC_EDIT = 9; // 文书制作
    /**
     * Each of these is set only when the launching Intent carries the matching extra, and is null
     * otherwise. All are copied into DocNextBean in next(); ah, lb, lbmc and ajbs also go to the
     * editor as separate extras, and wslb decides both which sections are hidden and which are
     * required.
     */
    private String ah;
    private String ajbs;
    private String lb;
    private String wslb;
    private String lbmc;
    private String wslbmc;


    /**
     * Kept as strings; written either by the location callback (only for non-zero values) or by
     * the result of LocationActivity, whichever arrives last.
     */
    private String latitude, longitude;
    /**
     * Filled in next() from the part of the application token after its first space.
     */
    private String token;
    /**
     * Starts empty, so bean.site is "" when no location callback or pick has set it yet.
     */
    private String address = "";

    /**
     * Held so onDestroy can tell whether a listener was registered with ExecuteLocationUtils.
     */
    private BDAbstractLocationListener listen;

    List<DocShListBean.DataBean.RecordsBean> docList = new ArrayList<>();

    /**
     * The two DocUserAdapter instances show server-supplied names that are toggled by tapping; the
     * four edit adapters show rows the user types into or picks.
     */
    private DocUserAdapter docUserAdapter1, docUserAdapter2;
    private DocUserEditAdapter1 docUserEditAdapter3;
    private DocUserEditAdapter2 docUserEditAdapter4;
    private DocUserEditAdapter3 docUserEditAdapter5;
    private DocUserEditAdapter4 docUserEditAdapter6;

    /**
     * userList1 holds applicants and userList2 enforcement subjects, both appended from the server
     * response; each entry's select flag decides whether its name reaches the bean.
     */
    private List<DocUserBean.DataBean.UserBean> userList1 = new ArrayList<>();
    private List<DocUserBean.DataBean.UserBean> userList2 = new ArrayList<>();
    /**
     * userList3 to userList6 each hold at most 10 rows, and initAdapter seeds each with one blank
     * row so an input shows from the start.
     */
    private List<DocUserEditBean> userList3 = new ArrayList<>();
    private List<DocUserEditBean> userList4 = new ArrayList<>();
    private List<DocUserEditBean> userList5 = new ArrayList<>();
    private List<DocUserEditBean> userList6 = new ArrayList<>();
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_doc_user_select);
        // Binding must happen before any annotated view field is touched below, or those fields
        // are still null.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        mContext = this;
        Intent intent = getIntent();
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }

        if (intent.hasExtra("lbmc")) {
            lbmc = intent.getStringExtra("lbmc");
        }
        if (intent.hasExtra("lb")) {
            lb = intent.getStringExtra("lb");
        }
        if (intent.hasExtra("wslb")) {
            wslb = intent.getStringExtra("wslb");
        }
        if (intent.hasExtra("wslbmc")) {
            wslbmc = intent.getStringExtra("wslbmc");
        }

        // throttleFirst passes the first click and drops any further click within 2 seconds, so a
        // quick double tap cannot launch the editor twice. The subscription is handed to
        // addDisposable.
        addDisposable(RxView.clicks(tvDocNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    next();
                }));

        // Order matters: initView reads wslb, which is set above. initAdapter must create the
        // adapters before getDocUser, whose success callback notifies them.
        initView();
        initAdapter();
        getDocUser();
        initLocation();
        initListen();
    }

    // 根据文书类别隐藏不需要的人员栏
    private void initView() {
        // A wslb code with no case here leaves all six sections visible. For example, "3" hides
        // five sections and leaves only ll_sqr, while "6" leaves only ll_jsr. Hiding changes
        // visibility only: next() still reads every list.
        switch (wslb) {
            case "1":
                setGoneAwr();
                setGoneJsr();
                break;
            case "2":
            case "8":
            case "9":
                setGoneBzxr();
                setGoneBgr();
                setGoneAwr();
                setGoneJsr();
                break;
            case "3":
                setGoneBzxr();
                setGoneZcr();
                setGoneAwr();
                setGoneBgr();
                setGoneJsr();
                break;
            case "4":
                setGoneZcr();
                setGoneAwr();
                setGoneJsr();
                break;
            case "5":
            case "15":
                setGoneZcr();
                setGoneBgr();
                setGoneJsr();
                break;
            case "6":
                setGoneSqr();
                setGoneBzxr();
                setGoneZcr();
                setGoneBgr();
                setGoneAwr();
                break;
            case "7":
            case "10":
            case "14":
            case "16":
                setGoneZcr();
                setGoneBgr();
                setGoneJsr();
                setGoneAwr();
                break;
            case "11":
                setGoneBgr();
                setGoneJsr();
                setGoneAwr();
                break;
            case "12":
                setGoneBzxr();
                setGoneZcr();
                setGoneBgr();
                setGoneJsr();
                setGoneAwr();
                break;
            case "13":
                setGoneSqr();
                setGoneBzxr();
                setGoneBgr();
                setGoneJsr();
                setGoneAwr();
                break;

        }
    }

    /**
     * Both the select-location label and the address label open LocationActivity with request code
     * 1, each throttled to one click per 2 seconds; the chosen place comes back through
     * onActivityResult.
     */
    private void initListen() {
        addDisposable(RxView.clicks(tvSelectLocation)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(this, LocationActivity.class);
                    startActivityForResult(intent, 1);
                }));
        addDisposable(RxView.clicks(tvLocation)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(this, LocationActivity.class);
                    startActivityForResult(intent, 1);
                }));
    }

    public void initLocation() {
        // Runs each time ExecuteLocationUtils delivers a fix, so a later fix also overwrites an
        // address picked by hand.
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null && location.getAddress() != null) {
                    // An address is taken only when it is non-empty and has no literal "null" text
                    // in it; otherwise the previous address and label stay.
                    if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
                        address = location.getAddress().address;
                        tvLocation.setText(address);
                    }
                    // A coordinate of exactly 0.0 is skipped and the earlier value kept. Adding ""
                    // turns the double into text, for example 31.23 into "31.23".
                    if (location.getLatitude() != 0.0) {
                        latitude = location.getLatitude() + "";
                    }
                    if (location.getLongitude() != 0.0) {
                        longitude = location.getLongitude() + "";
                    }
                }
            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    private void next() {
        // For a token such as "Bearer abc", split(" ")[1] yields "abc". With no space, token keeps
        // its earlier value, which is null on the first call.
        if (ContextApplicationLike.token.contains(" ")) {
            token = ContextApplicationLike.token.split(" ")[1];
        }
        DocNextBean bean = new DocNextBean();
        bean.ajbs = ajbs;
        bean.anhao = ah;
        bean.token = token;
        bean.lb = lb;
        bean.lbmc = lbmc;
        bean.wslbmc = wslbmc;
        bean.wslb = wslb;
        bean.site = address;

        // These lists are numbered differently from the user lists: list5 collects applicants,
        // list6 enforcement subjects, list2 people present, list4 custodians, list1 outsiders and
        // list3 recipients.
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        List<String> list3 = new ArrayList<>();
        List<String> list4 = new ArrayList<>();
        List<String> list5 = new ArrayList<>();
        List<String> list6 = new ArrayList<>();
        // Only entries whose select flag is true contribute their name; unticked server entries
        // are left out.
        for (int i = 0; i < userList1.size(); i++) { //申请人
            if (userList1.get(i).isSelect()) {
                list5.add(userList1.get(i).getMingcheng());
            }
        }
        bean.sqr = Utils.getStrForList(list5);

        for (int i = 0; i < userList2.size(); i++) { //被执行人
            if (userList2.get(i).isSelect()) {
                list6.add(userList2.get(i).getMingcheng());
            }
        }
        bean.bzxr = Utils.getStrForList(list6);

        // Rows with empty text are skipped, so the blank seed row adds nothing. For example, rows
        // "A", "" and "B" give the list ["A", "B"].
        for (int i = 0; i < userList3.size(); i++) { //在场人
            if (!TextUtils.isEmpty(userList3.get(i).getText())) {
                list2.add(userList3.get(i).getText());
            }
        }
        bean.zcr = Utils.getStrForList(list2);

        for (int i = 0; i < userList4.size(); i++) { //保管人
            if (!TextUtils.isEmpty(userList4.get(i).getText())) {
                list4.add(userList4.get(i).getText());
            }
        }
        bean.bgr = Utils.getStrForList(list4);

        for (int i = 0; i < userList5.size(); i++) { //案外人
            if (!TextUtils.isEmpty(userList5.get(i).getText())) {
                list1.add(userList5.get(i).getText());
            }
        }
        bean.awr = Utils.getStrForList(list1);

        for (int i = 0; i < userList6.size(); i++) { //接收人
            if (!TextUtils.isEmpty(userList6.get(i).getText())) {
                list3.add(userList6.get(i).getText());
            }
        }
        bean.jsr = Utils.getStrForList(list3);

        //根据类别判断必填项
        switch (wslb) {
            case "1":
                if (list5.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择申请人");
                    return;
                }
                if (list6.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择被执行人");
                    return;
                }
                if (list2.size() == 0) {
                    CustomToast.showToastMultipleClicks("在场人不能为空");
                    return;
                }
                if (list4.size() == 0) {
                    CustomToast.showToastMultipleClicks("保管人不能为空");
                    return;
                }
                break;
            case "2":
            case "8":
            case "9":
                if (list5.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择申请人");
                    return;
                }
                if (list2.size() == 0) {
                    CustomToast.showToastMultipleClicks("在场人不能为空");
                    return;
                }
                break;
            case "3":
                if (list5.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择申请人");
                    return;
                }
                break;
            case "4":
                if (list5.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择申请人");
                    return;
                }
                if (list6.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择被执行人");
                    return;
                }
                if (list4.size() == 0) {
                    CustomToast.showToastMultipleClicks("保管人不能为空");
                    return;
                }
                break;
            case "5":
            case "15":
                if (list5.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择申请人");
                    return;
                }
                if (list6.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择被执行人");
                    return;
                }
                if (list1.size() == 0) {
                    CustomToast.showToastMultipleClicks("案外人不能为空");
                    return;
                }
                break;
            case "6":
                if (list3.size() == 0) {
                    CustomToast.showToastMultipleClicks("接收人不能为空");
                    return;
                }
                break;
            case "7":
            case "10":
            case "14":
            case "16":
                if (list5.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择申请人");
                    return;
                }
                if (list6.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择被执行人");
                    return;
                }
                break;
            case "11":
                if (list5.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择申请人");
                    return;
                }
                if (list6.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择被执行人");
                    return;
                }
                if (list2.size() == 0) {
                    CustomToast.showToastMultipleClicks("在场人不能为空");
                    return;
                }
                break;
            case "12":
                if (list6.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择被执行人");
                    return;
                }
                break;
            case "13":
                if (list6.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择被执行人");
                    return;
                }
                if (list2.size() == 0) {
                    CustomToast.showToastMultipleClicks("在场人不能为空");
                    return;
                }
                break;
        }

        // Logs the full bean as JSON, including the token and every name.
        PLog.d("提交json" + new Gson().toJson(bean));

        // The editor page is a hash route under ExecuteConstants.HOST. The bean travels as a JSON
        // string in the "docUser" extra, and REQUEST_DOC_EDIT lets onActivityResult close this
        // screen when the editor finishes with RESULT_OK.
        Intent intent = new Intent(mContext, DocEditWebActivity.class);
        String url = ExecuteConstants.HOST + "/statistics/#/document/record/editor";
        intent.putExtra("title", "文书制作");
        intent.putExtra("url", url);
        intent.putExtra("ah", ah);
        intent.putExtra("lb", lb);
        intent.putExtra("lbmc", lbmc);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("docUser", new Gson().toJson(bean));
        startActivityForResult(intent, REQUEST_DOC_EDIT);
    }

    //获取文书的相关人员信息
    private void getDocUser() {
        // The dialog is shown before the request and dismissed in both the success and failure
        // callbacks.
        showDialog();
        // ajbs is appended as a query value, and type is sent with no value.
        String url = ExecuteConstants.AJBS_GET_PERSONNEL + "?ajbs=" + ajbs + "&type=";
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DocUserBean>() {
            @Override
            public void onSuccess(DocUserBean bean) {
                disDialog();
                // Only the first element of data is read. addAll appends to the lists created
                // empty above, because this runs once from onCreate.
                userList1.addAll(bean.getData().get(0).getSqr());
                userList2.addAll(bean.getData().get(0).getBzxr());
                docUserAdapter1.notifyDataSetChanged();
                docUserAdapter2.notifyDataSetChanged();
                // docUserEditAdapter6 was also given userList2 when built, so it is refreshed
                // after that list fills.
                docUserEditAdapter6.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, DocUserBean.class);
    }

    private void initAdapter() {
        // Each editable list gets one blank DocUserEditBean so its section shows a single empty
        // input row.
        userList3.add(new DocUserEditBean()); // 在场人
        userList4.add(new DocUserEditBean()); // 保管人
        userList5.add(new DocUserEditBean()); // 案外人
        userList6.add(new DocUserEditBean()); // 接收人

        rvDoc1.setLayoutManager(new LinearLayoutManager(mContext));
        rvDoc2.setLayoutManager(new LinearLayoutManager(mContext));

        docUserAdapter1 = new DocUserAdapter(R.layout.e_item_doc_sh_user, userList1);
        docUserAdapter2 = new DocUserAdapter(R.layout.e_item_doc_sh_user, userList2);
        rvDoc1.setAdapter(docUserAdapter1);
        rvDoc2.setAdapter(docUserAdapter2);

        // Each edit adapter gets this activity as its OnMakeClickListener, so text typed in a row
        // comes back through setText1 to setText4 into the matching list.
        docUserEditAdapter3 = new DocUserEditAdapter1(R.layout.e_item_doc_sh_user_edit, userList3);
        docUserEditAdapter3.setOnMakeClickListener(this);
        rvDoc3.setLayoutManager(new LinearLayoutManager(mContext));
        rvDoc3.setAdapter(docUserEditAdapter3);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
        rvDoc3.setHasFixedSize(true);

        docUserEditAdapter4 = new DocUserEditAdapter2(R.layout.e_item_doc_sh_user_edit, userList4);
        docUserEditAdapter4.setOnMakeClickListener(this);
        rvDoc4.setLayoutManager(new LinearLayoutManager(mContext));
        rvDoc4.setAdapter(docUserEditAdapter4);
        rvDoc4.setHasFixedSize(true);

        docUserEditAdapter5 = new DocUserEditAdapter3(R.layout.e_item_doc_sh_user_edit, userList5);
        docUserEditAdapter5.setOnMakeClickListener(this);
        rvDoc5.setLayoutManager(new LinearLayoutManager(mContext));
        rvDoc5.setAdapter(docUserEditAdapter5);
        rvDoc5.setHasFixedSize(true);

        // This adapter uses a different row layout and also receives userList2.
        docUserEditAdapter6 = new DocUserEditAdapter4(R.layout.e_item_doc_sh_user_text, userList6, userList2);
        docUserEditAdapter6.setOnMakeClickListener(this);
        rvDoc6.setLayoutManager(new LinearLayoutManager(mContext));
        rvDoc6.setAdapter(docUserEditAdapter6);
        rvDoc6.setHasFixedSize(true);


        // A tap flips the row's select flag, and next() later sends only flagged names; the whole
        // list is rebound to show the new state.
        docUserAdapter1.setOnItemClickListener((adapter1, view, position) -> { // 申请人
            boolean select = userList1.get(position).isSelect();
            userList1.get(position).setSelect(!select);
            docUserAdapter1.notifyDataSetChanged();
        });

        docUserAdapter2.setOnItemClickListener((adapter1, view, position) -> { // 被执行人
            boolean select = userList2.get(position).isSelect();
            userList2.get(position).setSelect(!select);
            docUserAdapter2.notifyDataSetChanged();
        });

        docUserEditAdapter3.setOnItemChildClickListener((adapter1, view, position) -> { // 在场人
            int viewId = view.getId();
            switch (viewId) {
                case R.id.iv_user_add:
                    // The check is size > 9, so at most 10 rows exist: with 9 rows a tap adds the
                    // 10th, and with 10 rows it only shows the toast.
                    if (userList3.size() > 9) {
                        CustomToast.showToastMultipleClicks("最多支持添加10人");
                    } else {
                        userList3.add(new DocUserEditBean());
                        docUserEditAdapter3.notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_user_remove:
                    // The row at the tapped position is removed, and notifyDataSetChanged rebinds
                    // every row so the positions passed to setText1 keep matching list indexes.
                    userList3.remove(position);
                    PLog.d("333333" + userList3.toString());
                    docUserEditAdapter3.notifyDataSetChanged();
                    break;
            }
        });

        docUserEditAdapter4.setOnItemChildClickListener((adapter1, view, position) -> { // 保管人
            int viewId = view.getId();
            switch (viewId) {
                case R.id.iv_user_add:
                    if (userList4.size() > 9) {
                        CustomToast.showToastMultipleClicks("最多支持添加10人");
                    } else {
                        userList4.add(new DocUserEditBean());
                        docUserEditAdapter4.notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_user_remove:
                    userList4.remove(position);
                    docUserEditAdapter4.notifyDataSetChanged();
                    break;
            }
        });

        docUserEditAdapter5.setOnItemChildClickListener((adapter1, view, position) -> { // 案外人
            int viewId = view.getId();
            switch (viewId) {
                case R.id.iv_user_add:
                    if (userList5.size() > 9) {
                        CustomToast.showToastMultipleClicks("最多支持添加10人");
                    } else {
                        userList5.add(new DocUserEditBean());
                        docUserEditAdapter5.notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_user_remove:
                    userList5.remove(position);
                    docUserEditAdapter5.notifyDataSetChanged();
                    break;
            }
        });

        docUserEditAdapter6.setOnItemChildClickListener((adapter1, view, position) -> { // 接收人

            int viewId = view.getId();
            switch (viewId) {
                case R.id.iv_user_add:
                    if (userList6.size() > 9) {
                        CustomToast.showToastMultipleClicks("最多支持添加10人");
                    } else {
                        userList6.add(new DocUserEditBean());
                        docUserEditAdapter6.notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_user_remove:
                    userList6.remove(position);
                    docUserEditAdapter6.notifyDataSetChanged();
                    break;
                // Tapping a recipient's text field opens a picker filled with every
                // enforcement-subject name from userList2, whether ticked or not.
                case R.id.et_text:
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < userList2.size(); i++) {
                        list.add(userList2.get(i).getMingcheng());
                    }
                    // With no names, the toast shows and return leaves only this listener; no
                    // picker opens.
                    if (list.size() == 0) {
                        CustomToast.showToastMultipleClicks("当前案件暂无可选的接收人");
                        return;
                    }
                    // The chosen name is written into the row at the tapped position and the list
                    // is rebound so the row shows it.
                    ShowRollView.getView(this, "选择接收人", list, (str, index) -> {
                        userList6.get(position).setText(str);
                        docUserEditAdapter6.notifyDataSetChanged();
                    });
                    break;
            }
        });
    }

    /**
     * Called by DocUserEditAdapter1 as a row's text changes. It writes the text straight into
     * userList3 at the given index, which next() later reads; setText2, setText3 and setText4 do
     * the same for userList4, userList5 and userList6.
     */
    @Override
    public void setText1(int position, String text) {
        userList3.get(position).setText(text);
        PLog.d("333333" + userList3.toString());
    }

    @Override
    public void setText2(int position, String text) {
        userList4.get(position).setText(text);
        PLog.d("4444444" + userList4.toString());
    }

    @Override
    public void setText3(int position, String text) {
        userList5.get(position).setText(text);
        PLog.d("555555" + userList5.toString());
    }

    @Override
    public void setText4(int position, String text) {
        userList6.get(position).setText(text);
        PLog.d("666666" + userList6.toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled location pick or editor leaves
        // this screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    // The coordinates and the address come from the "lat", "lng" and "position"
                    // extras and replace any values from the location callback.
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if (requestCode == REQUEST_DOC_EDIT) {
                // Passes the editor's success back to whoever opened this screen, then closes it.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when initLocation created a listener; the call takes no argument.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
    }

    /**
     * GONE removes the section from layout so it takes no space, unlike INVISIBLE; the five
     * methods below work the same way for their own sections.
     */
    private void setGoneSqr() { // 申请人不显示
        ll_sqr.setVisibility(View.GONE);
    }

    private void setGoneBzxr() { // 被执行人不显示
        ll_bzxr.setVisibility(View.GONE);
    }

    private void setGoneZcr() { // 在场人不显示
        ll_zcr.setVisibility(View.GONE);
    }

    private void setGoneBgr() { // 保管人不显示
        ll_bgr.setVisibility(View.GONE);
    }

    private void setGoneAwr() { // 案外人不显示
        ll_awr.setVisibility(View.GONE);
    }

    private void setGoneJsr() { // 接收人不显示
        ll_jsr.setVisibility(View.GONE);
    }
}
