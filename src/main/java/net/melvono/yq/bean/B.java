/*
 * Holds one string, set only by the constructor and read back.
 */
package net.melvono.yq.bean;

public class B {

    private String which;

    public B(String which) {
        this.which = which;
    }


    public String getWhich() {
        return which;
    }

}
