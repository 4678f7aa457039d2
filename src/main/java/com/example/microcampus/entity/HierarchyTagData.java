/*
 * Bundles an ArrayList of HierarchyTag, one separate HierarchyTag and an is_open flag that starts
 * false.
 */
package com.example.microcampus.entity;

import java.util.ArrayList;

public class HierarchyTagData {

    /**
     * The field is typed as ArrayList rather than List, so setTagList accepts only that class or
     * its subclasses.
     */
    private ArrayList<HierarchyTag> tagList;
    private HierarchyTag tag;
    private boolean is_open;

    public ArrayList<HierarchyTag> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<HierarchyTag> tagList) {
        this.tagList = tagList;
    }

    public HierarchyTag getTag() {
        return tag;
    }

    public void setTag(HierarchyTag tag) {
        this.tag = tag;
    }

    public boolean is_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}
