/*
 * Fills the rating screen from intent extras alone, with no request. The case number and measure
 * are shown as given. The comment is shown, or "暂无评价" when it is empty. The rating becomes that
 * many entries in a StarAdapter list laid out in a five-column grid.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.StarAdapter;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rating of a task the user launched, from what the list already holds: the extras
 * "anhao" (case number), "measures" (the measure), "star" (1 to 5) and "evaContent" (the comment).
 */
public class EvaluateDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_evalute);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        TextView tvCaseAnhaoText = findViewById(R.id.tv_case_anhao_text);
        TextView tvWaitMeasureText = findViewById(R.id.tv_wait_measure_text);
        TextView tvEvaluteText = findViewById(R.id.tv_evalute_text);
        RecyclerView rcvStar = findViewById(R.id.rcv_star);

        tvCaseAnhaoText.setText(getIntent().getStringExtra("anhao"));
        tvWaitMeasureText.setText(getIntent().getStringExtra("measures"));
        String content = getIntent().getStringExtra("evaContent");
        // Both null and "" count as empty here.
        tvEvaluteText.setText(TextUtils.isEmpty(content) ? "暂无评价" : content);

        List<String> list = new ArrayList<>();
        // Stays 0 unless the parse below succeeds.
        int star = 0;
        try {
            // Parsed as a double and truncated, so "4.0" and "4.9" both give 4 stars; a negative
            // value gives none.
            star = (int) Double.parseDouble(getIntent().getStringExtra("star"));
        } catch (NumberFormatException | NullPointerException e) {
            // "null" or no extra: no stars.
        }
        // One placeholder entry per star; StarAdapter draws a star for each and ignores the text.
        for (int i = 0; i < star; i++) {
            list.add("0");
        }
        // Five columns, so a rating above 5 wraps to a second row.
        rcvStar.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvStar.setAdapter(new StarAdapter(R.layout.item_star_yellow, list));
    }
}
