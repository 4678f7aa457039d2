/*
 * Holds an id, the strings m and q, and a list o of Specs. Each Specs keeps the strings s and t
 * and a choose flag. There is no logic, and lists stay null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class CourseAnswerEntity {

    private List<Specs> o;
    private String m;
    private String id;
    private String q;

    public List<Specs> getO() {
        return o;
    }

    public void setO(List<Specs> o) {
        this.o = o;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public static class Specs {

        /**
         * choose defaults to false, and neither constructor sets it, so it changes only through
         * setChoose.
         */
        private boolean choose;
        private String s;
        private String t;

        public Specs() {
        }

        /**
         * Sets only s, leaving t null and choose false.
         */
        public Specs(String s) {
            this.s = s;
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

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }
}
