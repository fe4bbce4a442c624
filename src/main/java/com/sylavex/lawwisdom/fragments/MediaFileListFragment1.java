/*
 * Lists locally stored media file records that are already uploaded and are not incident events,
 * read through the DatabaseHelper the host supplies. The host drives delete, upload, selectAll and
 * clearAll against the adapter's selection. onCreateView always calls update, which does nothing
 * until setDataHelper has been called, so a helper set later needs another update call. Upload
 * starts MediaUploadActivity with only the describe, paths and type extras and waits for no
 * result.
 */
package com.sylavex.lawwisdom.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.j256.ormlite.dao.Dao;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MediaUploadActivity;
import com.sylavex.lawwisdom.adapters.MediaFileAdapter;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.MediaSelectReturn;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.utils.AvToast;

import java.sql.SQLException;
import java.util.List;

public class MediaFileListFragment1 extends Fragment {

    @BindView(R.id.list)
    ListView list;
    MediaFileAdapter mAdapter;
    String mediaType;

    View  rootView;
    MaterialDialog mDialog;
    FragmentActivity mActivity;

    public static final String IS_UPLOADED = "is_uploaded";
    boolean isUploaded;
    IncidentType measure;
    CaseDetailBean bean;

    /**
     * 删除文件夹和文件
     */

    public void delete() {
        // The confirmation opens whether or not anything is selected, and the dialog is reused
        // until onPause sets it to null.
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(mActivity)
                    .content("确定删除?删除后不可恢复")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick (MaterialDialog dialog, DialogAction which) {
                            // Only the positive button makes the adapter delete its selected
                            // items; the negative button just dismisses.
                            if(mAdapter!=null)
                                mAdapter.deleteSelect();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick (MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build();
        }
        mDialog.show();
    }

    /**
     * 文件上传
     */
    public void upload() {
        // Requires at least one selected picture according to the adapter; otherwise only a toast
        // appears.
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            Intent intent = new Intent(mActivity, MediaUploadActivity.class);
            MediaSelectReturn media = mAdapter.getSelectFiles();
            intent.putExtra("describe", media.describe);
            intent.putExtra("paths", media.paths);
            intent.putExtra("type", mediaType);
            // Started with startActivity, so no result comes back here after the upload screen
            // closes.
            startActivity(intent);
        } else {
            AvToast.makeText(mActivity, "请至少选择一个要上传的文件");
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        if(mAdapter!=null) {
            mAdapter.selectAll();
        }
    }

    /**
     * 清除
     */
    public void clearAll() {
        if(mAdapter!=null) {
            mAdapter.clearStatus();
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate( R.layout.listview_layout, null);
        ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        getArguments();
        // Fixed to true, so update queries records with isUpload true.
        isUploaded = true;
        mAdapter = new MediaFileAdapter(mActivity, 0, false);
        mAdapter.initializedSetters(list);
        // Returns at once when no helper is set yet, leaving the list empty.
        update();

        return rootView;
    }

    @Override
    public void onResume () {
        super.onResume();
    }

    @Override
    public void onPause () {
        super.onPause();
        // Dismissed and set to null, so the next delete builds a new dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    DatabaseHelper helper;
    public void setDataHelper (DatabaseHelper helper) {
        this.helper = helper;
    }

    public void update () {
        if (helper == null) return;
        try {
            Dao<MediaFileBean, String> dao = helper.getDao(MediaFileBean.class);
            List<MediaFileBean> list;
            // Both branches exclude incident events and order by createTime descending. isUploaded
            // chooses between uploaded and pending records.
            if (isUploaded) {
                list = dao.queryBuilder().orderBy("createTime", false).where().eq("isUpload", true).and().eq("isIncidentEvent", false).query();
            } else {
                list = dao.queryBuilder().orderBy("createTime", false).where().eq("isUpload", false).and().eq("isIncidentEvent", false).query();
            }
            // Selection is reset and old rows are removed before adding, so each call replaces the
            // list instead of appending.
            mAdapter.clearStatus();
            mAdapter.clear();
            mAdapter.addHolders(list);
            mAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView () {
        // Empties the adapter's cache as the view is destroyed.
        if (mAdapter != null && mAdapter.mCache != null)
            mAdapter.mCache.evictAll();
        super.onDestroyView();
    }

}
