// Stand-in for cn.droidlover.basic (not served by any registry): the launch ad bean read from the server reply.
package cn.droidlover.basic.addialog;

/** Filled by fastjson from the "ad_info" object. */
public class AdInfo {

    private String id;
    private String url;
    private String ad_link;
    private String open_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }
}
