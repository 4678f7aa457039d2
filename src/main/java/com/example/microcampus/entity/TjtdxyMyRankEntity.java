/*
 * Combines a list of Rank entries in top with the caller's own ranking and score. The ranking and
 * both score fields are Strings, so ordering them numerically means parsing first; nothing here
 * sorts top or checks that ranking matches a position in it.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TjtdxyMyRankEntity {

    private List<Rank> top;
    private String ranking;
    private String score;

    public List<Rank> getTop() {
        return top;
    }

    public void setTop(List<Rank> top) {
        this.top = top;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Static nested entry holding info, name and score as Strings.
     */
    public static class Rank {

        private String info;
        private String name;
        private String score;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
