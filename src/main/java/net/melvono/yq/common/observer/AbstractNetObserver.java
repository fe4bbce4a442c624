/*
 * RxJava observer base that shows a modal loading popup when a subscription starts and hides it
 * one second after the stream fails or completes. Subclasses supply onNext and may override the
 * other callbacks. Each onSubscribe builds a new popup and stores it in a field, which the
 * terminal callbacks read later to dismiss it.
 */
package net.melvono.yq.common.observer;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求状态监听
 */
public abstract class AbstractNetObserver<T> implements Observer<T> {
    private Context mContext;
    /**
     * Delay in milliseconds passed to delayDismiss.
     */
    private final long delay = 1000;
    private LoadingPopupView loadingPopupView;

    public AbstractNetObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // dismissOnTouchOutside(false) stops the user from closing the loading popup by tapping
        // outside it.
        loadingPopupView = new XPopup.Builder(mContext).dismissOnTouchOutside(false).asLoading();
        loadingPopupView.show();
    }

    @Override
    public void onError(Throwable e) {
        // The null check covers an error that arrives before onSubscribe has created the popup.
        if (loadingPopupView != null) {
            if (loadingPopupView.isShow()) {
                loadingPopupView.delayDismiss(delay);
            }
        }
    }

    @Override
    public void onComplete() {
        if (loadingPopupView != null) {
            if (loadingPopupView.isShow()) {
                loadingPopupView.delayDismiss(delay);
            }
        }
    }
}
