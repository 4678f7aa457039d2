/*
 * Groups four lists of Hierarchy (higherLevel, lowerLevel, sameLevel and selfSameLevel) with a
 * location string. Each setter stores the caller's list itself, so later changes to that list show
 * through the getters. Any list left unset is null rather than empty, so callers must check for
 * null before looping.
 */
package com.example.microcampus.entity;

import java.util.List;

public class HierarchyListData {

    private List<Hierarchy> higherLevel;
    private List<Hierarchy> lowerLevel;
    private List<Hierarchy> sameLevel;
    private List<Hierarchy> selfSameLevel;
    /**
     * location is a free String; nothing here ties it to any of the four lists.
     */
    private String location;

    public List<Hierarchy> getHigherLevel() {
        return higherLevel;
    }

    public void setHigherLevel(List<Hierarchy> higherLevel) {
        this.higherLevel = higherLevel;
    }

    public List<Hierarchy> getLowerLevel() {
        return lowerLevel;
    }

    public void setLowerLevel(List<Hierarchy> lowerLevel) {
        this.lowerLevel = lowerLevel;
    }

    public List<Hierarchy> getSameLevel() {
        return sameLevel;
    }

    public void setSameLevel(List<Hierarchy> sameLevel) {
        this.sameLevel = sameLevel;
    }

    public List<Hierarchy> getSelfSameLevel() {
        return selfSameLevel;
    }

    public void setSelfSameLevel(List<Hierarchy> selfSameLevel) {
        this.selfSameLevel = selfSameLevel;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
