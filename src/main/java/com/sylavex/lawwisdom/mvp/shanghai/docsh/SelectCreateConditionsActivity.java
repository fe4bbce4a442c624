/*
 * Activity screen that inflates a layout with a top bar and two RecyclerViews and binds them with
 * ButterKnife; a tap on the next button reaches onViewClicked, which has an empty body.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SelectCreateConditionsActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_doc1)
    RecyclerView rvDoc1;
    @BindView(R.id.rv_doc2)
    RecyclerView rvDoc2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_doc_create);
        // Must run after setContentView, because binding looks the views up in the layout that
        // call inflated.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_doc_next)
    public void onViewClicked() {
    }
}
