/*
 * Groups schedule events under one date string: a ScheduleEntity holds the date and its list of
 * EventEntity items. Only the nested EventEntity implements Serializable, so a single event can be
 * passed on alone, while the outer day group cannot be written by Java serialization. Because
 * EventEntity is a static nested class, it carries no reference to an outer instance and
 * serializes by itself.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class ScheduleEntity {

    private String date;
    /**
     * The setter stores the given list as is, so this is null until set and shares any later
     * changes the caller makes to that list.
     */
    private List<EventEntity> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<EventEntity> getList() {
        return list;
    }

    public void setList(List<EventEntity> list) {
        this.list = list;
    }

    public static class EventEntity implements Serializable {

        /**
         * alert, repeat and all_day are ints, so they read as 0 when never set. Their values are
         * not interpreted anywhere here.
         */
        private int alert;
        private int repeat;
        private String name;
        /**
         * Start and end times are free text, and nothing checks that start comes before end.
         */
        private String end_time;
        private String start_time;
        private int all_day;
        private String id;
        private String location;
        private String note;
        private String repeat_end_date;

        public int getAlert() {
            return alert;
        }

        public void setAlert(int alert) {
            this.alert = alert;
        }

        public int getRepeat() {
            return repeat;
        }

        public void setRepeat(int repeat) {
            this.repeat = repeat;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getAll_day() {
            return all_day;
        }

        public void setAll_day(int all_day) {
            this.all_day = all_day;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getRepeat_end_date() {
            return repeat_end_date;
        }

        public void setRepeat_end_date(String repeat_end_date) {
            this.repeat_end_date = repeat_end_date;
        }
    }
}
