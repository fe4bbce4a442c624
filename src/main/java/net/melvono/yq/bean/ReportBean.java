/*
 * Holds one report record from a reply: its id, name, creation time as text, and two file paths,
 * one for an image and one for a Word document.
 */
package net.melvono.yq.bean;

/**
 * One report of a special: its image and its Word file.
 */
public class ReportBean {
    public static class DataBean {
        private String reportId;
        private String reportName;
        private String createtime;
        /**
         * Paths are kept exactly as sent; nothing here joins them to a host.
         */
        private String reportFileImgPath;
        private String reportFileWordPath;

        public String getReportId() {
            return reportId;
        }

        public String getReportName() {
            return reportName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getReportFileImgPath() {
            return reportFileImgPath;
        }

        public String getReportFileWordPath() {
            return reportFileWordPath;
        }
    }
}
