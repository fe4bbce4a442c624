/*
 * Carries a single ajbs string, set in the constructor and changeable later through setAjbs.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

/**
 * @desc 删除本案文书后发起事件,
 */

public class DeleteCaseEvent {
    public DeleteCaseEvent(String ajbs) {
        this.ajbs = ajbs;
    }

    String ajbs;

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }
}
