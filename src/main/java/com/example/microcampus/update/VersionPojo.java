/*
 * Plain holder with a getter and setter per field and no logic; UpdateView reads version,
 * is_force, content and url from it.
 */
package com.example.microcampus.update;

import java.util.List;

/**
 * Reply of Home.GetVersion: the latest version, whether updating is forced ("1"), where to get
 * it and what changed, and the payment methods the server offers.
 */
public class VersionPojo {
    /**
     * Dot-separated version text, compared part by part with the installed one by
     * Common.newVersion.
     */
    private String version;
    private String is_force;
    /**
     * Opened by UpdateView with ACTION_VIEW; an empty value only shows a toast.
     */
    private String url;
    private String content;
    private List<String> pay_info;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPay_info() {
        return pay_info;
    }

    public void setPay_info(List<String> pay_info) {
        this.pay_info = pay_info;
    }
}
