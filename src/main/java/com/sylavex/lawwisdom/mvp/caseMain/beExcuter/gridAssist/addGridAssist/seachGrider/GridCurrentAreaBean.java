package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of {@code Constants.CURRENT_USER_AREA}: the area path of a court from the top (province,
 * city, county), used to preselect the spinners.
 */
public class GridCurrentAreaBean extends GetBaseBean {
    private List<GridAreaBean> data;

    public List<GridAreaBean> getData() {
        return data;
    }
}
