package com.sylavex.lawwisdom.mvp.health.bean;

import java.util.HashMap;

/**
 * The day's health statistics of a unit, as filled in and sent: people back at work (tbfgrs),
 * current confirmed / suspected / cured cases (xcqzbl, xcysbl, xczybl) and today's new ones (jrxzqz,
 * jrxzys, jrxzzy). id is the record's once it is stored.
 */
public class HealthStatistics {
    private String id;
    private String unitCode;
    private String unitName;
    private String tbfgrs;
    private String xcqzbl;
    private String xcysbl;
    private String xczybl;
    private String jrxzqz;
    private String jrxzys;
    private String jrxzzy;

    public HealthStatistics() {
    }

    public HealthStatistics(String id, String unitCode, String... values) {
        this.id = id;
        this.unitCode = unitCode;
        tbfgrs = values[0];
        xcqzbl = values[1];
        xcysbl = values[2];
        xczybl = values[3];
        jrxzqz = values[4];
        jrxzys = values[5];
        jrxzzy = values[6];
    }

    /** The seven numbers in form order: tbfgrs, xcqzbl, xcysbl, xczybl, jrxzqz, jrxzys, jrxzzy. */
    public String[] values() {
        return new String[]{tbfgrs, xcqzbl, xcysbl, xczybl, jrxzqz, jrxzys, jrxzzy};
    }

    /** The form fields posted to the server. */
    public HashMap<String, String> toParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id == null ? "" : id);
        map.put("unitCode", unitCode == null ? "" : unitCode);
        String[] names = {"tbfgrs", "xcqzbl", "xcysbl", "xczybl", "jrxzqz", "jrxzys", "jrxzzy"};
        String[] values = values();
        for (int i = 0; i < names.length; i++) {
            map.put(names[i], values[i] == null ? "" : values[i]);
        }
        return map;
    }

    public String getId() {
        return id;
    }

    public String getUnitName() {
        return unitName;
    }
}
