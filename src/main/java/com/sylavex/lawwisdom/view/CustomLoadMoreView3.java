package com.sylavex.lawwisdom.view;

/**
 * The load-more footer with an end tip, under the name the dynamic list imports; the footer
 * itself is {@link com.sylavex.lawwisdom.execute.clue.CustomLoadMoreView2}.
 */
public class CustomLoadMoreView3 extends com.sylavex.lawwisdom.execute.clue.CustomLoadMoreView2 {
}
