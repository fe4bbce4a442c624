/*
 * Shows the on-site evidence records for one case, identified by the "specitemid" extra. It posts
 * that id as "ajbs" to ONSITE_FORENSICS. For each returned record it gathers the image URLs from
 * its body entries into one image adapter. It then hands the records and the per-record adapters
 * to ScanOnsiteForensicsAdapter for the list. Without the extra, no request is made and only the
 * empty-state view is shown.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ScanOnsiteForensicsAdapter;
import com.sylavex.lawwisdom.beans.OnsiteFoorensicsBean;
import com.sylavex.lawwisdom.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.lawwisdom.beans.TheOnSiteForensicsBean;
import com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail.AImageAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ScanONsiteForensicsActivity extends com.sylavex.lawwisdom.Base.BaseActivity {
    private final String TAG = "ScanONsiteForensicsActivity";
    @BindView(R.id.recy_item)
    RecyclerView rcy_item;
    ScanOnsiteForensicsAdapter adapter;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.line_no_data)
    LinearLayout lineNoData;
    ScanONsiteForensicsActivity mcontext;
    ArrayList<AImageAdapter> adapterArrayList = new ArrayList<>();
    ArrayList<OnsiteFoorensicsBean> beandata;
    ArrayList<OnsiteForensicRecordBodyBean> forensicRecordBody1;

    String ajbs;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanresult);
        ButterKnife.bind(this);
        mcontext = this;
        topview.setBackgroundColor(getResources().getColor(R.color.expert_red));
        rcy_item.setLayoutManager(new LinearLayoutManager(this));
        topview.setFinishActivity(this);
        intent = getIntent();
        if (intent.hasExtra("specitemid")) {
            ajbs = intent.getStringExtra("specitemid");
            http(ajbs);
            // The empty view is hidden while the request runs. It returns only if the response
            // holds zero records.
            lineNoData.setVisibility(View.GONE);
        } else {
            lineNoData.setVisibility(View.VISIBLE);
        }
    }

    private void http(String ajbs) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS, map, new BeanCallBack<TheOnSiteForensicsBean>() {
            @Override
            public void onSuccess(TheOnSiteForensicsBean bean) {
                disDialog();
                if (bean != null) {
                    // A null data list becomes an empty one, so the loop below simply runs zero
                    // times.
                    beandata = bean.data != null ? bean.data : new ArrayList<OnsiteFoorensicsBean>();
                    if (beandata.size() > 0) {
                                            // The title is taken from the first record's ah field,
                                            // followed by a fixed suffix.
                                            topview.setTitle(beandata.get(0).ah + "取证记录");
                    } else {
                        topview.setTitle("取证记录");
                        lineNoData.setVisibility(View.VISIBLE);
                    }


                    // Clearing first keeps adapterArrayList index-aligned with beandata: entry i
                    // holds record i's images.
                    adapterArrayList.clear();
                    for (int i = 0; i < beandata.size(); i++) {
                        ArrayList<String> imageList = new ArrayList<>();
                        forensicRecordBody1 = beandata.get(i).forensicRecordBody;
                        if (forensicRecordBody1 != null && forensicRecordBody1.size() > 0) {
                            for (int j = 0; j < forensicRecordBody1.size(); j++) {
                                // Empty vpath values are skipped. Each other value expands through
                                // TextMessageUtils.imageUrlFormat and is appended in order.
                                // Example: body entries yielding 2 and 3 URLs give one adapter
                                // with 5 images.
                                if (!TextUtils.isEmpty(forensicRecordBody1.get(j).vpath)) {
                                    ArrayList<String> images = TextMessageUtils.imageUrlFormat(forensicRecordBody1.get(j).vpath);
                                    imageList.addAll(images);
                                }
                            }
                        }
                        PLog.d(TAG, imageList.size() + "");
                        AImageAdapter imageAdapter = new AImageAdapter(imageList, mcontext, false);
                        adapterArrayList.add(imageAdapter);
                    }
                    adapter = new ScanOnsiteForensicsAdapter(mcontext, beandata, adapterArrayList);
                    // Declares that item ids stay stable across data changes.
                    adapter.setHasStableIds(true);
                    rcy_item.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // On failure only the dialog closes, and the empty view stays hidden.
                disDialog();
            }
        }, TheOnSiteForensicsBean.class);
    }
}
