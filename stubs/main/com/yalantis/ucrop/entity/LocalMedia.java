// Stand-in for the com.yalantis.ucrop entity used by com.luck.picture 1.x (not served by any registry): one picked picture.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

/**
 * A picture on this device (or, where the app puts one in, a picture URL). After compression,
 * {@link #isCompressed()} is true and {@link #getCompressPath()} names the smaller copy.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private boolean compressed;
    private boolean isChecked;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
