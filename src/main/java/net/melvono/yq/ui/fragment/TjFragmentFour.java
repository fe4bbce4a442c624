/*
 * Fetches per-site counts for one selected year and shows them as a pie chart with a three-column
 * legend grid beside it. initViews wires the views, builds the year dialog and makes the first
 * request. Each response refills the shared legend list `datas`, which the legend adapter reads,
 * and setPieChart adds one legend row per item. Choosing a year in the dialog overwrites `date`
 * and requests again, so `date` always holds the year of the last request.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.melvono.yq.BaseFragment;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DlgAdapter2;
import net.melvono.yq.adapter.PieChartLegendAdapter;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.bean.PieChartLegendBean;
import net.melvono.yq.bean.TongjiFourBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.TongjiApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.PieChartEntity;

public class TjFragmentFour extends BaseFragment {
    private PieChart pieChart;
    private DialogPlus dialog;
    private DlgAdapter2 radarAdapter;
    private TextView chooseYear;
    private PieChartLegendAdapter adapter;
    private RecyclerView recyclerView;
    private Context context;
    private List<PieChartLegendBean> datas = new ArrayList<>();
    /**
     * Date.getYear counts years since 1900, so adding 1900 gives the four-digit calendar year,
     * sent to the server as a string.
     */
    private String date=String.valueOf(new Date().getYear()+1900);

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tj_four, container, false);
        return root;
    }
    @Override
    protected void initViews(View view) {
        if(view == null){
            return;
        }
        pieChart = view.findViewById(R.id.pieChart);
        pieChart.setNoDataText(getResources().getString(R.string.no_chart_data));
        chooseYear = view.findViewById(R.id.choose_year);
        chooseYear.setText(String.valueOf(new Date().getYear()+1900));
        chooseYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(dialog!=null){
                  dialog.show();
              }
            }
        });
        adapter = new PieChartLegendAdapter(datas);
        recyclerView = view.findViewById(R.id.rcv_four);
        // context is stored in onAttach, which the fragment lifecycle runs before its views are
        // created, so it is set by this point.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);
        // The dialog is built before the first fetch, and the year label's click handler checks it
        // for null before showing it.
        initDialog();
        getDatas();
    }

    private void getDatas() {
        NetWorkManager.getRetrofit().create(TongjiApi.class).getPieFourDatas(mBean.getToken(),date)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<TongjiFourBean.DataBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<TongjiFourBean.DataBean> n) {
                        // The legend list is emptied first because setPieChart only appends to it;
                        // without this, each new year's rows would pile up under the old ones.
                        datas.clear();
                        loadingDialog.close();
                        // An empty or null result blanks the chart and refreshes the legend, which
                        // is now empty, instead of keeping the previous year's data.
                        if (n == null || n.size() == 0) {
                            pieChart.clear();
                            pieChart.invalidate();
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // The counts are summed and passed as the total; a zero sum is raised to
                        // 1, so the value passed is never zero.
                        int sum = 0;
                        for (TongjiFourBean.DataBean b:n) {
                            sum+=b.getNum();
                        }
                        if (sum==0){
                            sum = 1;
                        }
                        setPieChart(n,(float)sum);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // getContext is null once the fragment is detached, so the toast is
                        // skipped in that case.
                        if (getContext() != null)
                            Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }
    /**
     * Builds one entry per year from 2016 through the current year, inclusive, with the same year
     * string as both fields; two years past 2016 gives three entries.
     */
    private List<FilterTypeBean> getYearDatas(){
        List<FilterTypeBean> datas = new ArrayList<>();
        int currentYear = new Date().getYear()+1900;
        for (int i = 0;i<=(currentYear-2016);i++){
            datas.add(new FilterTypeBean(String.valueOf((2016+i)),String.valueOf((2016+i))));
        }
        return datas;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    /**
     * Picking an item dismisses the dialog, puts the year on the label and into `date`, then calls
     * getDatas, so each choice triggers a new request.
     */
    private void initDialog() {
        radarAdapter = new DlgAdapter2(getYearDatas(), context);
        dialog = DialogPlus.newDialog(context)
                .setAdapter(radarAdapter)
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    dialog.dismiss();
                    chooseYear.setText(radarAdapter.getData().get(position).getValue());
                    date = radarAdapter.getData().get(position).getValue();
                    getDatas();
                })
                .create();
    }

    /**
     * Colors are taken from clrs in turn, repeating from the start after the sixth item.
     */
    private void setPieChart(ArrayList<TongjiFourBean.DataBean> datas,float total){
        int[] clrs = new int[]{
                getResources().getColor(R.color.c1),
                getResources().getColor(R.color.c2),
                getResources().getColor(R.color.c3),
                getResources().getColor(R.color.c4),
                getResources().getColor(R.color.c5),
                getResources().getColor(R.color.c6)
        };
        List<PieEntry> pieEntries = new ArrayList<>();
        for (int i =0;i<datas.size();i++){
            pieEntries.add(new PieEntry(datas.get(i).getNum(),datas.get(i).getFIRSTWEBSITE()));
            PieChartLegendBean bean = new PieChartLegendBean();
            // Each legend row and pie entry is built at the same index i, so a row's color lines
            // up with that item's entry.
            bean.setColor(clrs[i % clrs.length]);
            bean.setContent(datas.get(i).getFIRSTWEBSITE());
            bean.setNum(datas.get(i).getNum());
            this.datas.add(bean);
        }
        // onNext has already handled an empty result, so this refresh runs only when rows were
        // added.
        if (this.datas.size()>0){
            adapter.notifyDataSetChanged();
        }
        // The pie entries and the same clrs array used for the legend are handed to
        // PieChartEntity, which configures the chart.
        PieChartEntity pieChartEntity = new PieChartEntity(pieChart,
                pieEntries,
                new String[]{"","",""},
                clrs,
                12f,
                Color.GRAY,
                PieDataSet.ValuePosition.OUTSIDE_SLICE
        );
        pieChartEntity.setHoleEnabled(0,40f,0,40f);
        pieChartEntity.setLegendEnabled(false);
        pieChartEntity.setPercentValues(true);
    }
}
