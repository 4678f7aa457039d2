/*
 * Describes one question: its name, type, id and correct value, the option list in Specs, and a
 * separate list of checked strings. Each option carries its own choose flag, so selection state
 * lives both in every Specs and in checkedSpec. No code here keeps the two in step, so whoever
 * changes one must update the other.
 */
package com.example.microcampus.entity;

import java.util.List;

public class QuestionsEntity {

    private List<Specs> specs;
    private String name;
    private String type;
    private String id;
    /**
     * Set independently of the choose flags in specs, and null until setCheckedSpec is called.
     */
    private List<String> checkedSpec;
    private String correct;

    public List<Specs> getSpecs() {
        return specs;
    }

    public void setSpecs(List<Specs> specs) {
        this.specs = specs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getCheckedSpec() {
        return checkedSpec;
    }

    public void setCheckedSpec(List<String> checkedSpec) {
        this.checkedSpec = checkedSpec;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    /**
     * One option of a question. The id-only constructor leaves choose false and text null until
     * they are set.
     */
    public static class Specs {

        private String id;
        private boolean choose;
        private String text;

        public Specs() {
        }

        public Specs(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
