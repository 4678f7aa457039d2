/*
 * Pairs one UserInfo with a list of MicroTopicEntity items; both start null, and the getters hand
 * back the stored references unchanged.
 */
package com.example.microcampus.entity;

import java.util.List;

public class DynamicStateEntity {

    private UserInfo user;
    private List<MicroTopicEntity> topic;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public List<MicroTopicEntity> getTopic() {
        return topic;
    }

    public void setTopic(List<MicroTopicEntity> topic) {
        this.topic = topic;
    }
}
