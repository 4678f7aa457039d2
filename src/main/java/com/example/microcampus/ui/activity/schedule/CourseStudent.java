/*
 * Holds one student's name and avatar. Being Serializable lets it be placed in a Bundle or Intent.
 */
package com.example.microcampus.ui.activity.schedule;

import java.io.Serializable;

/**
 * 课堂中的一名学生
 */
public class CourseStudent implements Serializable {

    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
