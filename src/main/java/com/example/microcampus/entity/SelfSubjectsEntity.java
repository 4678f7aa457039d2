/*
 * Serializable pair of a topic subject id and name. It also holds a list of child subjects of the
 * same type, so subjects can form a tree.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义专题的实体类
 */
public class SelfSubjectsEntity implements Serializable {

    private String topic_subject_id;// 专题Id

    private String topic_subject_name;// 专题名称

    /**
     * Starts as an empty ArrayList, so getList is non-null on a new instance. setList can still
     * replace it with null.
     */
    private List<SelfSubjectsEntity> list=new ArrayList<>();

    public String getTopic_subject_id() {
        return topic_subject_id;
    }

    public void setTopic_subject_id(String topic_subject_id) {
        this.topic_subject_id = topic_subject_id;
    }

    public String getTopic_subject_name() {
        return topic_subject_name;
    }

    public void setTopic_subject_name(String topic_subject_name) {
        this.topic_subject_name = topic_subject_name;
    }

    public List<SelfSubjectsEntity> getList() {
        return list;
    }

    public void setList(List<SelfSubjectsEntity> list) {
        this.list = list;
    }
}
