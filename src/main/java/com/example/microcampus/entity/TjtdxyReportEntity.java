/*
 * Report record made of a list of ReportDetailEntity rows plus total_num and total_score. The
 * totals are stored exactly as set and never derived from score_info, so they can differ from the
 * rows' own values; all numbers here are Strings and must be parsed before any sum.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TjtdxyReportEntity {

    private List<ReportDetailEntity> score_info;
    private String total_num;
    private String total_score;

    public List<ReportDetailEntity> getScore_info() {
        return score_info;
    }

    /**
     * Keeps the given list reference; a null list stays null.
     */
    public void setScore_info(List<ReportDetailEntity> score_info) {
        this.score_info = score_info;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    /**
     * Static nested row with name, done_num, plan, score, has_next and id, all Strings that are
     * null until set.
     */
    public static class ReportDetailEntity {

        private String name;
        private String done_num;
        private String plan;
        private String score;
        /**
         * A text flag; nothing here links it to any other row.
         */
        private String has_next;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDone_num() {
            return done_num;
        }

        public void setDone_num(String done_num) {
            this.done_num = done_num;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getHas_next() {
            return has_next;
        }

        public void setHas_next(String has_next) {
            this.has_next = has_next;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
