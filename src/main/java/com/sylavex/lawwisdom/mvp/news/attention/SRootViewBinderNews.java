package com.sylavex.lawwisdom.mvp.news.attention;

import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SRootViewBinder;

/**
 * Rows of the followed-courts picker; drawn like the notice's court tree.
 */
public class SRootViewBinderNews extends SRootViewBinder {
}
