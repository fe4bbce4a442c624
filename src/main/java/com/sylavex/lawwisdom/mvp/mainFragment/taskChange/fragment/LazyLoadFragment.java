/*
 * Base fragment that waits to load data until its view exists and it is marked visible to the
 * user, then calls the subclass's lazyLoad. onCreateView inflates the subclass layout, wraps it in
 * a StateView with loading and retry pages, sets isInit and runs the same check as
 * setUserVisibleHint, so whichever happens last starts the load. onDestroyView resets both flags
 * and closes the loading dialog. Subclasses also get a reused loading dialog, toast and error
 * helpers, and a CompositeDisposable for Rx subscriptions.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.nukc.stateview.StateView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @description: 懒加载基类
 **/

public abstract class LazyLoadFragment extends Fragment implements DialogView {

    protected final String TAG = LazyLoadFragment.class.getSimpleName();
    private View view;
    //表示视图是否已经初始化完成，isInit 的目的是保证在执行 lazyLoad() 之前，Views 已经初始化完成，从而保证在 lazyLoad() 方法中执行 findViewById 等 View 操作时，不会出现空指针异常。
    protected boolean isInit = false;
    //表示视图是否已被加载
    protected boolean isLoad = false;
    protected StateView mStateView;
    /**
     * 所有的Disposable
     */
    public CompositeDisposable mCompositeDisposable;
    private LoadDialog alertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, and the same instance is
        // returned by getContentView, so the StateView is injected around it.
        view = inflater.inflate(setContentView(), container, false);
        mStateView = StateView.inject(getContentView());
        if (mStateView != null) {
            mStateView.setLoadingResource(R.layout.page_loading);
            mStateView.setRetryResource(R.layout.page_net_error);
        }
        // The flag must be set before the check below, or a fragment that is already visible would
        // never load.
        isInit = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        return view;

    }

    /**
     * 视图是否已经对用户可见，系统的方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView, in which case isCanLoadData returns early and
        // onCreateView repeats the check later.
        isCanLoadData();
    }


    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     */
    public void isCanLoadData() {
        if (!isInit) {
            return;
        }
        // isLoad is not checked before lazyLoad, so the page reloads every time it becomes visible
        // again; isLoad only decides whether stopLoad runs when it is hidden.
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            //如果当前视图不可见 而且已经加载过了。
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * Empty hook that subclasses may override to pause work when a loaded page becomes hidden.
     */
    public void stopLoad() {
    }

    /**
     * 视图销毁的时候讲Fragment是否初始化的状态变为false
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes a recreated view go through the visibility check and load
        // again.
        isInit = false;
        isLoad = false;
        disDialog();
        // Dropping the dialog makes the next showDialog build a new one for the current activity.
        alertDialog = null;
    }


    /**
     * 懒加载
     */
    public abstract void lazyLoad();


    public abstract int setContentView();

    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }

    }


    public View getContentView() {
        return view;
    }


    /**
     * Before onCreateView the content view is null, so this call would throw a
     * NullPointerException.
     */
    public <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }


    @Override
    public void showDialog() {
        // The dialog is created once and reused; touching outside it does not close the loading
        // cover.
        if (alertDialog == null) {
            alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
    }

    @Override
    public void disDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error err) {
        com.sylavex.lawwisdom.Base.Error.handleError(ContextApplicationLike.mContext, err);
    }

    /**
     * 把Disposable加入到CompositeDisposable
     * 销毁的时候所有对象一起销毁
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        // The container is created on the first add.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but leaves the container usable for later
            // adds.
            mCompositeDisposable.clear();
        }
    }
}
