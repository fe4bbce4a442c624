/*
 * Returns null, which keeps the typed text as it is, until a dropped character appears; from then
 * on a builder holds the kept characters. For example, "ab😀c" gives "ab" at the emoji, skips both
 * of its surrogate halves, then appends "c".
 */
package com.sylavex.lawwisdom.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops emoji (surrogate pairs and symbol characters) from what is typed.
 */
public class EmojiExcludeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            boolean emoji = type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
            if (emoji && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!emoji && kept != null) {
                kept.append(source.charAt(i));
            }
        }
        return kept;
    }
}
