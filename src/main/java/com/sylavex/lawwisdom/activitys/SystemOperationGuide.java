/*
 * Shows a training guide screen with two previews from the manual endpoint: up to three documents
 * (fileType "1") in a list and up to six videos (fileType "2") in a two-column grid. onCreate
 * starts both requests and sets up the adapters. It also wires item taps, a search action that
 * repeats both requests with the typed keyword, and "more" links to the full list screens. Each
 * response replaces the data of its own adapter and hides its section when empty, while a failure
 * of either request hides both sections.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.adapter.SystemFileAdapter;
import com.sylavex.lawwisdom.activitys.adapter.SystemVideoAdapter;
import com.sylavex.lawwisdom.activitys.bean.SystemOperationBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemOperationGuide extends BaseActivity {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.ll_file)
    LinearLayout  llFile;
    @BindView(R.id.ll_video)
    LinearLayout  llVideo;

    private SystemFileAdapter systemFileAdapter;
    private SystemVideoAdapter systemVideoAdapter;

    /**
     * Video records; reassigned to the list from each type-2 response.
     */
    List<SystemOperationBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * Document records; reassigned to the list from each type-1 response.
     */
    List<SystemOperationBean.DataBean.RecordsBean> recordsFile = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_operation_guide_layout);
        ButterKnife.bind(this);
        // Both requests start before the adapters exist; their callbacks rely on systemFileAdapter
        // and systemVideoAdapter having been assigned by the time they run.
        getSystemOperation("1",3,"");
        getSystemOperation("2",6,"");
        topView.setFinishActivity(this);
        // Video tiles sit in two vertical columns, while documents use a single-column list.
        rvVideoList.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        rvFileList.setLayoutManager(new LinearLayoutManager(this));
        systemVideoAdapter = new SystemVideoAdapter(R.layout.item_system_video,records);
        systemFileAdapter = new SystemFileAdapter(R.layout.item_system_file,recordsFile);
        rvVideoList.setAdapter(systemVideoAdapter);
        rvFileList.setAdapter(systemFileAdapter);

        systemVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(systemVideoAdapter.getData().get(position).getFileUrl())){
                // The relative video path is joined to the server base, and the second argument is
                // passed empty.
                PlayActivity.intentTo(SystemOperationGuide.this, Constants.HTTPIMAGEURL + systemVideoAdapter.getData().get(position).getFileUrl(), "");
            }
        });

        systemFileAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(systemFileAdapter.getData().get(position).getFileUrl())){
                String url = Constants.HTTPIMAGEURL+systemFileAdapter.getData().get(position).getFileUrl();
                // endsWith("pdf") is case-sensitive and checks only the tail, so a URL ending in
                // "PDF" goes to the general file viewer.
                if (url.endsWith("pdf")) {
                    Intent webIntent = new Intent(SystemOperationGuide.this, PdfviewActivity.class);
                    webIntent.putExtra("content", url);
                    webIntent.putExtra("title", systemFileAdapter.getData().get(position).getFileName());
                    startActivity(webIntent);
                }else {
                    FileDisplayActivity.openActivity(SystemOperationGuide.this, url);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 3 reloads; returning false leaves the editor's default handling
                // of the action in place.
                if (actionId ==  3){
                    // The same trimmed text drives both sections, so a search for " law " queries
                    // "law" in documents and videos alike.
                    String trim = etSearch.getText().toString().trim();
                    getSystemOperation("1",3,trim);
                    getSystemOperation("2",6,trim);
                }
                return false;
            }
        });
    }
    private void getSystemOperation(String type, int size,String keyWord) {
        // Always requests page 1; the keyword is URL-encoded so spaces and non-ASCII text survive,
        // for example "a b" becomes "a%20b".
        String s = ExecuteConstants.GETMANUAL+"?current=1&size="+size+"&keyWord="+Uri.encode(keyWord)+"&fileType="+type;
        HttpExcueWorkUtils.getInstance().get(s, new BeanCallBack<SystemOperationBean>() {
            @Override
            public void onSuccess(SystemOperationBean bean) {
                // type decides which section the response fills; any value other than "1" is
                // treated as video.
                if ("1".equals(type)){
                    recordsFile = bean.getData().getRecords();
                    systemFileAdapter.setNewData(recordsFile);
                    // The whole section, header included, is hidden when the response has no
                    // records, for example after a search with no matches.
                    if (recordsFile.size() == 0){
                        llFile.setVisibility(View.GONE);
                    }else{
                        llFile.setVisibility(View.VISIBLE);
                    }
                }else{
                 records = bean.getData().getRecords();
                 systemVideoAdapter.setNewData(records);
                    if (records.size() == 0){
                        llVideo.setVisibility(View.GONE);
                    }else{
                        llVideo.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // Either request failing hides both sections, even if the other request succeeded.
                llFile.setVisibility(View.GONE);
                llVideo.setVisibility(View.GONE);
            }
        }, SystemOperationBean.class);
    }

    @OnClick({R.id.tv_more,R.id.tv_more1})
    public void onViewClicked(View view) {
        // tv_more1 opens the full video list and tv_more opens the full document list.
        switch (view.getId()){
            case R.id.tv_more1:
                startActivity(new Intent(this,SystemVideoActivity.class));
                break;
            case R.id.tv_more:
                startActivity(new Intent(this,SystemFileActivity.class));
                break;
        }
    }
}
