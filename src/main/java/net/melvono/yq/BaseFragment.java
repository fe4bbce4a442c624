/*
 * Base fragment that hands view inflation to createView, then in onViewCreated restores the stored
 * login data, builds a loading dialog and calls initViews. It pairs an opt-in EventBus
 * registration with an unregistration when the fragment is destroyed. Subclasses implement
 * createView and initViews, and initViews can rely on loadingDialog and, when login data is
 * stored, mBean.
 */
package net.melvono.yq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import net.melvono.yq.bean.LoginBean;
import net.melvono.yq.ui.views.LoadingDialog;
import net.melvono.yq.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    protected LoadingDialog loadingDialog;
    protected LoginBean.DataBean mBean;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String loginInfo = SpUtil.getInstance(getActivity()).get("loginInfo", "");
        // The JSON is parsed only when it is non-empty and mBean is unset, so an empty stored
        // value leaves mBean null.
        if (loginInfo.length() != 0 && mBean == null) {
            mBean = new Gson().fromJson(loginInfo, LoginBean.DataBean.class);
        }

        loadingDialog = new LoadingDialog(getActivity()).setLoadingText("拼命加载中。。。");
        initViews(view);
    }

    abstract protected void initViews(@NonNull View view);

    abstract protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets fragments that never called registerEventBus be destroyed without
        // attempting to unregister.
        if (EventBus.getDefault().isRegistered(BaseFragment.this)) {
            EventBus.getDefault().unregister(BaseFragment.this);
        }
    }

    protected void registerEventBus() {
        // The guard keeps repeated calls from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(BaseFragment.this)) {
            EventBus.getDefault().register(BaseFragment.this);
        }
    }
}
