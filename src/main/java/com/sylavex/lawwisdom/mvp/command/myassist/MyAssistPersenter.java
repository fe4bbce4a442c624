package com.sylavex.lawwisdom.mvp.command.myassist;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.update.SpUtils;

/**
 * Tells the assistance screen which kinds of assistance the region has opened: the codes are the
 * saved switches "gongAn" (police) and "wanggeTb" / "wanggeSc" (grid workers), "yes" or "no".
 */
public class MyAssistPersenter extends BasePresenter<MyAssistContract.View> {

    public MyAssistPersenter(MyAssistContract.View view) {
        attachView(view);
    }

    /** @param type "gridAssist" */
    public void getGridAssistCode(String type) {
        if (mvpView != null) {
            boolean open = "yes".equals(SpUtils.getString("wanggeTb", "")) || "yes".equals(SpUtils.getString("wanggeSc", ""));
            mvpView.getGridAssistCode(open ? "yes" : "no");
        }
    }

    /** @param type "policeAssist" */
    public void getPoliceAssistCode(String type) {
        if (mvpView != null) {
            mvpView.getPoliceAssistCode(SpUtils.getString("gongAn", ""));
        }
    }
}
