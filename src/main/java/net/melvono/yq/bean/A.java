package net.melvono.yq.bean;

/**
 * Event that restarts the search with a grade filter.
 */
public class A {
    private String p;

    public A(String p) {
        this.p = p;
    }

    public String getP() {
        return p;
    }
}
