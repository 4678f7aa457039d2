/*
 * Serializable container of two lists. headerData holds NewsEntity items, the type
 * StudyAbroadItemIn shows. footData holds StudyAbroadEntity items, the type StudyAbroadItemTop
 * wraps. Both lists stay null until set.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 留学生活_留学资询的实体类
 */
public class StudyAbroadListEntity implements Serializable {

    private List<StudyAbroadEntity> footData;

    private List<NewsEntity> headerData;

    public List<StudyAbroadEntity> getFootData() {
        return footData;
    }

    public void setFootData(List<StudyAbroadEntity> footData) {
        this.footData = footData;
    }

    public List<NewsEntity> getHeaderData() {
        return headerData;
    }

    public void setHeaderData(List<NewsEntity> headerData) {
        this.headerData = headerData;
    }
}
