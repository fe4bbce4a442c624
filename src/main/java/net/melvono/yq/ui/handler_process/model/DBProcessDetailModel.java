/*
 * Model for one step of a supervision's handling history: the court that acted, the time, the
 * explanation and any attached files. Retrofit's Gson converter fills it, as the elements of
 * getDBProcessDetail's list. The getters are bindable so a layout can show the step, including
 * whether there are files.
 */
package net.melvono.yq.ui.handler_process.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

import net.melvono.yq.ui.mine.model.DownloadFileBean;

/**
 * One step of a supervision's handling history.
 */
public class DBProcessDetailModel {

    /**
     * No setters exist, so the values come only from deserialization, and notifyChange is never
     * called for them here.
     */
    public static class DataBean extends BaseObservable {
        private String operationCourtName;
        private String operationTime;
        private String operationExplain;
        private List<DownloadFileBean> files;

        @Bindable
        public String getOperationCourtName() {
            return operationCourtName;
        }

        @Bindable
        public String getOperationTime() {
            return operationTime;
        }

        @Bindable
        public String getOperationExplain() {
            return operationExplain;
        }

        /**
         * The files sent with the step.
         */
        public List<DownloadFileBean> getFiles() {
            return files;
        }

        /**
         * @return whether the step has files to show
         */
        @Bindable
        public Boolean getShowFile() {
            // Derived on every call. For example, null or an empty list gives false, and one file
            // gives true.
            return files != null && !files.isEmpty();
        }
    }
}
