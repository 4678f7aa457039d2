/*
 * Callback trio for requests without a waiting dialog, letting the page drive its own loading
 * state around the raw reply or error message.
 */
package com.example.microcampus.http;

/**
 * Result of a request without a waiting dialog (HttpPost.getStringData): before runs when the
 * request starts, so the page can show its own loading state; success gets the raw reply text,
 * fail gets a message that can be shown to the user.
 */
public interface SuccessLoadingListenter {
    void before();

    void success(String result);

    void fail(String error);
}
