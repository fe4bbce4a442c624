package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

/**
 * A sub-function offered in the picker: its name and the id sent as the feedback's type.
 */
public class AdviceFeedbackFuction {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
