/*
 * Opens a screen whose editable text field is prefilled with the value SpUtils stores under the
 * "token" key, or with an empty string when nothing is stored there.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.SpUtils;

public class TestToken extends BaseActivity {


    @BindView(R.id.tv_pop_custom_title)
    TextView tvPopCustomTitle;
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.tv_content)
    EditText tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_token);
        ButterKnife.bind(this);

        tvContent.setText(SpUtils.getString("token",""));
    }
}
