package com.sylavex.lawwisdom.view;

/**
 * The load-more footer with an end tip, under the name the list screens import; the footer
 * itself is {@link com.sylavex.lawwisdom.execute.clue.CustomLoadMoreView2}.
 */
public class CustomLoadMoreView2 extends com.sylavex.lawwisdom.execute.clue.CustomLoadMoreView2 {
}
