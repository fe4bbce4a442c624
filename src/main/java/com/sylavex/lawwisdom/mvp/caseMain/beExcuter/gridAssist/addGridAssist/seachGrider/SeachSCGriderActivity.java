/*
 * Lets the user narrow an administrative area through four cascading spinners and search grid
 * workers with paged results. It then hands the chosen area, the typed address and the selected
 * workers either back to the caller or on to AddSCGridAssistTypeActivity. Setup starts in init,
 * which asks the server for the area path of a court code; its first three entries seed the
 * province spinner and the names to preselect at the next two levels. Each spinner selection
 * clears the level below and calls getOrganizationListData, whose callback fills parallel name and
 * id lists and may select a preselected name, which fires the next listener, so the cascade runs
 * level by level. Search and pull-up call the presenter, which reports back through griderList.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.AddSCGridAssistTypeActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GridAreaSpinnerAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.SelectedGriderAdapter;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.ScrollGridView;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the SeachGridView the presenter calls back with search pages; all state lives in fields
 * shared between the spinner listeners, the network callbacks and the confirm button.
 */
public class SeachSCGriderActivity  extends MvpActivity<SeachGridPresenter>
        implements SeachGridView {
    @BindView(R.id.bt_lunch_command_return)
    Button btLunchCommandReturn;
    @BindView(R.id.tv_grid_operator_title)
    TextView tvGridOperatorTitle;
    @BindView(R.id.et_address_content)
    EditText etAddressContent;//具体地址
    @BindView(R.id.search)
    SearchView searchView;
    /**
     * Passed as type to getOrganizationListData; each names the level whose children are being
     * fetched and so which lists receive them: INIT_GRADE fills the city spinner, CITY_GRADE the
     * county spinner, AREA_GRADE the town spinner.
     */
    private static final int INIT_GRADE = 1;
    private static final int CITY_GRADE = 2; //区县级
    private static final int AREA_GRADE = 3;//乡镇（开发区或街道）级
    private static final int TOEN_GRADE = 4;
    private List<String> dataList;
    /**
     * Search result rows shown by seacherGriderAdapter; page 1 replaces them and later pages
     * append.
     */
    private List<GriderBean> griderBeanList = new ArrayList<>();
    /**
     * Starts with the griders passed in by the caller and is sent back under "griderBeans" on
     * confirm.
     */
    private ArrayList<GriderBean> selectedGriderList=new ArrayList<>();
    private SelectedGriderAdapter selectedGriderAdapter;
    @BindView(R.id.gd_grid_selected)
    ScrollGridView gdGridSelected;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private SeacherGriderAdapter seacherGriderAdapter;
    private ListView mList;
    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * Number of the last page griderList received, so a pull-up asks for page + 1.
     */
    private int page=1;
    private int pageSize=10;
    /**
     * Area filters sent with every search and load-more request; each spinner sets its own and
     * clears those below it.
     */
    String cityId = null;//市
    String areaId = null;//所在县
    String townId = null;//乡镇
    @BindView(R.id.bt_lunch_command_sure)
    Button btLunchCommandSure;

    @BindView(R.id.sp_grid_province)
    Spinner spGridProvince;
    @BindView(R.id.sp_grid_city)
    Spinner spGridCity;
    @BindView(R.id.sp_grid_area)
    Spinner spGridArea;
    @BindView(R.id.sp_grid_town)
    Spinner spGridTown;
    @BindView(R.id.lay_buuton)
    LinearLayout layBuuton;
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;

    private List<GridAreaBean> provinceAreaList = new ArrayList<>();
    private List<GridAreaBean> cityAreaList = new ArrayList<>();
    private List<GridAreaBean> areaAreaList = new ArrayList<>();
    private List<GridAreaBean> townAreaList = new ArrayList<>();
    private GridAreaSpinnerAdapter provinceAdapter;
    private GridAreaSpinnerAdapter cityAdapter;
    private GridAreaSpinnerAdapter areaAdapter;
    private GridAreaSpinnerAdapter townAdapter;
    ArrayAdapter<String>adapter;
    ArrayAdapter<String>mAreaAdapter;
    ArrayAdapter<String>mcityAdapter;
    ArrayAdapter<String>mgridtown;

    /**
     * Names of the chosen levels, joined into chooseArea on confirm.
     */
    String proviceText;
    String cityText;
    String beanText;
    String townText;
    String chooseArea = "";
    String fydmContext;
    String fydm = "";
    /**
     * Id of the deepest level the user last picked; each spinner listener overwrites it.
     */
    String fydmid ="";
    String seachContent;
    /**
     * Names from the initial area path, matched against fetched lists to preselect the county
     * (initBean) and city (intCity).
     */
    String initBean;
    String initProvice;
    GridAreaBean areaAreaBean;
    GridAreaBean cityAreaBean;
    GridAreaBean townAreaBean;
    private  GridAreaListBean beanarea;
    private  GridAreaListBean beancity;
    private GridAreaListBean beantown;
    GridAreaListBean listBean;
    private List<GridAreaListBean> proviceAreaListOne = new ArrayList<>();
    /**
     * Name lists behind the spinner adapters; each has an id list filled at the same index, so a
     * spinner position maps to an id.
     */
    private List<String> mprovinceList=new ArrayList<>();
    private List<String> mareaList=new ArrayList<>();
    private List<String> mcityAreaList=new ArrayList<>();
    private List<String> mTownlist=new ArrayList<>();
    private List<String> mtownlistIDs=new ArrayList<>();
    private List<String> ids=new ArrayList<>();
    /**
     * Id of the single province entry, the parent used when the city level is loaded.
     */
    private String proviceId="";
    private List<String> mareaListIds=new ArrayList<>();
    private List<String> mcityAreaListIds=new ArrayList<>();
    private List<String> mTownlistIds=new ArrayList<>();
    private Map<String, String> cityMap = new HashMap<>();
    private String myAreaId;
    private int myGrade;
    String intCity;
    @BindView(R.id.topview)
    TopViewLayout topview;
    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;
    /**
     * ButterKnife.bind must run before any view field is used, and initListview needs the bound
     * pull list to get its inner ListView; the area request in init completes asynchronously, so
     * the spinners fill later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_seach_grid);
        ButterKnife.bind(this);
        mPullRefreshListView.setVisibility(View.GONE);
        topview.setFinishActivity(this);
        init();
        initListview();
        initRefreshLayout();
        AppUtils.editTextViewSmooth(etAddressContent, R.id.et_address_content);
    }
    @Override
    protected SeachGridPresenter createPresenter() {

        return new SeachGridPresenter(this);
    }
    void initListview() {
        ArrayList<GriderBean> griderBeans=new ArrayList<>();
        // Without the extra an empty list is added, so selectedGriderList is never null.
        if(getIntent().hasExtra("griderBeans")){
            griderBeans= (ArrayList<GriderBean>) getIntent().getSerializableExtra("griderBeans");
        }
        selectedGriderList.addAll(griderBeans);
        mList = mPullRefreshListView.getRefreshableView();
        seacherGriderAdapter=new SeacherGriderAdapter(SeachSCGriderActivity.this,griderBeanList);
        mList.setAdapter(seacherGriderAdapter);
        searchView.setEditHintText("请输入网格员地址或姓名");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new search always restarts at page 1 so griderList replaces, rather than
                // appends to, the current rows.
                page=1;
                seachContent=searchView.getEditText();
                // Each id is only overwritten when its area bean is set; otherwise the value the
                // spinners last set, initially null, is sent as the filter.
                if(cityAreaBean!=null){
                    cityId=cityAreaBean.getAreaid();
                }
                if(areaAreaBean!=null){
                    areaId=areaAreaBean.getAreaid();
                }
                if(townAreaBean!=null){
                    townId=townAreaBean.getAreaid();
                }
                mvpPresenter.
                        getGridERList(1,30,seachContent,cityId,areaId,townId);
            }
        });
    }

    /**
     * Picks the court code whose area path seeds the spinners: a non-empty "fydm" extra wins,
     * otherwise the logged-in user's court id.
     */
    private void init() {
        myGrade= ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade();
        myAreaId= ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        if(getIntent().hasExtra("fydm")){
            fydm=  getIntent().getStringExtra("fydm");
        }
        if(!TextUtils.isEmpty(fydm)){
            getGridAreaList(fydm);
        }else {
            getGridAreaList(myAreaId);
        }
    }
    /**
     * Binds each spinner to an ArrayAdapter over the shared name lists, so later list edits plus
     * notifyDataSetChanged update the spinners in place; it runs after the province entry and
     * proviceId are set, which the province listener needs.
     */
    private void initGrid() {
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mprovinceList);
            spGridProvince.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            mAreaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,mareaList);
            spGridCity.setAdapter(mAreaAdapter);
            mAreaAdapter.notifyDataSetChanged();
            mcityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,mcityAreaList);
            spGridArea.setAdapter(mcityAdapter);
            mcityAdapter.notifyDataSetChanged();
            mgridtown = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,mTownlist);
            spGridTown.setPrompt("请选择");
            // The town adapter is wrapped in HintSpinnerAdapter with a hint row, so spinner
            // position 0 is that hint and real towns start at position 1; the town listener undoes
            // this offset.
            spGridTown.setAdapter(new HintSpinnerAdapter(mgridtown, R.layout.hint_row_item, this));

            //省级
            spGridProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A province selection reloads the city level from proviceId; the city lists
                    // are cleared first so the INIT_GRADE callback starts empty and positions keep
                    // matching mareaListIds.
                    spGridProvince.setSelection(position);
                    mareaListIds.clear();
                    mareaList.clear();
                    getOrganizationListData(proviceId, INIT_GRADE);
                    mAreaAdapter.notifyDataSetChanged();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            //市级
            spGridCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spGridCity.setSelection(position);///刷新
                    // cityText and fydmid come from the same index of the parallel lists, so the
                    // name and id describe one organization.
                    cityText = mareaList.get(position);
                    fydmid=mareaListIds.get(position);
                    cityId=fydmid;
                    areaId=null;
                    townId=null;
                    mcityAreaListIds.clear();
                    mcityAreaList.clear();
                    getOrganizationListData(fydmid, CITY_GRADE);
                    mcityAdapter.notifyDataSetChanged();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spGridArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spGridArea.setSelection(position);
                    beanText = mcityAreaList.get(position);
                    townText = null;
                    // Choosing a county changes the confirm button background; the town lists are
                    // emptied before the town request so towns of another county never show.
                    btLunchCommandSure.setBackgroundResource(R.drawable.onsite_command3);
                    mtownlistIDs.clear();
                    mTownlist.clear();
                    fydmid=mcityAreaListIds.get(position);
                    areaId=fydmid;
                    townId=null;
                    getOrganizationListData(fydmid, AREA_GRADE);
                    mgridtown.notifyDataSetChanged();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            //街道村级
            spGridTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the hint row and changes nothing; for position 3 the code
                    // reads index 2, the third real town, from both mTownlist and mtownlistIDs.
                    if(position>0){
                        spGridTown.setSelection(position);
                        townText = mTownlist.get(position-1);
                        fydmid=mtownlistIDs.get(position-1);
                        townId=fydmid;
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

    }

    /**
     * Only pull-up loading is used; the pull-down callback is empty.
     */
    private void initRefreshLayout() {

        // 上拉加载更多
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // 设置上拉加载下拉刷新不过度滚动，避免出现顶部到底部都出现空白
        mPullRefreshListView
                .setPullToRefreshOverScrollEnabled(false);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase
                .OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 点击底部加载更多,设置刷新时间提示
                String label = DateUtils.formatDateTime(
                        getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // 设置上次刷新的时间 最后更新的时间
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // Requests the page after the one griderList stored, with the same text and area
                // filters as the current search, e.g. page 2 after the first result page.
                mvpPresenter.getGridERList(page+1,30,seachContent,cityId,areaId,townId);
            }
        });
    }


    /**
     * Area data from the presenter is ignored; the spinners are filled by this class's own
     * requests.
     */
    @Override
    public void areaList(boolean success, int atype, CurrentAreaBean areaBean) {

    }

    /**
     * Receives one result page: stores its number for the next pull-up, ends any running pull
     * animation and decides whether more pages may be pulled.
     */
    @Override
    public void griderList(int page, PageSearchGrider grider) {
        this.page=page;
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // An empty or missing page turns pulling off; on page 1 the empty view shows the no-result
        // text, on later pages only a toast appears and the earlier rows stay.
        if(grider==null||grider.list==null|| grider.list.size()==0){
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            if(page==1){
                empty_view.setText("没有查询到网格员");
                mList.setEmptyView(empty_view);
            }else{
                CustomToast.showToast(this,"未查询到更多失信被执行人");
            }
        }else{
           // grider.last is compared with the page just loaded: with last 3, pages 1 and 2 keep
           // pull-up on and page 3 turns it off.
           if(grider.last>page){
               mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
           }else {
               mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
           }
            // Page 1 replaces the rows and scrolls to the top; later pages append below the
            // existing rows.
            if(page==1){
                griderBeanList.clear();
            }
            griderBeanList.addAll( grider.list);
            seacherGriderAdapter.notifyDataSetChanged();
            if(page==1){
                mList.setSelection(0);
            }
        }

    }

    @OnClick({R.id.bt_lunch_command_return,R.id.bt_lunch_command_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {

           case R.id.bt_lunch_command_return:
                finish();
            break;
            case R.id.bt_lunch_command_sure:
                // Joins the chosen level names from province down, stopping at the first empty
                // one: province A, city B, county C and no town give ABC. Once a city is chosen a
                // county is required, and a town still on the hint text is refused; both cases
                // show a toast and return without leaving.
                if(!TextUtils.isEmpty(proviceText)){
                    chooseArea=proviceText;
                    if(!TextUtils.isEmpty(cityText)){
                        chooseArea=proviceText+cityText;
                        if(!TextUtils.isEmpty(beanText)){
                            chooseArea=proviceText+cityText+beanText;
                            if(!TextUtils.isEmpty(townText)) {
                                if (townText.equals("请选择")){
                                    CustomToast.showToast("请选择所在城镇或者街道");
                                    return;
                                }
                                chooseArea=proviceText+cityText+beanText+townText;}
                        }else {
                            CustomToast.showToast("请选择所在县");
                            return;
                        }

                    }
                }
                String address=etAddressContent.getText().toString();
                Intent i =new Intent();
                Bundle bundle=new Bundle();
                // The selected griders are always returned, even when unchanged.
                bundle.putSerializable("griderBeans", selectedGriderList);
                // fydmid is only sent together with a non-empty area name, so the receiver gets
                // both or neither.
                if(!TextUtils.isEmpty(fydmid)&&!TextUtils.isEmpty(chooseArea)){
                    bundle.putString("fydmid",fydmid);
                    bundle.putString("chooseArea",chooseArea);
                }

                if(!TextUtils.isEmpty(address)){
                    bundle.putString("address",address);
                }
                // With the "original" extra true the result goes back to the caller via setResult;
                // otherwise AddSCGridAssistTypeActivity is started with the same area and address
                // plus the remind text and the two parcelable beans taken from this screen's
                // intent. Either way this screen finishes.
                if(getIntent().getBooleanExtra("original",false)){
                    i.putExtras(bundle);
                    setResult(RESULT_OK, i);
                    finish();
                }else {
                    Intent intent = new Intent(this, AddSCGridAssistTypeActivity.class);
                    intent.putExtra("remind",getIntent().getStringExtra("remind"));
                    mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
                    mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
                    intent.putExtra("mBeExcuteBean", mBeExcuteBean);
                    intent.putExtra("mCaseDetailBean", mCaseDetailBean);
                    if(!TextUtils.isEmpty(fydmid)&&!TextUtils.isEmpty(chooseArea)){
                        intent.putExtra("fydmid", fydmid);
                        intent.putExtra("chooseArea",chooseArea);
                    }

                    if(!TextUtils.isEmpty(address)){
                        intent.putExtra("address", address);
                    }
                    startActivity(intent);
                    finish();
                }

                break;

        }
    }
    /**
     * Posts the court code to the area-list endpoint and reads the reply's organizations as a path
     * from the top level down. Index 0 becomes the single province entry with its id and name;
     * indexes 1 and 2 only supply names that later callbacks use to preselect the city and county.
     * Failures are ignored, leaving the spinners without adapters.
     */
    public void getGridAreaList(String fydm) {
        Map<String, String> param = new HashMap<>();
        param.put("fydm",fydm);
        HttpWorkUtils.getInstance().post(Constants.GETGRIDAREALIST, param, new BeanCallBack<GetGridAreaListBean>() {
            @Override
            public void onSuccess(GetGridAreaListBean bean) {
                if (bean != null) {
                    if (bean.data.organizations.size() != 0) {
                        for(int i=0;i<bean.data.organizations.size();i++){
                            switch (i){
                                case 0:
                                    mprovinceList.add(bean.data.organizations.get(i).orgname);
                                    proviceId=bean.data.organizations.get(i).id;
                                    proviceText=bean.data.organizations.get(i).orgname;
                                    break;
                                case 1:
                                    intCity=bean.data.organizations.get(1).orgname;
                                   break;
                                case 2:
                                    initBean=bean.data.organizations.get(2).orgname;

                                    break;
                            }
                        }
                          // Runs once per successful non-empty reply, after the province list
                          // holds its entry.
                          initGrid();
                    }
                    // the spinners are only set up when organizations were returned
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, GetGridAreaListBean.class);
    }
    /**
     * Fetches the children of organization id and appends them to the lists chosen by type;
     * callers clear those lists beforehand. Names and ids are appended at the same index, which
     * the listeners rely on to map a spinner position to an id.
     */
    public void getOrganizationListData(final String id, final int type) {
        // Wrapped in runOnUiThread so the request is started on the main thread whichever thread
        // calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> param = new HashMap<>();
                param.put("id",id);
                HttpWorkUtils.getInstance().post(Constants.GETORGANIZATIONLIST, param, new BeanCallBack<GetTownListBean>() {
                    @Override
                    public void onSuccess(GetTownListBean bean) {
                        if (bean != null) {
                            if (bean.data.size() > 0) {
                                for (int i = 0; i < bean.data.size(); i++) {
                                    switch (type){
                                        case INIT_GRADE:
                                            mareaList.add(bean.data.get(i).orgname);
                                            mareaListIds.add(bean.data.get(i).id);
                                            // A city whose name equals intCity is selected with
                                            // the animate flag, which fires the city listener and
                                            // so loads its counties; the search repeats after each
                                            // appended item, so a match is found as soon as it is
                                            // added.
                                            if(!TextUtils.isEmpty(intCity)){
                                                for(int j=0;j<mareaList.size();j++ ){
                                                    if(intCity.equals(mareaList.get(j))){
                                                        spGridCity.setSelection(j,true);
                                                    }
                                                }
                                            }

                                            mAreaAdapter.notifyDataSetChanged();
                                            break;
                                        case CITY_GRADE:
                                            mcityAreaList.add(bean.data.get(i).orgname);
                                            mcityAreaListIds.add(bean.data.get(i).id);
                                            // The same preselection one level down: a county
                                            // matching initBean is selected, which fires the
                                            // county listener and loads its towns.
                                            if(!TextUtils.isEmpty(initBean)){
                                                for(int j=0;j<mcityAreaList.size();j++ ){
                                                    if(initBean.equals(mcityAreaList.get(j))){
                                                        spGridArea.setSelection(j,true);
                                                    }
                                                }
                                            }
                                            mcityAdapter.notifyDataSetChanged();
                                            break;
                                        case AREA_GRADE:
                                            // Towns are never preselected, so the town spinner
                                            // stays on its hint until the user picks one.
                                            mTownlist.add(bean.data.get(i).orgname);
                                            mtownlistIDs.add(bean.data.get(i).id);
                                            mgridtown.notifyDataSetChanged();
                                            break;
                                    }
                                }

                            }
                        }
                    }

                    // A failed request leaves the target lists as the caller left them, already
                    // cleared.
                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                    }
                }, GetTownListBean.class);
            }
        });
    }
}
