/*
 * Holds two host strings, hostStr and hostStrSend, and an isCheck flag; the no-argument
 * constructor leaves both strings null and the flag false.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class HostEntity implements Serializable {

    private String hostStr;
    private String hostStrSend;
    private boolean isCheck;

    public HostEntity() {
    }

    public HostEntity(String hostStr, String hostStrSend, boolean isCheck) {
        this.hostStr = hostStr;
        this.hostStrSend = hostStrSend;
        this.isCheck = isCheck;
    }

    public String getHostStr() {
        return hostStr;
    }

    public void setHostStr(String hostStr) {
        this.hostStr = hostStr;
    }

    public String getHostStrSend() {
        return hostStrSend;
    }

    public void setHostStrSend(String hostStrSend) {
        this.hostStrSend = hostStrSend;
    }

    /**
     * The boolean accessors are named isCheck and setCheck, so bean-style tools see the property
     * as check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


}
