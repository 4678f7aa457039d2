// Stand-in for the com.yalantis.ucrop entity used by com.luck.picture 1.x (not served by any registry): a group of pictures found on the device.
package com.yalantis.ucrop.entity;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder {

    private final List<LocalMedia> images;

    public LocalMediaFolder(List<LocalMedia> images) {
        this.images = images == null ? new ArrayList<LocalMedia>() : images;
    }

    /**
     * The pictures of this folder, newest first. The list is the folder's own, not a copy.
     */
    public List<LocalMedia> getImages() {
        return images;
    }
}
