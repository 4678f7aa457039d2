/*
 * Holds two lists. chartData holds ChartDataBean entries with name, remark and score. myChartData
 * holds MyChartDataBean entries with the same fields plus charts_no. Both nested types are static,
 * so they are created independently of the outer class, and both lists are null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class IntergralRankingEntity {

    private List<ChartDataBean> chartData;
    /**
     * myChartData is a List even though each entry carries charts_no; nothing here limits it to
     * one entry.
     */
    private List<MyChartDataBean> myChartData;

    public List<ChartDataBean> getChartData() {
        return chartData;
    }

    public void setChartData(List<ChartDataBean> chartData) {
        this.chartData = chartData;
    }

    public List<MyChartDataBean> getMyChartData() {
        return myChartData;
    }

    public void setMyChartData(List<MyChartDataBean> myChartData) {
        this.myChartData = myChartData;
    }

    public static class ChartDataBean {

        private String name;
        private String remark;
        /**
         * score is a String, so sorting chartData by it as text puts "100" before "95"; parse it
         * before ordering.
         */
        private String score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    public static class MyChartDataBean {

        /**
         * charts_no is text and is the only field that ChartDataBean lacks.
         */
        private String charts_no;
        private String name;
        private String remark;
        private String score;

        public String getCharts_no() {
            return charts_no;
        }

        public void setCharts_no(String charts_no) {
            this.charts_no = charts_no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
