package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.lawwisdom.mvp.caseMain.measure.CriminalDeportationActivity;
import com.sylavex.lawwisdom.mvp.caseMain.measure.DetentionActivity;
import com.sylavex.lawwisdom.mvp.caseMain.measure.FineActivity;
import com.sylavex.lawwisdom.mvp.caseMain.measure.SummonWarrantActivity;
import com.sylavex.lawwisdom.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.SponsorAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.MeasureIncidentType;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeCbrBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDBLOfCourt;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDFP;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskWFQ;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.ocr.FileUtil;
import com.sylavex.lawwisdom.ocr.RecognizeService;
import com.sylavex.lawwisdom.ocr.TextAdapter;
import com.sylavex.lawwisdom.ocr.TextBean;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.ShowRollView;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OSSProgressCallback so that the upload helper can report byte progress for each
 * upload to onProgress, which drives the progress bar of the upload dialog.
 */
public class NewBuilderActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    private Unbinder unbinder;
    @BindView(R.id.ll_sponsor)
    LinearLayout llSponsor;
    @BindView(R.id.iv_sponsor_more)
    ImageView ivSponsorMore;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.iv_assistant_more)
    ImageView ivAssistantMore;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    private SponsorAdapter sponsorAdapter;
    private RecyclerView sponsorRecyclerView, rvMobileExcution;
    /**
     * Candidate people returned by the server. getSponsorAndAssistant replaces this reference
     * rather than filling it. The selection flags live on its items, and each popup confirm resets
     * every flag so the next popup opens with nothing ticked.
     */
    private List<SponsorBean.DataBean> dataList = new ArrayList<SponsorBean.DataBean>();
    /**
     * Main handler chosen in the popup. postAssignment sends only the first entry, with rylx "1".
     * A non-empty list also switches rwlx to "3" for type-3 users.
     */
    private List<SponsorBean.DataBean> spList = new ArrayList<SponsorBean.DataBean>();
    /**
     * Assistants chosen in the popup. They are sent with rylx "0". The item click listener leaves
     * at most one row selected, but the joining and sending code handles any count.
     */
    private List<SponsorBean.DataBean> assList = new ArrayList<SponsorBean.DataBean>();
    /**
     * String form of the user's flag from the application user info. The value "3" shows the
     * task-assignment row and allows rwlx "3" in validated.
     */
    private String typeUser;
    private Intent intent;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    private MediaAdapter aImageAdapter;
    /**
     * Local paths of the attachments. MediaAdapter is given this same list. Every capture result
     * appends to it, and onActivityResult then hands it to the adapter again so that the grid
     * redraws.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_ocr_date)
    TextView tvOcrDate;
    @BindView(R.id.tv_ocr_measure)
    TextView tvOcrMeasure;
    @BindView(R.id.tv_ocr_undertaker)
    TextView tvOcrUndertaker;
    @BindView(R.id.iv_ocr_take_photo)
    ImageView ivOcrTakePhoto;
    @BindView(R.id.et_ocr_ah)
    TextView etOcrAh;
    @BindView(R.id.ll_task_task_assignment)
    LinearLayout llTaskTaskAssignment;
    @BindView(R.id.tv_sponsor_title)
    TextView tvSponsorTitle;
    @BindView(R.id.tv_assisant_title)
    TextView tvAssisantTitle;
    @BindView(R.id.et_ocr_task_descrip)
    EditText etOcrTaskDescrip;
    @BindView(R.id.tv_ocr_ah_title)
    TextView tvOcrAhTitle;
    @BindView(R.id.tv_ocr_measure_title)
    TextView tvOcrMeasureTitle;
    @BindView(R.id.tv_ocr_task_assignment_title)
    TextView tvOcrTaskAssignmentTitle;
    @BindView(R.id.tv_ocr_undertaker_title)
    TextView tvOcrUndertakerTitle;
    @BindView(R.id.tv_ocr_task_descrip_title)
    TextView tvOcrTaskDescripTitle;
    @BindView(R.id.tv_ocr_date_title)
    TextView tvOcrDateTitle;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.ll_take_video)
    LinearLayout llTakeVideo;
    @BindView(R.id.et_attachmnet_explain)
    EditText etAttachmnetExplain;
    /**
     * Time of the last accepted save tap, used for the three-second debounce in onViewClicked.
     */
    private long lastClickTime;
    /**
     * Upload progress dialog. It is built the first time upLoadPictureToOOS runs and reused by
     * later uploads. onProgress writes into it.
     */
    private MaterialDialog mProgressDialog;
    private AlertDialog.Builder alertDialog;
    /**
     * Becomes true only in the success callback of initAccessToken. checkTokenStatus reads it
     * before either camera flow for recognition may start.
     */
    private boolean hasGotToken = false;
    /**
     * Request code that ties the recognition camera to the recognition branch of onActivityResult.
     */
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;
    private TextAdapter adapter;
    /**
     * Text of one recognised form section. It is joined with require as "thematter,require" into
     * the description. Neither field is reset between scans, so a later scan that lacks a section
     * keeps the earlier text.
     */
    private String thematter = "";
    private String require = "";
    /**
     * Object keys of the uploaded non-thumbnail files from one upload round. They are passed to
     * postAssignment when the round completes and cleared right after.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set by the cancel button of the upload dialog. At completion, a true value skips
     * postAssignment. Each new upload round resets it to false.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Keys of uploaded thumbnail objects. upLoadPictureToOOS never clears this list, so it keeps
     * growing across upload rounds.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Snapshot of the required fields that validated reads from the views. lable also receives the
     * measure text from the picker dialog and from the result with code 1010.
     */
    private String ah, lable, wcqx, cbr;
    /**
     * Number of successful upload callbacks in the current round. It is compared with the size of
     * the generated upload list.
     */
    private int number;
    private Context mContext;
    /**
     * Case id set only by case selection. It stays null when the case number comes from a scan,
     * and in that case the offer to enter the measure's details is skipped after a post.
     */
    private String ajbs;
    /**
     * Undertaker id. It comes from the case record on case selection, or from the undertaker
     * picker when the picked entry has a non-empty id.
     */
    private String cbrId;
    /**
     * Labels of the measures that have a detail screen. They are the same nine strings as the
     * cases in inputMeasure, so a measure from this list always opens one of those screens.
     */
    List<String> measureList = new ArrayList<>();
    /**
     * Measure types from the server, each with a label and a value. The list starts empty, so
     * verify can only accept a scanned measure after getMeasure has loaded it.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();
    /**
     * Measure picker. It is built once from the labels in rows at the time of the first
     * showExecuteDialog call and is reused afterwards.
     */
    MaterialDialog mDialog;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Numeric code of the chosen measure, kept as a string. postAssignment turns it into an int
     * with Integer.parseInt.
     */
    private String value;
    /**
     * Task type sent in the lc part. It defaults to "1", and validated sets it to "3" when a
     * type-3 user has picked a main handler.
     */
    private String rwlx = "1";
    // set once the OCR scan has filled in at least one field
    private boolean isScanSucess = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_builder_layout);
        unbinder = ButterKnife.bind(this);
        topView.setFinishActivity(this);

        alertDialog = new AlertDialog.Builder(this);
        // Token setup for recognition runs asynchronously from here. Until it succeeds, both scan
        // entry points stop in checkTokenStatus with a toast.
        initAccessToken();

        mContext = this;
        // The `+ ""` turns the flag into a String so it can be compared with "3". The same check
        // appears again in validated.
        typeUser = ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp() + "";

        if (typeUser.equals("3")) {
            llTaskTaskAssignment.setVisibility(View.VISIBLE);
        } else {
            llTaskTaskAssignment.setVisibility(View.GONE);
        }

        initView();

        // measures that can be followed up with a detail entry screen
        measureList.add("\u73b0\u573a\u8c03\u67e5");
        measureList.add("\u8bc4\u4f30");
        measureList.add("\u62cd\u5356");
        measureList.add("\u53d8\u5356");
        measureList.add("\u7ec8\u672c\u7ea6\u8c08");
        measureList.add("\u62d8\u4f20");
        measureList.add("\u62d8\u7559");
        measureList.add("\u7f5a\u6b3e");
        measureList.add("\u72af\u7f6a\u79fb\u9001");

        // Every field title gets the same call with 5 so that all titles share one layout.
        TextMessageUtils.justifyTextString(tvOcrAhTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrMeasureTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrTaskAssignmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAttachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrUndertakerTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrTaskDescripTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrDateTitle, 5);

        // The people list is requested now, so the handler and assistant popups usually have data
        // by the time they are opened.
        getSponsorAndAssistant();
    }


    private void initView() {
        // The right menu stays hidden until a scan has been parsed. Its handler then repeats the
        // camera flow for recognition. Unlike ocr_take_photo, it does not reset isScanSucess
        // before scanning.
        topView.setmRightMenuVisable(false);
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkTokenStatus()) {
                    return;
                }
                PermissionX.init((FragmentActivity) mContext)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(mContext, CameraActivity.class);
                                // The camera writes its picture to the path from
                                // FileUtil.getSaveFile. onActivityResult reads the same path back
                                // for recognition, so both must resolve to the same file.
                                intent.putExtra("outputFilePath",
                                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                intent.putExtra("contentType", "bankCard");
                                startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });


            }
        });

        LawUtils.editTextViewSmooth(etOcrTaskDescrip, R.id.et_ocr_task_descrip);
        LawUtils.editTextViewSmooth(etAttachmnetExplain, R.id.et_attachmnet_explain);

        // The adapter holds the prevImages list itself. The other methods only change prevImages
        // and call setNewData.
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);

        // Five columns, laid out vertically.
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(layout);
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The delete icon removes the attachment at the adapter position, then resets
                    // the data so that later positions move up.
                    prevImages.remove(position);
                    aImageAdapter.setNewData(prevImages);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @OnClick(R.id.ll_measure)
    public void onViewClicked() {
        getMeasure();
    }

    /**
     * Dispatches on request code: 1010 carries a measure label and value, 1006 a photo, 1003 an
     * audio file, 1001 a video, 1002 several local files, then recognition and case selection. The
     * final setNewData runs for every result, including cancelled ones, so the attachment grid
     * always matches prevImages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (data.hasExtra("label")) {
                lable = data.getStringExtra("label");
                tvOcrMeasure.setText(lable);
            }
            if (data.hasExtra("value")) {
                value = data.getStringExtra("value");
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            // The photo path is appended without a null check. Only the video result is checked
            // before it is added.
            prevImages.add(data.getStringExtra("take_photo"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            String takeVideo = data.getStringExtra("take_video");
            if (data.getStringExtra("take_video") != null) {
                prevImages.add(takeVideo);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The local picker returns a list that is appended in order. Its size was capped by
            // the maxPicSelect extra sent when the picker was opened.
            ArrayList<String> list = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(list);
        } else if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == RESULT_OK) {
            // Recognition reads the file the recognition camera just wrote. The listener runs
            // parsing and field filling for this single result.
            RecognizeService.recGeneralBasic(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        private TextBean bean;

                        @Override
                        public void onResult(String result) {
                            // bean is a fresh field on each listener, so a failed parse leaves it
                            // null. Nothing is filled and a failure toast is shown.
                            try {
                                bean = ParseJsonUtils.parseByGson(result, TextBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AvToast.makeText(NewBuilderActivity.this, "\u8bc6\u522b\u5931\u8d25\uff0c\u8bf7\u5bf9\u51c6\u4efb\u52a1\u6d3e\u9063\u5355\u91cd\u65b0\u62cd\u7167");
                            }
                            if (bean != null && bean.getWords_result() != null) {
                                initOcrText(bean.getWords_result());
                                // Once a result has parsed, the rescan menu is shown and the video
                                // row is hidden, whether or not any field matched. initOcrText
                                // shows its own toast when nothing matched.
                                topView.setmRightMenuVisable(true);
                                llTakeVideo.setVisibility(View.GONE);
                            }
                        }
                    });
        } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE && resultCode == RESULT_OK) {
            // The chosen case record fills the case number and sets ajbs and cbrId. The undertaker
            // text view is left as it was.
            ExecuteCaseListBean.DataBean.RecordsBean selectedCase = (ExecuteCaseListBean.DataBean.RecordsBean) data.getParcelableExtra("caseInfo");
            caseBean = selectedCase;
            if (caseBean != null) {
                etOcrAh.setText(caseBean.getAnhao());
                ajbs = caseBean.getId();
                cbrId = caseBean.getChengbanren();
                PLog.d(caseBean.getChengbanrenmingcheng() + "----" + caseBean.getChengbanbumenbiaoshi());
            }

        }
        aImageAdapter.setNewData(prevImages);
    }

    /**
     * Walks the recognised lines in order. A line that starts with one of six labels sends its
     * value to a field, and a later match overwrites an earlier one. The measure is accepted only
     * when verify finds it in rows, which also sets value. The last label goes through getSpeWord,
     * which takes every following line as well. isScanSucess records whether any field was filled,
     * and the failure toast appears only when none was.
     */
    private void initOcrText(List<TextBean.WordsResultBean> words_result) {
        int size = words_result.size();
        for (int i = 0; i < size; i++) {
            if (words_result.get(i).getWords().startsWith("\u6848\u53f7")) {
                String ah = getWord(i, "\u6848\u53f7", words_result);
                if (!TextUtils.isEmpty(ah)) {
                    etOcrAh.setText(ah);
                    isScanSucess = true;
                }

            } else if (words_result.get(i).getWords().startsWith("\u627f\u529e\u4eba")) {
                String ch = getWord(i, "\u627f\u529e\u4eba", words_result);
                if (!TextUtils.isEmpty(ch)) {
                    tvOcrUndertaker.setText(ch);
                    isScanSucess = true;
                }
            } else if (words_result.get(i).getWords().startsWith("\u5b8c\u6210\u671f\u9650")) {
                String date = getWord(i, "\u5b8c\u6210\u671f\u9650", words_result);
                if (!TextUtils.isEmpty(date)) {
                    tvOcrDate.setText(date);
                    isScanSucess = true;
                }

            } else if (words_result.get(i).getWords().startsWith("\u6267\u884c\u63aa\u65bd")) {
                String measure = getWord(i, "\u6267\u884c\u63aa\u65bd", words_result);
                if (!TextUtils.isEmpty(measure)) {
                    if (verify(measure)) {
                        tvOcrMeasure.setText(measure);
                        isScanSucess = true;
                    }
                }
            } else if (words_result.get(i).getWords().startsWith("\u529e\u7406\u4e8b\u9879")) {
                String thematter1 = getWord(i, "\u529e\u7406\u4e8b\u9879", words_result);
                if (!TextUtils.isEmpty(thematter1)) {
                    thematter = thematter1;
                    isScanSucess = true;
                }
            } else if (words_result.get(i).getWords().startsWith("\u529e\u7406\u8981\u6c42")) {
                String require1 = getSpeWord(i, "\u529e\u7406\u8981\u6c42", words_result);
                if (!TextUtils.isEmpty(require1)) {
                    require = require1;
                    isScanSucess = true;
                }
            }
        }
        // The joined string equals "," only when both parts are empty. For example, thematter "X"
        // with an empty require gives "X,", which is still written to the description.
        if (!(thematter + "," + require).equals(",")) {
            etOcrTaskDescrip.setText(thematter + "," + require);
            isScanSucess = true;
        }

        if (!isScanSucess) {
            AvToast.makeText(this, "\u8bc6\u522b\u5931\u8d25\uff0c\u8bf7\u5bf9\u51c6\u4efb\u52a1\u6d3e\u9063\u5355\u91cd\u65b0\u62cd\u7167");
        }
    }

    // Returns the text after the label on the same line, or the next line when the label stands alone.
    private String getWord(int i, String lable, List<TextBean.WordsResultBean> words_result) {
        String s1 = words_result.get(i).getWords();
        String s;
        // With text on the label's own line, replace removes every occurrence of the label, not
        // just the leading one. For example, label "L" on line "LabcL" gives "abc".
        if (s1.length() > lable.length()) {
            s = s1.replace(lable, "");
        } else {
            // A line that is exactly the label takes the next line as its value, unless that next
            // line starts with a known label. A line shorter than the label, or the last line,
            // gives an empty string.
            if (s1.equals(lable) && i + 1 < words_result.size()) {
                int i1 = i + 1;
                boolean containTitle = isContainTitle(words_result.get(i1).getWords());
                if (!containTitle) {
                    s = words_result.get(i1).getWords();
                } else {
                    s = "";
                }
            } else {
                s = "";
            }
        }
        // Removes the literal text "null" wherever it appears, for example "abcnull" becomes
        // "abc".
        if (s.contains("null")) {
            s = s.replace("null", "");
        }
        return s;
    }

    // Returns the text after the label together with all following lines.
    private String getSpeWord(int i, String lable, List<TextBean.WordsResultBean> words_result) {
        String s1 = words_result.get(i).getWords();
        StringBuilder stringBuilder = new StringBuilder();
        if (s1.length() > lable.length()) {
            stringBuilder.append(s1);
            stringBuilder.delete(0, lable.length());
            for (int j = 0; j < words_result.size() - i - 1; j++) {
                stringBuilder.append(words_result.get(i + j + 1).getWords());
            }
        } else {
            // A line shorter than the label that does not equal it yields an empty result.
            if (s1.equals(lable)) {
                for (int j = 0; j < words_result.size() - i - 1; j++) {
                    stringBuilder.append(words_result.get(i + j + 1).getWords());
                }
            }
        }
        String s = stringBuilder.toString();
        if (s.contains("null")) {
            s = s.replace("null", "");
        }
        return s;
    }

    /**
     * Prefix check used by getWord to stop taking the next line. The third prefix has no branch in
     * initOcrText, and the deadline label read there is not in this list.
     */
    private boolean isContainTitle(String s) {
        return s.startsWith("\u6848\u53f7") || s.startsWith("\u627f\u529e\u4eba") || s.startsWith("\u521b\u5efa\u65f6\u95f4") || s.startsWith("\u6267\u884c\u63aa\u65bd") || s.startsWith("\u529e\u7406\u4e8b\u9879") || s.startsWith("\u529e\u7406\u8981\u6c42");
    }

    /**
     * Shows the recognised lines in a centred popup list. The window behind is dimmed to 0.5 alpha
     * and restored to 1.0 on dismiss.
     */
    private void initText(List<TextBean.WordsResultBean> words_result) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_layoout, null);
        final PopupWindow sponsorPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sponsorPop.setBackgroundDrawable(new BitmapDrawable());
        sponsorPop.setOutsideTouchable(true);
        sponsorPop.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.5f);

        rvMobileExcution = contentView.findViewById(R.id.recyclerView);
        rvMobileExcution.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextAdapter(R.layout.item_layout, words_result);
        rvMobileExcution.setAdapter(adapter);
        sponsorPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        sponsorPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewBuilderActivity.this, 1.0f);
            }
        });
    }


    @OnClick(R.id.ll_date)
    public void dateChoose() {
        selectTime();
    }


    /**
     * The keyboard is hidden first so it does not cover the picker. The range runs from now to
     * 2200-12-31, where month 11 is December because Calendar months start at 0. Only the year,
     * month and day columns are shown.
     */
    protected void selectTime() {
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern leaves a trailing space, for example "2030-01-05 ". validated and
                // postAssignment trim it before use.
                tvOcrDate.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
            }
        })
                .setDate(startDate)
                .setRangDate(startDate, endDate)
                .setCancelColor(mContext.getResources().getColor(R.color.positionAddressColor))
                .setSubmitColor(mContext.getResources().getColor(R.color.high_color))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }


    @OnClick({R.id.ll_sponsor, R.id.tv_sponsor})
    public void sponsor() {
        showPopwindow(0);
    }

    @OnClick({R.id.ll_assistant, R.id.tv_assistant})
    public void assistant() {
        showPopwindow(1);

    }

    // type 0 picks the main handler, any other value picks the assistants
    private void showPopwindow(int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_sponsor_layout, null);
        double d = getWindowManager().getDefaultDisplay().getWidth();
        // The popup is 85% of the display width, so a 1080-pixel display gives 918 pixels.
        final PopupWindow sponsorPop = new PopupWindow(contentView, (int) (d * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        sponsorPop.setBackgroundDrawable(new BitmapDrawable());
        sponsorPop.setOutsideTouchable(true);
        sponsorPop.setFocusable(true);
        sponsorPop.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        sponsorRecyclerView = contentView.findViewById(R.id.recyclerView);
        TextView tvEnsure = contentView.findViewById(R.id.tv_ensure);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView title = contentView.findViewById(R.id.title);
        if (type == 0) {
            title.setText("\u4efb\u52a1\u4e3b\u529e\u4eba\u9009\u62e9");
        } else {
            title.setText("\u4efb\u52a1\u534f\u529e\u4eba\u9009\u62e9");
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponsorPop.dismiss();
            }
        });
        // Confirm clears only the list for this popup, copies the selected rows into it, and
        // clears every row's flag on the way.
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponsorPop.dismiss();
                if (type == 0) {
                    spList.clear();
                } else {
                    assList.clear();
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelected()) {
                        if (type == 0) {
                            spList.add(dataList.get(i));
                        } else {
                            assList.add(dataList.get(i));
                        }

                    }
                    dataList.get(i).setSelected(false);
                }
                // main handler and assistant must not be the same person
                if (assList.size() > 0 && spList.size() > 0) {
                    for (int i = 0; i < assList.size(); i++) {
                        if (spList.get(0).getName().equals(assList.get(0).getName())) {
                            CustomToast.showToast(mContext, "\u4efb\u52a1\u4e3b\u529e\u4eba\u548c\u534f\u529e\u4eba\u4e0d\u80fd\u4e3a\u540c\u4e00\u4eba\uff01");
                            // A clash clears only the side that was just confirmed. The other
                            // side's earlier choice and text stay in place.
                            if (type == 0) {
                                spList.clear();
                                tvSponsor.setText("");
                            } else {
                                assList.clear();
                                tvAssistant.setText("");
                            }
                            return;
                        }
                    }
                }
                // When the main-handler popup ends with nothing selected, the main-handler text is
                // cleared.
                if (type == 0) {
                    tvSponsor.setText(spList.size() > 0 ? spList.get(0).getName() : "");
                } else {
                    // Assistant names are joined with commas, so ["A","B"] becomes "A,B".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < assList.size(); i++) {
                        sb.append(assList.get(i).getName());
                        if (i != assList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    tvAssistant.setText(sb.toString());
                }

            }
        });
        sponsorRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is made on the current dataList each time the popup opens, so a list
        // fetched after an earlier opening appears on the next one.
        sponsorAdapter = new SponsorAdapter(R.layout.item_sponsor_lauyout, dataList);
        sponsorRecyclerView.setAdapter(sponsorAdapter);

        sponsorPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        sponsorPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewBuilderActivity.this, 1.0f);
            }
        });
        // Single-select toggle: tapping the selected row clears it, and tapping any other row
        // selects that row and clears all the rest.
        sponsorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        if (dataList.get(position).isSelected()) {
                            dataList.get(position).setSelected(false);

                        } else {
                            dataList.get(position).setSelected(true);
                        }
                    } else {
                        dataList.get(i).setSelected(false);
                    }

                }
                sponsorAdapter.setNewData(dataList);
            }
        });

    }

    /**
     * Loads the people offered by both popups. On success, dataList is replaced when data is
     * present. An adapter that already exists gets the new list, and a failure goes to
     * handleError.
     */
    private void getSponsorAndAssistant() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.USERLISTANDASSIGNMENTNUM,
                new BeanCallBack<SponsorBean>() {
                    @Override
                    public void onSuccess(SponsorBean sponsorBean) {
                        if (sponsorBean.getData() != null) {
                            if (sponsorBean.getData() != null) {
                                dataList = sponsorBean.getData();
                            }

                        }
                        if (sponsorAdapter != null) {
                            sponsorAdapter.setNewData(dataList);
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        handleError(error);
                    }
                }, SponsorBean.class);

    }


    /**
     * The required fields are checked in this order: case number, measure, deadline, undertaker.
     * The first empty one shows its toast and stops the save.
     */
    private void validated() {
        ah = etOcrAh.getText().toString().trim();
        cbr = tvOcrUndertaker.getText().toString().trim();
        lable = tvOcrMeasure.getText().toString().trim();
        wcqx = tvOcrDate.getText().toString().trim();
        if (TextUtils.isEmpty(ah)) {
            CustomToast.showToast("\u8bf7\u901a\u8fc7\u62cd\u7167\u8bc6\u522b\u6216\u624b\u52a8\u586b\u5199\u6848\u53f7");
            return;
        }
        if (TextUtils.isEmpty(lable)) {
            CustomToast.showToastLong("\u8bf7\u901a\u8fc7\u62cd\u7167\u8bc6\u522b\u6216\u9009\u62e9\u6267\u884c\u63aa\u65bd");
            return;
        }
        if (TextUtils.isEmpty(wcqx)) {
            CustomToast.showToastLong("\u8bf7\u901a\u8fc7\u62cd\u7167\u8bc6\u522b\u6216\u9009\u62e9\u5b8c\u6210\u671f\u9650");
            return;
        }
        if (TextUtils.isEmpty(cbr)) {
            CustomToast.showToastLong("\u8bf7\u901a\u8fc7\u62cd\u7167\u8bc6\u522b\u6216\u586b\u5199\u627f\u529e\u4eba");
            return;
        }

        // rwlx is reset on every save so that "3" from an earlier attempt is not reused.
        rwlx = "1";
        // For type-3 users, a main handler gives rwlx "3". Assistants without a main handler stop
        // the save. Picking no one keeps "1".
        if (typeUser.equals("3")) {
            if (spList.size() > 0) {
                rwlx = "3";

            } else {
                if (assList.size() > 0) {
                    CustomToast.showToastLong("\u8bf7\u6307\u5b9a\u4efb\u52a1\u5206\u5206\u6d3e\u7684\u4e3b\u529e\u4eba");
                    return;
                }
            }
        }

        // With attachments, posting waits for the upload round, which passes the uploaded keys.
        // Without attachments, the empty list is posted at once.
        if (prevImages.size() > 0) {
            upLoadPictureToOOS(prevImages, ah);
        } else {
            postAssignment(prevImages);
        }

    }


    /**
     * Builds TaskChangeAddBean from the views and the shared fields, serialises it with Gson, and
     * posts the JSON. ah and wcqx are read again here. cbr and lable keep the values that
     * validated read.
     */
    private void postAssignment(ArrayList<String> fileUrlList) {
        showDialog();

        ah = etOcrAh.getText().toString().trim();
        String s1 = etOcrTaskDescrip.getText().toString().trim();
        wcqx = tvOcrDate.getText().toString().trim();
        TaskChangeAddBean taskChangeAddBean = new TaskChangeAddBean();
        taskChangeAddBean.setAnhao(ah);
        taskChangeAddBean.setCbrid(cbrId);
        taskChangeAddBean.setCbrxm(cbr);
        taskChangeAddBean.setAjbs(ajbs);
        taskChangeAddBean.setZxcs(lable);

        // value must be a numeric string by now. It is set by verify, by the measure dialog or by
        // result 1010. Integer.parseInt throws on null or on non-digit text.
        taskChangeAddBean.setZxcsInt(Integer.parseInt(value));
        taskChangeAddBean.setRwms(s1);
        taskChangeAddBean.setWcqx(wcqx);
        taskChangeAddBean.setFbrxm(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        taskChangeAddBean.setFbrId(ContextApplicationLike.getExecueUserInfo().getUser_info().getId());

        // rylx "1" marks the main handler, "0" an assistant
        List<TaskChangeAddBean.XbrsBean> xbrs = new ArrayList<>();
        // Only the first main handler is sent.
        if (spList.size() > 0) {
            TaskChangeAddBean.XbrsBean bean = new TaskChangeAddBean.XbrsBean();
            bean.setXzrxm(spList.get(0).getName());
            bean.setXzrid(spList.get(0).getId());
            bean.setRylx("1");
            xbrs.add(bean);

        }
        if (assList.size() > 0) {
            for (int i = 0; i < assList.size(); i++) {
                TaskChangeAddBean.XbrsBean bean = new TaskChangeAddBean.XbrsBean();
                bean.setXzrxm(assList.get(i).getName());
                bean.setXzrid(assList.get(i).getId());
                bean.setRylx("0");
                xbrs.add(bean);

            }

        }
        taskChangeAddBean.setXbrs(xbrs);

        List<TaskChangeAddBean.FjBean> fj = new ArrayList<>();
        // Each uploaded key becomes one attachment entry. Its type comes from
        // LawUtils.atachmentType on the key, with sslc fixed at "1" and the key as cclj.
        if (fileUrlList.size() > 0) {
            for (int i = 0; i < fileUrlList.size(); i++) {
                TaskChangeAddBean.FjBean fjBean = new TaskChangeAddBean.FjBean();
                String s = LawUtils.atachmentType(fileUrlList.get(i));
                fjBean.setFjlx(s);
                fjBean.setSslc("1");
                fjBean.setCclj(fileUrlList.get(i));
                fj.add(fjBean);

            }

        }
        taskChangeAddBean.setFj(fj);
        String s = etAttachmnetExplain.getText().toString().trim();
        TaskChangeAddBean.LcBean lc = new TaskChangeAddBean.LcBean();
        lc.setFjsm(s);
        lc.setRwmc("\u65b0\u589e");
        // rwlx holds "1" or "3" at this point, so the parse always succeeds.
        lc.setRwlx(Integer.parseInt(rwlx));


        taskChangeAddBean.setLc(lc);

        Gson gson = new Gson();
        String s2 = gson.toJson(taskChangeAddBean);
        PLog.d("\u4efb\u52a1\u6d41\u8f6c\uff1a\uff1a\uff1a\uff1a" + s2);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.PROCESSFLOW_ADD, s2,
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean executeBaseBean) {
                        disDialog();
                        // A case id together with a measure from measureList leads to a prompt
                        // instead of finishing at once. On that path none of the three refresh
                        // events is posted.
                        if (null != ajbs && !"".equals(ajbs)) {

                            if (measureList.contains(lable)) {
                                // offer to enter the details of the chosen measure
                                AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                                alertDialog.setMessage("\u5f55\u5165\u6267\u884c\u63aa\u65bd\u8be6\u7ec6\u4fe1\u606f:");
                                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "\u73b0\u5728\u5f55\u5165", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The detail screen is started before finish so it is
                                        // launched from this activity while it still exists.
                                        inputMeasure();
                                        finish();
                                        dialog.dismiss();
                                    }
                                });
                                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u6682\u4e0d\u5f55\u5165", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                                alertDialog.show();
                            } else {
                                finish();
                                CustomToast.showToastLong("\u65b0\u589e\u6210\u529f");
                                // The three events ask the task lists that listen for them to
                                // reload after the new task is added.
                                EventBus.getDefault().post(new EventTaskDFP(true));
                                EventBus.getDefault().post(new EventTaskDBLOfCourt(true));
                                EventBus.getDefault().post(new EventTaskWFQ(true));
                            }
                        } else {
                            finish();
                            CustomToast.showToastLong("\u65b0\u589e\u6210\u529f");
                            EventBus.getDefault().post(new EventTaskDFP(true));
                            EventBus.getDefault().post(new EventTaskDBLOfCourt(true));
                            EventBus.getDefault().post(new EventTaskWFQ(true));
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, ExecuteBaseBean.class
        );


    }

    // opens the detail entry screen that belongs to the chosen measure
    private void inputMeasure() {
        // Matches lable against the same nine strings as measureList. Three of them share the
        // evaluation list screen. Every screen receives ajbs and ah, and any other label does
        // nothing.
        switch (lable) {
            case "\u73b0\u573a\u8c03\u67e5":
                Intent measure = new Intent(this, SurveyItemListActivity.class);
                measure.putExtra("ajbs", ajbs);
                measure.putExtra("ah", ah);
                startActivity(measure);
                break;
            case "\u8bc4\u4f30":
            case "\u62cd\u5356":
            case "\u53d8\u5356":
                Intent evaluation = new Intent(this, EvaluationListActivity.class);
                evaluation.putExtra("ajbs", ajbs);
                evaluation.putExtra("ah", ah);
                startActivity(evaluation);
                break;
            case "\u7ec8\u672c\u7ea6\u8c08":
                Intent diInterview = new Intent(this, DirectInvestigationActivity.class);
                diInterview.putExtra("ajbs", ajbs);
                diInterview.putExtra("ah", ah);
                startActivity(diInterview);
                break;
            case "\u62d8\u4f20":
                Intent summons = new Intent(this, SummonWarrantActivity.class);
                summons.putExtra("ajbs", ajbs);
                summons.putExtra("ah", ah);
                startActivity(summons);
                break;
            case "\u62d8\u7559":
                Intent detaion = new Intent(this, DetentionActivity.class);
                detaion.putExtra("ajbs", ajbs);
                detaion.putExtra("ah", ah);
                startActivity(detaion);
                break;
            case "\u7f5a\u6b3e":
                Intent fine = new Intent(this, FineActivity.class);
                fine.putExtra("ajbs", ajbs);
                fine.putExtra("ah", ah);
                startActivity(fine);
                break;
            case "\u72af\u7f6a\u79fb\u9001":
                Intent criminal = new Intent(this, CriminalDeportationActivity.class);
                criminal.putExtra("ajbs", ajbs);
                criminal.putExtra("ah", ah);
                startActivity(criminal);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.add_photo, R.id.add_video, R.id.add_audio, R.id.add_local, R.id.tv_save})
    public void onViewClicked(View view) {
        // Save is refused above nine attachments, while each add button is refused at nine or
        // more. So exactly nine can be saved, but no tenth can be added by hand.
        if (view.getId() == R.id.tv_save) {
            if (prevImages.size() > 9) {
                CustomToast.showToast("\u6700\u591a\u652f\u6301\u4e0a\u4f209\u4e2a\u9644\u4ef6");
                return;
            }
        } else {
            if (prevImages.size() >= 9) {
                CustomToast.showToast("\u6700\u591a\u652f\u6301\u4e0a\u4f209\u4e2a\u9644\u4ef6");
                return;
            }
        }

        switch (view.getId()) {
            case R.id.add_photo:
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent cameraIntent = new Intent(NewBuilderActivity.this, FastCameraActivity.class);
                                cameraIntent.putExtra("isBack", true);
                                startActivityForResult(cameraIntent, 1006);
                            } else {
                                Toast.makeText(NewBuilderActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.add_video:
                CaptureConfiguration CAMERA_FRONT = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P
                        , PredefinedCaptureConfigurations.CaptureQuality.HIGH
                        , Integer.MAX_VALUE, Integer.MAX_VALUE
                        , true, false);
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent = new Intent(mContext, VideoCameraActivity.class);
                                intent.putExtra("isBack", true);
                                startActivityForResult(intent, 1001);
                            } else {
                                Toast.makeText(NewBuilderActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.add_audio:
                PermissionX.init(this)
                        .permissions(Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent = new Intent();
                                // The recorder writes to a fixed name in the cache folder and is
                                // told not to upload. Its path comes back under IMG_LIST with code
                                // 1003.
                                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                                intent.putExtra("is_upload_osss", false);
                                intent.setClass(NewBuilderActivity.this, NewRecoderActivity.class);
                                startActivityForResult(intent, 1003);

                            } else {
                                Toast.makeText(NewBuilderActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.add_local:
                intent = new Intent(NewBuilderActivity.this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The picker gets the remaining quota, which is Constants.MAXPICSELECT minus the
                // attachments already present.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.tv_save:
                // ignore repeated taps within three seconds
                if (System.currentTimeMillis() - lastClickTime > 3 * 1000) {
                    lastClickTime = System.currentTimeMillis();
                    validated();
                }
                break;
            default:
                break;
        }

    }


    @OnClick(R.id.iv_ocr_take_photo)
    public void ocr_take_photo() {
        if (!checkTokenStatus()) {
            return;
        }
        // Reset before each scan so the failure toast in initOcrText reflects only this scan.
        isScanSucess = false;
        PermissionX.init((FragmentActivity) mContext)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(mContext, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                        intent.putExtra("contentType", "bankCard");
                        startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows a toast when the token is not ready and returns the flag unchanged, so callers return
     * early on false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "\u6587\u5b57\u8bc6\u522b\u5c1a\u672a\u521d\u59cb\u5316\u5b8c\u6210", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    private void initAccessToken() {
        // Only the success flag is kept, and the token string itself is not stored. On error, a
        // dialog shows the SDK's message.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("\u6587\u5b57\u8bc6\u522b\u521d\u59cb\u5316\u5931\u8d25", error.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * The shared builder is given a new title and message and shows a new dialog on each call.
     * runOnUiThread lets callers use it from any thread.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("\u786e\u5b9a", null)
                        .show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission result is checked. When it is granted, token setup is retried.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            Toast.makeText(getApplicationContext(), "\u9700\u8981\u5f00\u542f\u5fc5\u8981\u6743\u9650", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts one upload round. The round state is reset, the progress dialog is shown on the UI
     * thread, and then watermarking, thumbnail generation and upload are posted to the handler
     * from AppUtils. Each success callback records its key and counts up. When the count reaches
     * the size of the generated list, the assignment is posted with fileList unless the upload was
     * cancelled.
     */
    protected void upLoadPictureToOOS(ArrayList<String> filelist, String ah) {
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        NewBuilderActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mContext)
                            .title("\u4e0a\u4f20\u8fdb\u5ea6")
                            .progress(false, 100)
                            .positiveText("\u53d6\u6d88")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // Cancel only raises the flag. Uploads already started
                                            // keep running, and the completion check skips the
                                            // post.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .build();
                    // Touches outside the dialog are ignored, so it closes only through its button
                    // or the completion and failure paths.
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    // Progress starts from 0 each round because the dialog is reused.
                    mProgressDialog.setProgress(0);
                }
            }

        });
        AppUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Each file is watermarked with the case number before thumbnails are made. The
                // upload list comes from the watermarked paths, not from prevImages.
                ArrayList<String> mediaFile_first_list = BitmapUtils.addWaterMark(mContext, filelist, ah);
                final ArrayList<String> list = FTPUtils.generalThumbnail(mediaFile_first_list);
                final String ajlyid = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();

                FTPUtils.OSSForIdNoThumbnailProgress(list, mContext, ajlyid, NewBuilderActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(final PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        NewBuilderActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Keys without "thumbnail_" go into fileList once. Thumbnail keys
                                // are kept in thumbnailList. A key already in thumbnailList adds
                                // the most recent thumbnail to fileList.
                                if (!putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                    if (!fileList.contains(putObjectRequest.getObjectKey())) {
                                        fileList.add(putObjectRequest.getObjectKey());
                                    }
                                }
                                if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }

                                if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                    if (!thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                        thumbnailList.add(putObjectRequest.getObjectKey());
                                    }
                                }
                                number++;

                                // every file is uploaded: submit the task unless the upload was cancelled
                                if (number >= list.size()) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    if (!isDeleteUpdata) {
                                        postAssignment(fileList);
                                        // Posted with the generated upload list after the
                                        // assignment request has been sent.
                                        EventBus.getDefault().post(new DeleFileBean(list));
                                    }
                                    number = 0;
                                    fileList.clear();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e,
                                          ServiceException e1) {
                        // Code 50 with the server-failure string is passed to handleError on the
                        // UI thread.
                        Error error = new Error(50, mContext.getString(R.string.serve_fail));
                        NewBuilderActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                handleError(error);
                            }
                        });

                    }
                });
            }
        });


    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {
        // The percentage is bytes sent times 100 divided by the total, for example 512 of 2048
        // gives 25. The multiplication is done in long so large files do not overflow int. The bar
        // shows whichever upload reported most recently.
        final int progress = (int) (((long) 100 * l) / l1);
        mProgressDialog.setProgress(progress);
    }

    /**
     * Fetches the measure types on every tap, keeps them in rows, and opens the picker. A failure
     * dismisses the loading dialog and goes to handleError.
     */
    void getMeasure() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.TASK_FLOW, new BeanCallBack<MeasureIncidentType>() {
            @Override
            public void onSuccess(MeasureIncidentType measureIncidentType) {
                disDialog();
                if (measureIncidentType != null) {
                    rows = measureIncidentType.data;
                    showExecuteDialog();

                }


            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);

            }
        }, MeasureIncidentType.class);

    }


    /**
     * Builds the picker once from the labels in rows, then shows or hides it on each call.
     * Choosing a different label updates the text, lable, and value taken from rows at the same
     * position.
     */
    void showExecuteDialog() {
        if (rows == null) {
            return;
        }
        if (mDialog == null) {
            ArrayList<String> labelList = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                labelList.add(rows.get(i).label);
            }

            mDialog = new MaterialDialog.Builder(this)
                    .title("\u6267\u884c\u63aa\u65bd")
                    .items(labelList)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (!text.equals(tvOcrMeasure.getText())) {
                                tvOcrMeasure.setText(text);
                                lable = text.toString();
                                if (rows != null && rows.size() > position) {
                                    value = rows.get(position).value;
                                }
                            }
                        }
                    }).build();
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }

    // checks the recognised measure against the known ones and stores its value
    private boolean verify(String measure) {
        // Exact string match and the first match wins. An empty rows list gives false, leaving the
        // measure field unset.
        for (IncidentType type : rows) {
            PLog.i("measure.log", "verify  = " + type.label + " lable = " + measure);
            if (measure.equals(type.label)) {
                value = type.value;
                return true;
            }
        }

        return false;
    }

    /**
     * Loads the people of the user's court, parses the JSON array element by element into name and
     * id lists, and shows a roll picker. A parse error shows a toast but still opens the picker
     * with whatever was parsed. A network failure only logs.
     */
    private void getCbr() {
        showDialog();
        final String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();

        String url = ExecuteConstants.GET_MYCOMPANY_EXECUTEUSER;
        HttpExcueWorkUtils.getInstance().getCbr(ExecuteConstants.GET_MYCOMPANY_EXECUTEUSER + "?courtIds=" + courtId, new BeanCallBack<String>() {
            @Override
            public void onSuccess(String respones) {
                disDialog();
                final List<String> cbrList = new ArrayList<>();
                final List<String> cbridList = new ArrayList<>();
                try {

                    JSONArray myJsonArray = new JSONArray(respones);
                    PLog.i("builder.log", "myJsonArray..." + myJsonArray.length());

                    for (int i = 0; i < myJsonArray.length(); i++) {
                        JSONObject result = (JSONObject) myJsonArray.get(i);
                        TaskChangeCbrBean taskChangeCbrBean = new Gson().fromJson(String.valueOf(result), TaskChangeCbrBean.class);
                        cbrList.add(taskChangeCbrBean.getName());
                        cbridList.add(taskChangeCbrBean.getUserId());
                    }
                } catch (Throwable e) {
                    CustomToast.showToast(mContext, mContext.getString(R.string.serve_fail));

                }

                PLog.i("builder.log", "cbrList..." + cbrList.size());
                PLog.i("builder.log", "cbridList..." + cbridList.size());

                ShowRollView.getView(mContext, "\u9009\u62e9\u627f\u529e\u4eba", cbrList, (result, position) -> {
                    tvOcrUndertaker.setText(result);
                    PLog.d(cbridList.toString() + "=====" + position);
                    // The position must be inside the id list and its id non-empty. Otherwise the
                    // earlier cbrId stays while the name text changes.
                    if (cbridList.size() > position && !TextUtils.isEmpty(cbridList.get(position))) {
                        cbrId = cbridList.get(position);
                        PLog.d(cbrId);
                    }

                });


            }

            @Override
            public void onFail(Error e) {
                disDialog();
                PLog.i("builder.log", "getAssistantExecutorListForGisByCourtId error");
            }
        });

    }

    @OnClick(R.id.ll_cbr)
    public void onCbrClicked() {
        getCbr();
    }

    @OnClick(R.id.ll_case_chose)
    public void selectCase() {
        // Opens case search in selection mode. The chosen record returns under CASE_SELECT_CODE to
        // onActivityResult.
        intent = new Intent(mContext, CaseSearchActivity.class);
        intent.putExtra("isSelected", true);
        startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
    }

    /**
     * Copies each top-level key into the map with its value's toString, so nested objects become
     * their JSON text. A key whose get throws is stored with a null value.
     */
    public static HashMap<String, String> JsonObjectToHashMap(JSONObject jo) {
        java.util.HashMap<String, String> data = new java.util.HashMap<String, String>();
        Iterator it = jo.keys();
        while (it.hasNext()) {
            String key = String.valueOf(it.next().toString());
            String value = null;
            try {
                value = jo.get(key).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.put(key, value);
        }
        return data;
    }
}
