/*
 * Holder for a list of file paths, each wrapped in a PathBean with one string. The list is null
 * until setPathBeanList is called.
 */
package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

public class CaseAttachFilePath {

    public static class PathBean {
        private String mPath;

        public String getmPath() {
            return mPath;
        }

        public void setmPath(String mPath) {
            this.mPath = mPath;
        }
    }

    /**
     * The getter returns this same list reference, so edits through it change the bean.
     */
    private List<PathBean> pathBeanList;

    public List<PathBean> getPathBeanList() {
        return pathBeanList;
    }

    public void setPathBeanList(List<PathBean> pathBeanList) {
        this.pathBeanList = pathBeanList;
    }



}
