/*
 * Draws a grouped bar chart that compares the current and previous period's counts of total,
 * positive, neutral and negative items, and attaches a marker view that holds both values for each
 * category. initViews sets up the chart and a three-column legend grid, then getDatas requests the
 * figures for startDate, the current year and month. In the response, the first entry is the
 * current period and the second is the previous one. setBarChartData turns them into two series of
 * four values, and generateMarkView regroups them by category for the marker. The subscription is
 * kept in disposable so onDestroyView can cancel it.
 */
package net.melvono.yq.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.melvono.yq.BaseFragment;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DlgAdapter2;
import net.melvono.yq.adapter.PieChartLegendAdapter;
import net.melvono.yq.bean.PieChartLegendBean;
import net.melvono.yq.bean.TongjiOneBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.TongjiApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.BarChartUtils;
import net.melvono.yq.utils.MyMarkerView2;

public class TjFragmentFive extends BaseFragment {
    private Context context;
    private RecyclerView recyclerView;
    private PieChartLegendAdapter adapter;
    private DialogPlus dialog;
    private DlgAdapter2 radarAdapter;
    private String date = "2020";
    private BarChart barChart;
    private List<PieChartLegendBean> datas = new ArrayList<>();
    /**
     * Holds the running request from onSubscribe so onDestroyView can dispose it.
     */
    private Disposable disposable;


    /**
     * Computed once, when the fragment object is created, as a four-digit year, a dash and a
     * two-digit month.
     */
    String startDate = getYearMonth();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tj_five, container, false);
        return view;
    }

    @Override
    protected void initViews(View view) {
        // With no view there are no chart or list widgets to look up, so setup and loading stop
        // here.
        if (view == null) {
            return;
        }
        barChart = view.findViewById(R.id.fivebarChart);
        barChart.setNoDataText(getResources().getString(R.string.no_chart_data));
        adapter = new PieChartLegendAdapter(datas);
        recyclerView = view.findViewById(R.id.rcv_five);
        // context is stored in onAttach, which runs before the view is created, so it is already
        // set here. The legend grid has three columns.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        getDatas();
    }


    private void getDatas() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("startDate", startDate);
        map.put("type", "01");//01:同比
        // Requests the comparison figures for the month in startDate; the response is expected to
        // hold the current period first and the previous one second.
        NetWorkManager.getRetrofit().create(TongjiApi.class).findSynchronismNumByYuQingInfo(mBean.getToken(), map)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<TongjiOneBean.DataBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<TongjiOneBean.DataBean> bean) {
                        setBarChartData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal callbacks close loadingDialog; an error also shows a long
                        // toast.
                        loadingDialog.close();
                        Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a late response from reaching setBarChartData after the chart views are
        // gone. Setting the field to null means a second teardown skips the dispose.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the GridLayoutManager in initViews.
        this.context = context;
    }

    /**
     * Needs at least two entries: index 0 is the current period and index 1 the previous one, and
     * each gives its total, positive, neutral and negative counts.
     */
    private void setBarChartData(ArrayList<TongjiOneBean.DataBean> bean) {
        //①x轴：本期②y轴本期*3(总数正面中性负面)
        ArrayList<Integer> nowYList = new ArrayList<>();
        nowYList.add(bean.get(0).getTotalNum());//总数
        nowYList.add(bean.get(0).getFrontNum());//正面
        nowYList.add(bean.get(0).getNormalNum());//中性
        nowYList.add(bean.get(0).getNegativeNum());//负面
        //上期
        ArrayList<Integer> pastYList = new ArrayList<>();
        pastYList.add(bean.get(1).getTotalNum());//总数
        pastYList.add(bean.get(1).getFrontNum());//正面
        pastYList.add(bean.get(1).getNormalNum());//中性
        pastYList.add(bean.get(1).getNegativeNum());//负面
        ArrayList<String> others = new ArrayList<>();
        others.add("总数");
        others.add("正面");
        others.add("中性");
        others.add("负面");

        // This local name hides the BarChart field for the rest of the method, so barChart from
        // here on means the helper, not the view.
        BarChartUtils barChart = new BarChartUtils(this.barChart);
        List<List<Float>> mDatas = new ArrayList<>();
        // Builds one list per period in category order. For example, current 10, 4, 5, 1 and
        // previous 8, 2, 5, 1 give [[10,4,5,1],[8,2,5,1]].
        for (int i = 0; i < 2; i++) {
            List<Float> floatList = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                if (i == 0) {//本期=当前
                    floatList.add(nowYList.get(j).floatValue());
                } else {//上期
                    floatList.add(pastYList.get(j).floatValue());
                }
            }
            mDatas.add(floatList);
        }
        // Period labels come from timeType, one per series, and pair by index with the colors
        // c_now and c_ago; others holds the four category labels.
        List<String> xDatas = new ArrayList<>();
        xDatas.add(bean.get(0).getTimeType());
        xDatas.add(bean.get(1).getTimeType());

        List<Integer> colors = new ArrayList<>();

        colors.add(ContextCompat.getColor(getActivity(), R.color.c_now));
        colors.add(ContextCompat.getColor(getActivity(), R.color.c_ago));

        barChart.showData(mDatas, xDatas, colors, others);


        generateMarkView(bean);
    }


    //构造本期、上期数据，代表总、正、中、负四部分
    private void generateMarkView(ArrayList<TongjiOneBean.DataBean> bean) {
        // Turns the per-period data into one bean per category, in the order total, positive,
        // neutral, negative. totalNum holds the current value and frontNum the previous value,
        // while timeType and timeType2 carry the two period labels. Using the example above, the
        // second bean gets totalNum 4 and frontNum 2.
        ArrayList<TongjiOneBean.DataBean> data = new ArrayList<>();

        TongjiOneBean.DataBean dataBean1 = new TongjiOneBean.DataBean();
        dataBean1.setTotalNum(bean.get(0).getTotalNum());
        dataBean1.setFrontNum(bean.get(1).getTotalNum());
        dataBean1.setTimeType(bean.get(0).getTimeType());
        dataBean1.setTimeType2(bean.get(1).getTimeType());
        data.add(dataBean1);

        TongjiOneBean.DataBean dataBean2 = new TongjiOneBean.DataBean();
        dataBean2.setTotalNum(bean.get(0).getFrontNum());
        dataBean2.setFrontNum(bean.get(1).getFrontNum());
        dataBean2.setTimeType(bean.get(0).getTimeType());
        dataBean2.setTimeType2(bean.get(1).getTimeType());
        data.add(dataBean2);

        TongjiOneBean.DataBean dataBean3 = new TongjiOneBean.DataBean();
        dataBean3.setTotalNum(bean.get(0).getNormalNum());
        dataBean3.setFrontNum(bean.get(1).getNormalNum());
        dataBean3.setTimeType(bean.get(0).getTimeType());
        dataBean3.setTimeType2(bean.get(1).getTimeType());
        data.add(dataBean3);

        TongjiOneBean.DataBean dataBean4 = new TongjiOneBean.DataBean();
        dataBean4.setTotalNum(bean.get(0).getNegativeNum());
        dataBean4.setFrontNum(bean.get(1).getNegativeNum());
        dataBean4.setTimeType(bean.get(0).getTimeType());
        dataBean4.setTimeType2(bean.get(1).getTimeType());
        data.add(dataBean4);

        /*作为MarkerView传进去*/
        MyMarkerView2 mv = new MyMarkerView2(getActivity());

        // The beans are in the same category order as the four values in each bar series.
        mv.setData(data, 3);
        barChart.setMarker(mv);

        // Asks the chart to redraw so the newly set marker is used.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                barChart.postInvalidate();
            }
        });

    }

    /**
     * Returns the current year and month joined by '-', each formatted separately with yyyy and MM
     * in the device's default time zone.
     */
    public String getYearMonth() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        SimpleDateFormat month = new SimpleDateFormat("MM");
        SimpleDateFormat mm = new SimpleDateFormat("mm");
        String dateString1 = year.format(new Date());
        String dateString2 = month.format(new Date());
        String dateString3 = mm.format(new Date());
        return dateString1 + "-" + dateString2;//2020-07
    }

}
