/*
 * Gathers score, dailyLimit, todayScore, name and avatar as Strings, together with a list of
 * LevelScoreEntity and a list of ScoreRuleBean entries. The nested ScoreRuleBean describes one
 * rule with a name, img, remark, score and an int status. Both lists are held by reference and are
 * null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class IntegralManageEntity {

    private String score;
    /**
     * dailyLimit and todayScore are both Strings, so a check such as whether "20" has reached "20"
     * needs parsing first; nothing here keeps todayScore within dailyLimit.
     */
    private String dailyLimit;
    private String name;
    private String todayScore;
    private List<LevelScoreEntity> scoreLevel;
    private List<ScoreRuleBean> scoreRule;
    private String avatar;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTodayScore() {
        return todayScore;
    }

    public void setTodayScore(String todayScore) {
        this.todayScore = todayScore;
    }

    public List<LevelScoreEntity> getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(List<LevelScoreEntity> scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public List<ScoreRuleBean> getScoreRule() {
        return scoreRule;
    }

    public void setScoreRule(List<ScoreRuleBean> scoreRule) {
        this.scoreRule = scoreRule;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The type is static nested, so instances are built without an IntegralManageEntity and can be
     * parsed or created on their own.
     */
    public static class ScoreRuleBean {

        private String name;
        private String img;
        private String remark;
        private String score;
        /**
         * status is the only int in the rule and reads 0 when unset, while the score beside it
         * stays a String.
         */
        private int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
