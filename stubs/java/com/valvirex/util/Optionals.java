// Stand-in for the video SDK's collection helper (com.valvirex.util, not served).
package com.valvirex.util;

import java.util.Collection;

public class Optionals {

    public static boolean isEmtpy(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
