// Stand-in for laojiang RetrofitHttp downfiles (not served): the listener of a download; both
// calls arrive on the main thread.
package com.laojiang.retrofithttp.weight.downfilesutils.action;

import com.laojiang.retrofithttp.weight.downfilesutils.downfiles.DownInfo;

public class FinalDownFileResult {
    public void onSuccess(DownInfo downInfo) {
    }

    public void onErroe(String errormsg, int errorNo) {
    }
}
