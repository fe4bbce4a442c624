/*
 * Shows three pages of CheckFragment, typed "0", "1" and "2" for not verified, under verification
 * and verified, with three tab layouts above them that carry per-state counts. onCreate copies
 * optional filters from the intent into every fragment's arguments and may seed the search keyword
 * from ah. keyWord is the shared state: getCLueNum sends it with the count request on every resume
 * and search, and search actions post it on EventBus as a CluesFreshBean. Page swipes and tab
 * clicks both set clueStateCode and restyle the tabs in the same way.
 */
package com.sylavex.lawwisdom.execute.clue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.clue.bean.CluesFreshBean;
import com.sylavex.lawwisdom.execute.clue.fragment.CheckFragment;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.AngleMarkNumBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewPerformCluesActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    Context mContext;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Type of the shown page, "0" to "2", matching that fragment's type argument; it is null until
     * a page is swiped to or a tab is clicked, since opening on page 0 sets nothing.
     */
    private String clueStateCode;

    /**
     * ajbs, ah, cbrId and cbrName stay null when the intent lacks them and are passed as they are
     * to all three fragments; userid is filled from the user info at the end of onCreate.
     */
    private String ajbs, ah, cbrId, cbrName, userid;
    @BindView(R.id.tv_wait_num)
    TextView tvWaitNum;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;   //未核查
    @BindView(R.id.tv_hechazhong_num)
    TextView tvHechazhongNum;
    @BindView(R.id.ll_hechazhong)
    LinearLayout llHechazhong;  //核查中
    @BindView(R.id.tv_yihecha_num)
    TextView tvYihechaNum;
    @BindView(R.id.ll_yihecha)
    LinearLayout llYihecha;  //已核查
    private static final int REQUESTCODE = 28;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Each count above 99 is shown as 99+ in its tab label.
     */
    private int numberType0 = 0, numberType1 = 0, numberType2 = 0;   //线索类型得  0未核查  1核查中   2已核查
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Starts as "" so the fragments receive an empty string rather than null when the intent has
     * no sevenDay extra.
     */
    private String sevenDay = "";
    /**
     * Empty means no filter. It is set from ah in onCreate, from the box when searching, and reset
     * to "" when the box is emptied; every count request reads it.
     */
    private String keyWord = ""; //之前保留了搜索的条件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perform_clues);
        // Binding must come after setContentView, since the annotated views are looked up in the
        // content just set; topview is still null before this call.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        Intent intent = getIntent();

        // Each extra is read only when present, so the field defaults above survive for any that
        // are absent.
        if (intent.hasExtra("cbrId")) {
            cbrId = intent.getStringExtra("cbrId");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("cbrName")) {
            cbrName = intent.getStringExtra("cbrName");
        }
        if (intent.hasExtra("sevenDay")) {
            sevenDay = intent.getStringExtra("sevenDay");
        }
        initSearch();
        // Title order must match fragment order: index 0 is type "0", 1 is "1" and 2 is "2"; the
        // page listener and onClicked rely on the same index-to-type mapping.
        ArrayList<String> pagerTitle = new ArrayList<>();
        pagerTitle.add("未核查");
        pagerTitle.add("核查中");
        pagerTitle.add("已核查");
        // All three fragments get the same filters; only the type string separates them.
        CheckFragment fragment1 = CheckFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "0");
        bundle1.putString("ajbs", ajbs);
        bundle1.putString("ah", ah);
        bundle1.putString("cbrId", cbrId);
        bundle1.putString("cbrName", cbrName);
        bundle1.putString("sevenDay", sevenDay);
        fragment1.setArguments(bundle1);
        CheckFragment fragment2 = CheckFragment.newInstance();
        Bundle bundl2 = new Bundle();
        bundl2.putString("type", "1");
        bundl2.putString("ajbs", ajbs);
        bundl2.putString("ah", ah);
        bundl2.putString("cbrId", cbrId);
        bundl2.putString("cbrName", cbrName);
        bundl2.putString("sevenDay", sevenDay);
        fragment2.setArguments(bundl2);
        CheckFragment fragment3 = CheckFragment.newInstance();
        Bundle bundl3 = new Bundle();
        bundl3.putString("type", "2");
        bundl3.putString("ajbs", ajbs);
        bundl3.putString("ah", ah);
        bundl3.putString("cbrId", cbrId);
        bundl3.putString("cbrName", cbrName);
        bundl3.putString("sevenDay", sevenDay);
        fragment3.setArguments(bundl3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        CaseShanghaiPageAdapter adapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), pagerTitle, fragments);
        vpContent.setAdapter(adapter);
        // With three pages and a limit of 3, every page stays within the offscreen range, so no
        // fragment's view is torn down when switching tabs.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The chosen tab gets clue_select_shape and R.color.text, the other two get
                // clue_un_select_shape and e_work_bench_case_text. Any position that is not 0 or 1
                // lands in the last branch and is treated as page 2.
                if (position == 0) {
                    clueStateCode = "0";
                    llWait.setBackgroundResource(R.drawable.clue_select_shape);
                    tvWaitNum.setTextColor(AppUtils.getColor(R.color.text));
                    llHechazhong.setBackgroundResource(R.drawable.clue_un_select_shape);
                    tvHechazhongNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                    llYihecha.setBackgroundResource(R.drawable.clue_un_select_shape);
                    tvYihechaNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                }else if(1 == position){
                    clueStateCode = "1";
                    llWait.setBackgroundResource(R.drawable.clue_un_select_shape);
                    tvWaitNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                    llHechazhong.setBackgroundResource(R.drawable.clue_select_shape);
                    tvHechazhongNum.setTextColor(AppUtils.getColor(R.color.text));
                    llYihecha.setBackgroundResource(R.drawable.clue_un_select_shape);
                    tvYihechaNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                }else {
                    clueStateCode = "2";
                    llWait.setBackgroundResource(R.drawable.clue_un_select_shape);
                    tvWaitNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                    llHechazhong.setBackgroundResource(R.drawable.clue_un_select_shape);
                    tvHechazhongNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                    llYihecha.setBackgroundResource(R.drawable.clue_select_shape);
                    tvYihechaNum.setTextColor(AppUtils.getColor(R.color.text));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Concatenating "" turns the id into its text form.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        //这里是需要从相关的环节进入线索线索筛选  那么需要把相关的参数赋值到searchview中去
        if(!TextUtils.isEmpty(ah)){
            // Setting keyWord here, before onResume runs, makes the first count request already
            // filter by ah.
            keyWord = ah;
            searchView.setEditText(ah);
            searchView.setSelection();
        }
    }

    @OnClick({R.id.ll_wait, R.id.ll_yihecha, R.id.ll_hechazhong})
    public void onClicked(View view) {
        // Each case sets the code, moves the pager and repeats the styling done in onPageSelected;
        // a style change must be made in both places to keep the tabs consistent.
        switch (view.getId()) {
            //未核查
            case R.id.ll_wait:
                clueStateCode = "0";
                vpContent.setCurrentItem(0);
                llWait.setBackgroundResource(R.drawable.clue_select_shape);
                tvWaitNum.setTextColor(AppUtils.getColor(R.color.text));
                llHechazhong.setBackgroundResource(R.drawable.clue_un_select_shape);
                tvHechazhongNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                llYihecha.setBackgroundResource(R.drawable.clue_un_select_shape);
                tvYihechaNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                break;
            //核查中
            case R.id.ll_hechazhong:
                clueStateCode = "1";
                vpContent.setCurrentItem(1);
                llWait.setBackgroundResource(R.drawable.clue_un_select_shape);
                tvWaitNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                llHechazhong.setBackgroundResource(R.drawable.clue_select_shape);
                tvHechazhongNum.setTextColor(AppUtils.getColor(R.color.text));
                llYihecha.setBackgroundResource(R.drawable.clue_un_select_shape);
                tvYihechaNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                break;
            //已核查
            case R.id.ll_yihecha:
                clueStateCode = "2";
                vpContent.setCurrentItem(2);
                llWait.setBackgroundResource(R.drawable.clue_un_select_shape);
                tvWaitNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                llHechazhong.setBackgroundResource(R.drawable.clue_un_select_shape);
                tvHechazhongNum.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                llYihecha.setBackgroundResource(R.drawable.clue_select_shape);
                tvYihechaNum.setTextColor(AppUtils.getColor(R.color.text));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refetched whenever the screen returns to the foreground, using whatever
        // keyWord holds at that moment.
        getCLueNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void getCLueNum() {
        // Uri.encode escapes spaces, Chinese text and reserved characters so the keyword stays one
        // query value; with keyWord empty the URL ends in "keyword=" and no filter is sent.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_ANGLE_MARK+"?keyword="+Uri.encode(keyWord), new BeanCallBack<AngleMarkNumBean>() {
            @Override
            public void onSuccess(AngleMarkNumBean bean) {
                numberType0 = Integer.valueOf(bean.getData().getNotVerified());
                numberType1 = Integer.valueOf(bean.getData().getUnderVerification());
                numberType2 = Integer.valueOf(bean.getData().getVerified());
                // Zero shows the bare label; otherwise the count goes in brackets, capped for
                // display: 7 gives "未核查 (7)" and 150 gives "未核查 (99+)". The other two tabs follow
                // the same rule.
                if (numberType0 == 0) {
                    tvWaitNum.setText("未核查");
                } else {
                    tvWaitNum.setText("未核查 (" + (numberType0 > 99 ? "99+" : numberType0) + ")");
                }
                if (numberType1 == 0) {
                    tvHechazhongNum.setText("核查中");
                } else {
                    tvHechazhongNum.setText("核查中 (" + (numberType1 > 99 ? "99+" : numberType1) + ")");
                }
                if (numberType2 == 0) {
                    tvYihechaNum.setText("已核查");
                } else {
                    tvYihechaNum.setText("已核查 (" + (numberType2 > 99 ? "99+" : numberType2) + ")");
                }
            }

            @Override
            public void onFail(Error e) {
                handleError(e);
            }
        }, AngleMarkNumBean.class);
    }

    private void initSearch() {
        searchView.setEditHintText("请输入案号或当事人搜索");
        searchView.setBackground(R.drawable.bg_table);
        //点击删除图标
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setEditText("");
            }
        });

        //点击搜索图标
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keyWord is overwritten before the empty check, so an empty search still clears
                // the shared keyword, though nothing is posted or refetched.
                keyWord = searchView.getEditText();
                if(TextUtils.isEmpty(keyWord)){
                    CustomToast.showToastMultipleClicks("搜索内容不能为空");
                    return;
                }
                // Subscribers to CluesFreshBean get the new keyword before the tab counts are
                // refetched with it.
                EventBus.getDefault().post(new CluesFreshBean(keyWord));
                getCLueNum();
            }
        });

        //案件查询时关键字输入框的监听
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box resets the keyword and reloads lists and counts; typed text
                // does nothing until the search view is clicked.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWord = "";
                    //关键字清空后刷新列表和数量
                    EventBus.getDefault().post(new CluesFreshBean(keyWord));
                    getCLueNum();
                }
                //当输入框内容为空时，隐藏叉叉按钮
                if (TextUtils.isEmpty(s.toString())) {
                    // The delete icon shows only while there is text to delete.
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
