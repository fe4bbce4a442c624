package com.sylavex.lawwisdom.mvp.command.myassist;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * The execution-assistance (执行协作) host screen.
 */
public interface MyAssistContract {

    interface View extends DialogView {
        /** The function code of grid-worker assistance. */
        void getGridAssistCode(String gridAssistCode);

        /** The function code of police assistance. */
        void getPoliceAssistCode(String policeAssistCode);
    }
}
