package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

/**
 * The grid-worker search screens.
 */
public interface SeachGridView {
    /**
     * Areas of a level arrived.
     *
     * @param init  the first load of the screen (preselect the user's own area)
     * @param grade the level asked: 1 own level, 2 cities, 3 counties, 4 towns
     */
    void areaList(boolean init, int grade, CurrentAreaBean currentAreaBean);

    /** A page of grid workers arrived; null when the search failed. */
    void griderList(int page, PageSearchGrider pageSearchGrider);
}
