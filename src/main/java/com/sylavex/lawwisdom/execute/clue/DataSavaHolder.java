/*
 * Holds one shared map from string keys to weakly referenced objects, so values handed over by key
 * can still be collected.
 */
package com.sylavex.lawwisdom.execute.clue;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DataSavaHolder {

    Map<String, WeakReference<Object>> data = new HashMap<>();

    private static class Singleton4Holder {
        private static DataSavaHolder holder = new DataSavaHolder();
    }

    public static DataSavaHolder getInstance() {
        return Singleton4Holder.holder;
    }

    public void save(String key, Object value) {
        data.put(key, new WeakReference<>(value));
    }

    public Object retrieve(String key) {
        // A key that was never saved throws NullPointerException here; a value that has been
        // collected comes back as null.
        return data.get(key).get();
    }

}
