/*
 * Holds two independent strings, info and gate, with no logic linking them.
 */
package com.example.microcampus.entity;

public class OneStringEntity {

    private String info;
    private String gate;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }
}
