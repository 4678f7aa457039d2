/*
 * Holds one code string, null until setCode runs, with no checks.
 */
package com.example.microcampus.entity;

public class TwoClassSignEntity {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
