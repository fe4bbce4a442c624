/*
 * Shows a menu list fetched from the server in a ListView. onCreateView binds the view, builds the
 * adapter on the list and starts http(), which posts an empty parameter map to
 * Constants.GET_FAXIN_MENU. On success the returned bean's data is added to the adapter on the UI
 * thread, and a loading dialog covers the request until either callback hides it.
 */
package com.sylavex.lawwisdom.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ClassificationGuideAdapter;
import com.sylavex.lawwisdom.db.TheClassicalBeanItem;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class ClassificationGuideFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView list;
    ClassificationGuideAdapter mAdapter;

    FragmentActivity mActivity;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.classification_guide_fragment_layout, null);
        ButterKnife.bind(this, view);

        mActivity = getActivity();
        // Created on each onCreateView, so a recreated view starts from an empty adapter and one
        // fresh request.
        mAdapter = new ClassificationGuideAdapter( mActivity, 0 );
        mAdapter.initializedSetters(list);
        http();
        return view;
    }

    public static ClassificationGuideFragment newInstance() {
        ClassificationGuideFragment fragment = new ClassificationGuideFragment();
        return fragment;
    }

    void http() {
        showDialog();
        HashMap<String,String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_FAXIN_MENU, params, new BeanCallBack<TheClassicalBeanItem>(){

            @Override
            public void onSuccess(final TheClassicalBeanItem bean) {
                hideDialog();
                // The callback may run off the main thread, so adapter changes are posted to the
                // UI thread through the activity captured in onCreateView.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.addHolders(bean.data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            // On failure only the dialog is hidden, and the list keeps whatever it showed before.
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                hideDialog();
            }
        }, TheClassicalBeanItem.class);

    }
}
