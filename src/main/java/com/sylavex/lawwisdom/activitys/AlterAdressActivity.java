/*
 * Screen for changing the two server host values at runtime. It fills two text fields from
 * Constants.HOST and ExecuteConstants.HOST. On confirm it writes the text back into those static
 * fields, calls each initHost, shows a toast and closes.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;

public class AlterAdressActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_adress);
        final EditText ipaddres = findViewById(R.id.et_ip);
        final EditText ipaddresExecute = findViewById(R.id.et_ip_execute);
        Button button = findViewById(R.id.bt_sure);
        ipaddres.setText(Constants.HOST);
        ipaddresExecute.setText(ExecuteConstants.HOST);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored exactly as typed, with no checks, so an empty field sets an
                // empty host.
                Constants.HOST = ipaddres.getText().toString();
                ExecuteConstants.HOST = ipaddresExecute.getText().toString();
                // initHost runs after HOST has been assigned, so whatever it derives from HOST
                // uses the edited value. The values live in static fields, so they last only as
                // long as the process.
                Constants.initHost();
                ExecuteConstants.initHost();
                CustomToast.showToast(AlterAdressActivity.this, "修改成功");
                AlterAdressActivity.this.finish();
            }
        });
    }
}
