/*
 * Wraps one int passed to the constructor, readable and replaceable through its getter and setter.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

public class MyTeamMessageEvent {
    public MyTeamMessageEvent(int isselete) {
        this.isselete = isselete;
    }

    private int isselete;

    public int getIsselete() {
        return isselete;
    }

    public void setIsselete(int isselete) {
        this.isselete = isselete;
    }
}
