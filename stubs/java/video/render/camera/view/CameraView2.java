/* Stand-in for the video SDK's render view video.render.camera.view.CameraView2 (not served): the local camera cell of a
 * meeting grid. It is the module's app.core.video.view.CameraView2, which VideoCtrl.setCameraView takes, under the name
 * that the grid (MyVideoView, VideoCell) uses. */
package video.render.camera.view;

import android.content.Context;

public class CameraView2 extends app.core.video.view.CameraView2 {

    public CameraView2(Context context) {
        super(context);
    }
}
