package com.sylavex.lawwisdom.db;

/**
 * One law category of the classification tree; a leaf has no sub-categories.
 */
public class ClassicalBeanItem {
    public String id;
    public String name;
    public boolean leaf;
}
