/*
 * Shows one report image at a time for a special whose id comes in the intent, with floating
 * buttons to pick another report, forward the special, and download or open the report's document.
 * The view model fetches the report list. When the list arrives, the activity builds a bottom list
 * of report names and loads the first report's image. Each image load puts the document path on
 * the download button's tag and updates the view model's existence flag, and the download button
 * reads both to choose between opening and downloading.
 */
package net.melvono.yq.ui.report;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.ToolBarActivity;
import net.melvono.yq.bean.ReportBean;
import net.melvono.yq.databinding.ActivityReportBinding;
import net.melvono.yq.ui.specialtranspond.SpecialTranspondActivity;
import net.melvono.yq.utils.FileUtil;
import net.melvono.yq.utils.ToastUtil;

public class ReportActivity extends ToolBarActivity {

    private ReportViewModel reportViewModel;
    private ActivityReportBinding reportBinding;
    private BasePopupView popupView;
    /**
     * Created with this activity when the field is initialised; only the download button uses it,
     * to ask for storage access.
     */
    protected RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("报告详情");
    }

    @Override
    protected void setContentViewByDataBinding() {
        reportBinding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        reportViewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ReportViewModel.class);

        // The popup exists only after the report list arrives, so taps before then do nothing.
        reportBinding.fabMore.setOnClickListener(view -> {
            if (popupView != null)
                popupView.show();
        });

        String specialId = getIntent().getStringExtra("specialId");
        reportViewModel.getReport(specialId);

        // The view model posts only non-empty lists, so reports.get(0) always has an element here;
        // the raw LiveData type is why the cast is needed.
        reportViewModel.getLiveData().observe(this, data -> {
            List<ReportBean.DataBean> reports = (List<ReportBean.DataBean>) data;
            buildPopView(reports);
            reportViewModel.loadReportPhoto(0, reports.get(0).getReportFileImgPath(), reportBinding, this);
        });


        reportBinding.fabForward.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), SpecialTranspondActivity.class);
            intent.putExtra("specialId", specialId);
            startActivity(intent);

        });

        //下载文件进文件夹，或者从文件夹里打开
        reportBinding.fabDown.setOnClickListener(view ->
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        String word = (String) reportBinding.fabDown.getTag();
                        // Stays null until the first image finishes loading, so a tap before then
                        // does nothing; the tag is set in that same callback.
                        Boolean wordExist = reportViewModel.getWordExist().getValue();
                        if (wordExist == null) {
                            return;
                        }
                        if (wordExist) {
                            FileUtil.openFile(this, word);
                        } else {
                            reportViewModel.downLoadFile(this, word);
                        }
                    } else {
                        ToastUtil.showLong(getApplicationContext(), R.string.apply_sd_permission);
                    }
                }));

        // Runs after a completed download: the folder icon matches the open-on-tap behaviour that
        // wordExist now selects, and the menu collapses.
        reportViewModel.getDownLoadSuccess().observe(this, aBoolean -> {
            ToastUtil.showLong(getApplicationContext(),
                    getResources().getString(R.string.download_success_prompt_message));
            reportBinding.fabDown.setIcon(R.mipmap.folder);
            reportBinding.fabMenu.collapse();
        });

    }




    /**
     * Names are listed in the same order as reports, so the chosen index i selects the matching
     * entry both here and in the view model's cached list.
     */
    private void buildPopView(List<ReportBean.DataBean> reports) {
        ArrayList<String> list = new ArrayList<>();
        for (ReportBean.DataBean report : reports) {
            list.add(report.getReportName());
        }
        popupView = new XPopup.Builder(this)
                .asBottomList("相关报告", list.toArray(new String[list.size()]),
                        (i, s) -> {
                            reportViewModel.loadReportPhoto(i, reports.get(i).getReportFileImgPath(), reportBinding, this);
                        }
                );
    }

}
