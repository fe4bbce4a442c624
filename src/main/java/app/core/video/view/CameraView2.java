/*
 * Surface view that shows the local camera preview and is redrawn on request.
 */
package app.core.video.view;

import android.content.Context;
import android.view.SurfaceView;

/**
 * 显示本地摄像头预览的画面
 */
public class CameraView2 extends SurfaceView {

    public CameraView2(Context context) {
        super(context);
    }

    /**
     * 刷新画面
     */
    public void requestRender() {
        // postInvalidate queues the redraw, so any thread may call this.
        postInvalidate();
    }
}
