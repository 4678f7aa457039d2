/*
 * Holds a two-level category tree: a named top category with an is_open flag and a list of
 * CatInfoEntity children. Each child has its own id, name and is_check flag. Both flags default to
 * false, and the child list stays null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class CatEntity {

    private List<CatInfoEntity> next;
    private boolean is_open;
    private String cat_name;

    public List<CatInfoEntity> getNext() {
        return next;
    }

    public void setNext(List<CatInfoEntity> next) {
        this.next = next;
    }

    /**
     * The boolean accessors are named is_open() and is_check() rather than isXxx, so callers use
     * those exact names.
     */
    public boolean is_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    /**
     * This is a static nested class, so children can be created without a CatEntity instance.
     */
    public static class CatInfoEntity {

        private boolean is_check;
        private String cat_id;
        private String cat_name;

        public boolean is_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
