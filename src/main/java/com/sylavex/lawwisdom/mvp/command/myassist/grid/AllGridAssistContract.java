/*
 * Declares the two callbacks through which AllGridAssistPresenter hands the screen one page of
 * grid assistance requests and the list of help kinds.
 */
package com.sylavex.lawwisdom.mvp.command.myassist.grid;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;

import java.util.List;

/**
 * The user's grid-worker assistance requests by state.
 */
public interface AllGridAssistContract {

    interface View extends DialogView {
        void sendGridAssist(GetAllGridAssistBean data);

        void getGridAssistType(List<GridAssistTypeBean> gridAssistTypeBeens);
    }
}
