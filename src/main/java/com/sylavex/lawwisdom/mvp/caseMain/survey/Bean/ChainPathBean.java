package com.sylavex.lawwisdom.mvp.caseMain.survey.Bean;

/**
 * An attachment of a record: its path, whether it is on the block chain (chain icon) and whether it may be removed.
 */
public class ChainPathBean {
    private String path;
    private boolean chainSate;
    private boolean canDelete;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChainSate() {
        return chainSate;
    }

    public void setChainSate(boolean chainSate) {
        this.chainSate = chainSate;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
