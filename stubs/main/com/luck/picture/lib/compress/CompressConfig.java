// Stand-in for com.luck.picture 1.x (not served by any registry): settings of the picture compressor.
package com.luck.picture.lib.compress;

/**
 * Pixel compression scales a picture down to fit a box (by default 1280 x 1280 pixels; the
 * box turns with the picture). Quality compression writes the JPEG at a lower quality, 10 less
 * each time, until it is no larger than 200 KB or the quality is down to 10. With quality
 * compression off the JPEG is written once, at the start quality (90 by default).
 */
public class CompressConfig {

    private boolean enablePixelCompress = true;
    private boolean enableQualityCompress = true;
    private int maxWidth = 1280;
    private int maxHeight = 1280;
    private int maxSize = 200 * 1024;
    private int quality = 90;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public CompressConfig enablePixelCompress(boolean enablePixelCompress) {
        this.enablePixelCompress = enablePixelCompress;
        return this;
    }

    public CompressConfig enableQualityCompress(boolean enableQualityCompress) {
        this.enableQualityCompress = enableQualityCompress;
        return this;
    }

    /**
     * The box pixel compression fits a picture into; used by the picker's own compression
     * (FunctionConfig compressW / compressH). Values of 0 or less keep the current box.
     */
    public CompressConfig maxPixel(int maxWidth, int maxHeight) {
        if (maxWidth > 0) {
            this.maxWidth = maxWidth;
        }
        if (maxHeight > 0) {
            this.maxHeight = maxHeight;
        }
        return this;
    }

    /**
     * The JPEG quality the compressor starts at, 1 to 100; used by the picker's own compression
     * (FunctionConfig compressQuality). Values outside 1..100 keep the current quality.
     */
    public CompressConfig startQuality(int quality) {
        if (quality >= 1 && quality <= 100) {
            this.quality = quality;
        }
        return this;
    }

    boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    int getMaxWidth() {
        return maxWidth;
    }

    int getMaxHeight() {
        return maxHeight;
    }

    int getMaxSize() {
        return maxSize;
    }

    int getQuality() {
        return quality;
    }
}
