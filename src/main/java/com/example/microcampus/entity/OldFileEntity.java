/*
 * Describes one file by name, size and url, all strings that are null until set.
 */
package com.example.microcampus.entity;

public class OldFileEntity {

    private String file_name;
    /**
     * file_size is stored as text, so it must be parsed before any numeric comparison.
     */
    private String file_size;
    private String file_url;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
