// Stand-in for cn.droidlover.basic (not served by any registry): image loader interface.
package cn.droidlover.basic.imageloader;

import android.widget.ImageView;

/** Loads a network image into a view; options may be null. */
public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    /** Placeholder shown while loading and image shown when loading fails (0 = none). */
    class Options {
        public int loadingResId;
        public int loadErrorResId;

        public Options(int loadingResId) {
            this.loadingResId = loadingResId;
        }

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
