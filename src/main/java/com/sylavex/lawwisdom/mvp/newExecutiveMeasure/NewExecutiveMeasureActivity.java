/*
 * Lets the user pick one of four execution measures for a single case or a batch of cases, and
 * hands the pick back to the calling activity. onCreate reads the launching intent and fetches the
 * measure list, either by one case id (GET) or by a JSON list of ids (POST). Both success handlers
 * fill four tiles with labels and style each tile by its isRecord value. Tile clicks copy the
 * chosen label and value into a reusable result intent, and the isShowSave extra decides whether
 * the screen returns at once or waits for the save button.
 */
package com.sylavex.lawwisdom.mvp.newExecutiveMeasure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen with four fixed tiles bound through ButterKnife, plus a save button and a top bar whose
 * right-side text closes the screen.
 */
public class NewExecutiveMeasureActivity extends BaseActivity{
    @BindView(R.id.tv_text_1)
    TextView tvText1;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.rv_one)
    RelativeLayout rvOne;
    @BindView(R.id.tv_text_2)
    TextView tvText2;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.rv_two)
    RelativeLayout rvTwo;
    @BindView(R.id.tv_text_3)
    TextView tvText3;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.rv_three)
    RelativeLayout rvThree;
    @BindView(R.id.tv_text_4)
    TextView tvText4;
    @BindView(R.id.iv_fourth)
    ImageView ivFourth;
    @BindView(R.id.rv_fourth)
    RelativeLayout rvFourth;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_save)
    TextView tvSave;

    ArrayList<IncidentType> rows=new ArrayList<>();
    private String url;
    /**
     * Result intent passed to setResult. It is created once in onCreate and each tile click
     * overwrites its extras, so the last tapped tile wins.
     */
    private Intent intent;
    /**
     * Null until a tile is tapped after data has loaded; the save button will not return while it
     * is null.
     */
    private ExexutiveMeasureBean.DataBean incidentType;
    /**
     * Assigned only when the launching intent has a caseBean extra. In the caseInfoList path it
     * stays null, so the caseBean extra put on the result is null.
     */
    private CaseBean caseBean;
    private Intent intent2;
    /**
     * Measure list from the server, replaced only by a successful non-empty response. An empty
     * list here means nothing usable has loaded yet. Indexes 0 to 3 map to tiles one to four.
     */
    List<ExexutiveMeasureBean.DataBean> dataBeans = new ArrayList<>();
    String ajbs;
    ArrayList<ExecuteCaseListBean.DataBean.RecordsBean> caseBeanList;
    /**
     * When true, a tile click only previews the choice on tvSave and the save button does the
     * returning. When false, a tile click returns immediately.
     */
    boolean isShowSaveed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_executive_measure);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setRightText("跳过");
        topview.setRightTextSize(R.dimen.font_14);
        // The launching intent is kept so tile clicks can re-read the case extras when a retry is
        // needed.
        intent2 = getIntent();
        intent = new Intent();

        // caseBean takes precedence, so if both extras are present only the single-case GET runs.
        // With neither, no request is sent and the tiles keep their layout defaults.
        if (intent2.hasExtra("caseBean")) {
            caseBean = intent2.getParcelableExtra("caseBean");
            ajbs = caseBean.getId();
            httpGet(ajbs);
        } else if (intent2.hasExtra("caseInfoList")) {
            caseBeanList = intent2.getParcelableArrayListExtra("caseInfoList");
            List<String> ajbsList = new ArrayList<>();
            for (ExecuteCaseListBean.DataBean.RecordsBean bean : caseBeanList) {
                ajbsList.add(bean.getId());
            }
            httpPost(ajbsList);
        }

        // The flag stays false when the extra is absent, and also when the extra is present but
        // false.
        if (intent2.hasExtra("isShowSave")) {
            isShowSaveed = intent2.getBooleanExtra("isShowSave", false);
        }

        if (isShowSaveed) {
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
        }

        // The right-side text finishes the screen without calling setResult here, so no measure or
        // case extras are handed back.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // throttleFirst passes the first click and drops further clicks for the next two seconds.
        // Taps at 0 s, 1 s and 2.5 s let through the ones at 0 s and 2.5 s, so a quick double tap
        // cannot return twice.
        addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // A tile must be chosen first, and incidentType is set only by onViewClicked once data
            // has loaded.
            if (incidentType == null) {
                CustomToast.showToastMultipleClicks("请选择执行措施");
                return;
            }
            // intent already carries the incidentType and caseBean extras written by the last tile
            // click.
            this.setResult(RESULT_OK, intent);
            finish();
        }));
    }

    // Loads the four measure options for a single case
    void httpGet(String ajbs){
        // The dialog shown here is dismissed in both onSuccess and onFail, so it closes on every
        // outcome.
        showDialog();
        // The case id is appended as a path segment, so an id of 42 makes the request path end in
        // /42.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_MEASURES_DICTBYAJBS + "/"+ ajbs, new BeanCallBack<ExexutiveMeasureBean>() {
            @Override
            public void onSuccess(ExexutiveMeasureBean exexutiveMeasureBean) {
                disDialog();
                // A null or empty list leaves dataBeans and the tiles unchanged, so tile clicks
                // keep their retry behaviour. A non-empty list must hold at least four entries,
                // since indexes 0 through 3 are read without a size check.
                if (exexutiveMeasureBean.getData() != null && exexutiveMeasureBean.getData().size()!=0) {
                    dataBeans = exexutiveMeasureBean.getData();
                    tvText1.setText(dataBeans.get(0).getLabel());
                    tvText2.setText(dataBeans.get(1).getLabel());
                    tvText3.setText(dataBeans.get(2).getLabel());
                    tvText4.setText(dataBeans.get(3).getLabel());
                    // An isRecord of exactly 0 picks the e_execute_no background, the plain icon
                    // variant and the measure_no_select_text colour. Any other value, such as 1 or
                    // -1, picks e_execute_yes, the other icon variant and white text. The same
                    // test repeats for each of the four tiles.
                    if(exexutiveMeasureBean.getData().get(0).getIsRecord() ==0) {
                        rvOne.setBackgroundResource(R.drawable.e_execute_no);
                        ivOne.setImageResource(R.drawable.e_survey_one);
                        tvText1.setTextColor(AppUtils.getColor(R.color.measure_no_select_text));
                    } else {
                        rvOne.setBackgroundResource(R.drawable.e_execute_yes);
                        ivOne.setImageResource(R.drawable.e_survey_one_on);
                        tvText1.setTextColor(AppUtils.getColor(R.color.white_color));
                    }
                    if(exexutiveMeasureBean.getData().get(1).getIsRecord() ==0) {
                        ivTwo.setBackgroundResource(R.drawable.e_su_two);
                        rvTwo.setBackgroundResource(R.drawable.e_execute_no);
                        tvText2.setTextColor(AppUtils.getColor(R.color.measure_no_select_text));
                    } else {
                        ivTwo.setBackgroundResource(R.drawable.e_su_two_on);
                        rvTwo.setBackgroundResource(R.drawable.e_execute_yes);
                        tvText2.setTextColor(AppUtils.getColor(R.color.white_color));
                    }
                    if(exexutiveMeasureBean.getData().get(2).getIsRecord()==0) {
                        ivThree.setImageResource(R.drawable.e_su_three);
                        rvThree.setBackgroundResource(R.drawable.e_execute_no);
                        tvText3.setTextColor(AppUtils.getColor(R.color.measure_no_select_text));
                    } else {
                        ivThree.setImageResource(R.drawable.e_su_three_on);
                        rvThree.setBackgroundResource(R.drawable.e_execute_yes);
                        tvText3.setTextColor(AppUtils.getColor(R.color.white_color));
                    }
                    if(exexutiveMeasureBean.getData().get(3).getIsRecord()==0){
                        tvText4.setTextColor(AppUtils.getColor(R.color.measure_no_select_text));
                        rvFourth.setBackgroundResource(R.drawable.e_execute_no);
                        ivFourth.setImageResource(R.drawable.e_su_fourth_no);
                    }else {
                        ivFourth.setImageResource(R.drawable.e_su_fourth);
                        rvFourth.setBackgroundResource(R.drawable.e_execute_yes);
                        tvText4.setTextColor(AppUtils.getColor(R.color.white_color));
                    }

                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExexutiveMeasureBean.class);
    }

    // Loads the four measure options for a list of cases
    public void httpPost(List<String> ajbsList) {
        showDialog();

        // Gson turns the id list into a JSON array used as the request body; an empty list is sent
        // as [].
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_MEASURESDICTBY_AJBSLIST, new Gson().toJson(ajbsList), new BeanCallBack<ExexutiveMeasureBean>() {
            @Override
            public void onSuccess(ExexutiveMeasureBean exexutiveMeasureBean) {
                disDialog();
                // Same rendering as the single-case load: four labels, then zero/non-zero styling
                // per tile. Keep both callbacks in step when changing the tile count or resources.
                if (exexutiveMeasureBean.getData() != null && exexutiveMeasureBean.getData().size()!=0) {
                    dataBeans = exexutiveMeasureBean.getData();
                    tvText1.setText(dataBeans.get(0).getLabel());
                    tvText2.setText(dataBeans.get(1).getLabel());
                    tvText3.setText(dataBeans.get(2).getLabel());
                    tvText4.setText(dataBeans.get(3).getLabel());
                    if(exexutiveMeasureBean.getData().get(0).getIsRecord()==0) {
                        rvOne.setBackgroundResource(R.drawable.e_execute_no);
                        ivOne.setImageResource(R.drawable.e_survey_one);
                        tvText1.setTextColor(AppUtils.getColor(R.color.measure_no_select_text));
                    } else {
                        rvOne.setBackgroundResource(R.drawable.e_execute_yes);
                        ivOne.setImageResource(R.drawable.e_survey_one_on);
                        tvText1.setTextColor(AppUtils.getColor(R.color.white_color));
                    }
                    if( exexutiveMeasureBean.getData().get(1).getIsRecord() == 0) {
                        ivTwo.setBackgroundResource(R.drawable.e_su_two);
                        rvTwo.setBackgroundResource(R.drawable.e_execute_no);
                        tvText2.setTextColor(AppUtils.getColor(R.color.measure_no_select_text));
                    } else {
                        ivTwo.setBackgroundResource(R.drawable.e_su_two_on);
                        rvTwo.setBackgroundResource(R.drawable.e_execute_yes);
                        tvText2.setTextColor(AppUtils.getColor(R.color.white_color));
                    }
                    if(exexutiveMeasureBean.getData().get(2).getIsRecord()==0) {
                        ivThree.setImageResource(R.drawable.e_su_three);
                        rvThree.setBackgroundResource(R.drawable.e_execute_no);
                        tvText3.setTextColor(AppUtils.getColor(R.color.measure_no_select_text));
                    } else {
                        ivThree.setImageResource(R.drawable.e_su_three_on);
                        rvThree.setBackgroundResource(R.drawable.e_execute_yes);
                        tvText3.setTextColor(AppUtils.getColor(R.color.white_color));
                    }
                    if(exexutiveMeasureBean.getData().get(3).getIsRecord()==0){
                        tvText4.setTextColor(AppUtils.getColor(R.color.measure_no_select_text));
                        rvFourth.setBackgroundResource(R.drawable.e_execute_no);
                        ivFourth.setImageResource(R.drawable.e_su_fourth_no);
                    }else {
                        ivFourth.setImageResource(R.drawable.e_su_fourth);
                        rvFourth.setBackgroundResource(R.drawable.e_execute_yes);
                        tvText4.setTextColor(AppUtils.getColor(R.color.white_color));
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExexutiveMeasureBean.class);

    }

    /**
     * tv_save is listed here but matches no case, so it falls to default; save handling lives in
     * the throttled subscription in onCreate.
     */
    @OnClick({R.id.rv_one,R.id.rv_two, R.id.rv_three,R.id.rv_fourth,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_one:
                // Empty dataBeans means the load failed, returned nothing or is still pending. In
                // that case the click re-runs the same request chosen in onCreate and selects
                // nothing. Another click while a request is in flight sends yet another request.
                if (dataBeans.size() == 0) {
                    if (intent2.hasExtra("caseBean")) {
                        caseBean = intent2.getParcelableExtra("caseBean");
                        ajbs = caseBean.getId();
                        httpGet(ajbs);
                    } else if (intent2.hasExtra("caseInfoList")) {

                        caseBeanList = intent2.getParcelableArrayListExtra("caseInfoList");
                        List<String> ajbsList = new ArrayList<>();
                        for (ExecuteCaseListBean.DataBean.RecordsBean bean : caseBeanList) {
                            ajbsList.add(bean.getId());
                        }
                        httpPost(ajbsList);
                    }
                    break;
                }
                // A fresh DataBean holding only the label and value of entry 0 is built instead of
                // passing the server object, so only these two fields reach the caller.
                incidentType=new ExexutiveMeasureBean.DataBean();
                incidentType.setLabel(dataBeans.get(0).getLabel());
                incidentType.setValue(dataBeans.get(0).getValue());
                // Both extras go on the shared result intent now, so the save button can return
                // them later without recomputing anything.
                intent.putExtra("incidentType",incidentType);
                intent.putExtra("caseBean", caseBean);

                // In preview mode the save text shows the chosen label in parentheses before the
                // confirm word. The screen stays open until save is tapped.
                if (isShowSaveed) {
                    tvSave.setText("（" + dataBeans.get(0).getLabel() + ")  确定");
                    break;
                }
                // Direct mode: the result is returned and the screen closes on the first tile tap.
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rv_two:
                if (dataBeans.size() == 0) {
                    if (intent2.hasExtra("caseBean")) {
                        caseBean = intent2.getParcelableExtra("caseBean");
                        ajbs = caseBean.getId();
                        httpGet(ajbs);
                    } else if (intent2.hasExtra("caseInfoList")) {

                        caseBeanList = intent2.getParcelableArrayListExtra("caseInfoList");
                        List<String> ajbsList = new ArrayList<>();
                        for (ExecuteCaseListBean.DataBean.RecordsBean bean : caseBeanList) {
                            ajbsList.add(bean.getId());
                        }
                        httpPost(ajbsList);
                    }
                    break;
                }
                // Same steps as the first tile but with entry 1; tiles three and four use entries
                // 2 and 3.
                incidentType=new ExexutiveMeasureBean.DataBean();
                incidentType.setLabel(dataBeans.get(1).getLabel());
                incidentType.setValue(dataBeans.get(1).getValue());
                intent.putExtra("incidentType",incidentType);
                intent.putExtra("caseBean", caseBean);

                if (isShowSaveed) {
                    tvSave.setText("（" + dataBeans.get(1).getLabel() + ")  确定");
                    break;
                }
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rv_three:
                if (dataBeans.size() == 0) {
                    if (intent2.hasExtra("caseBean")) {
                        caseBean = intent2.getParcelableExtra("caseBean");
                        ajbs = caseBean.getId();
                        httpGet(ajbs);
                    } else if (intent2.hasExtra("caseInfoList")) {

                        caseBeanList = intent2.getParcelableArrayListExtra("caseInfoList");
                        List<String> ajbsList = new ArrayList<>();
                        for (ExecuteCaseListBean.DataBean.RecordsBean bean : caseBeanList) {
                            ajbsList.add(bean.getId());
                        }
                        httpPost(ajbsList);
                    }
                    break;
                }
                incidentType=new ExexutiveMeasureBean.DataBean();
                incidentType.setLabel(dataBeans.get(2).getLabel());
                incidentType.setValue(dataBeans.get(2).getValue());
                intent.putExtra("incidentType",incidentType);
                intent.putExtra("caseBean", caseBean);


                if (isShowSaveed) {
                    tvSave.setText("（" + dataBeans.get(2).getLabel() + ")  确定");
                    break;
                }
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rv_fourth:
                if (dataBeans.size() == 0) {
                    if (intent2.hasExtra("caseBean")) {
                        caseBean = intent2.getParcelableExtra("caseBean");
                        ajbs = caseBean.getId();
                        httpGet(ajbs);
                    } else if (intent2.hasExtra("caseInfoList")) {

                        caseBeanList = intent2.getParcelableArrayListExtra("caseInfoList");
                        List<String> ajbsList = new ArrayList<>();
                        for (ExecuteCaseListBean.DataBean.RecordsBean bean : caseBeanList) {
                            ajbsList.add(bean.getId());
                        }
                        httpPost(ajbsList);
                    }
                    break;
                }
                incidentType=new ExexutiveMeasureBean.DataBean();
                incidentType.setLabel(dataBeans.get(3).getLabel());
                incidentType.setValue(dataBeans.get(3).getValue());
                intent.putExtra("incidentType",incidentType);
                intent.putExtra("caseBean", caseBean);

                if (isShowSaveed) {
                    tvSave.setText("（" + dataBeans.get(3).getLabel() + ")  确定");
                    break;
                }
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            // Any other bound id, including tv_save, does nothing here.
            default:
                break;
        }
    }
}
