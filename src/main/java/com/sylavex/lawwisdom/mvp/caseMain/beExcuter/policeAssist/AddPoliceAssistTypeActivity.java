/*
 * Presents a fixed menu of four police-assist request types, each with its own label, icon and
 * target screen. The case-detail and person data received by this screen are copied once into a
 * reusable Intent. A tap retargets that Intent at the chosen screen and starts it for a result.
 * When the chosen screen returns RESULT_OK, this screen passes OK back to its own caller and
 * closes, so a finished request also closes the menu.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.detention.JudicialDetentionAssistActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigration.ImmigrationAssistActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter.SearchBeExcuterInfoActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.searchcar.SearchCarAssistActivity;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增协助
 */
public class AddPoliceAssistTypeActivity extends MvpActivity<AddPoliceAssistTypePresenter> implements AddPoliceAssistTypeContract.View {

    @BindView(R.id.lv_police_assist_type)
    ListView mListView;

    @BindView(R.id.topview)
    TopViewLayout mTopView;

    /**
     * Labels, icons and mActivity are parallel lists. The entry at index n in each must describe
     * the same assist type.
     */
    private List<String> items;//listview的数据
    private List<Integer> icons;//listview的数据
    private PoliceAssistTypeAdapter mAdapter;

    private Intent mIntent;


    //点击每项跳转的界面
    private Object[] mActivity = new Object[]{
            SearchBeExcuterInfoActivity.class,
            ImmigrationAssistActivity.class,
            SearchCarAssistActivity.class,
            JudicialDetentionAssistActivity.class};
    /**
     * Request code used both to start the chosen assist screen and to recognise its result in
     * onActivityResult.
     */
    private static int CODE_ADD_POLICE_ASSIST = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_police_assist_type);
        ButterKnife.bind(this);

        items = new ArrayList<>();
        items.add("被执行人信息查询");
        items.add("协助限制出境");
        items.add("协助车辆查询");
        items.add("协助司法拘留");

        icons = new ArrayList<>();
        icons.add(R.drawable.icon_type_be_eccuter);
        icons.add(R.drawable.icon_type_immigration);
        icons.add(R.drawable.icon_type_car);
        icons.add(R.drawable.icon_type_judicial);

        mAdapter = new PoliceAssistTypeAdapter(this, items, icons);
        mListView.setAdapter(mAdapter);

        mTopView.setFinishActivity(this);

        // One Intent is built here and reused for every tap. Its extras stay the same, and only
        // the target class changes in the click handler.
        mIntent = new Intent();
        //获取传入的案件详情和被执行人信息
        mIntent.putExtra("mBeExcuteBean", (BeExcuteBean) getIntent().getParcelableExtra("mBeExcuteBean"));
        mIntent.putExtra("mCaseDetailBean", (CaseDetailBean) getIntent().getParcelableExtra("mCaseDetailBean"));

        setitemClilck();
    }

    private void setitemClilck() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Retargets the shared Intent. Because setClass replaces the component, a second
                // tap does not keep the first tap's target.
                mIntent.setClass(AddPoliceAssistTypeActivity.this, (Class<?>) mActivity[position]);
                startActivityForResult(mIntent, CODE_ADD_POLICE_ASSIST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from a screen launched with this request code closes the menu. A
        // cancelled assist screen leaves the menu open.
        if (RESULT_OK == resultCode && requestCode == CODE_ADD_POLICE_ASSIST) {
            setResult(RESULT_OK);
            finish();

        }
    }

    @Override
    protected AddPoliceAssistTypePresenter createPresenter() {
        return null;
    }

    @Override
    public void getPoliceAssistType(String policeAssistType) {

    }
}
