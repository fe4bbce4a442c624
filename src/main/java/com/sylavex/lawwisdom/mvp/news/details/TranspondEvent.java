/*
 * Carries the outcome of a forward, whether it succeeded, together with a promote flag string.
 * Both are set by the constructor and can be read or replaced afterwards.
 */
package com.sylavex.lawwisdom.mvp.news.details;

public class TranspondEvent {
    /**
     * The "0" initializer is always overwritten by the constructor argument, which may be null.
     */
    private String isPromote = "0";
    private boolean isTranspondSucess;

    public String getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(String isPromote) {
        this.isPromote = isPromote;
    }



    public TranspondEvent(boolean isTranspondSucess, String isPromote) {
        this.isTranspondSucess = isTranspondSucess;
        this.isPromote = isPromote;
    }

    public boolean isTranspondSucess() {
        return isTranspondSucess;
    }

    public void setTranspondSucess(boolean transpondSucess) {
        isTranspondSucess = transpondSucess;
    }




}
