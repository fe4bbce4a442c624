/*
 * Sits between the add-record screen and two sources. getFiles reads pending media rows from the
 * local database and hands them to the view. uploadFileHttp posts already uploaded object keys for
 * a record and shows a dialog while the request runs. Results reach the screen only through the
 * attached view, and every step skips a null view.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

import android.content.Context;
import android.text.TextUtils;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the local media files not uploaded yet, and adds uploaded files (their object keys) to a forensic record.
 */
public class AddRecordPersenter extends BasePresenter<AddRecordView> {
    /**
     * Used both to open the database helper and to read the device number, so it must stay valid
     * while the presenter is in use.
     */
    private final Context mContext;

    public AddRecordPersenter(Context context, AddRecordView view) {
        mContext = context;
        attachView(view);
    }

    /**
     * The files whose isUpload is false, oldest first, go to loadUNUploadFile.
     */
    public void getFiles() {
        // Starts empty, so when the query throws, the view still gets an empty list rather than
        // null.
        List<MediaFileBean> beans = new ArrayList<>();
        try {
            beans = DatabaseHelper.getDaoHelp(mContext).getDao(MediaFileBean.class).queryBuilder()
                    .orderBy("createTime", true).where().eq("isUpload", false).query();
        } catch (SQLException e) {
            PLog.e("AddRecordPersenter getFiles " + e.getMessage());
        }
        if (mvpView != null) {
            mvpView.loadUNUploadFile(beans);
        }
    }

    /**
     * Posts the object keys (comma separated) as attachments of record pk; on success the local
     * paths go to updata.
     */
    public void uploadFileHttp(final ArrayList<String> paths, List<String> fileList, String pk) {
        HashMap<String, String> input = new HashMap<>();
        input.put("frPK", pk);
        // Keys are joined with commas; for example ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg", and an
        // empty list sends an empty string.
        input.put("files", TextUtils.join(",", fileList));
        // Reads the logged-in user with no null checks, so the user info must be loaded before
        // this call.
        input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("sbhm", Utils.getDivicesNumbr(mContext));
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean result) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Hands over the local paths, not the posted keys, so the view can mark those
                    // files; on both outcomes the dialog closes first.
                    mvpView.updata(paths);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetBaseBean.class);
    }
}
