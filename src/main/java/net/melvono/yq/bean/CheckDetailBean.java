/*
 * Holds one history step filled from a server reply: a summary, a time and a type as text, plus
 * the ids of the history records it belongs to. There are no setters, so values arrive only by
 * field-level deserialisation.
 */
package net.melvono.yq.bean;

/**
 * One step of an item's handling history.
 */
public class CheckDetailBean {
    /**
     * All fields are strings and stay null when the reply omits them.
     */
    public static class DataBean {
        private String operationSummarize;
        private String operationTime;
        private String superviseHistoryId;
        private String operationType;
        private String yqHistoryId;

        public String getOperationSummarize() {
            return operationSummarize;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public String getSuperviseHistoryId() {
            return superviseHistoryId;
        }

        public String getOperationType() {
            return operationType;
        }

        public String getYqHistoryId() {
            return yqHistoryId;
        }
    }
}
