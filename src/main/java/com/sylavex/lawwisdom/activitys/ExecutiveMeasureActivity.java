/*
 * Lets the user pick one execution measure from a server-supplied list shown by ProcessView in
 * seven fixed rows, and returns the choice to the caller through setResult. The activity is
 * launched with either a single "caseBean", loaded by GET with its id, or a "caseInfoList", whose
 * ids are POSTed as a JSON array; both loads fill rows and labels and then build matching text and
 * completion maps for the view. A tap stores the chosen label and value in incidentType and the
 * result intent; with "isShowSave" true the choice waits for the save button, otherwise the
 * activity finishes at once. The top-right text finishes without setting a result.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.ProcessView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExecutiveMeasureActivity extends BaseActivity implements ProcessView.OnItemClickListener {

    /**
     * Measure options in server order; the row builders below read fixed indexes 0 to 18 from it.
     */
    List<ExexutiveMeasureBean.DataBean> rows = new ArrayList<>();
    /**
     * Result intent, filled on each tap and returned by the tap itself or by the save button.
     */
    private Intent intent;
    /**
     * Labels in the same order as rows, so indexOf(label) gives the matching row index.
     */
    List<String> labels = new ArrayList<>();

    String ajbs;
    private Unbinder mUnbinder;

    @BindView(R.id.process_view)
    ProcessView processView;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * When true a save button confirms the choice; when false a tap returns the result
     * immediately.
     */
    boolean isShowSaveed = false;
    private String url;
    private Intent launchIntent;
    /**
     * Null until an item is tapped; the save button refuses to finish while it is null.
     */
    private ExexutiveMeasureBean.DataBean incidentType;
    private CaseBean caseBean;
    ArrayList<ExecuteCaseListBean.DataBean.RecordsBean> caseBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_executive_measure_layout);
        mUnbinder = ButterKnife.bind(this);
        processView.setOnItemClickListener(this);
        topview.setFinishActivity(this);
        topview.setRightText("跳过");
        topview.setRightTextSize(R.dimen.font_14);
        intent = new Intent();
        launchIntent = getIntent();
        // caseBean wins when both extras are present; with neither, nothing is loaded and rows
        // stays empty.
        if(launchIntent.hasExtra("caseBean")){
            caseBean = launchIntent.getParcelableExtra("caseBean");
            httpGet(caseBean.getId());
        }else if(launchIntent.hasExtra("caseInfoList")){
            caseBeanList = launchIntent.getParcelableArrayListExtra("caseInfoList");
            List<String> idlist = new ArrayList<>();
            for(ExecuteCaseListBean.DataBean.RecordsBean caseInfo : caseBeanList){
                idlist.add(caseInfo.getId());
            }
            httpPost(idlist);
        }

        if(launchIntent.hasExtra("isShowSave")){
            isShowSaveed = launchIntent.getBooleanExtra("isShowSave", false);
        }

        if(isShowSaveed){
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
        }
        // Finishing without setResult hands the caller the default RESULT_CANCELED.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExecutiveMeasureActivity.this.finish();
            }
        });

        // throttleFirst passes the first click and ignores further clicks for two seconds, so a
        // quick double tap cannot finish twice.
        addDisposable(RxView.clicks(tvSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if(incidentType == null){
                        CustomToast.showToastMultipleClicks("请选择执行措施");
                    } else {
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }));
    }

    /**
     * Loads the measures for one case, appending its id as a path segment. Empty data returns
     * silently and fewer than five entries show an error toast; rows is already assigned by then,
     * so a later tap hits the size check in onItemClick.
     */
    void httpGet(String ajbs) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_MEASURES_DICTBYAJBS + "/" + ajbs, new BeanCallBack<ExexutiveMeasureBean>() {
            @Override
            public void onSuccess(final ExexutiveMeasureBean exexutiveMeasureBeen) {
                disDialog();
                try {
                    if (exexutiveMeasureBeen.getData() == null || exexutiveMeasureBeen.getData().size() == 0) {
                        return;
                    }
                    rows = exexutiveMeasureBeen.getData();
                    if(rows.size() < 5){
                        CustomToast.showToastMultipleClicks("案件信息异常");
                        return;
                    }
                    for (ExexutiveMeasureBean.DataBean b : exexutiveMeasureBeen.getData()) {
                        labels.add(b.getLabel());
                    }
                    // The row builders need at least 19 entries; a list of 5 to 18 throws inside
                    // them and the catch below shows the same toast.
                    HashMap<Integer, List<Boolean>> setComplete = getMeasureRecorde();
                    HashMap<Integer, List<String>> textShow = getTextShow();
                    processView.setData(textShow, setComplete);

                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.showToastMultipleClicks("案件信息异常");
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, ExexutiveMeasureBean.class);
    }

    /**
     * Loads measures for several cases by posting their ids as a JSON array. There is no
     * five-entry check here; a list shorter than 19 throws in the row builders and is turned into
     * a toast by the catch.
     */
    void httpPost(List<String> ajbsList) {
        showDialog();
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_MEASURESDICTBY_AJBSLIST, new Gson().toJson(ajbsList), new BeanCallBack<ExexutiveMeasureBean>() {
            @Override
            public void onSuccess(final ExexutiveMeasureBean exexutiveMeasureBeen) {
                disDialog();
                try {
                    if (exexutiveMeasureBeen.getData() == null || exexutiveMeasureBeen.getData().size() == 0) {
                        return;
                    }
                    rows = exexutiveMeasureBeen.getData();
                    for (ExexutiveMeasureBean.DataBean b : exexutiveMeasureBeen.getData()) {
                        labels.add(b.getLabel());
                    }
                    HashMap<Integer, List<Boolean>> setComplete = getMeasureRecorde();
                    HashMap<Integer, List<String>> textShow = getTextShow();
                    processView.setData(textShow, setComplete);

                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.showToastMultipleClicks("案件信息异常");
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
                disDialog();
            }
        }, ExexutiveMeasureBean.class);
    }

    /**
     * While rows is empty the tap only restarts the load with the same launch extras. label must
     * be one of the loaded labels, since its index selects the value; with duplicate labels
     * indexOf picks the first.
     */
    @Override
    public void onItemClick(int position, int subPosition, String label) {
        if (rows.size() == 0){
            if(launchIntent.hasExtra("caseBean")){
                caseBean = launchIntent.getParcelableExtra("caseBean");
                httpGet(caseBean.getId());
            }else if(launchIntent.hasExtra("caseInfoList")){
                caseBeanList = launchIntent.getParcelableArrayListExtra("caseInfoList");
                List<String> idlist = new ArrayList<>();
                for(ExecuteCaseListBean.DataBean.RecordsBean caseInfo : caseBeanList){
                    idlist.add(caseInfo.getId());
                }
                httpPost(idlist);
            }
            return;}
        if(rows.size() < 5){
            CustomToast.showToastMultipleClicks("案件信息错误");
            return;
        }
        int index = labels.indexOf(label);
        incidentType = new ExexutiveMeasureBean.DataBean();
        incidentType.setLabel(label);
        incidentType.setValue(rows.get(index).getValue());
        intent.putExtra("incidentType", incidentType);
        // as NewExecutiveMeasureActivity: the case search hands on only a result that carries its case
        intent.putExtra("caseBean", caseBean);

        if(isShowSaveed){
            // The button text becomes the chosen label in parentheses followed by the confirm
            // text, and the choice is returned when the button is pressed.
            tvSave.setText("（" + label + ")  确定");
        } else {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreate; the null check keeps a second call
     * harmless.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Groups entries 0 to 18 into seven ProcessView rows of sizes 1, 1, 3, 4, 1, 6 and 3, keyed 0
     * to 6; an isRecord of 0 becomes false and any other value true. For example key 2 holds the
     * flags of entries 2, 3 and 4.
     */
    private HashMap<Integer, List<Boolean>> getMeasureRecorde() {
        List<Boolean> row1 = Arrays.asList(rows.get(0).getIsRecord() == 0 ? false : true);
        List<Boolean> row2 = Arrays.asList(rows.get(1).getIsRecord() == 0 ? false : true);
        List<Boolean> row3 = Arrays.asList( rows.get(2).getIsRecord() == 0 ? false : true,  rows.get(3).getIsRecord() == 0 ? false : true, rows.get(4).getIsRecord() == 0 ? false : true);
        List<Boolean> row4 = Arrays.asList( rows.get(5).getIsRecord() == 0? false : true,  rows.get(6).getIsRecord() == 0? false : true, rows.get(7).getIsRecord() == 0? false : true, rows.get(8).getIsRecord() == 0? false : true);
        List<Boolean> row5 = Arrays.asList(rows.get(9).getIsRecord() == 0 ? false : true);
        List<Boolean> row6 = Arrays.asList( rows.get(10).getIsRecord() == 0? false : true,  rows.get(11).getIsRecord() == 0? false : true,  rows.get(12).getIsRecord() == 0? false : true,  rows.get(13).getIsRecord() == 0? false : true,  rows.get(14).getIsRecord() == 0? false : true,  rows.get(15).getIsRecord() == 0? false : true);
        List<Boolean> row7 = Arrays.asList(rows.get(16).getIsRecord() == 0 ? false : true, rows.get(17).getIsRecord() == 0 ? false : true, rows.get(18).getIsRecord() == 0 ? false : true);

        HashMap<Integer, List<Boolean>> setComplete = new HashMap<>();
        setComplete.put(0, row1);
        setComplete.put(1, row2);
        setComplete.put(2, row3);
        setComplete.put(3, row4);
        setComplete.put(4, row5);
        setComplete.put(5, row6);
        setComplete.put(6, row7);
        return setComplete;
    }

    /**
     * Uses the same grouping as getMeasureRecorde with labels instead of flags, so each label
     * lines up with its completion flag in ProcessView.
     */
    public HashMap<Integer, List<String>> getTextShow() {
        List<String> row1 = Arrays.asList(rows.get(0).getLabel());
        List<String> row2 = Arrays.asList(rows.get(1).getLabel());
        List<String> row3 = Arrays.asList(rows.get(2).getLabel(), rows.get(3).getLabel(), rows.get(4).getLabel());
        List<String> row4 = Arrays.asList(rows.get(5).getLabel(), rows.get(6).getLabel(), rows.get(7).getLabel(), rows.get(8).getLabel());
        List<String> row5 = Arrays.asList(rows.get(9).getLabel());
        List<String> row6 = Arrays.asList(rows.get(10).getLabel(), rows.get(11).getLabel(), rows.get(12).getLabel(), rows.get(13).getLabel(), rows.get(14).getLabel(), rows.get(15).getLabel());
        List<String> row7 = Arrays.asList(rows.get(16).getLabel(), rows.get(17).getLabel(), rows.get(18).getLabel());

        HashMap<Integer, List<String>> textShow = new HashMap<>();
        textShow.put(0, row1);
        textShow.put(1, row2);
        textShow.put(2, row3);
        textShow.put(3, row4);
        textShow.put(4, row5);
        textShow.put(5, row6);
        textShow.put(6, row7);
        return textShow;

    }

}
