/*
 * Pairs a list of TermLabelEntity items with a note string; the list is stored by reference and is
 * null until setTask runs.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TaskEntity {

    private List<TermLabelEntity> task;
    private String note;

    public List<TermLabelEntity> getTask() {
        return task;
    }

    public void setTask(List<TermLabelEntity> task) {
        this.task = task;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
