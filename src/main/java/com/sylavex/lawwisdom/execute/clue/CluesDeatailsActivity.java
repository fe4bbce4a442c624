/*
 * Shows one case's clues as a paged list and lets the user reply to a clue, confirm a new check
 * state, or open its document. The case id and a state filter come from the launching intent, and
 * every onResume rebuilds the adapter and reloads page 1 through getCluesList. The list field
 * mirrors the adapter's rows, so the click handlers look up records by adapter position. The row
 * chosen for a state change is kept in fields until the confirmation popup's save button posts it.
 * A document tap opens a file already on disk, downloads it, or first asks the server to generate
 * it and then downloads it.
 */
package com.sylavex.lawwisdom.execute.clue;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.clue.adapter.CluesDatailsAdapter;
import com.sylavex.lawwisdom.execute.clue.bean.CluesWenShuBean;
import com.sylavex.lawwisdom.execute.clue.bean.Cluetype;
import com.sylavex.lawwisdom.execute.clue.bean.GetCluesBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.DownloadManager;
import com.sylavex.lawwisdom.update.OnDownloadListener;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.ShowRollView;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 线索详情
 */
public class CluesDeatailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set in onCreate. onDestroy calls unbind, which clears the bound views, and a late list reply
     * checks emptyView for null because of that.
     */
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    /**
     * Case id from the intent extra "ajbs", sent with every list request.
     */
    String ajbs;
    @BindView(R.id.rcv_reply)
    RecyclerView rcvReply;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private CluesDatailsAdapter checkIngAdapter;
    /**
     * Holds the same records in the same order as the adapter's rows, so list.get(i) matches the
     * row clicked at position i.
     */
    List<GetCluesBean.RecordsBean> list = new ArrayList<>();
    /**
     * Page being requested, starting at 1, paired with lastPage from the last reply. With 3 pages,
     * load-more raises it to 2 and then 3, and at 3 loading stops.
     */
    int current = 1;
    int pageSize = 15;
    /**
     * Row chosen in the state picker and the picked code and label, read later by showCom and
     * updateClueStateByClueId.
     */
    String clueHeadId, clueStateCode, clueStateName;
    /**
     * Position of the row whose state is being changed, used to patch that row after the server
     * accepts the change.
     */
    int vposition;
    int lastPage = 1;

    /**
     * Document button of the row being handled; the download listener re-enables and relabels
     * whichever view this holds when the download ends.
     */
    private TextView tvDocument;
    private PopupWindow popupWindow;
    PopupWindow popupWindowLogin;
    /**
     * Defaults to "0" when the intent has no "type" extra; it is sent as the clueStateCode list
     * filter and also given to the adapter.
     */
    private String type = "0";

    /**
     * Picker labels filled by initData; if that request fails the picker is shown with no entries.
     */
    private ArrayList<String> setletlist = new ArrayList<>();

    private String clueStateCode1;
    private String setlet[] = new String[]{"核查中", "经查属实", "部分属实", "经查不属实", "非法信息", "与本案无关"};

    /**
     * The adapter is set up before initData, and the first list load happens in onResume, not
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perform_cluse_datails);
        bind = ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        if (getIntent().hasExtra("ajbs")) {
            ajbs = getIntent().getStringExtra("ajbs");
        }

        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        initAdapter();
        initData();
    }

    /**
     * Fetches the clue-state types and appends each label, in reply order, to setletlist for the
     * state picker. Failures are ignored.
     */
    private void initData() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.CLUETYPE, new BeanCallBack<Cluetype>() {
            @Override
            public void onSuccess(Cluetype mbean) {
                for (int i = 0; i < mbean.getData().size(); i++) {
                    setletlist.add(mbean.getData().get(i).getLabel());
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, Cluetype.class);
    }

    /**
     * Runs from onResume on every return to the screen, so each run creates a fresh adapter and
     * listener bound to the current list.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcvReply.setLayoutManager(manager);
        rcvReply.setAdapter(checkIngAdapter);
        checkIngAdapter = new CluesDatailsAdapter(type, R.layout.item_clue_detais_layout, list);
        rcvReply.setAdapter(checkIngAdapter);
        CustomLoadMoreView2 customLoadMoreView2 = new CustomLoadMoreView2();
        customLoadMoreView2.setEndTips("我是有底线的");
        checkIngAdapter.setLoadMoreView(customLoadMoreView2);
        checkIngAdapter.setEnableLoadMore(true);
        checkIngAdapter.setOnLoadMoreListener(this, rcvReply);
        // Child-view taps: the reply area opens the reply popup, the document button opens,
        // downloads or creates the document, and the state selector opens the picker.
        checkIngAdapter.setOnItemChildClickListener((ba, view, i) -> {

            TextView tv_clue_state = (TextView) view.findViewById(R.id.tv_clue_state);
            switch (view.getId()) {
                case R.id.rv_reply:
                    show(list.get(i).getId(), list.get(i).getCreatorId(), list.get(i).getCreatorName());
                    break;
                case R.id.tv_document:
                    GetCluesBean.RecordsBean recordsBean = list.get(i);
                    // If a file from a previous download exists at the local path it is opened;
                    // otherwise it is downloaded. tvDocument is assigned first because
                    // downloadDocument uses it right away.
                    if (hasDocument(recordsBean)) {
                        String filePath = PathHolder.FILE_DOWNLOADWENSHUPATH + recordsBean.getWenshuPath();
                        if (isDownload(filePath)) {
                            openDocument(filePath);
                        } else {
                            String wenshuUrl = Constants.HTTPIMAGEURL + recordsBean.getWenshuPath();
                            tvDocument = (TextView) ba.getViewByPosition(i, R.id.tv_document);
                            downloadDocument(wenshuUrl);
                        }
                    } else {
                        // The record has no document yet, so the server is asked to create one,
                        // and the download follows in the success callback.
                        tvDocument = (TextView) ba.getViewByPosition(i, R.id.tv_document);
                        createDocument(recordsBean);
                    }
                    break;
                case R.id.rv_state_select:
                    clueHeadId = list.get(i).getId();
                    vposition = i;
                    // The picker opens only for rows whose state code is "0" or "6". The picked
                    // entry's index, as a string, becomes the new code; for example, index 3
                    // becomes "3".
                    if ("0".equals(list.get(i).getClueStateCode())
                            || "6".equals(list.get(i).getClueStateCode())) {
                        ShowRollView.getView(this, "线索核查", setletlist,
                                (selectText, vp) -> {
                                    PLog.d("vposition =" + vp + " selectText=" + selectText);
                                    clueStateCode = "" + vp;
                                    clueStateName = selectText;
                                    // From "0", picking "0" or "6" is refused with a toast. From
                                    // "6", only picking "6" again is refused. Any other pick opens
                                    // the confirmation popup.
                                    if ("0".equals(list.get(i).getClueStateCode())) {
                                        if ("0".equals(clueStateCode) || "6".equals(clueStateCode)) {
                                            CustomToast.showToastMultipleClicks("核查中不可选核查中或未启动核查");
                                        } else {
                                            showCom("");
                                        }
                                    }
                                    if ("6".equals(list.get(i).getClueStateCode())) {
                                        if ("6".equals(clueStateCode)) {
                                            CustomToast.showToastMultipleClicks("已是未启动核查");
                                        } else {
                                            showCom("");
                                        }
                                    }
                                });
                    }
                    break;
            }
        });
        // A row tap stores the record in DataSavaHolder under "GetCluesBean" and then opens
        // PerformCluesDetailsActivity, which is given no intent extras.
        checkIngAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PerformCluesDetailsActivity.class);
                DataSavaHolder.getInstance().save("GetCluesBean", list.get(position));
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from the detail screen or any
        // other activity.
        initAdapter();
        current = 1;
        getCluesList(current, pageSize);
    }

    /**
     * A path that is empty or is the literal text "null" counts as having no document.
     */
    private boolean hasDocument(GetCluesBean.RecordsBean recordsBean) {
        String wenshuName = recordsBean.getWenshuPath();
        return !(TextUtils.isEmpty(wenshuName) || TextUtils.equals("null", wenshuName));
    }

    /**
     * Returns true only if the file exists. Any exception from the check counts as not downloaded.
     */
    public static boolean isDownload(String path) {
        File f = new File(path);
        try {
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Collapses a doubled slash after the "文书" directory before the file is checked. A missing
     * file returns silently.
     */
    private void openDocument(String filePath1) {
        String filePath = filePath1.replace("文书//", "文书/");
        if (!new File(filePath).exists()) return;

        // If Word is installed, the file is sent to its WordActivity as a FileProvider content URI
        // under the authority "<package>.fileprovider" with read and write grants. Otherwise the
        // store page for Word opens. A missing target activity is caught and only logged.
        if (isAvailable(mContext, "com.microsoft.office.word")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("OpenMode", "NormalEdit");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            String value = "com.microsoft.office.word";
            String cls = "com.microsoft.office.word.WordActivity";
            intent.setClassName(value, cls);
            intent.setData(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(filePath)));
            intent.putExtras(bundle);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse("market://details?id=" + "com.microsoft.office.word");
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Disables the button so it can't be tapped again until a listener callback re-enables it, and
     * creates the download folder if it is missing.
     */
    private void downloadDocument(String wenshuUrl) {
        tvDocument.setEnabled(false);
        String fileDir = PathHolder.FILE_DOWNLOADWENSHUPATH;
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The saved name is the text after the last "/", so ".../docs/case.doc" becomes
        // "case.doc". A URL with no slash keeps its whole text as the name.
        String desFileName = wenshuUrl.substring(wenshuUrl.lastIndexOf("/") + 1);
        onClickDown(wenshuUrl, PathHolder.FILE_DOWNLOADWENSHUPATH, desFileName);
        ToastUtils.showToast("正在下载中...");
    }

    /**
     * Sends the record's case, clue and uploader data as encoded query parameters to the
     * document-creation endpoint.
     */
    private void createDocument(GetCluesBean.RecordsBean recordsBean) {
        HashMap<String, String> argMap = new HashMap<>();
        argMap.put("ajbs", recordsBean.getAnjianbiaoshi());
        argMap.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        argMap.put("pk_clue_head", recordsBean.getId());
        argMap.put("ah", recordsBean.getAnhao());
        argMap.put("clueText", recordsBean.getClueDetails());
        argMap.put("vPath", recordsBean.getVpaths());
        argMap.put("provider", recordsBean.getCreatorName());
        HttpExcueWorkUtils.getInstance().get(createGetRequestUrl(ExecuteConstants.CREATE_WEN_SHU, argMap),
                new BeanCallBack<CluesWenShuBean>() {
                    @Override
                    public void onSuccess(CluesWenShuBean mbean) {
                        // Stores the returned path on the record, so the next tap passes
                        // hasDocument and checks the local file rather than creating the document
                        // again.
                        recordsBean.setWenshuPath(mbean.getData());
                        String wenshuUrl = Constants.HTTPIMAGEURL + mbean.getData();
                        downloadDocument(wenshuUrl);
                    }

                    @Override
                    public void onFail(Error error) {
                        ToastUtils.showToast(error.errorMessage);
                    }
                }, CluesWenShuBean.class);
    }

    /**
     * Builds "base?k1=v1&k2=v2", each value URL-encoded, and drops the trailing "&". For example
     * "u" with {a:1,b:2} gives "u?a=1&b=2", in HashMap iteration order. An empty map gives just
     * "u", because the "?" is dropped instead. A null value is written as "null".
     */
    private String createGetRequestUrl(String baseUrl, HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder(baseUrl).append("?");
        Set<String> sets = params.keySet();
        for (String key : sets) {
            sb.append(key);
            sb.append("=");
            sb.append(Uri.encode(params.get(key)));
            sb.append("&");
        }
        return sb.substring(0, sb.length() - 1);
    }


    /**
     * Listener for the shared DownloadManager. Success, failure, cancel and exception all
     * re-enable tvDocument, and only success relabels it. A pause leaves the button disabled.
     */
    private void onClickDown(String url, String dir, String extension) {
        DownloadManager.getInstance().startDownload(url, dir, extension, new OnDownloadListener() {
            @Override
            public void onSuccess() {
                tvDocument.setText("查看文书");
                Toast.makeText(mContext, "文件已保存至内部存储/lawinforce/文书目录下", Toast.LENGTH_LONG).show();
                tvDocument.setEnabled(true);
            }

            @Override
            public void onProgress(int progress) {
                PLog.e(progress + "----------");
            }

            @Override
            public void onFailed() {
                tvDocument.setEnabled(true);
            }

            @Override
            public void onPaused() {
            }

            @Override
            public void onCanceled() {
                tvDocument.setEnabled(true);
            }

            @Override
            public void onException() {
                PLog.e("------111----");
                tvDocument.setEnabled(true);
            }
        });
    }


    /**
     * Scans every installed package and compares names case-insensitively; returns false when none
     * match.
     */
    private boolean isAvailable(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 确认线索状态的弹窗
     */
    void showCom(String clueHeadId) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_message_login_tips, null);
        // Popup width is 85% of the display width. The window behind it is dimmed to 0.5 alpha,
        // and its dismiss listener restores 1.
        popupWindowLogin = new PopupWindow(contentView,
                (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), RadioGroup.LayoutParams.WRAP_CONTENT);
        popupWindowLogin.setBackgroundDrawable(new BitmapDrawable());
        popupWindowLogin.setOutsideTouchable(true);
        popupWindowLogin.setFocusable(true);
        popupWindowLogin.setTouchable(true);

        LawUtils.backgroundAlpha(this, 0.5f);

        TextView tv_content_tips = (TextView) contentView.findViewById(R.id.tv_content_tips);
        TextView tv_save = (TextView) contentView.findViewById(R.id.tv_save);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        tv_content_tips.setText("您选择的线索状态为“" + clueStateName + "”，线索状态已经确定便不可更改，是否确定？");
        popupWindowLogin.setOnDismissListener(() -> LawUtils.backgroundAlpha(CluesDeatailsActivity.this, 1f));
        PLog.d("showCom =" + clueStateCode + " clueStateName=" + clueStateName);
        // Save posts the state held in the fields set by the picker; the popup stays open until
        // the server accepts the change.
        tv_save.setOnClickListener(v -> {
            PLog.d("tv_save =" + clueStateCode + " clueStateName=" + clueStateName);
            updateClueStateByClueId();

        });
        tv_cancle.setOnClickListener(v -> popupWindowLogin.dismiss());
        popupWindowLogin.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 获取线索列表普通用户
     *
     * @param current
     * @param pageSize
     */
    public void getCluesList(int current, int pageSize) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pkJudge", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("current", current + "");
        params.put("size", pageSize + "");
        params.put("ajbs", ajbs);
        params.put("clueStateCode", type);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CLUELIST_FORJUDGEBYAJBS, params, new BeanCallBack<GetCluesBean>() {
            @Override
            public void onSuccess(GetCluesBean mbean) {
                disDialog();
                // A reply that comes after onDestroy finds the views unbound and is dropped.
                if (emptyView == null) {
                    return;
                }
                lastPage = mbean.getPages();
                if ((mbean.getRecords() != null) && (mbean.getRecords().size() > 0)) {
                    // Page 1 replaces the adapter data and clears list before the records are
                    // appended, keeping the two in step. Later pages append to both.
                    if (current == 1) {
                        list.clear();
                        checkIngAdapter.setNewData(mbean.getRecords());
                        checkIngAdapter.disableLoadMoreIfNotFullPage(rcvReply);
                    } else {
                        checkIngAdapter.addData(mbean.getRecords());
                    }
                    emptyView.setVisibility(View.GONE);
                    list.addAll(mbean.getRecords());
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                checkIngAdapter.loadMoreComplete();
                // When the reply's page count equals the page just loaded, the footer switches to
                // its end state; for example, pages=2 after loading page 2.
                if (lastPage == current) {
                    checkIngAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                CustomToast.showToastMultipleClicks(error.errorMessage);
                // The parameter current shadows the field, so a failed later page rolls the field
                // back (page 3 failing sets it to 2) and lets the footer offer a retry. A failed
                // page 1 changes nothing.
                if (current > 1) {
                    CluesDeatailsActivity.this.current = current - 1;
                    checkIngAdapter.loadMoreFail();
                }
            }
        }, GetCluesBean.class);
    }

    /**
     * Called by the adapter at the list bottom; requests the next page only while current is below
     * lastPage.
     */
    @Override
    public void onLoadMoreRequested() {
        if (current >= lastPage) {
            checkIngAdapter.loadMoreEnd(false);
        } else {
            current += 1;
            getCluesList(current, pageSize);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Stops any document download still running, since its listener would update views of this
        // finished screen.
        DownloadManager.getInstance().cancelDownload();
    }

    /**
     * Reply popup across the full width at the screen bottom, with a 200-character cap and a count
     * shown as, for example, "37/200".
     */
    void show(String clueHeadId, String creatorId, String creatorName) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_message_again, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        TextView tv_num = (TextView) contentView.findViewById(R.id.tv_num);
        EditText et_message = (EditText) contentView.findViewById(R.id.et_message);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CluesDeatailsActivity.this, 1f);
            }
        });
        tv_ok.setOnClickListener(v -> {
            String content = et_message.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                CustomToast.showToastMultipleClicks("请输入留言内容");
            } else {
                addClueReply(content, clueHeadId);
            }
        });
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text pasted past 200 characters is cut back to 200. The delete triggers this
                // watcher again, and the second pass finds the length within range.
                if (s.length() > 200) {
                    s.delete(200, s.length());
                }
                tv_num.setText(s.length() + "/200");
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
        // The keyboard request is posted 200 ms after the popup is shown and the field has focus.
        AppUtils.getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_message, 0);

            }
        }, 200);
    }

    /**
     * 添加线索回复
     *
     * @param replyContent
     * @param clueHeadId   线索编号
     */
    public void addClueReply(String replyContent, String clueHeadId) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("replyContent", replyContent);
        params.put("clueHeadId", clueHeadId);
        params.put("creatorId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("creatorName", ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        PLog.e("回复线索：：：" + params.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADD_CLUE_REPLY, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean mbean) {
                disDialog();
                if (mbean.getCode() == 0) {
                    current = 1;
                    getCluesList(current, pageSize);
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (SoftKeyboardUtils.isSoftShowing(CluesDeatailsActivity.this)) {
                                SoftKeyboardUtils.hideSoftKeyboard(CluesDeatailsActivity.this);
                            }
                        }
                    }, 200);
                    popupWindow.dismiss();
                }
                CustomToast.showToastMultipleClicks("回复成功");
            }

            @Override
            public void onFail(Error error) {
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * app端线索状态更改
     */
    public void updateClueStateByClueId() {
        showDialog();
        HashMap<String, String> params = new HashMap<String, String>(16);
        params.put("clueHeadId", clueHeadId);
        params.put("clueStateCode", clueStateCode);
        params.put("clueStateName", clueStateName);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.UPDATE_CLUESTATE_BYCLUEID, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean mbean) {
                disDialog();
                if (mbean.getCode() == 0) {
                    popupWindowLogin.dismiss();
                    CustomToast.showToastMultipleClicks("审核提交成功");
                    list.get(vposition).setClueStateCode(clueStateCode);
                    list.get(vposition).setClueStateName(clueStateName);
                    checkIngAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToastMultipleClicks(mbean.getMsg());
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }

        }, ExecuteBaseBean.class);
    }

}
