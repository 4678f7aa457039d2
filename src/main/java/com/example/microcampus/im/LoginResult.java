/*
 * Holds the IM user id and token from a login reply. The no-argument constructor lets JSON parsing
 * fill it through setters, and the other builds one directly; either field may stay null.
 */
package com.example.microcampus.im;

/**
 * What the IM app server gives back for a login: the IM user id and the token the IM client
 * connects with.
 */
public class LoginResult {
    private String userId;
    private String token;

    public LoginResult() {
    }

    public LoginResult(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
