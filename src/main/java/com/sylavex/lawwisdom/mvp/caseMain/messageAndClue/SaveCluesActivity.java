/*
 * Displays one enforcement clue passed in the launching intent, lets the user pick a new clue
 * status from a server-supplied list and submit a review message, and manages a generated document
 * for the clue. onCreate fills the views from the clue and starts three independent requests:
 * status options (getClueState), case detail (inithttpdetail) and a lookup of any existing
 * document (findWenShuHttps). Their callbacks write into shared fields (rows, statusList,
 * caseDetailBean, url, filelocal) that later clicks read, so a click that arrives before its
 * response finds those fields unset. The generating_instruments button's text doubles as the
 * document state, moving from generate to download to view, and each click branches on that text.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy, and an incoming
 * MessageEvent can switch the button to view.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.j256.ormlite.dao.Dao;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseWebActivity;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.MessageOrClueEvent;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.events.MessageEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.ClueInstrumentBean;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.CreatClueBean;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.ExClueBodyList;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.FindClueBean;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PerformCluesBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaNetChainAdapter;
import com.sylavex.lawwisdom.services.BackGroundTaskService;
import com.sylavex.lawwisdom.update.DownloadManager;
import com.sylavex.lawwisdom.update.OnDownloadListener;
import com.sylavex.lawwisdom.update.downloadfile.DownKeepFileBean;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线索详情操作
 */
public class SaveCluesActivity extends BaseActivity {
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.case_name)
    TextView case_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.commitor)
    TextView commitor;
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.et_fadeback)
    TextView tv_fadeback;
    @BindView(R.id.et_new_message)
    EditText et_newMessage;

    @BindView(R.id.tv_audio_recorder)
    TextView tv_audio_recorder;

    @BindView(R.id.photo_listview)
    RecyclerView photo_listview;

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.generating_instruments)
    TextView generatingInstruments;
    private Context mContext;
    private Activity mActivity;

    private String pkEmergency;

    /**
     * List index supplied by the caller (default 0), sent back in the MessageOrClueEvent after a
     * successful save so subscribers know which row changed.
     */
    private int position;
    private List<String> netPicList;
    private MediaNetChainAdapter mediaNetAdapter;

    private BeExcuteBean mBeExcuteBeen;
    @BindView(R.id.clues_status)
    RelativeLayout cluesStatus;
    private String userId;
    /**
     * Local path of the clue's document: the download directory plus "/" plus the last segment of
     * url. It stays empty until findWenShuHttps or generation returns a path.
     */
    String filelocal = "";
    private boolean isScws;
    private String cbrName;
    private String bzxrName;
    private String sqrName;//申请人
    private String url;
    private String fileName;
    Dao<DownKeepFileBean, Integer> dao;
    DatabaseHelper mHelper;
    String downloadfileName;
    boolean iscanDownload = true;
    private String clueText;
    private String clueAdress;
    private String ah;
    private String fyName;
    private String vPath;// 线索附件路径，逗号分隔
    private String provider;// 线索提供人
    private String ajbs;
    private String providerPhone;
    private String pk_clue_head;
    private String isDownLoadComplete;
    private ClueInstrumentBean mClueInstrumentBean;

    private FtpAdapterUtils mFtpAdapterUtils;

    private String mAudio_path;
    PerformCluesBean clues;

    MaterialDialog mDialog;
    List<String> statusList;
    /**
     * Status options from the server. statusList is built from this list in the same order, so a
     * dialog position indexes this list directly.
     */
    private ArrayList<IncidentType> rows = new ArrayList<>();
    private List<DownKeepFileBean> bean = new ArrayList<DownKeepFileBean>();

    /**
     * Index of the status picked in the dialog. -1 means nothing was picked, and save() then
     * resubmits the clue's current status name and code.
     */
    int lastPosition = -1;
    /**
     * Submits the clue key, a status and the review message to the status-modify endpoint. Nothing
     * is sent when the clue is missing or the message is blank. On success it notifies
     * subscribers, returns RESULT_OK and finishes.
     */
    @OnClick(R.id.btn_save)
    void save() {
        if(clues==null){
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();

        String state_name;
        String state_code;

        // Example: picking the third dialog item sets lastPosition to 2, so rows.get(2) supplies
        // both the label sent as the name and the value sent as the code.
        if(lastPosition!=-1){
            state_name = rows.get(lastPosition).label;
            state_code = rows.get(lastPosition).value;
        }
        else{
            state_name=clues.cluestatename;
            state_code=clues.cluestatecode;
        }


        map.put("pk_clue_head", clues.pkcluehead);
        map.put("clue_state_name", state_name);
        map.put("clue_state_code", state_code);

        String clueMassage = et_newMessage.getText().toString().trim();

        // The message is mandatory. Picking a status whose description is non-empty pre-fills this
        // field, so a chosen status usually passes this check without typing.
        if(!TextUtils.isEmpty(clueMassage)){
            map.put("clue_message", clueMassage);

            showDialog();
            HttpWorkUtils.getInstance().post(Constants.MODIFY_PERFORM_CLUES_STATUS, map, new BeanCallBack<GetBaseBean>() {
                @Override
                public void onSuccess(final GetBaseBean bean) {

                    try {
                        // Dismissing the dialog, toasting, setting the result and finishing all
                        // touch the UI, so they are posted with runOnUiThread instead of running
                        // directly on the callback's thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                disDialog();
                                Util.postMessae(SaveCluesActivity.this, bean.message);
                                // Carries this screen's list position so the subscriber can
                                // refresh the matching row before this activity finishes.
                                EventBus.getDefault().post(new MessageOrClueEvent(1, SaveCluesActivity.this.position));//线索

                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                SaveCluesActivity.this.finish();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFail(Error error) {
                    disDialog();
                    handleError(error);
                }
            }, GetBaseBean.class);
        }
        else{
            CustomToast.showToast("请审核线索");
        }
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    @OnClick(R.id.clues_status)
    void clues_status() {
        showCluesDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_clues_activity);
        ButterKnife.bind(this);
        // Must be balanced by the unregister in onDestroy. wenShu receives events only between
        // these two calls.
        EventBus.getDefault().register(this);
        mActivity = this;
        mContext = this;
        mHelper=DatabaseHelper.getDaoHelp(this);
        // Status options are requested at startup so the dialog usually has items by the first
        // tap. If they have not arrived, showCluesDialog requests them again.
        getClueState();
        generatingInstruments.setVisibility(View.VISIBLE);
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity,new FTPUtils());
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        fyName = AESSPUtils.getString(Constants.GET_COURT_NAME, null);
        Intent intent = getIntent();
        mBeExcuteBeen = getIntent().getParcelableExtra("BeExcuteBean");

        // The clue extra is required. Its fields are read right below with no null check, and ajbs
        // and pkcluehead drive the case-detail and document requests.
        clues = intent.getParcelableExtra("clues");
        ajbs=clues.ajbs;
        inithttpdetail(ajbs);
        ah=clues.vcaseno;
        clueText=clues.clueDetails;
        provider=clues.ccreatorname;
        pk_clue_head= clues.pkcluehead;
        // Its response decides whether the button starts as generate, download or view.
        findWenShuHttps();
        position = intent.getIntExtra("position", 0);
        if (intent.hasExtra("pkEmergency")) {
            pkEmergency = intent.getStringExtra("pkEmergency");
        }
        case_name.setText(clues.vcaseno);

        tv_date.setText(clues.ccreatetime);
        commitor.setText(clues.ccreatorname);
        topview.setFinishActivity(this);

        if (!TextUtils.isEmpty(clues.cluemessage)) {
            tv_fadeback.setText(clues.cluemessage);
        }

        if (!TextUtils.isEmpty(clues.cluestatename)) {
            tv_status.setText(clues.cluestatename);
        } else {
            tv_status.setText("请选择");
        }

        et_content.setText(clues.clueDetails);

        // Source mapping: "1" shows the hotline label, "0" shows the sunshine label, any other
        // non-empty value shows a blank, and null or empty shows "无".
        if (!TextUtils.isEmpty(clues.origin)) {
            if (clues.origin.equals("1")) {
                tv_type.setText("执行热线");
            } else if (clues.origin.equals("0")) {
                tv_type.setText("阳光执行");
            } else {
                tv_type.setText(" ");
            }
        } else {
            tv_type.setText("无");
        }

        netPicList = new ArrayList<>();
        // Attachment paths feed both the grid and vPath, which is sent when generating the
        // document. Example: paths "a.jpg" and "b.mp3" join to "a.jpg,b.mp3".
        if (clues.exClueBodyList != null && clues.exClueBodyList.size() > 0) {
            for (ExClueBodyList list : clues.exClueBodyList) {
                netPicList.add(list.vpath);
            }
            initAdapter();
            StringBuilder builder = new StringBuilder();
            if (netPicList != null) {
                int length = netPicList.size();
                for (int i = 0; i < length; i++) {
                    builder.append(netPicList.get(i));
                    if (i != length - 1) {
                        builder.append(",");
                    }
                }
            }
            vPath = builder.toString();
            // A single attachment whose path is null joins to the text "null", because
            // StringBuilder appends null that way. In that case the grid is hidden and an empty
            // vPath is sent.
            if (vPath.equals("null")) {
                photo_listview.setVisibility(View.GONE);
                vPath = "";
            } else {
                photo_listview.setVisibility(View.VISIBLE);
            }
        } else {
            photo_listview.setVisibility(View.GONE);
        }



    }

    /**
     * Builds the dialog once and toggles it on later taps. If the options have not loaded yet, it
     * re-requests them and returns without showing anything, so the user must tap again after the
     * response arrives.
     */
    void showCluesDialog() {
        if (mDialog == null) {
            if(statusList==null){
                getClueState();
                return;
            }
            mDialog = new MaterialDialog.Builder(this)
                    .title("线索状态")
                    .items(statusList)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                            // Valid as an index into rows because statusList was filled from rows
                            // in the same order.
                            lastPosition=position;

                            tv_status.setText(text);

                            // A status's description becomes the suggested review message, with
                            // the cursor placed at its end for editing. A status without a
                            // description clears any earlier text.
                            if(!TextUtils.isEmpty(rows.get(lastPosition).description)){
                                et_newMessage.setText(rows.get(lastPosition).description);
                                et_newMessage.setSelection(et_newMessage.getText().length());
                            }else{
                                et_newMessage.setText("");
                            }
                        }
                    })
                    .build();
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }

    }

    /**
     * Lays attachments out in a five-column vertical staggered grid. The adapter receives both the
     * path strings and the full attachment beans.
     */
    private void initAdapter() {
        mediaNetAdapter = new MediaNetChainAdapter(this, R.layout.item_media_net_layout, netPicList, clues.exClueBodyList);
        photo_listview.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        photo_listview.setAdapter(mediaNetAdapter);
        photo_listview.setHasFixedSize(true);
    }

    /**
     * Requests the options of vtype "clueType". rows and statusList are replaced only when the
     * response holds at least one item, so an empty response keeps whatever was loaded before.
     */
    private void getClueState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", "clueType");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                if (bean.data != null && bean.data.size() > 0) {
                    rows.clear();
                    rows = bean.data;
                    statusList = new ArrayList<>();
                    for (IncidentType row : rows) {
                        statusList.add(row.label);
                    }

                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, TheGetIncidentType.class);

    }


    /**
     * 点击生成文书
     */
    @OnClick(R.id.generating_instruments)
    public void generatingInstruments() {
        // Branches on the button's current label. Generate needs caseDetailBean and, while it is
        // unset, requests it again and returns. Download saves HTTPIMAGEURL + url under the document directory.
        // View opens filelocal.
        if (generatingInstruments.getText().equals("生成文书")) {
            String path = PathHolder.FILE_DOWNLOADWENSHUPATH;
            String dirPath = PathHolder.FILE_DOWNLOADWENSHUPATH;
            // caseDetailBean is set only by a successful inithttpdetail response.
            if (caseDetailBean == null) {
                inithttpdetail(ajbs);
                return;
            }
            cbrName = caseDetailBean.cbr;
            bzxrName = caseDetailBean.bzxr;
            sqrName = caseDetailBean.sqr;
            generatingInstrumentsHttps();

        } else if (generatingInstruments.getText().equals("下载文书")) {
            AvToast.makeText(mContext, "开始下载");
            String path = PathHolder.FILE_DOWNLOADWENSHUPATH;
            File file = new File(path);
            if (!file.exists()) {
                // Creates the target directory before the download writes into it.
                file.mkdirs();
            }
            // Example: url "upload/ws/123.doc" gives fileName "123.doc".
            fileName = url.substring(url.lastIndexOf("/") + 1);
            onCliclkeDown(Constants.HTTPIMAGEURL + url, PathHolder.FILE_DOWNLOADWENSHUPATH, fileName);
        } else if (generatingInstruments.getText().equals("查看文书")) {
            String baseUrl = Constants.HTTPIMAGEURL;
            openAssignFolder(filelocal);
        }
    }

    /**
     * 生成文书
     */
    void generatingInstrumentsHttps() {
        // Sends the case and clue fields needed to build the document. A null cbrName is sent as
        // an empty string, while the other values are sent as they are.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("pk_clue_head", pk_clue_head);
        map.put("fyName", fyName);
        map.put("ah", ah);
        if (cbrName == null) {
            cbrName = "";
        }
        map.put("cbrName", cbrName);
        map.put("sqrName", sqrName);
        map.put("bzxrName", bzxrName);
        map.put("clueText", clueText);
        map.put("vPath", vPath);
        map.put("provider", provider);
        map.put("userId", userId);

        HttpWorkUtils.getInstance().post(Constants.CREATE_WENSHU, map, new BeanCallBack<CreatClueBean>() {
            @Override
            public void onSuccess(final CreatClueBean data) {
                disDialog();
                // The server signals failure by returning "500" or "501" in data. Any other value
                // is treated as the document's relative URL.
                if (data.getData().equals("500") || data.getData().equals("501")) {
                    AvToast.makeText(mContext, "文书生成失败..");
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            generatingInstruments.setText("下载文书");
                            AvToast.makeText(mContext, "文书生成成功");
                            // Stores url and filelocal for the later download and view clicks.
                            // Example: data "a/b/c.docx" gives downloadfileName "c.docx" and
                            // filelocal "<download dir>/c.docx".
                            url = data.getData();
                            downloadfileName = url.split("/")[url.split("/").length - 1];
                            filelocal = PathHolder.FILE_DOWNLOADWENSHUPATH + "/" + downloadfileName;
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If a file with that name is already on disk, the button
                                    // skips download and goes straight to view.
                                    if (finleIsExists(filelocal)) {
                                        generatingInstruments.setText("查看文书");
                                    } else {
                                        generatingInstruments.setText("下载文书");
                                    }
                                }
                            });
                        }
                    });

                }

            }

            @Override
            public void onFail(Error error) {
                disDialog();
                AvToast.makeText(mContext, "文书生成失败");
            }
        }, CreatClueBean.class);
    }

    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public boolean finleIsExists(String strFile) {
        // Any exception counts as "not present". For example, a null path makes the File
        // constructor throw, and the method returns false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 查询文书
     */
    void findWenShuHttps() {
        // Asks with optionType "1" whether the clue already has a document. Non-empty data leads
        // to download or view, depending on the local file. Empty data leads to generate. On
        // failure the button keeps its layout text.
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_clue_head", clues.pkcluehead);
        map.put("optionType", "1");
        HttpWorkUtils.getInstance().post(Constants.FIND_WENSHU, map, new BeanCallBack<FindClueBean>() {
            @Override
            public void onSuccess(FindClueBean bean) {
                disDialog();
                if (!TextUtils.isEmpty(bean.getData())) {
                    url = bean.getData();
                    downloadfileName = url.split("/")[url.split("/").length - 1];
                    filelocal = PathHolder.FILE_DOWNLOADWENSHUPATH + "/" + downloadfileName;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finleIsExists(filelocal)) {
                                generatingInstruments.setText("查看文书");
                            } else {
                                generatingInstruments.setText("下载文书");
                            }
                        }
                    });
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            generatingInstruments.setText("生成文书");
                        }
                    });
                }

            }

            @Override
            public void onFail(Error error) {
                disDialog();
                //失败
            }
        }, FindClueBean.class);
    }


    /**
     * Chooses a viewer by the FTPUtils checks, tried in order: video, document, picture, audio,
     * and otherwise a toast. Audio URLs that do not contain HTTPIMAGEURL are played as given.
     */
    public void lookOver(String url) {
        String downFileName = "";
        if (FTPUtils.isVideo(url)) {
            PlayActivity.intentTo(mContext, url, downFileName);
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            FileDisplayActivity.openActivity(mContext, url);
        } else if (FTPUtils.isPicture(url)) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> imgIds = new ArrayList<String>();
            imgIds.add(url);
            intent.putExtra("pics", (Serializable) imgIds);
            intent.putExtra("isAddUrl", false);
            intent.putExtra("isloact", false);
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(url)) {
            if (!url.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, url, url, Constants.MEDIA_TYPE_3GP);
            } else {
                // Mirrors the server path under the cache directory. Example: HTTPIMAGEURL +
                // "x/y.3gp" maps to PathHolder.CATCH + "x/y.3gp". A cached copy plays directly;
                // otherwise it is fetched over FTP.
                String substring = url.replace(Constants.HTTPIMAGEURL, "");
                final String path = PathHolder.CATCH + substring;
                boolean exists = new File(path).exists();
                if (exists) {
                    IntentUtils.playAudio(mContext, path, url, Constants.MEDIA_TYPE_3GP);
                } else {
                    showDialog();
                    mFtpAdapterUtils.playFile(substring, path, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int currentProgress, int maxProgress) {

                            // The progress dialog is dismissed on any progress callback where
                            // maxProgress is at least currentProgress.
                            if (maxProgress >= currentProgress) {
                                disDialog();
                            }
                        }
                    });
                }
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }


    /**
     * 通过下载框下载文件
     *
     * @param downloadUrl
     * @param savePath
     * @param saveName
     */
    private void onCliclkeDown(String downloadUrl, String savePath, String saveName) {
        // Downloads through DownloadManager. Only success changes the label, to view. Exception
        // and progress only log, and the other callbacks do nothing, so the label stays on
        // download after a failure.
        DownloadManager.getInstance().startDownload(downloadUrl, savePath, saveName, new OnDownloadListener() {

            @Override
            public void onException() {
                PLog.e("------111----");

            }

            @Override
            public void onProgress(int progress) {
                PLog.e(progress + "----------");
            }

            @Override
            public void onSuccess() {
                generatingInstruments.setText("查看文书");
                Toast.makeText(mContext, "文件已保存至内部存储/lawinforce/文书目录下", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onPaused() {

            }
        });
    }

    /**
     * 点击下文书，走服务
     */
    private void onCliclkeDown() {
        // Records the pending download in the database with state 2, not yet downloaded, the clue
        // key stored as pkForensicRecord and a creation timestamp. It then starts
        // BackGroundTaskService with type 1, which receives no other extras.
        if (!iscanDownload) {
            AvToast.makeText(mContext, "手机内存不足");
            return;
        }
        Intent intent = new Intent(mActivity, BackGroundTaskService.class);
        DownKeepWenShuFileBean downKeepWenShuFileBean1 = new DownKeepWenShuFileBean();
        downKeepWenShuFileBean1.path = Constants.HTTPIMAGEURL + url;
        downKeepWenShuFileBean1.downloadFile = downloadfileName;
        downKeepWenShuFileBean1.ah = ah;
        downKeepWenShuFileBean1.state = 2;
        downKeepWenShuFileBean1.isDowned = false;
        downKeepWenShuFileBean1.pkForensicRecord = pk_clue_head;
        downKeepWenShuFileBean1.createTime = System.currentTimeMillis();
        try {
            // ORMLite's createIfNotExists inserts only when no row with the same id exists. On
            // SQLException the error is printed and the service is still started.
            mHelper.getDao(DownKeepWenShuFileBean.class).createIfNotExists(downKeepWenShuFileBean1);
            PLog.i("......................");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        intent.putExtra("type", 1);
        mActivity.startService(intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wenShu(MessageEvent message) {
        isDownLoadComplete = message.getIsRead();
        if (isDownLoadComplete.equals("查看文书")) {
            generatingInstruments.setText("查看文书");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }





    /**
     * 用Word打开文书
     *
     * @param filelocal 文件的路徑
     */
    private void openAssignFolder(String filelocal) {
        filelocal = filelocal.replace("文书//", "文书/");
        File fileTemp = new File(filelocal);
        // Returns without any message when the file is not on disk.
        if(!fileTemp.exists()){
            return;

        }
            // If the word-processor package is installed, opens the file in its WordActivity with
            // an "OpenMode" of "NormalEdit" in a new task. Otherwise it opens that package's store
            // listing through a market URI.
            if (isAvilible(mContext, "com.microsoft.office.word")) {
                Intent OpenIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("OpenMode", "NormalEdit");
                OpenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                OpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                OpenIntent.setAction(Intent.ACTION_VIEW);
                OpenIntent.setClassName("com.microsoft.office.word", "com.microsoft.office.word.WordActivity");
                OpenIntent.setData(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(filelocal)));//filelocal是下载到本地的文档的路径（包含本地文件名）
                OpenIntent.putExtras(bundle);
                try {
                    startActivity(OpenIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                Uri uri = Uri.parse("market://details?id=" + "com.microsoft.office.word");//这里是跳到word的下载地址
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);	//这里面的startActivity()方法是activity类自带的方法，前面不用加。
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }


    }

    // 判断手机是否安装了指定包名的程序
    private boolean isAvilible(Context context, String packageName) {
        // Passing 0 as flags requests no extra package details. The scan compares package names
        // case-insensitively and stops at the first match.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);//获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;

    }

    private CaseDetailBean caseDetailBean;
    /**
     * Loads the case detail whose names are sent when generating the document. A failure or a null
     * data field leaves caseDetailBean unchanged, which is null if no earlier call succeeded.
     */
    void inithttpdetail(String ajbs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, map, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                if (bean.data != null) {
                    caseDetailBean = bean.data;
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * 进卷宗
     */
    @OnClick(R.id.tv_staus)
    public void onViewClicked() {
        // Opens the case's web file view for ajbs. An empty ajbs shows a toast asking the user to
        // sign in again instead.
        if(TextUtils.isEmpty(ajbs)){
            CustomToast.showToast(this,"案件信息错误，请重新登录！");
        }else {
            Intent intent=new Intent(this, CaseWebActivity.class);
            intent.putExtra("ajbs",ajbs);
            startActivity(intent);
        }
    }
}
