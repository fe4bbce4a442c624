package com.library.android.ui.browser.cache.db;

import java.io.Serializable;

/**
 * One row of OFFLINE_RES: a URL path (key) mapped to a local resource (val), of type "packageRes"
 * (an asset name) or "downloadRes" (an absolute file path). The fields correspond to columns 0–3
 * in OfflineResDao.
 */
public class OfflineRes implements Serializable
{
    private Long id;

    private String key;

    private String val;

    private String type;

    public OfflineRes(){ }

    public OfflineRes(Long id, String key, String val, String type)
    {
        this.id = id;
        this.key = key;
        this.val = val;
        this.type = type;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getVal()
    {
        return val;
    }

    public void setVal(String val)
    {
        this.val = val;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
