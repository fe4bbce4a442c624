/*
 * Lists the device's audio files from the media store for picking and keeps the picks for the host
 * activity. The list is loaded once when the view is created, keeps only entries whose path exists
 * on disk, and is shown through FileAdapter. A tap toggles both the row's isSelected flag and its
 * place in the selection list returned by getFiles. OK calls the host's
 * UploadFileCallBackListener, so the host must implement it; Cancel finishes the host.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频列表: the audio files the media store knows on this device, newest first. Tapping one ticks
 * or unticks it (at most maxSelect when that is above 0); OK hands over to the host activity
 * through UploadFileCallBackListener, which reads the ticks with getFiles().
 */
public class LocaleAudioFragment extends Fragment {
    private static final String ARG_TYPE = "type";
    private static final String ARG_MAX = "maxSelect";

    private final List<FileBean> fileBeanList = new ArrayList<>();
    private final ArrayList<FileBean> uploadFile = new ArrayList<>();
    private FileAdapter mAdapter;
    /**
     * -1 or 0 means no limit; only a value above 0 caps the selection.
     */
    private int maxSelect = -1;

    public static LocaleAudioFragment newInstance(String type) {
        // Opens the picker with no selection limit.
        return newInstance(type, -1);
    }

    public static LocaleAudioFragment newInstance(String type, int maxSelect) {
        LocaleAudioFragment fragment = new LocaleAudioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        // The limit travels in the arguments, so it is read back from them rather than kept only
        // in a field.
        args.putInt(ARG_MAX, maxSelect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_audio, container, false);
        String type = getArguments() == null ? "" : getArguments().getString(ARG_TYPE);
        // Missing arguments, or a missing key, give -1, which means no limit.
        maxSelect = getArguments() == null ? -1 : getArguments().getInt(ARG_MAX, -1);
        view.findViewById(R.id.mPath).setVisibility(View.GONE);
        ListView list = view.findViewById(R.id.filelist);
        mAdapter = new FileAdapter(getActivity(), fileBeanList);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, v, position, id) -> {
            FileBean bean = fileBeanList.get(position);
            // Unticking always works, even at the limit. Ticking a new row when the selection
            // already holds maxSelect entries only shows a toast; for example, with maxSelect 3 a
            // fourth tap is refused.
            if (bean.isSelected) {
                bean.isSelected = false;
                uploadFile.remove(bean);
            } else if (maxSelect > 0 && uploadFile.size() >= maxSelect) {
                CustomToast.showToast("最多选择" + maxSelect + "个文件");
            } else {
                bean.isSelected = true;
                uploadFile.add(bean);
            }
            // Redraws every row so the tick boxes follow isSelected.
            mAdapter.notifyDataSetChanged();
        });
        Button cancel = view.findViewById(R.id.filecancel);
        cancel.setOnClickListener(v -> getActivity().finish());
        Button ok = view.findViewById(R.id.fileok);
        // A non-empty type becomes the OK button's text; otherwise the layout's text stays.
        if (!TextUtils.isEmpty(type)) {
            ok.setText(type);
        }
        // Casts the host activity on each tap; a host that does not implement
        // UploadFileCallBackListener throws ClassCastException here.
        ok.setOnClickListener(v -> ((UploadFileCallBackListener) getActivity()).uploadFile());
        loadAudios();
        return view;
    }

    private void loadAudios() {
        // Clearing first stops repeated loads from duplicating rows; the ticked entries in
        // uploadFile are not touched.
        fileBeanList.clear();
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE};
        // try-with-resources closes the cursor; a null cursor just ends the loop. Rows come newest
        // first by modification date.
        try (Cursor cursor = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Skips rows whose path is null or no longer exists on disk.
                if (path != null && new File(path).exists()) {
                    // Column indexes follow the projection order: path, display name, size.
                    fileBeanList.add(new FileBean(2, path, cursor.getString(1), cursor.getLong(2)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToast.showToast("读取音频列表失败");
        }
        // Runs after errors too, so the list shows whatever was read before the failure.
        mAdapter.notifyDataSetChanged();
    }

    /** The ticked files; the same list object on every call. */
    public ArrayList<FileBean> getFiles() {
        return uploadFile;
    }
}
