/*
 * Thrown by VideoRecorder.toggleRecording once releaseAllResources has run.
 */
package com.valnofen.landscapevideocapture.recorder;

/**
 * 录像器的资源已释放后又被要求录像
 */
public class AlreadyUsedException extends Exception {

    public AlreadyUsedException() {
        super("All recorder resources have been released");
    }
}
