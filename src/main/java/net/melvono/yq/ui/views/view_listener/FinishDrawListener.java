/*
 * Callback that hands a View to a listener to dispatch a finish event.
 */
package net.melvono.yq.ui.views.view_listener;

import android.view.View;

public interface FinishDrawListener {
    void dispatchFinishEvent(View v);
}
