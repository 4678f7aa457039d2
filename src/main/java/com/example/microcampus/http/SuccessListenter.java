/*
 * Callback pair for requests that show a waiting dialog: the raw reply text, or a message for the
 * user.
 */
package com.example.microcampus.http;

/**
 * Result of a request sent with a waiting dialog (HttpPost.getDataDialog*): success gets the raw
 * reply text, fail gets a message that can be shown to the user.
 */
public interface SuccessListenter {
    void success(String result);

    void fail(String error);
}
