/*
 * Pairs an InfoBean, carrying an id and a show_type string, with a list of StyleItemLabelEntity
 * labels, all as plain serializable properties with no logic.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class HistoryMuseumLabelEntity implements Serializable {

    private InfoBean info;
    private List<StyleItemLabelEntity> label;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<StyleItemLabelEntity> getLabel() {
        return label;
    }

    public void setLabel(List<StyleItemLabelEntity> label) {
        this.label = label;
    }

    /**
     * InfoBean is a non-static inner class, so each instance holds a reference to an enclosing
     * HistoryMuseumLabelEntity, is created through one, and serializes that outer object along
     * with itself.
     */
    public class InfoBean implements Serializable {

        private String id;
        private String show_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }
    }
}
