package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

/**
 * A person entered on a document (present person, keeper, outsider, receiver).
 */
public class DocUserEditBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
