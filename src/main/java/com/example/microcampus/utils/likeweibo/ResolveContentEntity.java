/*
 * Neither field changes after construction, since there are no setters; the one-argument
 * constructor leaves type null, which toString prints as "null".
 */
package com.example.microcampus.utils.likeweibo;

/**
 * One link in a micro-topic text for ResolveContentUtil: a topic ("#name#", id only) or a
 * mentioned user ("@name", user id and user type).
 */
public class ResolveContentEntity {
    private String id;
    private String type;

    public ResolveContentEntity(String id) {
        this.id = id;
    }

    public ResolveContentEntity(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ResolveContentEntity{id='" + id + "', type='" + type + "'}";
    }
}
