/*
 * Shows the current user's pending upload tasks from the local database as a selectable list. The
 * user can preview an attachment, select rows singly or all at once, and delete the selected ones
 * after confirmation. The list in bean is shared with the adapter, so selection changes are made
 * on the beans and then pushed with notifyDataSetChanged or setNewData. Upload progress arrives as
 * EventBus events on the main thread; each one reloads the rows and carries progress and selection
 * across. isAll mirrors whether every row is selected and drives the select-all icon, so each path
 * that changes selection recomputes or resets it.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.workbench.adapter.EexecueToUploadAdapter;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.news.details.ShowWebImageActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToUploadFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.iv_to_upload_all)
    ImageView ivToUploadAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private EexecueToUploadAdapter adapter;

    private Unbinder unbinder;
    private FtpAdapterUtils mFtpAdapterUtils;

    /**
     * Meant to equal "every row in bean is selected"; onViewClicked flips it rather than
     * recomputing it, so it must be refreshed whenever selection or the list changes.
     */
    private boolean isAll = false;
    private Context mContext;
    /**
     * Rows with state 1 for userId as last read from the database. Each reload replaces this list,
     * so per-row selection has to be copied across by fjId.
     */
    private List<UploadFileTaskBean> bean;
    private String userId;


    /**
     * The arguments bundle is empty, and nothing here reads from it.
     */
    public static ToUploadFragment newInstance() {
        Bundle args = new Bundle();
        ToUploadFragment fragment = new ToUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.e_fragment_to_uoload, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        // Registration is guarded because EventBus rejects registering the same subscriber twice,
        // which could happen if the view is created again while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // userId and mContext must be set before initAdapter, since its query filters by this id
        // and opens the database through the context.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        mFtpAdapterUtils = new FtpAdapterUtils(getActivity(), new FTPUtils());
        initAdapter();
        return view;
    }

    private void initAdapter() {
        bean = AppDatabase.getSingleton(mContext).getUploadFileDao().getByState(1, userId);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new EexecueToUploadAdapter(R.layout.e_item_toupload, bean);
        recycle.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the thumbnail child opens a preview. The adapter has to register
                    // iv_upload_thumb as a clickable child for this case to fire.
                    case R.id.iv_upload_thumb:
                        lookOver(bean.get(position).getLocalPath());
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (bean.get(position).isSelected()) {
                    bean.get(position).setSelected(false);
                } else {
                    bean.get(position).setSelected(true);
                }
                // isAll is rebuilt by scanning every row. For example, with three rows of which
                // two were selected, tapping the third gives true and the icon turns to selected;
                // tapping a selected one instead gives false.
                isAll = true;
                for (UploadFileTaskBean u : bean) {
                    if (!u.isSelected()) {
                        isAll = false;
                    }
                }
                adapter.notifyDataSetChanged();
                if (isAll) {
                    ivToUploadAll.setImageResource(R.drawable.contacts_selected);
                } else {
                    ivToUploadAll.setImageResource(R.drawable.contacts_no_selected);
                }
            }
        });
        // The empty label is set once here from the first load. After that, progress and the
        // delete confirmation keep it up to date.
        if (bean.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering ends event delivery, so progress stops touching view fields that unbind
        // has just nulled.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views. Every event reloads the whole list instead
     * of patching one row. The event's progress is therefore copied onto the row with the same
     * fjId, and any row that was selected in the previous list is marked selected again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void progress(UploadFileTaskBean uploadFileTaskBean) {
        PLog.d("UploadTaskManager", "uploadFileTaskBean= " + uploadFileTaskBean.getProgress());

        List<UploadFileTaskBean> old = bean;
        bean = AppDatabase.getSingleton(mContext).getUploadFileDao().getByState(1, userId);
        if (bean != null && bean.size() > 0) {
            emptyView.setVisibility(View.GONE);
            isAll = true;
            // isAll starts true and any unselected row clears it. For example, two rows where only
            // one carries over a selection end with isAll false.
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getFjId().equals(uploadFileTaskBean.getFjId())) {
                    bean.get(i).setProgress(uploadFileTaskBean.getProgress());
                }
                if (old != null) {
                    for (UploadFileTaskBean o : old) {
                        if (o.isSelected() && bean.get(i).getFjId().equals(o.getFjId())) {
                            bean.get(i).setSelected(true);
                        }
                    }
                }
                if (!bean.get(i).isSelected()) {
                    isAll = false;
                }
            }
        } else {
            // With no rows, the empty label shows and isAll is forced false so the select-all icon
            // is not left checked.
            emptyView.setVisibility(View.VISIBLE);
            isAll = false;
        }
        ivToUploadAll.setImageResource(isAll ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        // setNewData hands the freshly loaded list to the adapter, so bean and the adapter again
        // point at the same objects.
        adapter.setNewData(bean);
    }


    /**
     * Picks a viewer by file type, tested in the order video, document-like, picture, audio. The
     * first check that matches wins, and any other file shows a not-supported toast.
     */
    public void lookOver(String fileName) {
        if (FTPUtils.isVideo(fileName)) {
            PlayActivity.intentTo(mContext, fileName, "");
        } else if (FTPUtils.isWordOrOthers(fileName, mContext)) {
            FileDisplayActivity.openActivity(mContext, fileName);
        } else if (FTPUtils.isPicture(fileName)) {//图片
            // ShowWebImageActivity is given a one-image list and index 0 inside a nested bundle
            // stored under the key "bundle".
            ArrayList<String> list = new ArrayList<>();
            list.add(fileName);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_image", list);
            bundle.putInt("index", 0);
            intent.putExtra("bundle", bundle);
            intent.setClass(mContext, ShowWebImageActivity.class);
            startActivity(intent);
        } else if (FTPUtils.isAudio(fileName)) {
            // A path without the HTTPIMAGEURL prefix is treated as a local file and played
            // directly.
            if (!fileName.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, fileName, fileName, Constants.MEDIA_TYPE_3GP);
                return;
            }
            // A remote audio URL is mapped into the cache folder by dropping the prefix and
            // prepending PathHolder.CATCH. If that file already exists, it is played from there.
            String replace = fileName.replace(Constants.HTTPIMAGEURL, "");
            String path = PathHolder.CATCH + replace;
            File file = new File(path);
            if (file.exists()) {
                IntentUtils.playAudio(mContext, path, fileName, Constants.MEDIA_TYPE_3GP);
            } else {
                // By this point fileName is known to contain the prefix, so downloadPath always
                // ends up as the stripped remote path. playFile receives that path and the cache
                // path, and its progress callback is left empty.
                String downloadPath = "";
                if (fileName.contains(Constants.HTTPIMAGEURL)) {
                    downloadPath = fileName.replace(Constants.HTTPIMAGEURL, "");
                }
                mFtpAdapterUtils.playFile(downloadPath, path, new DownLoadProgressCallback() {
                    @Override
                    public void onProgress(int totalCount, int currentCount) {
                    }
                });
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    @OnClick({R.id.ll_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                //全选
                if (bean.size() == 0) {
                    return;
                }
                // Flipping works only because isAll matches the rows. If some but not all rows are
                // selected, isAll is false, so one tap selects every row and a second tap clears
                // them all.
                isAll = !isAll;
                for (UploadFileTaskBean b : bean) {
                    b.setSelected(isAll);
                }
                adapter.notifyDataSetChanged();
                if (isAll) {
                    ivToUploadAll.setImageResource(R.drawable.contacts_selected);
                } else {
                    ivToUploadAll.setImageResource(R.drawable.contacts_no_selected);
                }
                break;
            case R.id.tv_delete:
                //删除按钮
                if (bean.size() == 0) {
                    return;
                }
                // The confirmation dialog is offered only if at least one row is selected;
                // otherwise a toast asks the user to pick one first.
                boolean delect = false;
                for (UploadFileTaskBean b : bean) {
                    if (b.isSelected()) {
                        delect = true;
                        break;
                    }
                }
                if (delect) {
                    deletePopwindow("");
                } else {
                    CustomToast.showToastMultipleClicks("请先选择需要删除的取证");
                }
                break;
        }
    }

    /**
     * 删除本地取证二次确认
     */


    public void deletePopwindow(String number) {
        // The dialog dims the activity to 0.4 alpha while it is open. The dismiss listener
        // restores full alpha, so closing it by cancel or by confirm both undo the dim.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.pop_case_gesture_delete, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);//设置外部不能点击
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView info = view.findViewById(R.id.et_phone);
        info.setText("删除后将无法恢复，是否确定删除？");
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        TextView cancel = view.findViewById(R.id.tv_cancle);
        TextView confirm = view.findViewById(R.id.tv_save);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected rows are deleted one by one. The list is then read back from the
                // database rather than filtered in memory, so the adapter shows what remains
                // stored.
                popupWindow.dismiss();
                for (UploadFileTaskBean b : bean) {
                    if (b.isSelected()) {
                        AppDatabase.getSingleton(mContext).getUploadFileDao().delete(b);
                    }
                }
                bean = AppDatabase.getSingleton(mContext).getUploadFileDao().getByState(1, userId);
                adapter.setNewData(bean);
                // Unlike progress, no selection is copied onto the reloaded rows here, and isAll
                // and the icon go back to unselected.
                isAll = false;
                ivToUploadAll.setImageResource(R.drawable.contacts_no_selected);
                if (bean.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }
}
