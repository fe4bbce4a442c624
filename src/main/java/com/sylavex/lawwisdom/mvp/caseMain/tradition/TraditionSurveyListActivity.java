/*
 * Screen with a top bar, an empty-state text and an add button. Pressing the button opens
 * AddTraditionSurveyActivity for a result under ADD_CODE. Views are bound in onCreate and released
 * in onDestroy.
 */
package com.sylavex.lawwisdom.mvp.caseMain.tradition;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class TraditionSurveyListActivity extends BaseActivity {
    /**
     * Request code sent with the add screen; onActivityResult does not compare against it.
     */
    private static final int ADD_CODE = 2001;

    @BindView(R.id.top_view)
    TopViewRightTextLayout topView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.btn_add_dire)
    TextView btnAddDire;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradition_survey);
        unbinder = ButterKnife.bind(this);
        topView.setFinishActivity(this);
    }

    @OnClick(R.id.btn_add_dire)
    public void add() {
        startActivityForResult(new Intent(this, AddTraditionSurveyActivity.class), ADD_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Only passes the result to super, so nothing returned from the add screen is read here,
     * whatever its request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
