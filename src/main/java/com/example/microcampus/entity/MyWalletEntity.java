/*
 * Holds wallet data: a list of WalletInfoEntity log entries, a money string, code and qrcode
 * strings, an able_withdraw int and withdraw_tips text. Each field is read and written only
 * through its accessor.
 */
package com.example.microcampus.entity;

import java.util.List;

public class MyWalletEntity {

    private List<WalletInfoEntity> logList;
    /**
     * Money is held as a String, so arithmetic needs parsing and must handle null.
     */
    private String money;
    private String code;
    private String qrcode;
    /**
     * An int, not a boolean. It defaults to 0 when never set, and callers compare it against
     * numeric codes.
     */
    private int able_withdraw;
    private String withdraw_tips;

    public List<WalletInfoEntity> getLogList() {
        return logList;
    }

    public void setLogList(List<WalletInfoEntity> logList) {
        this.logList = logList;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getAble_withdraw() {
        return able_withdraw;
    }

    public void setAble_withdraw(int able_withdraw) {
        this.able_withdraw = able_withdraw;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public void setWithdraw_tips(String withdraw_tips) {
        this.withdraw_tips = withdraw_tips;
    }
}
