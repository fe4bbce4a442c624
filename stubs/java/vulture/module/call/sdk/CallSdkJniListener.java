// Stand-in for the video SDK's JNI call listener (vulture.module.call.sdk, part of the not-served native
// audio-video SDK). Only the roster notification type that RosterUpdateConsumer uses.
package vulture.module.call.sdk;

public interface CallSdkJniListener {

    /** 引擎上报的参会者名单 */
    class PostRosterInfo {
        public int callIndex;
        public String rosterJson;

        public PostRosterInfo(int callIndex, String rosterJson) {
            this.callIndex = callIndex;
            this.rosterJson = rosterJson;
        }
    }
}
