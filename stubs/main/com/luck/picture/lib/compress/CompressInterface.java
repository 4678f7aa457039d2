// Stand-in for com.luck.picture 1.x (not served by any registry): a compression job and its callback.
package com.luck.picture.lib.compress;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public interface CompressInterface {

    /**
     * Starts the job. The listener is called once, on the main thread, when it ends.
     */
    void compress();

    interface CompressListener {
        /**
         * Every local picture was compressed; each has isCompressed() and getCompressPath().
         */
        void onCompressSuccess(List<LocalMedia> images);

        /**
         * At least one picture could not be compressed; those that could are marked as above,
         * the others are left as they were.
         */
        void onCompressError(List<LocalMedia> images, String msg);
    }
}
