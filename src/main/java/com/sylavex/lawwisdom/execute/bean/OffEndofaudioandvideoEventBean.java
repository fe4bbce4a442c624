package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the video room status: data true when the room has ended.
 */
public class OffEndofaudioandvideoEventBean extends ExecuteBaseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
