/*
 * Wraps one file_url string and is Serializable, so the reference can be passed on as an object.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class SelfTopicFileEntity implements Serializable {

    private String file_url;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
