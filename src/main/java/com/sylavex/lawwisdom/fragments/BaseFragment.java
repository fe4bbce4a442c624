/*
 * Gives plain fragments a loading dialog and a place to collect RxJava subscriptions, both
 * released in onDestroy. onAttach builds the dialog from the first attached Context, and
 * showDialog / hideDialog only act when that dialog exists.
 */
package com.sylavex.lawwisdom.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the plain (non-MVP) fragments: a loading dialog for their requests and one
 * CompositeDisposable for their RxJava click subscriptions, cleared when the fragment is destroyed.
 */
public class BaseFragment extends Fragment {

    protected LoadDialog mProgressDialog;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mProgressDialog == null) {
            // The dialog is built only on the first attach of this instance, so the Context it
            // keeps is the first one attached.
            mProgressDialog = new LoadDialog(context, R.style.MyDialog, R.layout.dialog_loading_cover);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showDialog() {
        // isAdded stops show() from running after the fragment has left its activity, when the
        // dialog's window would have no live host.
        if (mProgressDialog != null && !mProgressDialog.isShowing() && isAdded()) {
            mProgressDialog.show();
        }
    }

    public void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void addDisposable(Disposable disposable) {
        // The container is created on the first add, so fragments that never subscribe never
        // allocate it.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            // CompositeDisposable.clear disposes every held subscription, so pending callbacks
            // stop once the fragment is gone.
            mCompositeDisposable.clear();
        }
        hideDialog();
        // Dropping the reference lets a later onAttach build a fresh dialog for the new Context.
        mProgressDialog = null;
    }
}
