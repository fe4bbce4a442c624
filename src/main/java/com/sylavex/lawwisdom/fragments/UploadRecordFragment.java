/*
 * Lists the forensic-record files of one case. newInstance puts the case id into the arguments
 * under "specitemid", and onCreateView reads it back and starts the request. The reply callbacks
 * close the loading dialog that the request opened. On success, each record's body is appended to
 * the adapter in reply order.
 */
package com.sylavex.lawwisdom.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.UploadRecordAdapter;
import com.sylavex.lawwisdom.beans.OnsiteFoorensicsBean;
import com.sylavex.lawwisdom.beans.TheOnSiteForensicsBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * 取证记录：某案件全部现场取证记录的文件，按记录顺序排列
 */
public class UploadRecordFragment extends BaseFragment {

    private UploadRecordAdapter mAdapter;

    /**
     * @param ajbs 案件标识
     * @param sfja 是否结案（"0" 为已结案）
     */
    public static UploadRecordFragment newInstance(String ajbs, String sfja) {
        // The case id goes under "specitemid", the key that onCreateView reads back.
        Bundle bundle = new Bundle();
        bundle.putString("specitemid", ajbs);
        bundle.putString("sfja", sfja);
        UploadRecordFragment fragment = new UploadRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview_layout, container, false);
        ListView list = view.findViewById(R.id.list);
        mAdapter = new UploadRecordAdapter(getActivity(), 0, new FTPUtils(), "");
        // The adapter is tied to the list before the request starts, so records that arrive later
        // appear in it directly.
        mAdapter.initializedSetters(list);
        // getArguments is only filled when the fragment is made through newInstance.
        http(getArguments().getString("specitemid"));
        return view;
    }

    private void http(String ajbs) {
        // The dialog opens here and is closed in both callbacks, so a failed request does not
        // leave it on screen.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS, map, new BeanCallBack<TheOnSiteForensicsBean>() {
            @Override
            public void onSuccess(TheOnSiteForensicsBean bean) {
                hideDialog();
                // A null reply or data list leaves the current rows as they are, and so does a
                // missing adapter.
                if (bean == null || bean.data == null || mAdapter == null) {
                    return;
                }
                // Clearing first means a repeated request replaces the rows instead of adding them
                // twice.
                mAdapter.clear();
                for (OnsiteFoorensicsBean record : bean.data) {
                    mAdapter.addHolders(record.forensicRecordBody);
                }
            }

            @Override
            public void onFail(Error error) {
                hideDialog();
                Error.handleError(getActivity(), error);
            }
        }, TheOnSiteForensicsBean.class);
    }
}
