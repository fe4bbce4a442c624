/*
 * Screen frame for the Q&A chapters: it sets the title and the back action, then puts
 * ExpertAskChapterFragment into fl_content.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.os.Bundle;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * 问答大全: hosts the chapter list (ExpertAskChapterFragment), opened from the tools page.
 */
public class ExpertAskChapterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_ask_chapter);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("问答大全");
        // Only on first creation. After a recreation the fragment manager restores the fragment,
        // and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, ExpertAskChapterFragment.newInstance()).commit();
        }
    }
}
