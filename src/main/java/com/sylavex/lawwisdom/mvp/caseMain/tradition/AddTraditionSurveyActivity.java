/*
 * Shows a vertical list with one row per entry of the tradition_title string array, each drawn
 * with the item_radio_group layout by TraditionAdapter. onCreate inflates the layout, binds views
 * with ButterKnife, lets the top bar finish the activity and then builds the list; onDestroy
 * releases the bindings. The presenter is created with this activity as its view.
 */
package com.sylavex.lawwisdom.mvp.caseMain.tradition;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddTraditionSurveyActivity extends MvpActivity<TradtitionSurveyPresent> implements TraditionSurveyView {


    @BindView(R.id.top_view)
    TopViewLayout topView;
    private Unbinder unbinder;
    /**
     * initAdapter replaces this with a fixed-size list from Arrays.asList, so entries can be read
     * or set but adding or removing one throws UnsupportedOperationException.
     */
    private List<String> title = new ArrayList<>();

    @Override
    protected TradtitionSurveyPresent createPresenter() {
        return new TradtitionSurveyPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtraditin_survey_layout);
        // Binding must come before the topView call and initAdapter, because it fills topView and
        // rgRecycle; before it both are null.
        unbinder = ButterKnife.bind(this);
        topView.setFinishActivity(this);

        initAdapter();
    }

    @BindView(R.id.rg_recycle)
    RecyclerView rgRecycle;

    TraditionAdapter traditionAdapter;

    private void initAdapter() {

        title = Arrays.asList(AppUtils.getStringArray(R.array.tradition_title));

        traditionAdapter = new TraditionAdapter(R.layout.item_radio_group, title);
        rgRecycle.setLayoutManager(new LinearLayoutManager(this));
        rgRecycle.setAdapter(traditionAdapter);
        rgRecycle.setHasFixedSize(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
