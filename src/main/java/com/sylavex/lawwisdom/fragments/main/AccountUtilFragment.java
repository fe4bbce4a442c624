/*
 * Builds a tools menu screen: onCreateView inflates the layout, binds its rows through
 * ButterKnife, and decides which rows are visible from Constants.FAYUAN_TYPE and
 * TextMessageUtils.isShanghaiUser. Each tap arrives in onViewClicked, which starts the matching
 * activity, some with extras, and then calls Utils.um with mActivity and a label for that entry.
 * mActivity is captured during onCreateView and used by the click paths afterwards, so clicks rely
 * on the view having been created first.
 */
package com.sylavex.lawwisdom.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.ExecutiveSpecificationActivity;
import com.sylavex.lawwisdom.activitys.WebViewActivity;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.star.LawStarNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.documentStyle.DocumentStyleActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask.ExpertAskChapterActivity;
import com.sylavex.lawwisdom.mvp.utilFragment.DelayInterestActivity;
import com.sylavex.lawwisdom.mvp.utilFragment.LoanInterestActivity;
import com.sylavex.lawwisdom.mvp.utilFragment.TakeChargesActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AccountUtilFragment extends BaseFragment {


    /**
     * Host activity captured in onCreateView; toActivity and every Utils.um call use it, so it
     * stays null until the view is created.
     */
    FragmentActivity mActivity;

    @BindView(R.id.lay_take_charges)
    RelativeLayout layTakeChatges;
    @BindView(R.id.top_view)
    TopViewLayout topView;

    @BindView(R.id.lay_lost_credit_query)
    RelativeLayout lay_lost_credit_query;
    @BindView(R.id.lay_delay_interest_rate)
    RelativeLayout lay_delay_interest_rate;
    @BindView(R.id.lay_loan_interest)
    RelativeLayout lay_loan_interest;

    /**
     * Takes no arguments and puts nothing in a Bundle, so the fragment's setup depends only on
     * global state read in onCreateView.
     */
    public static AccountUtilFragment newInstance() {
        AccountUtilFragment fragment = new AccountUtilFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root's layout_ attributes from the XML are not resolved against
        // container, and the view is returned here rather than attached.
        View v = inflater.inflate(R.layout.fragment_account_util, null, false);
        // Binding must come before any line that touches topView or the row fields, which are null
        // until this call fills them.
        ButterKnife.bind(this, v);
        mActivity = getActivity();
        topView.setFinishActivity(mActivity);
        if ("1".equals(Constants.FAYUAN_TYPE)) {
            lay_lost_credit_query.setVisibility(View.GONE);
        }
        initShanghaiZone(v);
        return v;
    }

    /**
     * Shanghai users do not see the calculator entries.
     */
    private void initShanghaiZone(View v) {
        // Sets the lost-credit row from the same flag as onCreateView does, and also sets it
        // VISIBLE when the flag is not "1"; the three calculator rows are likewise set in both
        // branches.
        lay_lost_credit_query.setVisibility("1".equals(Constants.FAYUAN_TYPE) ? View.GONE : View.VISIBLE);
        if (TextMessageUtils.isShanghaiUser()) {
            layTakeChatges.setVisibility(View.GONE);
            lay_delay_interest_rate.setVisibility(View.GONE);
            lay_loan_interest.setVisibility(View.GONE);
        } else{
            layTakeChatges.setVisibility(View.VISIBLE);
            lay_delay_interest_rate.setVisibility(View.VISIBLE);
            lay_loan_interest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All nine ids are wired to this one method by the binding class, and each has a case below;
     * an id listed here must exist in the layout, because the binding looks it up as required.
     */
    @OnClick({R.id.lay_start, R.id.lay_take_charges,R.id.document_style, R.id.lay_lost_credit_query, R.id.lay_delay_interest_rate, R.id.lay_loan_interest, R.id.lay_expert_ask, R.id.lay_take_standard,R.id.rl_date_calculator})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_take_standard:
                // The extras here use literal key strings, unlike the document_style case, which
                // takes its keys from DocumentStyleActivity's constants.
                Intent intent = new Intent(getActivity(), ExecutiveSpecificationActivity.class);
                intent.putExtra("isRoot", true);
                intent.putExtra("isShowSeach", true);
                intent.putExtra("name", "执行规范");
                startActivity(intent);
                Utils.um(mActivity,"执行规范");
                break;
            case R.id.lay_delay_interest_rate:
                toActivity(DelayInterestActivity.class);
                Utils.um(mActivity,"延迟履行利息计算器");
                break;
            case R.id.lay_loan_interest:
                toActivity(LoanInterestActivity.class);
                Utils.um(mActivity,"借贷利息计算器");
                break;
            case R.id.lay_expert_ask:
                Intent intent1 = new Intent(getActivity(), ExpertAskChapterActivity.class);
                startActivity(intent1);
                Utils.um(mActivity,"专家问答");
                break;
            case R.id.lay_lost_credit_query:
                Intent intent2 = new Intent(mActivity, WebViewActivity.class);
                intent2.putExtra("title", "失信被执行人查询");
                intent2.putExtra("url", "http://zxgk.court.gov.cn/shixin/");
                startActivity(intent2);
                Utils.um(mActivity,"失信被执行人查询");
                break;
            case R.id.lay_take_charges:
                toActivity(TakeChargesActivity.class);
                Utils.um(mActivity,"执行费率计算器");
                break;
            case R.id.lay_start:
                startActivity(new Intent(getActivity(), LawStarNewActivity.class));
                Utils.um(mActivity,"法规检索");
                break;
            case R.id.document_style:
                Intent intent3 = new Intent(getActivity(), DocumentStyleActivity.class);
                intent3.putExtra(DocumentStyleActivity.ISROOT, true);
                intent3.putExtra(DocumentStyleActivity.NAME, "文书样式");
                startActivity(intent3);
                Utils.um(mActivity,"文书样式");
                break;
            case R.id.rl_date_calculator:
                // DateCalculationActivity lives in this same package, which is why it needs no
                // import.
                startActivity(new Intent(getActivity(),DateCalculationActivity.class));
                Utils.um(mActivity,"日期计算器");
                break;
        }
    }

    /**
     * Starts the given activity with no extras, using mActivity as the context; the three
     * calculator rows go through here.
     */
    void toActivity(Class activityClass) {
        Intent intent = new Intent(mActivity, activityClass);
        startActivity(intent);
    }
}
