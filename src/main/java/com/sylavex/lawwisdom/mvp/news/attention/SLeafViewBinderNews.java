package com.sylavex.lawwisdom.mvp.news.attention;

import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SLeafViewBinder;

/**
 * Rows of the followed-courts picker; drawn like the notice's court tree.
 */
public class SLeafViewBinderNews extends SLeafViewBinder {
}
