/*
 * Builds a tickable list of help kinds, pre-ticks the kinds already chosen, and on confirm
 * forwards the chosen kinds with the case context to the grid-worker search. The labels come from
 * the kinds cached app-wide by the grid-assist presenter when that cache holds any, otherwise from
 * the fixed TYPES. Chosen kinds travel both ways as one comma-separated string of labels. The
 * screen closes itself once it has moved on.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachGriderActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachSCGriderActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks the kinds of help asked of the grid workers (协助司法送达, 协助行踪查找, ...). Started by
 * the request screens with the kinds ticked so far ("remind", comma-separated labels) and the case
 * and person beans; on confirm it goes on to the grid-worker search (the area search when
 * "typefrom" is "sc"), which opens the request screen again with the new kinds.
 */
public class SelectAssitTypeActivity extends BaseActivity {
    /** The kinds offered when the server's list has not been loaded. */
    private static final String[] TYPES = {"协助司法送达", "协助行踪查找", "协助财产调查", "婚姻家庭情况", "人际关系反馈", "执行风险反馈", "协助信访维稳"};

    /**
     * One row per label, in list order; isSelect is flipped by row taps.
     */
    private final List<SelectBean> mData = new ArrayList<>();
    private SelectAssitTypeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_assit_type);
        TopViewLayout topView = findViewById(R.id.topview);
        topView.setFinishActivity(this);
        topView.setTitle("选择请求类型");

        String remind = getIntent().getStringExtra("remind");
        List<String> ticked = new ArrayList<>();
        if (!TextUtils.isEmpty(remind)) {
            // Each part is trimmed, so "协助司法送达, 协助行踪查找" ticks both kinds.
            for (String s : remind.split(",")) {
                ticked.add(s.trim());
            }
        }
        List<String> labels = new ArrayList<>();
        List<GridAssistTypeBean> kinds = ContextApplicationLike.mGridAssistTypeBeens;
        // The server's kinds are used only when the cache holds at least one; a null or empty
        // cache falls back to TYPES.
        if (kinds != null && !kinds.isEmpty()) {
            for (GridAssistTypeBean k : kinds) {
                labels.add(k.label);
            }
        } else {
            for (String s : TYPES) {
                labels.add(s);
            }
        }
        for (String label : labels) {
            SelectBean b = new SelectBean();
            b.type = label;
            // Matching is exact, so a kind ticked earlier but no longer offered is not ticked and
            // is dropped on confirm.
            b.isSelect = ticked.contains(label);
            mData.add(b);
        }

        RecyclerView rv = findViewById(R.id.rv_type);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectAssitTypeAdapter(R.layout.item_select_type, mData);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row toggles its tick and redraws only that row.
            mData.get(position).isSelect = !mData.get(position).isSelect;
            mAdapter.notifyItemChanged(position);
        });

        TextView sure = findViewById(R.id.tv_sure);
        sure.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        StringBuilder sb = new StringBuilder();
        // Labels are joined in list order, not in the order they were ticked: ticking the third
        // row and then the first gives "first,third".
        for (SelectBean b : mData) {
            if (b.isSelect) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(b.type);
            }
        }
        // With nothing ticked, the screen stays open and nothing is sent on.
        if (sb.length() == 0) {
            CustomToast.showToast("请选择请求类型");
            return;
        }
        // Only the exact value "sc" picks the area-based search; anything else, including a
        // missing extra, picks the plain one.
        boolean sc = "sc".equals(getIntent().getStringExtra("typefrom"));
        Intent intent = new Intent(this, sc ? SeachSCGriderActivity.class : SeachGriderActivity.class);
        intent.putExtra("remind", sb.toString());
        Parcelable person = getIntent().getParcelableExtra("mBeExcuteBean");
        Parcelable caseBean = getIntent().getParcelableExtra("mCaseDetailBean");
        intent.putExtra("mBeExcuteBean", person);
        intent.putExtra("mCaseDetailBean", caseBean);
        // fydm is copied only when this screen received it.
        if (getIntent().hasExtra("fydm")) {
            intent.putExtra("fydm", getIntent().getStringExtra("fydm"));
        }
        startActivity(intent);
        // Closing here keeps this picker off the back stack behind the search.
        finish();
    }
}
