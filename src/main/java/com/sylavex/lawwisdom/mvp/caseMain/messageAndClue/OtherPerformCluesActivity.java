/*
 * Shows the clue list for one user. On create it loads the clue-type dictionary and builds the
 * list adapter from it, and on every resume it requests the user's clues and hands them to that
 * adapter. The two requests run independently, and the list callback adds rows to the adapter
 * built by whichever callback runs first. Returning from the detail screen with RESULT_OK reloads
 * the types, which refreshes the existing adapter over the same map.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.TheGetPerformCluesBean;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.TheGetPerformCluesStatus;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

public class OtherPerformCluesActivity extends BaseActivity {


    @BindView(R.id.empty_view) TextView empty_view;
    @BindView(R.id.list)
    ListView list;

    private TopViewLayout topViewLayout;
    private OtherPerformCluesAdapter otherPerformCluesAdapter;

    /**
     * Keys are each type's value and entries are its label. The same map instance is handed to the
     * adapter, so clearing and refilling it on reload also changes what the current adapter sees.
     */
    HashMap<String ,String > mCluseMap = new HashMap<>(); //线索状态码
    String loginuserid ;

    int page = 1;
    private String sqrName;
    private String bzxrName;
    private String cbrName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_perform_clues);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();//接收传递的intent
        topViewLayout = findViewById(R.id.tl_current_otherperformline);
        topViewLayout.setFinishActivity(this);
        // Without a userid, refresh never sends the list request, so the list stays empty.
        loginuserid = getIntent().getStringExtra("userid");
        bzxrName = mIntent.getStringExtra("bzxr");
        cbrName = mIntent.getStringExtra("cbr");
        sqrName = mIntent.getStringExtra("sqr");
        // Only the type dictionary is requested here; the clue list itself is fetched by onResume,
        // which follows onCreate.
        httpGetEventType();

    }

    /** 获取线索类型 */
    void httpGetEventType(){
        HashMap<String , String > map = new HashMap<>();
        map.put("vtype","clueType");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetPerformCluesStatus>() {
            @Override
            public void onSuccess(TheGetPerformCluesStatus data) {
                try {
                    // Cleared first so that a reload after onActivityResult keeps only the codes
                    // from the latest response.
                    mCluseMap.clear();
                    if (data!=null && data.data!=null&& data.data.size()>0){
                        int leng = data.data.size();
                        for(int i = 0 ; i <leng;i++){
                            IncidentType incidentType = data.data.get(i);
                            mCluseMap.put(incidentType.value ,incidentType.label);
                        }
                    }else{
                        // An empty or missing type list returns before the rebuild, so the
                        // previous adapter, or none on first load, stays in place.
                        return;
                    }
                    // Built on the UI thread because initializedSetters attaches the adapter to
                    // the ListView.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ensureAdapter();
                            otherPerformCluesAdapter.notifyDataSetChanged();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        },TheGetPerformCluesStatus.class);
    }

    private void ensureAdapter() {
        if (otherPerformCluesAdapter == null) {
            otherPerformCluesAdapter = new OtherPerformCluesAdapter(this, 0, mCluseMap);
            otherPerformCluesAdapter.initializedSetters(list);
        }
    }

    public void refresh() {

        if(TextUtils.isEmpty(loginuserid))
            return;
        page = 1;
        getPerformClues(loginuserid);
    }

    /**
     * The progress dialog opened here is closed on both the success and the failure path.
     */
    void getPerformClues(String loginuserid) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid",loginuserid);
        // Only an explicit isLeader extra of true adds userType=1; otherwise the request carries
        // just userid.
        if (getIntent().hasExtra("isLeader")&&(getIntent().getBooleanExtra("isLeader",false)==true)) {
            map.put("userType", "1");
        }

        HttpWorkUtils.getInstance().post(Constants.GET_MAINPERFORM_CLUES, map, new BeanCallBack<TheGetPerformCluesBean>() {
            @Override
            public void onSuccess(TheGetPerformCluesBean data) {
               try{
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           // A non-empty result is added with the true flag. A null or empty
                           // result instead sets the ListView's empty view and shows "没有线索".
                           ensureAdapter();
                           if (data != null && data.data != null && data.data.size() != 0) {
                               otherPerformCluesAdapter.addHolders(data.data, true);
                           } else {
                               list.setEmptyView(empty_view);
                               empty_view.setText("没有线索");
                           }
                           disDialog();
                           otherPerformCluesAdapter.notifyDataSetChanged();
                       }
                   });
               }catch (Exception e){
                   e.printStackTrace();
               }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                CustomToast.showToast("数据获取失败");
                disDialog();
            }
        }, TheGetPerformCluesBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reloads the types, whatever the request code; the adapter starts the
        // detail screen with code 1.
        if (resultCode == RESULT_OK) {
            httpGetEventType();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list each time the user comes back from the
        // detail screen.
        refresh();
    }
}
