/*
 * Holds one history item: a list of O entries plus the Strings q, m and selections. Each O carries
 * the Strings t, s and r and a boolean choose that starts false; nothing here ties choose to
 * selections, so the two can disagree.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TwoClassAnswerHistoryDetailEntity {

    private List<O> o;
    private String q;
    private String m;
    /**
     * Stored as text; nothing here splits or parses it.
     */
    private String selections;

    public List<O> getO() {
        return o;
    }

    public void setO(List<O> o) {
        this.o = o;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getSelections() {
        return selections;
    }

    public void setSelections(String selections) {
        this.selections = selections;
    }

    /**
     * Static nested, so entries are created without an outer instance and stored in o by
     * reference.
     */
    public static class O {

        private String t;
        private boolean choose;
        private String s;
        private String r;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }
    }
}
