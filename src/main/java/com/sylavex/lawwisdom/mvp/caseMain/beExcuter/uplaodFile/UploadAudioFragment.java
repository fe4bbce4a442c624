/*
 * Shows a file browser that lists subdirectories and audio files, starting from the last saved
 * directory or /sdcard. Tapping a directory re-lists it, and tapping an audio file toggles it in
 * and out of the selection list. OK hands control to the host activity through
 * UploadFileCallBackListener, and the activity reads the selection with getFiles(). The current
 * directory is kept in the path label, and saveFilePath() stores it so the next opening starts
 * there.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PermissionsUtils;
import com.sylavex.lawwisdom.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传录音
 **/
public class UploadAudioFragment extends MvpFragment implements View.OnClickListener{

    private FragmentActivity mActivity;

    /**
     * Static fields are shared by every instance, so the last newInstance call sets the label for
     * all of them.
     */
    private static int maxPicSelect = -1;

    private static String typeName;

    private ListView list;

    private FileAdapter m_FileAdapter;

    private List<FileBean> fileBeanList;

    UploadFileCallBackListener callBackListener;
    private ArrayList<FileBean> uploadFile;
    private TextView mPath;
    private String ajbs;

    private String zhengjianhaoma;

    private MaterialDialog mProgressDialog;
    private String upLoadId;
    private long fileSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_audio, null);

        mActivity = getActivity();
        // The host activity must implement UploadFileCallBackListener, or this cast throws
        // ClassCastException.
        callBackListener = (UploadFileCallBackListener) getActivity();
        Intent i = mActivity.getIntent();
        ajbs = i.getStringExtra("ajbs");

        zhengjianhaoma = i.getStringExtra("zhengjianhaoma");
        fileBeanList = new ArrayList<>();
        uploadFile = new ArrayList<>();
        m_FileAdapter = new FileAdapter(mActivity, fileBeanList);
        list = (ListView) view.findViewById(R.id.filelist);
        list.setAdapter(m_FileAdapter);
        mPath = (TextView) view.findViewById(R.id.mPath);
        mPath.setTextColor(mActivity.getResources().getColor(R.color.text_case_num));
        String lastPath = AESSPUtils.getString("last_look_file_path", rootPath);
        // Without read/write permission nothing is listed and the list stays empty.
        if (PermissionsUtils.isHaveReadWritePermission(mActivity)) {// 文件读取权限处理
            if (rootPath.equals(lastPath)) {
                getFileDir(rootPath);
            } else {
                getFileDir(lastPath);
            }
        }
        Button cancel = (Button) view.findViewById(R.id.filecancel);
        cancel.setPadding(0, 5, 0, 5);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFilePath();
                getActivity().finish();
            }
        });
        Button ok = (Button) view.findViewById(R.id.fileok);
        ok.setPadding(0, 5, 0, 5);
        ok.setOnClickListener(this);
        // The OK button keeps its layout text when newInstance was given an empty type.
        if (!TextUtils.isEmpty(typeName)) {
            ok.setText(typeName);
        }
        return view;
    }

    /**
     * The type goes into the static typeName, not into fragment arguments, so it is not saved with
     * the fragment's state.
     */
    public static UploadAudioFragment newInstance(String type){
        typeName=type;
        UploadAudioFragment uploadAudioFragment = new UploadAudioFragment();
        return uploadAudioFragment;
    }

    private String rootPath = "/sdcard";
    private List<String> items = null, paths = null;

    private void getFileDir(String filePath) {
        File f = new File(filePath);
        PLog.i("manny", "getFileDir:" + filePath);
        // A saved directory that no longer exists falls back to /sdcard, and the label then shows
        // /sdcard.
        if (!f.exists()) {
            f = new File("/sdcard");
            filePath = "/sdcard";
        }
        if (f.exists()) {
            mPath.setText(filePath);
            items = new ArrayList<String>();
            paths = new ArrayList<String>();
            // Only the visible list is cleared. Selections made in other directories stay in
            // uploadFile across navigation.
            fileBeanList.clear();
            // listFiles returns null for a directory it cannot read, which is listed as empty.
            File[] files = f.listFiles();
            if (files == null) files = new File[0];

            // Every directory below the root gets a first entry of type 1 that points to its
            // parent, so tapping it goes up one level.
            if (!filePath.equals(rootPath)) {
                items.add("goroot");
                paths.add(rootPath);
                items.add("goparent");
                paths.add(f.getParent());
                fileBeanList.add(new FileBean(1, f.getParent(), "返回上级目录", 0));
            }
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // Type 1 marks a directory with size 0. Type 2 marks an audio file, carrying its
                // length in bytes, and files that are not audio are left out.
                if (file.isDirectory()) {
                    items.add(file.getName());
                    paths.add(file.getPath());
                    fileBeanList.add(new FileBean(1, file.getPath(), file.getName(), 0));
                } else if (FTPUtils.isAudio(file.getName())) {
                    FileBean selected = findSelected(file.getPath());
                    fileBeanList.add(selected != null ? selected
                            : new FileBean(2, file.getPath(), file.getName(), file.length()));
                }
            }

            m_FileAdapter.notifyDataSetChanged();
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    FileBean fileBean = fileBeanList.get(position);
                    File f = new File(fileBean.path);
                    // Entries that cannot be read get a warning toast.
                    if (f.canRead()) {
                        if (f.isDirectory()) {
                            getFileDir(fileBean.path);
                        } else {
                            // Tapping a file again undoes its selection, so the same tap adds and
                            // removes the bean.
                            if (fileBean.isSelected){
                                fileBean.isSelected = false;
                                uploadFile.remove(fileBean);
                            }else {
                                fileBean.isSelected = true;
                                uploadFile.add(fileBean);
                            }
                            m_FileAdapter.notifyDataSetChanged();
                        }
                    } else {
                        LinearLayout linearLayout = new LinearLayout(mActivity);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                        ImageView img = new ImageView(mActivity);
                        TextView text = new TextView(mActivity);
                        text.setTextColor(Color.RED);
                        text.setTextSize(20);
                        text.setText("很抱歉您的权限不足!");
                        Toast toast = Toast.makeText(mActivity, text.getText()
                                .toString(), Toast.LENGTH_LONG);

                        img.setImageResource(android.R.drawable.stat_sys_warning);
                        linearLayout.addView(img);
                        linearLayout.addView(text);
                        toast.setView(linearLayout);
                        toast.show();
                    }
                }
            });

        } else {
            LinearLayout linearLayout = new LinearLayout(mActivity);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            ImageView img = new ImageView(mActivity);
            TextView text = new TextView(mActivity);
            text.setTextColor(Color.RED);
            text.setTextSize(20);
            text.setText("无SD卡,无法完成下载!");
            Toast toast = Toast.makeText(mActivity, text.getText()
                    .toString(), Toast.LENGTH_LONG);

            img.setImageResource(android.R.drawable.stat_sys_warning);
            linearLayout.addView(img);
            linearLayout.addView(text);
            toast.setView(linearLayout);
            toast.show();
            mActivity.finish();
        }
    }

    /**
     * Returns the live selection list itself, so changes made by the caller show up here too.
     */
    public ArrayList<FileBean> getFiles() {
        return uploadFile;
    }

    private FileBean findSelected(String path) {
        for (FileBean bean : uploadFile) {
            if (path.equals(bean.path)) {
                return bean;
            }
        }
        return null;
    }

    public void saveFilePath() {
        // Stores the label text, which is the last directory actually listed, under the key read
        // in onCreateView.
        AESSPUtils.saveString("last_look_file_path", mPath.getText().toString().trim());
    }

    /**
     * Example: two files of 1024 and 2048 bytes give "录音2段," followed by "共" and the formatted
     * size of 3072 bytes. fileSize is reset first, so repeated calls do not add up.
     */
    public String getDescribe() {
        StringBuilder sb = new StringBuilder();
        sb.append("录音" + uploadFile.size() + "段,");

        fileSize = 0;
        for (FileBean bean : uploadFile) {
            fileSize += bean.size;
        }

        sb.append("共" + StringUtils.FormetFileSize(fileSize));
        return sb.toString();
    }

    private boolean isDeleteUpdata = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fileok) {
            // The upload itself runs in the activity, which reads this selection when the page is
            // in view.
            callBackListener.uploadFile();
        }
    }

    @Override
    protected UploadAudioPresenter createPresenter() {
        return null;
    }
}
