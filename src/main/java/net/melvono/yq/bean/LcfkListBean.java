/*
 * Holds one page of feedback rows. Each row has a court name, a deadline, an operation time and an
 * explanation, all as text.
 */
package net.melvono.yq.bean;

import java.util.List;

/**
 * A page of feedbacks of a supervision.
 */
public class LcfkListBean {
    public static class DataBean {
        /**
         * Null when the reply has no rows.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String operationCourtName;
            /**
             * The deadline and the operation time both stay unparsed strings.
             */
            private String deadline;
            private String operationTime;
            private String operationExplain;

            public String getOperationCourtName() {
                return operationCourtName;
            }

            public String getDeadline() {
                return deadline;
            }

            public String getOperationTime() {
                return operationTime;
            }

            public String getOperationExplain() {
                return operationExplain;
            }
        }
    }
}
