/*
 * Shows a fixed list of customer-service contacts in a RecyclerView and dials a number when a
 * child view inside a row is tapped. onCreate inflates the layout and binds the views through
 * ButterKnife before using any bound field, then builds the list. The adapter and the click
 * handler share the same data list, so the position given to the handler indexes that list
 * directly. A close icon hides the top banner, and onDestroy releases the bindings.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.StaffServiceAdapter;
import com.sylavex.lawwisdom.beans.StaffBean;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsStaffServiceActivity extends BaseActivity {
    @BindView(R.id.ll_top_staff)
    LinearLayout llTopStaff;
    private List<StaffBean> data;
    StaffServiceAdapter adapter;
    Context mContext;

    @BindView(R.id.top_view)
    TopViewLayout topview;
    @BindView(R.id.text_tips)
    TextView textTips;
    @BindView(R.id.staff_service_delete)
    ImageView staffServiceDelete;
    TextView tvPhoneTwo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the Unbinder from ButterKnife.bind so onDestroy can clear the bindings.
     */
    private Unbinder bind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_staff_service_layout);
        // topview and recyclerView are still null before this call, so it must come before they
        // are used.
        bind = ButterKnife.bind(this);
        mContext=this;
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);

        initRecycleView();
    }
    /**
     * Builds the entries in code. Each StaffBean carries a title, a tel value that is passed as
     * the number when dialling, a service-time line and an icon resource.
     */
    private void initRecycleView() {
        data = new ArrayList<>();
        StaffBean staffBean1 = new StaffBean();
        staffBean1.setTitel("服务热线");
        staffBean1.setTel("4000000000");
        staffBean1.setServerTime("服务时间:9:00-18:00");
        staffBean1.setInconId(R.drawable.staff_service_phone);

        StaffBean staffBean2 = new StaffBean();
        staffBean2.setTitel("24小时无休服务");
        staffBean2.setTel("13000000000");
        staffBean2.setServerTime("");
        staffBean2.setInconId(R.drawable.staff_service_phone);

        StaffBean staffBean3 = new StaffBean();
        staffBean3.setTitel("在线视频服务");
        staffBean3.setTel("服务时间:9:00-18:00");
        staffBean3.setServerTime("");
        staffBean3.setInconId(R.drawable.staff_video_icon);

        StaffBean staffBean4 = new StaffBean();
        staffBean4.setTitel("人工在线解答");
        staffBean4.setTel("服务时间:9:00-18:00");
        staffBean4.setServerTime("");
        staffBean4.setInconId(R.drawable.staff_write_icon);
        // The order of these adds sets the row positions that the click switch below relies on.
        data.add(staffBean1);
        data.add(staffBean2);

        // The adapter receives the same list object that the click handler reads from.
        adapter = new StaffServiceAdapter(R.layout.item_staff_service, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Lets RecyclerView skip re-measuring itself when item content changes.
        recyclerView.setHasFixedSize(true);
        // BaseQuickAdapter calls this for clicks on child views inside a row, not for taps on the
        // row itself.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0, 1 and 3 dial that entry's tel value through Utils.callPhone. Any
                // other position does nothing.
                switch (position) {
                    case 0:
                        Utils.callPhone(mContext, data.get(position).getTel());
                        break;
                    case 1:
                    case 3:
                        Utils.callPhone(mContext, data.get(position).getTel());
                        break;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate ended before the bind call.
        if (bind!=null){
            bind.unbind();
        }
    }

    @OnClick(R.id.staff_service_delete)
    public void staff_service_delete() {
        // GONE removes the banner from the layout, so the views below it move up. INVISIBLE would
        // keep its space.
        llTopStaff.setVisibility(View.GONE);
        // Stops the tips text from taking focus once its banner is hidden.
        textTips.setFocusable(false);
    }
}
