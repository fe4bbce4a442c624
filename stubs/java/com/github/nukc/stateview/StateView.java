/* Stand-in for StateView (nukc, not served): StateView, a layer over a page that shows its loading layout until the
 * content is ready. */
package com.github.nukc.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StateView extends FrameLayout {

    private int loadingResource;
    private int retryResource;

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
        setClickable(true);
    }

    /** Puts a hidden StateView into the view (a ViewGroup) or else into its parent, over the other children. */
    public static StateView inject(View view) {
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        if (parent == null) {
            return null;
        }
        StateView stateView = new StateView(view.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setLoadingResource(int loadingResource) {
        this.loadingResource = loadingResource;
    }

    /** The layout of the retry state; the callers show only loading and content. */
    public void setRetryResource(int retryResource) {
        this.retryResource = retryResource;
    }

    public void showLoading() {
        show(loadingResource);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(int layoutResource) {
        removeAllViews();
        if (layoutResource != 0) {
            LayoutInflater.from(getContext()).inflate(layoutResource, this, true);
        }
        bringToFront();
        setVisibility(VISIBLE);
    }
}
