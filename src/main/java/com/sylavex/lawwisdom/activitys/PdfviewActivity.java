/*
 * Downloads a PDF from the URL in the intent extra "content" and shows it in a swipeable page
 * viewer, titled from the "title" extra. initView shows the loading dialog and creates a
 * RemotePDFViewPager with this activity as its DownloadFile.Listener. The download outcome
 * therefore arrives through onSuccess or onFailure, and both close the dialog. On success the
 * pager gets a PDFPagerAdapter and replaces whatever remotePdfRoot held. On failure only a toast
 * appears.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PdfviewActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @BindView(R.id.content)
    LinearLayout content;
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    public static final String TAG="PdfviewActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView(){
        String title=getIntent().getStringExtra("title");
        String url=getIntent().getStringExtra("content");
        topview.setTitle(title);
        topview.setFinishActivity(this);
        // Shown before the download starts; onSuccess and onFailure each dismiss it, while
        // onProgressUpdate leaves it up.
        showDialog();
        PLog.d("manny","fileUrl..."+url);
        setDownloadListener(url);
    }

    protected void setDownloadListener(String url) {
        // The third argument makes this activity the download listener, which is how the result
        // reaches onSuccess or onFailure.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        // Gives the pager built in code the id R.id.pdfViewPager.
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    private void updateLayout() {
        // Empties the container without requesting a layout pass, then addView fills it at full
        // width and height with the remote pager. It is called only from onSuccess, so the pager
        // is attached only after the file has arrived.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void onSuccess(String url, String destinationPath) {
        dismissDialog();
        remotePdfRoot.setVisibility(View.VISIBLE);
        // The adapter is built from the name FileUtil.extractFileNameFromURL takes out of url;
        // destinationPath is not read here.
        this.adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        // The adapter is set before the pager is put into the container, so it is already able to
        // show pages when it appears.
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        dismissDialog();
        // The exception is neither logged nor rethrown; the activity stays open with no pages.
        ToastUtils.showToast("数据加载错误");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.close();
        }
    }
}
