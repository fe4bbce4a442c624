package net.melvono.yq.bean;

/**
 * The court's rank in one grade.
 */
public class RankBean {
    public static class DataBean {
        private int rank;

        public int getRank() {
            return rank;
        }
    }
}
