/*
 * Holds a statistics table in three parts: levelData rows, a list of title strings, and detail
 * pairs of name and num. Each part is set on its own, so nothing here checks that the lists have
 * matching lengths or orders. A caller that pairs them by index must check sizes first. All
 * values, including rates and counts, are strings.
 */
package com.example.microcampus.entity;

import java.util.List;

public class StatisticsTitleEntity {

    private List<LevelDataBean> levelData;
    private List<String> title;
    private List<DetailBean> detail;

    public List<LevelDataBean> getLevelData() {
        return levelData;
    }

    public void setLevelData(List<LevelDataBean> levelData) {
        this.levelData = levelData;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * A name with its num, both text, so num needs parsing before any arithmetic.
     */
    public static class DetailBean {

        private String num;
        private String name;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One level row with id, name, level and two rate strings, active_rate and use_rate, kept
     * apart from StatisticsOneEntity's single rate.
     */
    public static class LevelDataBean {

        private String name;
        private String active_rate;
        private String use_rate;
        private String id;
        private String level;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getActive_rate() {
            return active_rate;
        }

        public void setActive_rate(String active_rate) {
            this.active_rate = active_rate;
        }

        public String getUse_rate() {
            return use_rate;
        }

        public void setUse_rate(String use_rate) {
            this.use_rate = use_rate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
