/*
 * Holds one page of specials. Each row carries an id, a type, a title, body text, a display image
 * path, a creation time and a hit count, all read-only once parsed.
 */
package net.melvono.yq.bean;

import java.util.List;

/**
 * A page of specials.
 */
public class SpecialBean {
    public static class DataBean {
        /**
         * Null when the reply has no rows.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String specialId;
            /**
             * The type is kept as text, not mapped to a value here.
             */
            private String specialType;
            private String specialTitle;
            private String specialContent;
            private String displayImgPath;
            private String createtime;
            /**
             * A primitive int, so a row without hits shows 0.
             */
            private int hits;

            public String getSpecialId() {
                return specialId;
            }

            public String getSpecialType() {
                return specialType;
            }

            public String getSpecialTitle() {
                return specialTitle;
            }

            public String getSpecialContent() {
                return specialContent;
            }

            public String getDisplayImgPath() {
                return displayImgPath;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getHits() {
                return hits;
            }
        }
    }
}
