/*
 * Shows the child entries of one classification. onCreate reads the name, title and specitemid
 * extras and builds a ClassicalChildAdapter bound to the list. It then posts the id to
 * GET_FAXIN_MENU_BY_ID. The response's data is added to the adapter on the UI thread, so the
 * adapter must exist before http is called.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ClassicalChildAdapter;
import com.sylavex.lawwisdom.db.TheClassicalBeanItem;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;
import java.util.Map;

public class ClassificationChildActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    ClassicalChildAdapter mAdapter;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.classicfical_child_activity_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Defaults to empty text, so the adapter always gets a non-null name even when the extra
        // is absent.
        String name = "";
        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name");
            tv_name.setText(name);
        }
        mAdapter = new ClassicalChildAdapter(ClassificationChildActivity.this, 0, name);
        // The adapter is attached to the ListView here; rows only appear later, when http's
        // success callback calls addHolders.
        mAdapter.initializedSetters(list);


        // This is null when the extra is missing, and it is then sent unchanged as the "id"
        // parameter.
        String specitemid = intent.getStringExtra("specitemid");//规范分类id
        if (intent.hasExtra("title")) {
            String titles = intent.getStringExtra("title");
            topview.setTitle(titles);
        }
        // The request starts only after the adapter is ready, because the success callback uses
        // mAdapter directly.
        http(specitemid);

        topview.setFinishActivity(this);
    }

    void http(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_FAXIN_MENU_BY_ID, params, new BeanCallBack<TheClassicalBeanItem>() {
            @Override
            public void onSuccess(TheClassicalBeanItem bean) {
                // Adding holders and notifying the list both run on the UI thread, as ListView
                // adapters require.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter == null) {
                            return;
                        }
                        mAdapter.addHolders(bean.data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, TheClassicalBeanItem.class);
    }

    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            mAdapter = null;
        }

        super.onDestroy();
    }

}
