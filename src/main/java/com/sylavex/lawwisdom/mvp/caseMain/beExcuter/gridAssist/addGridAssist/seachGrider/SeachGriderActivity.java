/*
 * Lets the user pick up to three griders by narrowing a four-level area hierarchy (province, city,
 * county, town) through cascading spinners, then searching and paging through matching griders.
 * onCreate first looks up the logged-in court's own area names over HTTP, then asks the presenter
 * for the city list; each areaList callback fills one spinner and, when a remembered default name
 * matches, selects it and requests the next level down, so the chain walks itself from city to
 * town. The search button turns the selected area beans into ids for the presenter, and griderList
 * receives each page of results. Confirming either hands the selection back to the caller or
 * forwards it to AddGridAssistActivity.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.AddGridAssistActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GridAreaSpinnerAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.SelectedGriderAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.GriderSearchView;
import com.sylavex.lawwisdom.view.ScrollGridView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 网格助理的网格员列表
 */
public class SeachGriderActivity extends MvpActivity<SeachGridPresenter> implements SeachGridView {
    /**
     * Its inner ListView is kept in mList; the click handler treats list positions as one ahead of
     * griderBeanList indices.
     */
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView mList;

    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.search)
    GriderSearchView searchView;

    //网格员
    @BindView(R.id.gd_grid_selected)
    ScrollGridView gdGridSelected;

    /**
     * The change listeners read cityAreaList, areaAreaList and townAreaList by spinner position,
     * so the code relies on each spinner adapter and its list field holding the same items in the
     * same order.
     */
    private GridAreaSpinnerAdapter provinceAdapter;
    private GridAreaSpinnerAdapter cityAdapter;
    private GridAreaSpinnerAdapter areaAdapter;
    private GridAreaSpinnerAdapter townAdapter;
    private SeacherGriderAdapter seacherGriderAdapter;
    private SelectedGriderAdapter selectedGriderAdapter;

    @BindView(R.id.sp_grid_province)
    Spinner spGridProvince;
    @BindView(R.id.sp_grid_city)
    Spinner spGridCity;
    @BindView(R.id.sp_grid_area)
    Spinner spGridArea;
    @BindView(R.id.sp_grid_town)
    Spinner spGridTown;
    private List<GridAreaBean> provinceAreaList = new ArrayList<>();
    private List<GridAreaBean> cityAreaList = new ArrayList<>();
    private List<GridAreaBean> areaAreaList = new ArrayList<>();
    private List<GridAreaBean> townAreaList = new ArrayList<>();
    private List<GriderBean> griderBeanList = new ArrayList<>();
    /**
     * Starts from the "griderBeans" intent extra, is capped at three entries by the row click
     * handler, and is sent back under the same key on confirm.
     */
    private ArrayList<GriderBean> selectedGriderList = new ArrayList<>();
    /**
     * The page the last grider response belonged to; griderList overwrites it with the page echoed
     * back, and pulling up asks for page + 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The area name parts, which are concatenated on confirm to build the "address" extra.
     */
    String provinceText;
    String cityText;
    /**
     * Filled from entry 1 of the current-area response; while non-null, the CITY_GRADE response
     * replaces the city list instead of appending to it.
     */
    String cityNomalText;//在我所在区域自动选中该区域

    String countyText;
    String countyNomalText;//在我所在区域自动选中该区域

    private String proNomalText;
    String townText = "";
    String seachContent;
    /**
     * Filter ids for the grider query; they stay null until the search button copies them from the
     * selected beans, and a level whose bean is still null keeps its earlier value.
     */
    String cityId = null;
    String areaId = null;
    String townId = null;
    String proId;
    GridAreaBean cityAreaBean;
    GridAreaBean areaAreaBean;
    GridAreaBean townAreaBean;
    /**
     * Court code of the logged-in user; when it is empty, onCreate skips the current-area lookup
     * and requests cities directly.
     */
    String fydm = "";

    /**
     * Grade passed to the presenter and echoed back to areaList, where it picks which spinner the
     * response fills.
     */
    private static final int INIT_GRADE = 1;
    private static final int CITY_GRADE = 2;
    private static final int AREA_GRADE = 3;
    private static final int TOEN_GRADE = 4;
    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;
    /**
     * Grade and id of the user's court, read only by the INIT_GRADE branch of areaList to
     * preselect a city.
     */
    private int myGrade;
    private String myAreaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach_grid);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        fydm = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // initListview must run before initGrid, because initGrid uses provinceText and mList,
        // which it sets.
        initListview();
        initRefreshLayout();
        initGrid();
        // Both branches end in the same CITY_GRADE request; the HTTP lookup only fills the default
        // names first, so the city and county spinners can auto-select the user's own area.
        if (!TextUtils.isEmpty(fydm)) {
            getGridAreaList(fydm);
        } else {
            mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
        }
    }

    /**
     * Posts fydm to CURRENT_USER_AREA and reads the returned data as an ordered list: entry 0
     * gives the province name, 1 the city name and 2 the county name; any further entries are
     * ignored. For example, two entries set proNomalText and cityNomalText, while countyNomalText
     * stays null, so only the city is auto-selected. Success with or without data, a null body and
     * failure all issue the same presenter request, so loading cities never depends on this
     * lookup.
     */
    public void getGridAreaList(String fydm) {
        HashMap<String, String> params = new HashMap<>();
        params.put("fydm", fydm);
        HttpWorkUtils.getInstance().post(Constants.CURRENT_USER_AREA, params, new BeanCallBack<GridCurrentAreaBean>() {

            @Override
            public void onSuccess(GridCurrentAreaBean gridCurrentAreaBean) {
                if (gridCurrentAreaBean != null) {
                    if (gridCurrentAreaBean.getData().size() != 0) {
                        for (int i = 0; i < gridCurrentAreaBean.getData().size(); i++) {
                            switch (i) {
                                case 0:
                                    proNomalText = gridCurrentAreaBean.getData().get(0).getName();
                                    break;
                                case 1:
                                    cityNomalText = gridCurrentAreaBean.getData().get(1).getName();
                                    break;
                                case 2:
                                    countyNomalText = gridCurrentAreaBean.getData().get(2).getName();
                                    break;
                            }
                        }
                        mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
                    } else {
                        mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
                    }
                } else {
                    PLog.e("==================----");
                    mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
            }
        }, GridCurrentAreaBean.class);
    }

    @Override
    protected SeachGridPresenter createPresenter() {
        SeachGridPresenter seachGridPresenter = new SeachGridPresenter(this);
        return seachGridPresenter;
    }

    void initListview() {
        // Keeps only the first three characters of the province court name as the province label,
        // so the name must be at least three characters long.
        provinceText = ContextApplicationLike.getExecueUserInfo().getProvinceCourtName().substring(0, 3);
        // proId is the court id and serves as the parent id for the CITY_GRADE request.
        proId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        ArrayList<GriderBean> griderBeans = new ArrayList<>();
        // Without the extra, the empty list created just above is kept.
        griderBeans = getIntent().hasExtra("griderBeans") ? (ArrayList<GriderBean>) getIntent().getSerializableExtra("griderBeans") : griderBeans;
        selectedGriderList.addAll(griderBeans);
        mList = mPullRefreshListView.getRefreshableView();
        // The adapter is built on griderBeanList, so griderList's clear/addAll followed by
        // notifyDataSetChanged refreshes the rows.
        seacherGriderAdapter = new SeacherGriderAdapter(this, griderBeanList);
        mList.setAdapter(seacherGriderAdapter);
        searchView.setEditHintText("请输入网格员地址或姓名");
    }

    private void initGrid() {
        myGrade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade();
        myAreaId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();

        provinceAdapter = new GridAreaSpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, provinceAreaList, provinceText);
        spGridProvince.setAdapter(provinceAdapter);
        //根据我所在的行政区域
        cityAdapter = new GridAreaSpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, cityAreaList, cityAreaList.size() == 0 ? "请选择" : "");
        spGridCity.setAdapter(cityAdapter);
        areaAdapter = new GridAreaSpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, areaAreaList, areaAreaList.size() == 0 ? "请选择" : "");
        spGridArea.setAdapter(areaAdapter);
        townAdapter = new GridAreaSpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, townAreaList, townAreaList.size() == 0 ? "请选择" : "");
        spGridTown.setAdapter(townAdapter);
        selectedGriderAdapter = new SelectedGriderAdapter(this, selectedGriderList);
        gdGridSelected.setAdapter(selectedGriderAdapter);
        // Choosing a city stores its bean and name and requests its county children (AREA_GRADE),
        // which drives the next spinner. setSelection calls in areaList reach this listener too.
        spGridCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cityAreaBean = cityAreaList.get(position);
                cityText = cityAreaBean.getName();
                mvpPresenter.getGridAreaList(AREA_GRADE, cityAreaBean.getAreaid());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Same cascade one level down: choosing a county requests its towns (TOEN_GRADE).
        spGridArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                areaAreaBean = areaAreaList.get(position);
                countyText = areaAreaBean.getName();
                mvpPresenter.getGridAreaList(TOEN_GRADE, areaAreaBean.getAreaid());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Town is the last level, so a choice is only remembered for the search and the address,
        // and nothing further is requested.
        spGridTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                townAreaBean = townAreaList.get(position);
                townText = townAreaBean.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // With three griders already chosen (size > 2) the tap only shows a toast. Otherwise a
        // grider whose id is already selected is silently skipped, and a new one is appended; for
        // example, with two selected, a new id becomes the third.
        mList.setOnItemClickListener((parent, view, position, id) -> {
            if (selectedGriderList.size() > 2) {
                CustomToast.showToast("最多只能选择三个网格员");
                return;
            } else {
                for (GriderBean selectBean : selectedGriderList) {
                    if (selectBean.getId().equals(griderBeanList.get(position - 1).getId())) {
                        return;
                    }
                }
                selectedGriderList.add(griderBeanList.get(position - 1));
                selectedGriderAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRefreshLayout() {
        // Only pulling from the end is enabled, so the gesture loads more pages; the pull-down
        // callback is left empty.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Do work to refresh the list here.
                String label = DateUtils.formatDateTime(SeachGriderActivity.this.getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Requests the next page of 30 with the filter fields as last set by the search
                // button, so spinner changes made since then are not applied until the next
                // search.
                mvpPresenter.getGridERList(page + 1, 30, seachContent, cityId, areaId, townId);
            }
        });
    }

    /**
     * Fills the spinner chosen by the echoed grade. INIT_GRADE replaces the city items with the
     * current-area list and, on the first load only (init), preselects a city: for a grade-2 court
     * the city whose code equals the court id, and for a grade-3 court the city whose code equals
     * the parent court id. CITY_GRADE appends the children and AREA_GRADE replaces them when no
     * default name is known; otherwise they replace the list, select the first child whose name
     * matches, request that child's children and return. TOEN_GRADE always replaces the towns.
     */
    @Override
    public void areaList(boolean init, int grade, CurrentAreaBean currentAreaBean) {
        if (currentAreaBean != null) {
            switch (grade) {
                case INIT_GRADE:
                    if (currentAreaBean.getCurrentArea() != null) {
                        cityAdapter.clear();
                        cityAdapter.addAll(currentAreaBean.getCurrentArea());
                        cityText = currentAreaBean.getCurrentArea().get(0).getName();
                    }
                    if (init) {
                        if (myGrade == 2 && !TextUtils.isEmpty(myAreaId)) {
                            for (int i = 0; i < cityAreaList.size(); i++) {
                                if (myAreaId.equals(cityAreaList.get(i).getCode())) {
                                    spGridCity.setSelection(i);
                                    cityText = cityAreaList.get(i).getName();
                                    mvpPresenter.getGridAreaList(AREA_GRADE, currentAreaBean.getCurrentArea().get(i - 1).getAreaid());
                                }
                            }
                        }
                        if (myGrade == 3 && !TextUtils.isEmpty(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getParentId())) {
                            for (int i = 0; i < cityAreaList.size(); i++) {
                                if (ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getParentId().equals(cityAreaList.get(i).getCode())) {
                                    spGridCity.setSelection(i);
                                    cityText = cityAreaList.get(i).getName();
                                    mvpPresenter.getGridAreaList(true, AREA_GRADE, cityAreaList.get(i).getAreaid());
                                }
                            }
                        }
                    }
                    break;
                case CITY_GRADE:
                    if (currentAreaBean.getChrildList() != null) {
                        List<GridAreaBean> chrildList = currentAreaBean.getChrildList();
                        // cityNomalText is null when fydm was empty or the lookup failed, returned
                        // null or returned fewer than two entries; in those cases nothing is
                        // preselected.
                        if (cityNomalText == null) {
                            cityAdapter.addAll(chrildList);
                        } else {
                            cityAreaList.clear();
                            cityAreaList.addAll(chrildList);
                            cityAdapter.notifyDataSetChanged();
                            for (int i = 0; i < chrildList.size(); i++) {
                                if (cityNomalText.equals(chrildList.get(i).getName())) {
                                    spGridCity.setSelection(i);
                                    cityText = chrildList.get(i).getName();
                                    mvpPresenter.getGridAreaList(AREA_GRADE, chrildList.get(i).getAreaid());
                                    // Returning stops at the first matching name, so only one
                                    // child-level request is made per response.
                                    return;
                                }
                            }
                        }
                    }
                    break;
                case AREA_GRADE:
                    if (currentAreaBean.getChrildList() != null) {
                        List<GridAreaBean> chrildList = currentAreaBean.getChrildList();
                        // countyNomalText is set only when the current-area data had at least
                        // three entries.
                        if (countyNomalText == null) {
                            areaAdapter.clear();
                            areaAdapter.addAll(chrildList);
                        } else {
                            areaAreaList.clear();
                            areaAreaList.addAll(chrildList);
                            areaAdapter.notifyDataSetChanged();
                            //判断当前法院的区域
                            for (int i = 0; i < chrildList.size(); i++) {
                                if (countyNomalText.equals(chrildList.get(i).getName())) {
                                    spGridArea.setSelection(i);
                                    countyText = chrildList.get(i).getName();
                                    mvpPresenter.getGridAreaList(TOEN_GRADE, chrildList.get(i).getAreaid());
                                    return;
                                }
                            }
                        }
                    }
                    break;
                case TOEN_GRADE:
                    if (currentAreaBean.getChrildList() != null) {
                        List<GridAreaBean> chrildList = currentAreaBean.getChrildList();
                        townAdapter.clear();
                        townAdapter.addAll(chrildList);
                    }
                    break;
            }
        }
    }

    @Override
    public void griderList(int page, PageSearchGrider pageSearchGrider) {
        this.page = page;
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        if (pageSearchGrider != null && pageSearchGrider.list != null && pageSearchGrider.list.size() != 0) {
            if (pageSearchGrider.last > page) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            if (page == 1) {
                griderBeanList.clear();
            }
            griderBeanList.addAll(pageSearchGrider.list);
            seacherGriderAdapter.notifyDataSetChanged();
            if (page == 1) {
                mList.setSelection(0);
            }
        } else {
            if (page == 1) {
                griderBeanList.clear();
            }
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (page == 1) {
                empty_view.setText("没有查询到网格员");
                mList.setEmptyView(empty_view);
                seacherGriderAdapter.notifyDataSetChanged();
            } else {
                CustomToast.showToast(this, "未查询到更多失信被执行人");
            }
        }
    }

    /**
     * Return just closes the screen. Confirm packs the selection and address and either sends them
     * back or opens the next screen, then closes in both cases.
     */
    @OnClick({R.id.bt_lunch_command_return, R.id.bt_lunch_command_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_lunch_command_return:
                finish();
                break;
            case R.id.bt_lunch_command_sure:
                Intent intent = null;
                Bundle bundle = new Bundle();
                bundle.putSerializable("griderBeans", selectedGriderList);
                // The address joins the province, city, county and town names; "请选择" is stripped
                // only from the town part.
                bundle.putString("address", provinceText + cityText + countyText + townText.replace("请选择", ""));
                PLog.e("grider", provinceText + cityText + countyText + townText);
                PLog.e("grider", selectedGriderList.toString());
                // When the caller passed original = true, the bundle is returned as RESULT_OK data
                // to the caller; otherwise AddGridAssistActivity is started with the same bundle
                // plus the remind text and the two case beans taken from this screen's intent.
                boolean original = getIntent().getBooleanExtra("original", false);
                if (original) {
                    intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                } else {
                    intent = new Intent(this, AddGridAssistActivity.class);
                    intent.putExtra("remind", getIntent().getStringExtra("remind"));
                    mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
                    mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
                    intent.putExtra("mBeExcuteBean", mBeExcuteBean);
                    intent.putExtra("mCaseDetailBean", mCaseDetailBean);
                    intent.putExtras(bundle);
                    intent.putExtra("address", provinceText + cityText + countyText + townText.replace("请选择", ""));
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    @OnClick(R.id.iv_grider_search)
    public void iv_grider_search() {
        page = 1;
        seachContent = searchView.getEditText();
        if (cityAreaBean != null)
            cityId = cityAreaBean.getAreaid();
        if (areaAreaBean != null)
            areaId = areaAreaBean.getAreaid();
        if (townAreaBean != null)
            townId = townAreaBean.getAreaid();
        mvpPresenter.getGridERList(1, 30, seachContent, cityId, areaId, townId);
    }
}
