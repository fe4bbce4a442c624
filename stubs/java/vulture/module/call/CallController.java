// Stand-in for the video SDK's call controller (vulture.module.call.CallController, part of the not-served
// native audio-video SDK). Keeps the latest roster that the engine posts.
package vulture.module.call;

import vulture.module.call.sdk.CallSdkJniListener;

public class CallController {
    private CallSdkJniListener.PostRosterInfo roster;

    static void onRosterUpdate(CallController controller, CallSdkJniListener.PostRosterInfo rosterInfo,
                               CallSdkJniListener.PostRosterInfo posted) {
        controller.roster = posted != null ? posted : rosterInfo;
    }
}
