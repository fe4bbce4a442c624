// Stand-in for the Baidu Location SDK (not served): the address of a fix.
package com.baidu.location;

public class Address {
    /** The full address, or null when none was looked up or found. */
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
