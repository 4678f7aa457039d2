/*
 * Groups three lists of ListItemEntity (areatype, parttime and resumework) in a Serializable
 * object. Serializing it works only if ListItemEntity and the list classes used are Serializable
 * too. Each list is null until its setter runs.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class JobIntentionSelectItem implements Serializable {

    private List<ListItemEntity> areatype;
    private List<ListItemEntity> parttime;
    private List<ListItemEntity> resumework;

    public List<ListItemEntity> getAreatype() {
        return areatype;
    }

    public void setAreatype(List<ListItemEntity> areatype) {
        this.areatype = areatype;
    }

    public List<ListItemEntity> getParttime() {
        return parttime;
    }

    public void setParttime(List<ListItemEntity> parttime) {
        this.parttime = parttime;
    }

    public List<ListItemEntity> getResumework() {
        return resumework;
    }

    public void setResumework(List<ListItemEntity> resumework) {
        this.resumework = resumework;
    }
}
