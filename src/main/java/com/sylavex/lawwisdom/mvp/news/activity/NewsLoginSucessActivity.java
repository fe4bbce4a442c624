/*
 * Shows the person-info success layout with the news theme status bar colour, and it binds no
 * views and handles no clicks.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.os.Bundle;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;

public class NewsLoginSucessActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_person_info_success_layout);
        initSystemBar(false, R.color.theme_news_color);
    }

}
