/*
 * Shows a four-tab filter bar (handled, not handled, revoke, feedback) above one
 * GridAssistFragment child and steers that child through setType and EventBus. A tab click
 * restyles the bar and passes the matching type code to the child. A click on the search view, or
 * clearing its text, posts a GetGridSearchEvent carrying the current text. Badge counts flow the
 * other way: a GetGridSubcriptEvent updates the four subscript labels on the main thread. The
 * fragment stays registered with the default EventBus from onCreateView until onDestroy and only
 * receives events in that window.
 */
package com.sylavex.lawwisdom.mvp.command.myassist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details.GetGridSearchEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details.GetGridSubcriptEvent;
import com.sylavex.lawwisdom.mvp.command.myassist.grid.GridAssistFragment;
import com.sylavex.lawwisdom.view.SearchView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GridAssistTypeFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_handled)
    TextView tv_handled;
    @BindView(R.id.tv_no_handled)
    TextView tv_no_handled;
    @BindView(R.id.tv_revoke)
    TextView tv_revoke;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;


    @BindView(R.id.tv_handled_subscript)
    TextView tvHandledSubscript;
    @BindView(R.id.tv_no_handled_subscript)
    TextView tvNoHandledSubscript;
    @BindView(R.id.tv_revoke_subscript)
    TextView tvRevokeSubscript;
    @BindView(R.id.tv_feedback_subscript)
    TextView tvFeedbackSubscript;


    @BindView(R.id.view_no_handled)
    View view_no_handled;
    @BindView(R.id.view_handled)
    View view_handled;
    @BindView(R.id.view_revoke)
    View view_revoke;

    @BindView(R.id.view_feedback)
    View viewFeedback;

    @BindView(R.id.searchView)
    SearchView searchView;

    /**
     * Type codes passed to GridAssistFragment.setType; they are fixed integers, not tab positions,
     * so HANDLED is 0 and REVOKE is 3, and 2 is not used here.
     */
    public static final int NO_HANDLED = 1;
    public static final int HANDLED = 0;
    public static final int REVOKE = 3;
    public static final int FEEDBACK = 4;
    private int currentType = HANDLED;
    private String word;


    /**
     * gridAssistFragment is the only child ever created; mContent tracks which child lay_fragment
     * currently shows, so switchContent knows what to hide.
     */
    private GridAssistFragment gridAssistFragment;
    private Fragment mContent;
    FragmentActivity mActivity;
    FragmentManager fm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.grid_assist_type_layout, null);
        // Registered here and unregistered only in onDestroy, so the subscription continues after
        // onDestroyView until the fragment itself is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mActivity = getActivity();
        // Binding must happen before intitview, which dereferences the bound tabs and searchView.
        ButterKnife.bind(this, view);
        intitview();
        return view;
    }

    /**
     * Wires the tab listeners, adds the single child and hooks up the search box; alterType is not
     * called here, so no tab is restyled and setType is not called until the first tab click.
     */
    void intitview() {
        tv_handled.setOnClickListener(this);
        tv_no_handled.setOnClickListener(this);
        tv_revoke.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);

        fm = getChildFragmentManager();
        gridAssistFragment = new GridAssistFragment();
        setArguments(gridAssistFragment);
        fm.beginTransaction()
                .add(R.id.lay_fragment, gridAssistFragment)
                .commit();
        // Recording the added child here turns every later switchContent(gridAssistFragment) call
        // into a no-op, because mContent already equals it.
        mContent = gridAssistFragment;

        // One event object is reused for every post, so each post overwrites etSearchview on the
        // same instance that earlier subscribers received.
        GetGridSearchEvent mGetGridSearchEvent = new GetGridSearchEvent();
        searchView.setEditHintText("请输入案号或被执行人姓名");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                word = searchView.getEditText();
                mGetGridSearchEvent.etSearchview = word;
                EventBus.getDefault().post(mGetGridSearchEvent);
            }
        });

        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence editable, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence editable, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box posts; typing posts nothing. Clearing the text resets the
                // search with an empty word, while new text needs a click on the search view.
                if (TextUtils.isEmpty(editable.toString())) {
                    word = "";
                    mGetGridSearchEvent.etSearchview = word;
                    EventBus.getDefault().post(mGetGridSearchEvent);
                }
            }
        });

    }

    /**
     * Overload that takes a Fragment, distinct from Fragment.setArguments(Bundle); it gives the
     * given fragment a new empty Bundle.
     */
    private void setArguments(Fragment fragment) {
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
    }

    @Override
    public void onClick(View v) {
        // Maps each tab view id to its type code; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_handled:
                alterType(HANDLED);
                break;
            case R.id.tv_no_handled:
                alterType(NO_HANDLED);
                break;
            case R.id.tv_revoke:
                alterType(REVOKE);
                break;
            case R.id.tv_feedback:
                alterType(FEEDBACK);
                break;
        }
    }


    /**
     * Resets all four tabs to black text and hides every indicator, then highlights only the
     * chosen one, so exactly one tab looks selected afterward. Example: alterType(REVOKE) turns
     * tv_revoke green, shows view_revoke and calls setType(3). An unknown type leaves every tab
     * unselected.
     */
    void alterType(int type) {
        tv_handled.setTextColor(getResources().getColor(R.color.expert_black));
        tv_no_handled.setTextColor(getResources().getColor(R.color.expert_black));
        tv_revoke.setTextColor(getResources().getColor(R.color.expert_black));
        tvFeedback.setTextColor(getResources().getColor(R.color.expert_black));

        view_handled.setVisibility(View.GONE);
        view_no_handled.setVisibility(View.GONE);
        view_revoke.setVisibility(View.GONE);
        viewFeedback.setVisibility(View.GONE);
        switch (type) {
            case HANDLED:
                tv_handled.setTextColor(getResources().getColor(R.color.font_color_green_59));
                view_handled.setVisibility(View.VISIBLE);
                switchContent(gridAssistFragment);
                gridAssistFragment.setType(HANDLED);
                break;

            case NO_HANDLED:
                tv_no_handled.setTextColor(getResources().getColor(R.color.font_color_green_59));
                view_no_handled.setVisibility(View.VISIBLE);
                switchContent(gridAssistFragment);
                gridAssistFragment.setType(NO_HANDLED);
                break;
            case REVOKE:
                tv_revoke.setTextColor(getResources().getColor(R.color.font_color_green_59));
                view_revoke.setVisibility(View.VISIBLE);
                switchContent(gridAssistFragment);
                gridAssistFragment.setType(REVOKE);
                break;
            case FEEDBACK:
                tvFeedback.setTextColor(getResources().getColor(R.color.font_color_green_59));
                viewFeedback.setVisibility(View.VISIBLE);
                switchContent(gridAssistFragment);
                gridAssistFragment.setType(FEEDBACK);
                break;
        }
        currentType = type;
    }


    /**
     * Creates the fragment without arguments; all setup happens in onCreateView.
     */
    public static GridAssistTypeFragment newInstance() {
        GridAssistTypeFragment fragment = new GridAssistTypeFragment();
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hides the shown child, then adds the target (after giving it an empty Bundle) if it was
     * never added, or shows it otherwise, and records it in mContent. Passing the fragment that is
     * already shown does nothing.
     */
    public void switchContent(Fragment to) {
        if (mContent != to) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                setArguments(to);
                transaction.hide(mContent).add(R.id.lay_fragment, to).commit(); // 隐藏当前的fragment，add下一个
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it writes TextViews. daifankui feeds the handled badge,
     * yifankui the not-handled badge, yihecha the revoke badge and yituihui the feedback badge.
     * Counts above 99 show as "99+": "150" becomes "99+" and "42" stays "42". An empty or null
     * count is passed through and setTest shows "0". A non-empty count that is not an integer
     * makes Integer.valueOf throw NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetGridSubcriptEvent(GetGridSubcriptEvent event) {
        setTest(!TextUtils.isEmpty(event.daifankui) && Integer.valueOf(event.daifankui) > 99 ? "99+" : event.daifankui, tvHandledSubscript);
        setTest(!TextUtils.isEmpty(event.yifankui) && Integer.valueOf(event.yifankui) > 99 ? "99+" : event.yifankui, tvNoHandledSubscript);
        setTest(!TextUtils.isEmpty(event.yihecha) && Integer.valueOf(event.yihecha) > 99 ? "99+" : event.yihecha, tvRevokeSubscript);
        setTest(!TextUtils.isEmpty(event.yituihui) && Integer.valueOf(event.yituihui) > 99 ? "99+" : event.yituihui, tvFeedbackSubscript);
    }

    /**
     * Shows "0" for null or empty text, otherwise the text as given.
     */
    private void setTest(String data, TextView textView) {
        if (TextUtils.isEmpty(data)) {
            textView.setText("0");
        } else {
            textView.setText(data);
        }
    }
}
