// Stand-in for the video SDK's stream description (com.valvirex.sdk.otf, native audio-video engine, not served).
package com.valvirex.sdk.otf;

/**
 * 一路远端音视频流
 */
public class VideoInfo {
    private int participantId;
    private String remoteName;
    private String remoteAlias;
    private String dataSourceID;
    private boolean content;
    private boolean audioMute;
    private boolean videoMute;

    public VideoInfo(int participantId, String remoteName, String remoteAlias, String dataSourceID, boolean content) {
        this.participantId = participantId;
        this.remoteName = remoteName;
        this.remoteAlias = remoteAlias;
        this.dataSourceID = dataSourceID;
        this.content = content;
    }

    public int getParticipantId() {
        return participantId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public String getRemoteAlias() {
        return remoteAlias;
    }

    public String getDataSourceID() {
        return dataSourceID;
    }

    public boolean isContent() {
        return content;
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public boolean isVideoMute() {
        return videoMute;
    }
}
