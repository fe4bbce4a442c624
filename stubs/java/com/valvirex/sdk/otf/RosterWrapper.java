// Stand-in for the video SDK's roster notification (com.valvirex.sdk.otf, native audio-video engine, not served).
package com.valvirex.sdk.otf;

import java.util.List;

/**
 * 音视频会话中的参会者
 */
public class RosterWrapper {
    private final List<VideoInfo> participants;

    public RosterWrapper(List<VideoInfo> participants) {
        this.participants = participants;
    }

    public List<VideoInfo> getParticipants() {
        return participants;
    }
}
