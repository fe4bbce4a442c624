/*
 * Entity for the DISK_CACHE table: a Long id as primary key plus a key string and a value string.
 * A null id lets the DAO take the row id assigned on insert.
 */
package com.library.android.ui.browser.cache.db;

import java.io.Serializable;

public class DiskCache implements Serializable
{
    private Long id;

    private String CKey;
    
    private String CValue;

    public DiskCache(){ }

    public DiskCache(Long id){
        this.id = id;
    }
    
    public DiskCache(Long id, String CKey, String CValue)
    {
        super();
        this.id = id;
        this.CKey = CKey;
        this.CValue = CValue;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getCKey()
    {
        return CKey;
    }

    public void setCKey(String cKey)
    {
        CKey = cKey;
    }

    public String getCValue()
    {
        return CValue;
    }

    public void setCValue(String cValue)
    {
        CValue = cValue;
    } 
    
}
