/*
 * Looks up camera_view under the given root, failing if it is absent, and assigns it to the
 * activity's uvcCameraTextureView; unbind clears that one field and works only once.
 */
package com.sylavex.lawwisdom.takevideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class NewFastCameraActivity_ViewBinding implements Unbinder {
    private NewFastCameraActivity target;

    public NewFastCameraActivity_ViewBinding(NewFastCameraActivity target) {
        // Without an explicit root, the search covers the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NewFastCameraActivity_ViewBinding(NewFastCameraActivity target, View source) {
        this.target = target;

        target.uvcCameraTextureView = Utils.findRequiredView(source, R.id.camera_view, "field 'uvcCameraTextureView'");
    }

    @Override
    public void unbind() {
        NewFastCameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uvcCameraTextureView = null;
    }
}
