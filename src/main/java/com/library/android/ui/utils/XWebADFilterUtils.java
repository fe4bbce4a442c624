/*
 * Reports whether a URL contains any substring from the adBlockUrl string-array resource; the
 * first match ends the scan, and an empty array gives false.
 */
package com.library.android.ui.utils;

import android.content.Context;

import com.library.android.ui.R;

public class XWebADFilterUtils {


    public static boolean hasAd(Context context, String url){
        boolean ad;
        String adUrls[] = context.getResources().getStringArray(R.array.adBlockUrl);
        ad = false;
        for(String adUrl : adUrls){
            if(url.contains(adUrl)){
                ad = true;
                break;
            }
        }
        return ad;
    }
}
