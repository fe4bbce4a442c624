package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

/**
 * Text of a feedback or of a reply, sent as {"content": ...}.
 */
public class Content {
    private String content;

    public Content(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
