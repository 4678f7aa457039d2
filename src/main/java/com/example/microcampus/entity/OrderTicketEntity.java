/*
 * Holds one ticket's code, supplier id, url and name as strings. None of them is checked, and each
 * is null until set.
 */
package com.example.microcampus.entity;

public class OrderTicketEntity {

    /**
     * ticket_code has no format enforced here, so an empty string is accepted as set.
     */
    private String ticket_code;
    private String supplier_id;
    private String ticket_url;
    private String name;

    public String getTicket_code() {
        return ticket_code;
    }

    public void setTicket_code(String ticket_code) {
        this.ticket_code = ticket_code;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getTicket_url() {
        return ticket_url;
    }

    public void setTicket_url(String ticket_url) {
        this.ticket_url = ticket_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
