// Stand-in for the video SDK's recording state (com.valvirex.sdk.otf, native audio-video engine, not served).
package com.valvirex.sdk.otf;

public enum RecordingState {
    IDLE, RECORDING
}
