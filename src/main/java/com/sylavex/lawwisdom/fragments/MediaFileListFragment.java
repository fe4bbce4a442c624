/*
 * Lists locally stored media file records that are not yet uploaded and are not incident events,
 * read through an ORMLite DAO from the DatabaseHelper the host supplies. The host drives the
 * actions through delete, upload, selectAll and clearAll, each of which works on the adapter's
 * selection. setDataHelper must come before onCreateView for the first load to happen there;
 * otherwise update must be called once the helper is set. The delete confirmation dialog is built
 * lazily and discarded in onPause.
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
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.MediaSelectReturn;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.PLog;

import java.sql.SQLException;
import java.util.List;

public class MediaFileListFragment extends Fragment {

    @BindView(R.id.list)
    ListView list;
    MediaFileAdapter mAdapter;
    String mediaType;

    /**
     * Request code passed to startActivityForResult when the upload screen is launched.
     */
    static final int UPLOAD = 1;
    View  rootView;
    MaterialDialog mDialog;
    FragmentActivity mActivity;

    public static final String IS_UPLOADED = "is_uploaded";
    boolean isUploaded;

    /**
     * 删除文件夹和文件
     */

    public void delete() {

        // The confirmation appears only when the adapter reports a selected file; otherwise a
        // toast asks for one.
        if (mAdapter != null && mAdapter.isSelectFile()) {
            // Reused while the fragment stays resumed; onPause sets it to null, so the next call
            // builds it again.
            if (mDialog == null) {
                mDialog = new MaterialDialog.Builder(mActivity)
                        .content("确定删除?删除后不可恢复")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick (MaterialDialog dialog, DialogAction which) {
                                // The adapter removes its selected items only after the positive
                                // button is pressed.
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
        } else {
            AvToast.makeText(getActivity(), "请至少选择一个要删除的文件");
        }
    }

    /**
     * 文件上传
     */
    public void upload() {
        PLog.e("0");
        // Needs at least one selected picture according to the adapter; otherwise only a toast is
        // shown.
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            Intent intent = new Intent(mActivity, MediaUploadActivity.class);
            MediaSelectReturn media = mAdapter.getSelectFiles();
            intent.putExtra("describe", media.describe);
            intent.putExtra("paths", media.paths);
            intent.putExtra("anhao",media.upahao);
            // Only the first entry of upcuoshi and upmeasurevalue is sent, so both lists must hold
            // at least one item or get(0) throws.
            intent.putExtra("cuoshi",media.upcuoshi.get(0));
            intent.putExtra("measurevalue",media.upmeasurevalue.get(0));
            intent.putExtra("upajbsx",media.upajbs);
            intent.putExtra("type", mediaType);
            startActivityForResult(intent, UPLOAD);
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
        // Fixed to false here, so update always queries records with isUpload false.
        isUploaded = false;
        mAdapter = new MediaFileAdapter(mActivity, 0, false);
        mAdapter.initializedSetters(list);
        // With no helper yet, the list stays empty until update is called after setDataHelper.
        if(helper != null)
            update();
        return rootView;
    }

    @Override
    public void onPause () {
        super.onPause();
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
            // Both queries exclude incident events and sort by createTime descending, since the
            // ascending flag is false. isUploaded chooses between uploaded and pending records.
            if (isUploaded) {
                list = dao.queryBuilder().orderBy("createTime", false).where().eq("isUpload", true).and().eq("isIncidentEvent", false).query();
            } else {
                list = dao.queryBuilder().orderBy("createTime", false).where().eq("isUpload", false).and().eq("isIncidentEvent", false).query();
            }
            // Selection is reset and old items are removed before adding, so repeated calls
            // replace the list rather than append to it.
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
        // Empties the adapter's cache when the view goes away.
        if (mAdapter != null && mAdapter.mCache != null)
            mAdapter.mCache.evictAll();
        super.onDestroyView();
    }

}
