/*
 * Serializable holder for score data, with plain fields and getters and setters but no logic. An
 * instance can nest further instances through labelInfo, so one score record can form a tree.
 * itemInfo carries detail entries of another type. Point, count and score values are kept as
 * strings, so a caller must parse them before doing any arithmetic.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 积分的实体类
 */
public class ScoreListEntity implements Serializable {

    private String id;

    private String name;

    private String cPoint;

    private String cNum;

    private String dPoint;

    private String dNum;

    private String point;

    private String score;

    /**
     * Child entries of the same type. Nothing here limits how deep the nesting goes, and the list
     * stays null until set.
     */
    private List<ScoreListEntity> labelInfo;

    private List<TwoClassDetailsEntity> itemInfo;

    /**
     * Unlike the string fields, totalValue and has_next are primitives, so an instance that was
     * never set reads 0 and false rather than null.
     */
    private int totalValue;
    private boolean has_next;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getcPoint() {
        return cPoint;
    }

    public void setcPoint(String cPoint) {
        this.cPoint = cPoint;
    }

    public String getcNum() {
        return cNum;
    }

    public void setcNum(String cNum) {
        this.cNum = cNum;
    }

    public String getdPoint() {
        return dPoint;
    }

    public void setdPoint(String dPoint) {
        this.dPoint = dPoint;
    }

    public String getdNum() {
        return dNum;
    }

    public void setdNum(String dNum) {
        this.dNum = dNum;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<ScoreListEntity> getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(List<ScoreListEntity> labelInfo) {
        this.labelInfo = labelInfo;
    }

    public List<TwoClassDetailsEntity> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<TwoClassDetailsEntity> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }
}
