package com.sylavex.lawwisdom.mvp.caseMain.beExcuter;

/**
 * The persons subject to enforcement (被执行人) of a case, for reading: name, ID number, address
 * and phone, without the assistance buttons.
 */
public class BeExcuterActivity extends BeExcuterListActivity {

    @Override
    protected String title() {
        return "被执行人";
    }

    @Override
    protected boolean showActions() {
        return false;
    }
}
