package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import java.util.List;

/**
 * Data of the area lookup: the areas of the user's own level (currentArea) and the children of the
 * asked area (chrildList, as the server spells it).
 */
public class CurrentAreaBean {
    private List<GridAreaBean> currentArea;
    private List<GridAreaBean> chrildList;

    public List<GridAreaBean> getCurrentArea() {
        return currentArea;
    }

    public List<GridAreaBean> getChrildList() {
        return chrildList;
    }
}
