/*
 * Carries one int fixed at construction, with no setter to change it.
 */
package net.melvono.yq.bean;

public class RefreshUI {


    private int num;

    public RefreshUI(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
