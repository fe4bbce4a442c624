package net.melvono.yq.bean;

/**
 * One supervision order of an item: the court it went to, its deadline and its text.
 */
public class DBanContentListBean {
    public static class DataBean {
        private String operationCourtName;
        private String deadline;
        private String operationExplain;

        public String getOperationCourtName() {
            return operationCourtName;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getOperationExplain() {
            return operationExplain;
        }
    }
}
