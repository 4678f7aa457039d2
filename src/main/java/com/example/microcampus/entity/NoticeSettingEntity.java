/*
 * Holds the two strings msg_money and msg_sign with no validation.
 */
package com.example.microcampus.entity;

public class NoticeSettingEntity {

    private String msg_money;
    private String msg_sign;

    public String getMsg_money() {
        return msg_money;
    }

    public void setMsg_money(String msg_money) {
        this.msg_money = msg_money;
    }

    public String getMsg_sign() {
        return msg_sign;
    }

    public void setMsg_sign(String msg_sign) {
        this.msg_sign = msg_sign;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. For example, msg_money "1" with msg_sign unset
        // prints NoticeSettingEntity{msg_money='1', msg_sign='null'}.
        return "NoticeSettingEntity{" +
                "msg_money='" + msg_money + '\'' +
                ", msg_sign='" + msg_sign + '\'' +
                '}';
    }
}
