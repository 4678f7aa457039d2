/*
 * Holds one wallet change record as strings: when it was added, the amount changed and why. The
 * getters and setters do no checks, so any value, null included, is stored as given.
 */
package com.example.microcampus.entity;

public class WalletInfoEntity {

    private String add_date;
    private String change_money;
    private String change_reason;

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getChange_money() {
        return change_money;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }

    public String getChange_reason() {
        return change_reason;
    }

    public void setChange_reason(String change_reason) {
        this.change_reason = change_reason;
    }
}
