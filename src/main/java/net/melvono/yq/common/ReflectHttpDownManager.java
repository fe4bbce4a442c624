package net.melvono.yq.common;

import com.laojiang.retrofithttp.weight.downfilesutils.downfiles.DownInfo;

/**
 * The download manager of FinalDownFiles, reached for stopping a download.
 */
public class ReflectHttpDownManager {
    private static final ReflectHttpDownManager INSTANCE = new ReflectHttpDownManager();

    public static ReflectHttpDownManager getHttpDownManager() {
        return INSTANCE;
    }

    /**
     * A FinalDownFiles download closes its call and file when it ends, so a finished one holds nothing more to
     * stop.
     */
    public void stopDown(DownInfo downInfo) {
    }
}
