/*
 * Holds is_unit and is_invoice as ints, plus iden and title as Strings. The class is Serializable,
 * so it can be passed whole through Java serialization.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class InvoiceData implements Serializable {

    /**
     * The two int flags read 0 when never set, so a 0 here cannot tell an unset flag from a stored
     * 0.
     */
    private int is_unit;
    private int is_invoice;
    private String iden;
    private String title;

    public int getIs_unit() {
        return is_unit;
    }

    public void setIs_unit(int is_unit) {
        this.is_unit = is_unit;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getIden() {
        return iden;
    }

    public void setIden(String iden) {
        this.iden = iden;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
