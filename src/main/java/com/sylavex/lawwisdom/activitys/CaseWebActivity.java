/*
 * Builds the case-file page address from Constants.WEB_HOST, the incoming "ajbs" extra and the
 * current login token, then hands it to PublicWebviewActivity to load.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.execute.workbench.PublicWebviewActivity;
import com.sylavex.lawwisdom.utils.Constants;

/**
 * 进卷宗：在卷宗网页（web_host）上打开案件（extra "ajbs"）
 */
public class CaseWebActivity extends PublicWebviewActivity {

    @Override
    protected void onCreate(Bundle arg0) {
        // The extras go into the launching intent before super.onCreate, so they are there when
        // the parent starts; a missing "ajbs" puts the text "null" into the query.
        Intent intent = getIntent();
        intent.putExtra(WEB_URL, Constants.WEB_HOST + "?ajbs=" + intent.getStringExtra("ajbs") + "&token=" + ContextApplicationLike.token);
        intent.putExtra(WEB_TITLE, "卷宗");
        super.onCreate(arg0);
    }
}
