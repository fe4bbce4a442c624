/*
 * Plots four count series over time for a chosen granularity and year range as a line chart. One
 * of four buttons sets the granularity code in `type` and highlights itself. Two labels choose the
 * start and end years through a single shared dialog, and `which` records which label opened it.
 * The search button puts the range in ascending order and requests again. getDatas sends
 * `startDate`, `endDate` and `type` in one map, and setPieChart turns the returned list into the
 * chart, with x positions matching list indexes.
 */
package net.melvono.yq.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseFragment;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DlgAdapter2;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.bean.TongjiOneBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.TongjiApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.MyMarkerView;

public class TjFragmentOne extends BaseFragment {
    private LineChart lineChart;
    private TextView tvMonth,tvHalfYear, tvSeason, tvYear,startTv,endTv;
    private TextView textView;
    /**
     * Holds a two-digit code from "01" to "04", set by changeBtn and sent as the "type" parameter.
     */
    private String type="01";//1 月 2季 3半年 4 年
    private List<FilterTypeBean> allTypes = new ArrayList<>();

    /**
     * startYear and endYear hold the same year items; the dialog adapter is switched between them
     * depending on which label was tapped.
     */
    private List<FilterTypeBean> startYear = new ArrayList<>();
    private List<FilterTypeBean> endYear = new ArrayList<>();
    /**
     * Set to 1 by the start label and 2 by the end label just before the dialog opens; the
     * dialog's item handler reads it to decide which year to update.
     */
    private int which;
    private Context context;
    private DialogPlus dialog;
    private DlgAdapter2 radarAdapter;
    private String startDate,endDate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tj_one, container, false);
        return root;
    }

    /**
     * Appends years from 2016 through the current year to both lists rather than replacing their
     * contents.
     */
    private void getYearDatas(){
        List<FilterTypeBean> datas = new ArrayList<>();
        int currentYear = new Date().getYear()+1900;
        for (int i = 0;i<=(currentYear-2016);i++){
            datas.add(new FilterTypeBean(String.valueOf((2016+i)),String.valueOf((2016+i))));
        }
        startYear.addAll(datas);
        endYear.addAll(datas);
    }

    @Override
    protected void initViews(View view) {
        if(view == null){
            return;
        }
        lineChart = view.findViewById(R.id.lc);
        lineChart.setNoDataText(getResources().getString(R.string.no_chart_data));
        tvMonth = view.findViewById(R.id.btn_month);
        tvHalfYear =  view.findViewById(R.id.btn_halfyear);
        tvSeason =  view.findViewById(R.id.btn_season);
        tvYear =  view.findViewById(R.id.btn_year);
        startTv = view.findViewById(R.id.startTv);
        endTv = view.findViewById(R.id.endTv);
        // The month button starts out as the highlighted one, matching the default type "01", so
        // changeBtn can un-highlight it later.
        textView = tvMonth;
        // The default range runs from the previous year (+1899) to the current year (+1900).
        startTv.setText(String.valueOf(new Date().getYear()+1899));
        endTv.setText(String.valueOf(new Date().getYear()+1900));
        // The request fields are copied from the labels so the first fetch uses the years that are
        // shown.
        startDate = startTv.getText().toString();
        endDate = endTv.getText().toString();
        getYearDatas();
        initDialog();
        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBtn(tvMonth,"01");
            }
        });
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBtn(tvYear,"04");
            }
        });
        tvSeason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBtn(tvSeason,"02");
            }
        });
        tvHalfYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBtn(tvHalfYear,"03");
            }
        });
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both years are four-digit strings, so string comparison gives the same order as
                // numeric comparison. A start later than the end is swapped in the fields only;
                // the labels keep showing the years as picked.
                if(startTv.getText().toString().length()>0&&endTv.getText().toString().length()>0){
                    if(startDate.compareTo(endDate) >0){
                        String temp = startDate;
                        startDate = endDate;
                        endDate = temp;
                    }
                    getDatas();
                }
            }
        });
        startTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                which = 1;
                // The dialog was created with the empty allTypes list, so the real items are
                // supplied here before it is shown.
                radarAdapter.setData(startYear);
                radarAdapter.notifyDataSetChanged();
                dialog.show();
            }
        });
        endTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                which = 2;
                radarAdapter.setData(endYear);
                radarAdapter.notifyDataSetChanged();
                dialog.show();
            }
        });
        getDatas();
    }
    /**
     * Resets the previously highlighted button unless it is the one tapped, highlights v, stores
     * the new code and fetches immediately, so switching granularity needs no search tap.
     */
    private void changeBtn(TextView v,String type){
        if(textView!=null&&v!=textView){
            textView.setTextColor(getResources().getColor(R.color.text_black));
            textView.setBackgroundResource(0);
        }
        v.setTextColor(getResources().getColor(R.color.white));
        v.setBackgroundResource(R.drawable.blue_btn_bg);
        textView = v;
        this.type = type;
        getDatas();
    }

    private void getDatas(){
        // The loading dialog opened here is closed in onNext, onError or onComplete.
        loadingDialog.show();
        Map<String,Object> maps = new HashMap<>();
        maps.put("endDate",endDate);
        maps.put("startDate",startDate);
        maps.put("type",type);
        NetWorkManager.getRetrofit().create(TongjiApi.class).getPieDatas(mBean.getToken(),maps)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<TongjiOneBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<TongjiOneBean.DataBean> n) {
                        loadingDialog.close();
                        // An empty or null result clears the chart so data from an earlier range
                        // is not left on screen.
                        if (n == null || n.size() == 0) {
                            lineChart.clear();
                            lineChart.invalidate();
                            return;
                        }
                        setPieChart(n);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        if (getContext() != null)
                            Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    private void setPieChart(ArrayList<TongjiOneBean.DataBean> dataBeans){
        if(dataBeans==null){
            return;
        }
        // Existing datasets are cleared before new ones are built, so repeated searches replace
        // the lines rather than adding to them.
        if (lineChart.getData()!=null){
            lineChart.clearValues();
        }
        lineChart.getDescription().setEnabled(false);
        List<Entry> totalNum = new ArrayList<>();
        List<Entry> frontNum = new ArrayList<>();
        List<Entry> normalNum = new ArrayList<>();
        List<Entry> negativeNum = new ArrayList<>();
        // Each series uses the list index as its x value, so every series has one point per item
        // and the x formatter can look up labels by index.
        for(int i=0;i<dataBeans.size();i++){
            totalNum.add(new Entry(i,dataBeans.get(i).getTotalNum()));
        }
        LineDataSet totalSet = new LineDataSet(totalNum,"舆情总数");
        totalSet.setColor(Color.parseColor("#ff8400"));
        totalSet.setCircleColor(Color.parseColor("#ff8400"));
        totalSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        totalSet.setDrawCircles(false);
        totalSet.setLineWidth(1f);

        for(int i=0;i<dataBeans.size();i++){
            frontNum.add(new Entry(i,dataBeans.get(i).getFrontNum()));
        }
        LineDataSet frontSet = new LineDataSet(frontNum,"正面");
        frontSet.setColor(Color.parseColor("#46a302"));
        frontSet.setCircleColor(Color.parseColor("#46a302"));
        frontSet.setDrawCircles(false);
        frontSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        frontSet.setLineWidth(1f);

        for(int i=0;i<dataBeans.size();i++){
            normalNum.add(new Entry(i,dataBeans.get(i).getNormalNum()));
        }
        LineDataSet normalSet = new LineDataSet(normalNum,"中性");
        normalSet.setColor(Color.parseColor("#008cda"));
        normalSet.setCircleColor(Color.parseColor("#008cda"));
        normalSet.setDrawCircles(false);
        normalSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        normalSet.setLineWidth(1f);

        for(int i=0;i<dataBeans.size();i++){
            negativeNum.add(new Entry(i,dataBeans.get(i).getNegativeNum()));
        }
        LineDataSet negativeSet = new LineDataSet(negativeNum,"负面");
        negativeSet.setColor(Color.parseColor("#c20d0d"));
        negativeSet.setCircleColor(Color.parseColor("#c20d0d"));
        negativeSet.setDrawCircles(false);
        negativeSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        negativeSet.setLineWidth(1f);
        YAxis yAxis = lineChart.getAxisLeft();
        // The y axis starts at zero, and its labels drop the fractional part, so a value of 12.0
        // is shown as "12".
        yAxis.setAxisMinimum(0f);
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf ((int)value);
            }
        });
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false); //不显示X轴上的网格
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getLegend().setTextSize(12f);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);//X轴刻度最小间隔为1
        xAxis.setLabelRotationAngle(-45f);//X轴下面的字体倾斜 -45度
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x position back to that item's getTimeType text; with three items,
                // positions -1 or 3 return an empty label instead of throwing.
                int ints = (int)value;
                if (ints < 0 || ints >=dataBeans.size()) {
                    return "";
                } else {
                    return dataBeans.get(ints).getTimeType();
                }
            }
        });
        // Together with a granularity of 1, this asks for one x label for each data point.
        xAxis.setLabelCount(dataBeans.size());//设置x轴方坐标点个数
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        LineData lineData = new LineData(totalSet,frontSet,normalSet,negativeSet);
        lineData.setDrawValues(false);

        MyMarkerView markerView=new MyMarkerView(getContext());
        markerView.setData(dataBeans,2);
        lineChart.setMarker(markerView);
        // The data is attached before invalidate and the two-second y animation so that the new
        // lines are what get drawn.
        lineChart.setData(lineData);

        lineChart.invalidate();
        lineChart.animateY(2000);
    }
    /**
     * Choosing an item only updates the start or end label and field, as `which` selects; the
     * request is sent when the search button is tapped.
     */
    private void initDialog() {
        radarAdapter = new DlgAdapter2(allTypes, context);
        dialog = DialogPlus.newDialog(context)
                .setAdapter(radarAdapter)
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    dialog.dismiss();
                    if(which==1){
                        startTv.setText(radarAdapter.getData().get(position).getValue());
                        startDate = radarAdapter.getData().get(position).getValue();
                    }
                    if(which==2){
                        endTv.setText(radarAdapter.getData().get(position).getValue());
                        endDate = radarAdapter.getData().get(position).getValue();
                    }
                })
                .create();
    }
}
