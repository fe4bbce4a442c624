package com.sylavex.lawwisdom.mvp.news.activity;

import com.sylavex.lawwisdom.mvp.login.PrivacyWebViewActivity;

/**
 * The privacy policy the news account screens link to; the same page as the app's login shows.
 */
public class NewsPrivacyConsentActivity extends PrivacyWebViewActivity {
}
