package com.sylavex.lawwisdom.ocr;

import java.util.List;

/**
 * Answer of the OCR text recognition: the recognised lines (words_result).
 */
public class TextBean {
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
