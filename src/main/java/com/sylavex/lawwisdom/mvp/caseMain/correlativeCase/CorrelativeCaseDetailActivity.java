/*
 * Shows the details of one related case fetched from the server. onCreate reads a case id, a case
 * type and an optional party name from the launching Intent and titles the top bar by type. It
 * calls getCaseDetail only when both ajbs and type are present. getCaseDetail posts those three
 * values to the case-detail endpoint behind a progress dialog; on success it sorts the returned
 * parties into two comma-joined name lists and fills every value TextView, and on failure it
 * passes the error to handleError. Tapping tvCaseDevelop opens CaseDevelopActivity with the same
 * ajbs.
 */
package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.GetCorrelativeCaseDetailBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CorrelativeCaseDetailActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.tv_case_develop)
    TextView tvCaseDevelop;
    @BindView(R.id.tv_date_title)
    TextView tvDateTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_case_type_title)
    TextView tvCaseTypeTitle;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.tv_case_reason_title)
    TextView tvCaseReasonTitle;
    @BindView(R.id.tv_case_reason)
    TextView tvCaseReason;
    @BindView(R.id.tv_type_of_target_title)
    TextView tvTypeOfTargetTitle;
    @BindView(R.id.tv_type_of_target)
    TextView tvTypeOfTarget;
    @BindView(R.id.tv_type_of_count_title)
    TextView tvTypeOfCountTitle;
    @BindView(R.id.tv_type_of_count)
    TextView tvTypeOfCount;
    @BindView(R.id.tv_sqzxze_title)
    TextView tvSqzxzeTitle;
    @BindView(R.id.tv_sqzxze)
    TextView tvSqzxze;
    @BindView(R.id.tv_zxdwze_title)
    TextView tvZxdwzeTitle;
    @BindView(R.id.tv_zxdwze)
    TextView tvZxdwze;
    @BindView(R.id.tv_zxr_title)
    TextView tvZxrTitle;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    @BindView(R.id.tv_bzxr_title)
    TextView tvBzxrTitle;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.tv_fy_title)
    TextView tvFyTitle;
    @BindView(R.id.tv_fy)
    TextView tvFy;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.tv_cbr)
    TextView tvCbr;
    @BindView(R.id.tv_finish_date_title)
    TextView tvFinishDateTitle;
    @BindView(R.id.tv_finish_date)
    TextView tvFinishDate;
    @BindView(R.id.tv_zbsy)
    TextView tvZbsy;

    private CaseDetailBean caseDetailBean;

    private Unbinder bind;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ArrayList<String> titleDatas;
    /**
     * Collect party names from dsrList by their falvdiwei code, each followed by a comma; sqrStr
     * and bzxrStr hold the same text with the last comma cut off.
     */
    StringBuffer     bzxr                 = new StringBuffer();
    StringBuffer     sqr                  = new StringBuffer();
    String           bzxrStr              = "";
    String           sqrStr               = "";
    /**
     * Case id and case type from the Intent; both are sent with the request, and ajbs is also
     * passed on by onCaseDevelopClicked.
     */
    private String   ajbs;
    private String   type;
    /**
     * Name from the optional bzxr extra; it stays empty when the extra is absent and is then sent
     * empty and shown empty after the label on name.
     */
    String mingcheng="";
    private GetCorrelativeCaseDetailBean.DataBean detailBean;
    /**
     * Set to this activity in onCreate and used as the Intent context in the click handler.
     */
    Context mContext;
    List<GetCorrelativeCaseDetailBean.DataBean.DsrListBean> mListDsr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correlative_case_detail_laytout);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout; the Unbinder is kept so onDestroy can release them.
        bind = ButterKnife.bind(this);
        mContext = this;
        // Default title, kept when type matches none of the cases below.
        topview.setTitle("终本案件");
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("bzxr")){
            mingcheng = intent.getStringExtra("bzxr");
        }
        // Without both extras no request is made and the value fields keep their inflated text.
        if (intent.hasExtra("ajbs") && intent.hasExtra("type")) {
            ajbs = intent.getStringExtra("ajbs");
            type = intent.getStringExtra("type");
            PLog.i("manny","type...."+type);
            // Each known type picks its own top bar title; any other value keeps the default
            // title, and the request is still sent.
            switch (type) {
                // 终本
                case "zhongben":
                    topview.setTitle("终本案件");
                    break;
                // 在执
                case "zaizhi":
                    topview.setTitle("在执案件");
                    break;
                case "pochan":
                    topview.setTitle("破产案件");
                    break;
                case "shizongsiwang":
                    topview.setTitle("失踪死亡案件");
                    break;
                case "zaisu":
                    topview.setTitle("在诉案件");
                    break;
            }
            getCaseDetail();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate did not reach ButterKnife.bind; unbinding clears the view
        // fields and the click listener.
        if (bind != null) {
            bind.unbind();
        }
    }



    /**
     * Shows the dialog before posting and both callbacks dismiss it; onSuccess also dismisses it
     * when data is null, and in that case no field is filled.
     */
    public void getCaseDetail() {
        showDialog();
        final HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("type", type);
        // The key dangshiren.mingcheng carries the name from the bzxr extra, or an empty string if
        // none was given.
        map.put("dangshiren.mingcheng",mingcheng);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CASES_DETAIL, map, new BeanCallBack<GetCorrelativeCaseDetailBean>() {
            @Override
            public void onSuccess(GetCorrelativeCaseDetailBean beans) {
                disDialog();
                if (beans.getData() != null && tvDate != null) {
                    detailBean=beans.getData();
                    mListDsr=detailBean.getDsrList();
                    // A null or empty party list leaves both buffers empty, so tvZxr and tvBzxr
                    // end up with empty text.
                    if(mListDsr != null && mListDsr.size()>0){
                        for(int i=0;i<mListDsr.size();i++){
                            // Parties are split by a case-insensitive exact match of falvdiwei
                            // against two fixed codes, and any other code is ignored. For example,
                            // parties A and B with the first code and C with the second give sqr
                            // "A,B," and bzxr "C,".
                            if("09_05036-1".equalsIgnoreCase(mListDsr.get(i).getFalvdiwei())){
                                sqr.append(mListDsr.get(i).getMingcheng()+",");
                            }else if("09_05036-2".equalsIgnoreCase(mListDsr.get(i).getFalvdiwei())){
                                bzxr.append(mListDsr.get(i).getMingcheng()+",");
                            }
                        }
                    }
                    // The trailing comma is cut only when something was appended, so substring
                    // never gets an end index of -1; "A,B," becomes "A,B".
                    if (!TextUtils.isEmpty(sqr)) {
                        sqrStr = sqr.substring(0, sqr.length() - 1);
                    }
                    if (!TextUtils.isEmpty(bzxr)) {
                        bzxrStr = bzxr.substring(0, bzxr.length() - 1);
                    }
                    // Each value is shown as received, or as empty text when it is null or empty;
                    // amounts get the unit suffix only when a value is present.
                    tvDate.setText(TextUtils.isEmpty(detailBean.getLianriqi())?"":detailBean.getLianriqi());
                    tvAh.setText(TextUtils.isEmpty(detailBean.getAnhao())?"":detailBean.getAnhao());
                    tvCaseType.setText(TextUtils.isEmpty(detailBean.getAnjianleixing())?"":detailBean.getAnjianleixing());
                    tvCaseReason.setText(TextUtils.isEmpty(detailBean.getLiananyoumiaoshu())?"":detailBean.getLiananyoumiaoshu());
                    tvTypeOfTarget.setText(TextUtils.isEmpty(detailBean.getBdzl())?"":detailBean.getBdzl());
                    tvTypeOfCount.setText(TextUtils.isEmpty(detailBean.getYzxbdje())?"":detailBean.getYzxbdje()+" (元)");
                    tvSqzxze.setText(TextUtils.isEmpty(detailBean.getJieanbiaodijine())?"":detailBean.getJieanbiaodijine()+" (元)");
                    tvZxdwze.setText(TextUtils.isEmpty(detailBean.getShijidaoweijine())?"":detailBean.getShijidaoweijine()+" (元)");
                    tvZxr.setText(TextUtils.isEmpty(sqrStr) ? "" : sqrStr);
                    tvBzxr.setText(TextUtils.isEmpty(bzxrStr) ? "" : bzxrStr);
                    tvFy.setText(TextUtils.isEmpty(detailBean.getJingbanfayuan())?"":detailBean.getJingbanfayuan());
                    tvCbr.setText(TextUtils.isEmpty(detailBean.getChengbanrenmingcheng()) ? "" : detailBean.getChengbanrenmingcheng());
                    tvFinishDate.setText(TextUtils.isEmpty(detailBean.getJieanriqi()) ? "" : detailBean.getJieanriqi());
                    tvZbsy.setText(TextUtils.isEmpty(detailBean.getZbsy()) ? "" : detailBean.getZbsy());
                    // The name line shows the name from the Intent, not one from the response,
                    // after a fixed label.
                    name.setText("被执行人："+(!TextUtils.isEmpty(mingcheng)?mingcheng:""));
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
                disDialog();
            }
        }, GetCorrelativeCaseDetailBean.class);
    }


    /**
     * Wired by the binding class through a debouncing listener; it passes only ajbs to
     * CaseDevelopActivity.
     */
    @OnClick(R.id.tv_case_develop)
    public void onCaseDevelopClicked() {
        Intent intent = new Intent(mContext, CaseDevelopActivity.class);
        intent.putExtra("ajbs", ajbs);
        startActivity(intent);
    }
}
