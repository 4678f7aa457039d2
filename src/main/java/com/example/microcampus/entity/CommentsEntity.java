/*
 * Groups a CommentNum summary with a list of CommentsMallEntity items into one serializable
 * object; both are null until set.
 */
package com.example.microcampus.entity;

import com.example.microcampus.ui.activity.goods.CommentNum;

import java.io.Serializable;
import java.util.List;

public class CommentsEntity implements Serializable {

    private CommentNum discuss;
    private List<CommentsMallEntity> list;

    public CommentNum getDiscuss() {
        return discuss;
    }

    public void setDiscuss(CommentNum discuss) {
        this.discuss = discuss;
    }

    public List<CommentsMallEntity> getList() {
        return list;
    }

    public void setList(List<CommentsMallEntity> list) {
        this.list = list;
    }

}
