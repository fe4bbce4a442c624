package com.sylavex.lawwisdom.beans;

import java.util.ArrayList;

/**
 * The files picked in a media list; index k of every list belongs to the same file.
 */
public class MediaSelectReturn {

    public ArrayList<String> paths = new ArrayList<>();
    public ArrayList<String> upahao = new ArrayList<>();
    public ArrayList<String> upcuoshi = new ArrayList<>();
    public ArrayList<String> upajbs = new ArrayList<>();
    public ArrayList<String> pk = new ArrayList<>();
    public ArrayList<String> upmeasurevalue = new ArrayList<>();
    public ArrayList<String> mediaType = new ArrayList<>();
    /** counts and total size of the picked files, shown to the user */
    public String describe;
}
