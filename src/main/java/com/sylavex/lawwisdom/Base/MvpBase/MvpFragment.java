/*
 * Base fragment for MVP screens. It builds its presenter through createPresenter, keeps one
 * CompositeDisposable for RxJava subscriptions, and implements DialogView with a lazily built
 * LoadDialog. onDestroy cancels the subscriptions, detaches the presenter's view and drops the
 * dialog reference. showDialog shows the spinner, then closes it again with a toast when the
 * network check fails.
 */
package com.sylavex.lawwisdom.Base.MvpBase;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.NetWorkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements DialogView {

    protected P mvpPresenter;
    private LoadDialog alertDialog;
    protected abstract P createPresenter();//构建具体P
    public CompositeDisposable mCompositeDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so it already exists while the
        // framework's onCreate work runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);

        ///初始化
        mCompositeDisposable = new CompositeDisposable();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear cancels every subscription added through addDisposable but leaves the container
        // usable for later additions.
        clearDisposable();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        // With the reference dropped, a later showDialog builds a new dialog for the current
        // activity.
        disDialog();
        alertDialog = null;
    }

    @Override
    public void showDialog() {
        try {
            if (alertDialog == null) {
                alertDialog=new LoadDialog(getActivity(),R.style.MyDialog,R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
            if (!NetWorkUtils.checkEnable(getContext())) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disDialog() {
        try {
            // The dialog is dismissed only while it is showing, and any exception from dismissing
            // is printed and swallowed.
            if (alertDialog != null)
                if (alertDialog.isShowing())
                    alertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(Error error) {
        Error.handleError(ContextApplicationLike.mContext, error);

    }


    public void addDisposable(Disposable disposable){
        // The container is recreated if it is null, so disposables can be added even before
        // onCreate has run.
        if(mCompositeDisposable==null){
            mCompositeDisposable=new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable(){
        if(mCompositeDisposable!=null){
            mCompositeDisposable.clear();
        }
    }
}
