/*
 * Pairs a code with a nickname for one contact. Both are plain strings, null until set, with no
 * checks.
 */
package com.example.microcampus.entity;

public class AtContactsEntity {

    private String code;
    private String nickname;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
