/*
 * Loads one step of a supervision history, named by the "db_history_Id" extra, through
 * DBProcessViewModel and shows the first record returned in the data-bound layout. The title is
 * chosen from the "operationType" extra before the fetch starts. The static showFiles puts a
 * step's attachments into a RecyclerView, and YQProcessDetailActivity calls it too, so both detail
 * screens download and open files the same way.
 */
package net.melvono.yq.ui.handler_process.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.laojiang.retrofithttp.weight.downfilesutils.downfiles.DownInfo;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.ToolBarActivity;
import net.melvono.yq.common.BaseFinalDownFileResult;
import net.melvono.yq.databinding.ActivityDbProcessDetailBinding;
import net.melvono.yq.ui.handler_process.model.DBProcessDetailModel;
import net.melvono.yq.ui.handler_process.viewmodel.DBProcessViewModel;
import net.melvono.yq.ui.mine.adapter.DownloadListAdapter;
import net.melvono.yq.ui.mine.model.DownloadFileBean;
import net.melvono.yq.utils.FileUtil;

/**
 * 督办处理过程详情: the court, time and text of one step of a supervision, with its files.
 */
public class DbProcessDetailActivity extends ToolBarActivity {
    private ActivityDbProcessDetailBinding binding;

    @Override
    protected void setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_db_process_detail);
        binding.setView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The step's type, as in the history list: 01 feedback, 02 supervision, others a return.
        String operationType = getIntent().getStringExtra("operationType");
        // "01" gives the feedback title, "02" the supervision title, and any other value the
        // return title; equals is called on the literal, so a missing (null) extra falls through
        // to the return title without an exception.
        setTitle("01".equals(operationType) ? "反馈详情" : "02".equals(operationType) ? "督办详情" : "退回详情");
        // The AndroidViewModel factory builds the view model with the Application, and
        // ViewModelProvider hands back the same instance for this activity on later lookups.
        DBProcessViewModel viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DBProcessViewModel.class);
        // With this activity as owner, values arrive only while it is at least started, and the
        // observer is dropped when it is destroyed.
        viewModel.getLiveData().observe(this, dataBeans -> {
            // A null list counts as a bad server reply and gets a toast; an empty list shows
            // nothing and leaves the layout unbound.
            if (dataBeans == null) {
                Toast.makeText(this, "服务器返回数据异常", Toast.LENGTH_LONG).show();
            } else if (dataBeans.size() > 0) {
                // Only the first record is shown; any further entries are ignored.
                DBProcessDetailModel.DataBean dataBean = dataBeans.get(0);
                binding.setDataBean(dataBean);
                showFiles(this, binding.rvAdjunct, dataBean.getFiles());
            }
        });
        // The fetch starts after the observer is attached, and the id extra is passed as is, null
        // included.
        viewModel.fetchDBProcessDetail(getIntent().getStringExtra("db_history_Id"));
    }

    /**
     * Lists the files of a step; tapping one downloads it, or opens it once it is on the device.
     */
    static void showFiles(Activity activity, RecyclerView recyclerView, List<DownloadFileBean> files) {
        // The click handler reads entries back through adapter.getData() by position, not from the
        // files parameter.
        DownloadListAdapter adapter = new DownloadListAdapter(files);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DownloadFileBean file = adapter.getData().get(position);
            // isExist is the bean's own flag; the success callback below sets it, so a second tap
            // opens the file without downloading again.
            if (file.isExist()) {
                FileUtil.openFile(activity, file.getFilePath());
            } else {
                // FileUtil saves the download under the URL's last segment in the yq folder, the
                // same file openFile looks up, so both calls must get the same URL.
                FileUtil.downloadFile(activity, file.getFilePath(), new BaseFinalDownFileResult() {
                    @Override
                    public void onErroe(String errormsg, int errorNo) {
                        Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(DownInfo downInfo) {
                        // After the base handling, the bean is marked as present and its row
                        // redrawn, so the list shows the new state before the file is opened.
                        super.onSuccess(downInfo);
                        file.setExist(true);
                        adapter.notifyItemChanged(position);
                        FileUtil.openFile(activity, file.getFilePath());
                    }
                });
            }
        });
    }
}
