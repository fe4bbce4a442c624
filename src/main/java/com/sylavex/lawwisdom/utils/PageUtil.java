/*
 * Wraps a list, treating null as empty, and hands out copied 30-entry slices.
 */
package com.sylavex.lawwisdom.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a long list into pages of 30 entries (page numbers start at 1).
 */
public class PageUtil<T> {
    private static final int PAGE_SIZE = 30;
    private final List<T> list;

    public PageUtil(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public int getTotalPage() {
        // Ceiling division: 61 entries give (61 + 29) / 30 = 3 pages.
        return (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    public List<T> getPage(int page) {
        // A page of 0 or less clamps to the first page; a page past the end yields an empty list.
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        int to = Math.min(list.size(), from + PAGE_SIZE);
        return from >= to ? new ArrayList<T>() : new ArrayList<>(list.subList(from, to));
    }
}
