/*
 * Download listener that reacts to a successful download by calling stopDown on the download
 * manager from ReflectHttpDownManager, passing the finished DownInfo.
 */
package net.melvono.yq.common;

import com.laojiang.retrofithttp.weight.downfilesutils.action.FinalDownFileResult;
import com.laojiang.retrofithttp.weight.downfilesutils.downfiles.DownInfo;

public class BaseFinalDownFileResult extends FinalDownFileResult {

    @Override
    public void onSuccess(DownInfo downInfo) {
        ReflectHttpDownManager.getHttpDownManager().stopDown(downInfo);
    }
}
