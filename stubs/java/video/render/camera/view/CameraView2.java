// Stand-in for the video SDK's render view (video.render.camera.view.CameraView2, not served): one video cell's
// surface. It is the local camera view type, so the local cell can take the camera preview.
package video.render.camera.view;

import android.content.Context;

public class CameraView2 extends app.core.video.view.CameraView2 {

    public CameraView2(Context context) {
        super(context);
    }
}
