/*
 * Shows a dialog that lists downloadable files of one type and lets the user open or download each
 * one. onCreate reads the "type" argument and requests the file list with the user's token, and
 * the reply replaces the adapter's data. onCreateDialog inflates the layout into an AlertDialog,
 * and initView wires the RecyclerView and adapter. Tapping an item child opens the file if it is
 * marked as present. Otherwise it downloads the file, then marks the row present, refreshes it and
 * opens it.
 */
package net.melvono.yq.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.laojiang.retrofithttp.weight.downfilesutils.downfiles.DownInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.UserInfo;
import net.melvono.yq.common.BaseFinalDownFileResult;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.mine.adapter.DownloadListAdapter;
import net.melvono.yq.ui.mine.api.DownloadFileApi;
import net.melvono.yq.ui.mine.model.DownloadFileBean;
import net.melvono.yq.utils.FileUtil;
import net.melvono.yq.utils.ToastUtil;

/**
 * 下载链接list fragment
 */

public class DownLoadListFragment extends DialogFragment {
    DownloadListAdapter listAdapter;
    /**
     * Read from the arguments in onCreate and sent unchanged to getDownloadFiles.
     */
    private String type; //下载文件类型01 意见反馈， 02 使用帮助
    private List<DownloadFileBean> datas = new ArrayList<>();//文件下载路径，路径加载完成显示打开图标，文件下载到本地后显示已存在打开


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is shown; without the "type" key
        // getSerializable yields null and the request goes out with a null type.
        type = (String) getArguments().getSerializable("type");
        NetWorkManager.getRetrofit().create(DownloadFileApi.class)
                .getDownloadFiles(UserInfo.getUserInfo(getContext()).getToken(), type)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<List<DownloadFileBean>>() {
                    @Override
                    public void onNext(List<DownloadFileBean> downloadFileBeans) {
                        // setNewData swaps in the server's list, so the initially empty datas list
                        // is no longer what the adapter shows.
                        listAdapter.setNewData(downloadFileBeans);

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //使用AlertDialog自定义形式
        View view = View.inflate(getContext(), R.layout.fragment_download_list, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        initView(view);
        return builder.create();
    }

    private void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_divider));
        // The adapter starts on the empty datas list; rows appear once the request started in
        // onCreate delivers.
        listAdapter = new DownloadListAdapter(datas);
        recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is fixed at click time and reused by the download callback to
                // refresh the same row.
                DownloadFileBean downloadFileBean = listAdapter.getData().get(position);
                //判断文件是否已存在，如果存在直接打开
                if(downloadFileBean.isExist()){
                    FileUtil.openFile(getActivity(),downloadFileBean.getFilePath());
                }else {
                    // On failure only a toast is shown and the bean stays marked absent, so a
                    // later tap retries the download.
                    FileUtil.downloadFile(getActivity(), downloadFileBean.getFilePath(), new BaseFinalDownFileResult() {
                        @Override
                        public void onErroe(String errormsg, int errorNo) {
                            ToastUtil.showLong(view.getContext(), "下载失败");
                        }

                        @Override
                        public void onSuccess(DownInfo downInfo) {
                            super.onSuccess(downInfo);
                            // Marking the bean present before notifyItemChanged lets the row
                            // redraw as existing, and later taps open the file directly instead of
                            // downloading it again.
                            downloadFileBean.setExist(true);
                            listAdapter.notifyItemChanged(position);
                            FileUtil.openFile(getActivity(), downloadFileBean.getFilePath());
                        }
                    });
                }

            }

        });

    }
}
