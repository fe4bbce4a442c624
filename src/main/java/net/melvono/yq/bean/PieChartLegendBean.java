package net.melvono.yq.bean;

/**
 * One row of a pie chart's legend: its colour, its text and its count.
 */
public class PieChartLegendBean {
    private int color;
    private String content;
    private int num;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
